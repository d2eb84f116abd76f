/*
 * Every lookup is required, so a missing id, or a view of the wrong type at back, head, sys_recy
 * or iv_show, throws when binding runs. Taps on back call the activity's no-argument
 * onViewClicked(), so the tapped view is not passed on. unbind() nulls the fields first and then
 * detaches the listener through backView, which is kept only for that; a second unbind() throws.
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

/**
 * Butter Knife binding for TradingActivity, written by hand in the generated form (no annotation
 * processor here). It finds the layout's views, assigns them to the activity's fields and wires
 * back to onViewClicked(). unbind() undoes all of this.
 */
public class TradingActivity_ViewBinding implements Unbinder {
  private TradingActivity target;

  private View backView;

  @UiThread
  public TradingActivity_ViewBinding(TradingActivity target) {
    // Searches the whole window from its decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradingActivity_ViewBinding(final TradingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops further clicks on any debounced view until a reset posted to
    // the main thread has run, so a double tap marks the messages read and finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    TradingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.head = null;
    target.sysRecy = null;
    target.ivShow = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
