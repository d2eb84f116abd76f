/*
 * Connects SystemNotifyActivity's bound fields and its back-click handler to views found under a
 * root view, and clears them again in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each lookup uses a required-view helper that fails with the
 * given description when the id is missing. unbind nulls the fields and detaches the click
 * listener, and may run only once.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class SystemNotifyActivity_ViewBinding implements Unbinder {
  private SystemNotifyActivity target;

  /**
   * Keeps the back view so unbind can remove the click listener it installs.
   */
  private View view2131296356;

  @UiThread
  public SystemNotifyActivity_ViewBinding(SystemNotifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNotifyActivity_ViewBinding(final SystemNotifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296356 = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap calls onViewClicked, and
    // finishes the activity, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The remaining views are only looked up and cast; none of them gets a listener.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.sysRecy = Utils.findRequiredViewAsType(source, R.id.sys_recy, "field 'sysRecy'", RecyclerView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNotifyActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.head = null;
    target.sysRecy = null;
    target.ivShow = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
