/*
 * Looks up MoreWorkActivity's views under a root view and writes them into the activity's fields.
 * Clicks are wired in the same pass. The one-argument constructor uses the window's decor view as
 * that root, so it must run after the activity has set its content view. The four clickable views
 * are also kept in this object, because unbind() clears the activity's fields first and still
 * needs those views to detach their listeners.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.view.NoScrollViewPager;

/**
 * Binds MoreWorkActivity's views. back, tv_edit and the two tab buttons route their clicks to
 * onViewClicked(View); unbind() clears everything.
 */
public class MoreWorkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; unbind() sets it to null, so a second unbind() throws
   * instead of clearing twice.
   */
  private MoreWorkActivity target;

  /**
   * Held apart from target.back so that unbind() can still reach the view after the activity's
   * field is nulled.
   */
  private View backView;

  private View tvEditView;

  private View tvImageView;

  private View tvVideoView;

  @UiThread
  public MoreWorkActivity_ViewBinding(MoreWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreWorkActivity_ViewBinding(final MoreWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the id is
    // absent from the tree, and castView fails the same way if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Each listener passes on the clicked view so the handler can switch on its id; the debouncing
    // base class drops a click that arrives before its posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // head and viewPage are only looked up and never clicked, so no separate View reference is
    // kept for them.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_image, "field 'tvImage' and method 'onViewClicked'");
    target.tvImage = Utils.castView(view, R.id.tv_image, "field 'tvImage'", TextView.class);
    tvImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreWorkActivity target = this.target;
    // The target check comes before any field is touched, so a repeated call fails without side
    // effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvEdit = null;
    target.head = null;
    target.tvImage = null;
    target.tvVideo = null;
    target.viewPage = null;

    backView.setOnClickListener(null);
    backView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvImageView.setOnClickListener(null);
    tvImageView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
  }
}
