/*
 * Binds PublicServiceActivity to its layout. The constructor finds every required view by id under
 * the source view and assigns the activity's fields. It attaches debounced click listeners to
 * back, select, btn_preview and tv_info, each forwarding the clicked view to onViewClicked. unbind
 * may run only once; it nulls the eleven fields and removes the four listeners through the views
 * it kept.
 */
package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class PublicServiceActivity_ViewBinding implements Unbinder {
  private PublicServiceActivity target;

  /**
   * These keep the four clickable views. unbind needs them because it clears the activity's fields
   * before it removes the listeners.
   */
  private View view2131296356;

  private View view2131297001;

  private View view2131296407;

  private View view2131297185;

  @UiThread
  public PublicServiceActivity_ViewBinding(PublicServiceActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicServiceActivity_ViewBinding(final PublicServiceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, naming the field and method in the message. castView checks the
    // expected type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call.
    target.tvParmtype = Utils.findRequiredViewAsType(source, R.id.tv_parmtype, "field 'tvParmtype'", TextView.class);
    target.typesRecy = Utils.findRequiredViewAsType(source, R.id.types_recy, "field 'typesRecy'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // The listener stays attached even when initView disables select. A disabled view does not
    // deliver clicks, so the picker stays closed for single-unit entries.
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", LinearLayout.class);
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_preview, "field 'btnPreview' and method 'onViewClicked'");
    target.btnPreview = Utils.castView(view, R.id.btn_preview, "field 'btnPreview'", Button.class);
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view2131297185 = view;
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
    PublicServiceActivity target = this.target;
    // A second unbind throws here instead of touching the listener fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvParmtype = null;
    target.typesRecy = null;
    target.tvTitle = null;
    target.etMoney = null;
    target.tvUnit = null;
    target.select = null;
    target.etInfo = null;
    target.btnPreview = null;
    target.ivSelect = null;
    target.tvInfo = null;

    // Detaching each listener drops its captured reference to the activity.
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
  }
}
