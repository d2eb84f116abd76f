/*
 * Binds RedActivity's back, head, sysRecy and ivShow views from the source view and routes back
 * clicks to the no-argument onViewClicked. unbind may run only once; it nulls the four fields and
 * removes that listener.
 */
package com.example.administrator.free_will_android.activity;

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

public class RedActivity_ViewBinding implements Unbinder {
  private RedActivity target;

  /**
   * Keeps the back view so unbind can still remove its listener after the activity's fields are
   * nulled.
   */
  private View view2131296356;

  @UiThread
  public RedActivity_ViewBinding(RedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedActivity_ViewBinding(final RedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no argument, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.sysRecy = Utils.findRequiredViewAsType(source, R.id.sys_recy, "field 'sysRecy'", RecyclerView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedActivity target = this.target;
    // A second unbind throws instead of working on bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.head = null;
    target.sysRecy = null;
    target.ivShow = null;

    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
