// Stand-in for the Banner widget library (com.youth.banner): the click listener of a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: index of the clicked image in the list given to setImages. */
    void OnBannerClick(int position);
}
