/*
 * Looks up MyPublicinfoActivity's eight views under a root view and assigns them to the activity's
 * fields. back is wired to the no-argument onViewClicked(), and the other seven only display text.
 * unbind() may be called at most once.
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

/**
 * Butter Knife binding for MyPublicinfoActivity, written by hand in the generated form (no
 * annotation processor here). It finds the layout's views, assigns them to the activity's fields
 * and wires back to onViewClicked(). unbind() undoes all of this.
 */
public class MyPublicinfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() clears it first and throws if it is already null.
   */
  private MyPublicinfoActivity target;

  private View backView;

  @UiThread
  public MyPublicinfoActivity_ViewBinding(MyPublicinfoActivity target) {
    // Uses the decor view, so the activity's content view must already be set or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublicinfoActivity_ViewBinding(final MyPublicinfoActivity target, View source) {
    this.target = target;

    View view;
    // Looked up and cast in two steps, because the raw View is also needed for the listener and
    // for backView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has run, so a fast double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSertitle = Utils.findRequiredViewAsType(source, R.id.tv_sertitle, "field 'tvSertitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvUnitDes = Utils.findRequiredViewAsType(source, R.id.tv_unitDes, "field 'tvUnitDes'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublicinfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvSertitle = null;
    target.tvMoney = null;
    target.tvUnitDes = null;
    target.tvInfo = null;
    target.tvTime = null;

    // Removing the listener drops the anonymous class, which holds the activity through its
    // captured target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
