/*
 * Assigns OrderdetailsActivity's four views from a root view and routes clicks on back and tv_pay
 * to onViewClicked(View), which receives the clicked view. unbind() clears the fields and detaches
 * both listeners, and throws on a repeated call.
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
 * Butter Knife binding for OrderdetailsActivity, written by hand in the generated form (no
 * annotation processor here). It finds the layout's views, assigns them to the activity's fields
 * and wires back and tv_pay to onViewClicked(View). unbind() undoes all of this.
 */
public class OrderdetailsActivity_ViewBinding implements Unbinder {
  private OrderdetailsActivity target;

  /**
   * The two clickable views are kept here because unbind() nulls the activity's fields before it
   * removes their listeners.
   */
  private View backView;
  private View tvPayView;

  @UiThread
  public OrderdetailsActivity_ViewBinding(OrderdetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderdetailsActivity_ViewBinding(final OrderdetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the activity switch on the id, since both listeners call the same
        // method.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Fails with an IllegalStateException naming tvPay if the layout lacks tv_pay or it is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderdetailsActivity target = this.target;
    // target marks the binding as live, and clearing it first makes a second unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvPay = null;

    backView.setOnClickListener(null);
    backView = null;
    // Once the listener is detached, a tap on pay no longer reaches the activity.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
