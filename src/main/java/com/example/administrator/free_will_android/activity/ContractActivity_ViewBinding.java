package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Butter Knife binding for ContractActivity. It finds the layout's views, assigns them to the
 * activity's fields and wires six click listeners. unbind() undoes all of this.
 */
public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  private View lyMoneyinfoView;
  private View lyCirfimView;
  private View tvXyView;
  private View backView;
  private View tvCancelView;
  private View tvPayView;

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target) {
    // The search root is the window's decor view, so setContentView must already have run or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPartyname = Utils.findRequiredViewAsType(source, R.id.tv_partyname, "field 'tvPartyname'", TextView.class);
    target.tvSertitle = Utils.findRequiredViewAsType(source, R.id.tv_sertitle, "field 'tvSertitle'", TextView.class);
    target.tvSercontent = Utils.findRequiredViewAsType(source, R.id.tv_sercontent, "field 'tvSercontent'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    // findRequiredView throws if the id is missing from the layout. The description string is only
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.ly_moneyinfo, "field 'lyMoneyinfo' and method 'onViewClicked'");
    target.lyMoneyinfo = Utils.castView(view, R.id.ly_moneyinfo, "field 'lyMoneyinfo'", LinearLayout.class);
    // The view is kept here so unbind() can still remove its listener after the activity's field
    // has been nulled.
    lyMoneyinfoView = view;
    // A debouncing listener drops a click that arrives while an earlier click is still pending, so
    // a double tap triggers only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same onViewClicked(View), so the activity has to tell
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_cirfim, "field 'lyCirfim' and method 'onViewClicked'");
    target.lyCirfim = Utils.castView(view, R.id.ly_cirfim, "field 'lyCirfim'", LinearLayout.class);
    lyCirfimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onViewClicked'");
    target.tvXy = Utils.castView(view, R.id.tv_xy, "field 'tvXy'", TextView.class);
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnitDes = Utils.findRequiredViewAsType(source, R.id.tv_unitDes, "field 'tvUnitDes'", TextView.class);
    target.scrView = Utils.findRequiredViewAsType(source, R.id.scr_view, "field 'scrView'", ScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractActivity target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvPartyname = null;
    target.tvSertitle = null;
    target.tvSercontent = null;
    target.tvMoney = null;
    target.ivType = null;
    target.lyMoneyinfo = null;
    target.ivSelect = null;
    target.lyCirfim = null;
    target.tvXy = null;
    target.back = null;
    target.head = null;
    target.tvCancel = null;
    target.tvPay = null;
    target.tvUnitDes = null;
    target.scrView = null;
    target.title = null;

    // Each anonymous listener holds the activity. Clearing them stops the views from keeping a
    // finished activity reachable.
    lyMoneyinfoView.setOnClickListener(null);
    lyMoneyinfoView = null;
    lyCirfimView.setOnClickListener(null);
    lyCirfimView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
