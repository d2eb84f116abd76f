/*
 * Connects a ServiceFragment's view fields to views found by id under a given root view, and
 * forwards taps on the tv_more view to the fragment's onViewClicked. The constructor fills every
 * field, and each lookup is required, so a missing id or a view of the wrong type fails while the
 * fragment's layout is being bound. unbind reverses the work: it nulls the same fields and removes
 * the click listener, and it may run only once for each binding.
 */
package com.example.administrator.free_will_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  /**
   * Holds the tv_more view after construction so that unbind can remove the listener attached
   * here.
   */
  private View view2131297194;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.menuRv = Utils.findRequiredViewAsType(source, R.id.menu_rv, "field 'menuRv'", RecyclerView.class);
    target.seviceRcy = Utils.findRequiredViewAsType(source, R.id.sevice_rcy, "field 'seviceRcy'", RecyclerView.class);
    // Looked up once as a plain View because it serves both the field and the click listener.
    // castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view2131297194 = view;
    // Each tap goes to target.onViewClicked. The debouncing base class drops repeat clicks that
    // arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    // this.target doubles as the "still bound" flag. The first unbind clears it, so any later call
    // throws instead of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvSearch = null;
    target.banner = null;
    target.marqueeView = null;
    target.menuRv = null;
    target.seviceRcy = null;
    target.tvMore = null;

    // Removing the listener drops the anonymous class's hold on the fragment, which was captured
    // as the final constructor argument.
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
  }
}
