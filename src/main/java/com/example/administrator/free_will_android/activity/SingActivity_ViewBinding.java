/*
 * Connects SingActivity's fields to its layout views and sends clicks on the back view to
 * onViewClicked. The one-argument constructor binds against the window's decor view. The other
 * looks up each id in the given source and fails if a view is missing. Only the back view gets a
 * listener, so only that view is kept for unbind. unbind clears all five bound fields, removes
 * that listener and throws if it is called a second time.
 */
package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class SingActivity_ViewBinding implements Unbinder {
  private SingActivity target;

  private View view2131296356;

  @UiThread
  public SingActivity_ViewBinding(SingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingActivity_ViewBinding(final SingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
    target.publicRecyleview = Utils.findRequiredViewAsType(source, R.id.public_recyleview, "field 'publicRecyleview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.publicRecyleview = null;
    target.swipeLayout = null;
    target.list = null;
    target.ivShow = null;

    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
