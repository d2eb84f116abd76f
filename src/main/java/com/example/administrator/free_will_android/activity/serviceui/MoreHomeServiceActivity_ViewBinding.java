/*
 * Every lookup is required, so a missing id, or a view of the wrong type at back, tv_title,
 * public_recyleview, swipeLayout or iv_show, throws when binding runs, naming the field in the
 * message. Taps on back call the activity's no-argument onViewClicked(), which finishes it, so the
 * tapped view is not passed. unbind() clears the fields before the listener and throws on a second
 * call.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Butter Knife binding for MoreHomeServiceActivity, written by hand in the generated form (no
 * annotation processor here). It finds the layout's views, assigns them to the activity's fields
 * and wires back to onViewClicked(). unbind() undoes all of this.
 */
public class MoreHomeServiceActivity_ViewBinding implements Unbinder {
  private MoreHomeServiceActivity target;

  /**
   * Kept only so unbind() can remove the listener after the activity's back field is nulled.
   */
  private View backView;

  @UiThread
  public MoreHomeServiceActivity_ViewBinding(MoreHomeServiceActivity target) {
    // The decor-view root covers the whole window, so this form must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreHomeServiceActivity_ViewBinding(final MoreHomeServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Debounced: a second quick tap is dropped until a reset posted to the main thread runs, so a
    // double tap requests finish() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.publicRecyleview = Utils.findRequiredViewAsType(source, R.id.public_recyleview, "field 'publicRecyleview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreHomeServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.publicRecyleview = null;
    target.swipeLayout = null;
    target.ivShow = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
