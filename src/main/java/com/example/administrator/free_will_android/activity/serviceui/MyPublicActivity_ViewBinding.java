/*
 * Finds MyPublicActivity's four bound views under a root view and stores them in the activity's
 * fields. Only back gets a listener, which calls the no-argument onViewClicked(). unbind() clears
 * the fields and the listener, and throws if called again.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Butter Knife binding for MyPublicActivity, written by hand in the generated form (no annotation
 * processor here). It finds the layout's views, assigns them to the activity's fields and wires
 * back to onViewClicked(). unbind() undoes all of this.
 */
public class MyPublicActivity_ViewBinding implements Unbinder {
  private MyPublicActivity target;

  /**
   * Kept so that unbind() can remove the listener after target.back has been set to null.
   */
  private View backView;

  @UiThread
  public MyPublicActivity_ViewBinding(MyPublicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublicActivity_ViewBinding(final MyPublicActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, fails here with an IllegalStateException carrying
    // this description.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These three views are only looked up, so the activity attaches its own listeners and adapter
    // after binding.
    target.publicRecyleview = Utils.findRequiredViewAsType(source, R.id.public_recyleview, "field 'publicRecyleview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublicActivity target = this.target;
    // target doubles as the bound flag, and it is nulled before anything else, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.publicRecyleview = null;
    target.swipeLayout = null;
    target.ivShow = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
