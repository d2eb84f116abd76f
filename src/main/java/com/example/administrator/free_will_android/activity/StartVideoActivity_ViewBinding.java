/*
 * Each required lookup under the root view throws if its id is missing or its view is not of the
 * field's type, so back, tv_title, tv_state, et_url, btn_save and btn_close must all exist in the
 * layout with those types. The three clickable views forward the tapped view to the activity's
 * single onViewClicked(View). They are also kept in fields here, because unbind() detaches their
 * listeners after it has nulled the activity's fields. Binding must run after the content view is
 * set, and unbind() may run only once.
 */
package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Butter Knife binding for StartVideoActivity, written by hand in the generated form (no annotation
 * processor here). It finds the layout's views, assigns them to the activity's fields and wires
 * back, btn_save and btn_close to onViewClicked(View). unbind() undoes all of this.
 */
public class StartVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses a null here to detect a second call.
   */
  private StartVideoActivity target;

  private View backView;
  private View btnSaveView;
  private View btnCloseView;

  @UiThread
  public StartVideoActivity_ViewBinding(StartVideoActivity target) {
    // The decor view is the root of the whole window, so any id in it can be found; the layout
    // must already be inflated or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartVideoActivity_ViewBinding(final StartVideoActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message, so a failure names both the field
    // and the click method the view was meant for.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    btnCloseView = view;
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
    StartVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.tvState = null;
    target.etUrl = null;
    target.btnSave = null;
    target.btnClose = null;

    backView.setOnClickListener(null);
    backView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
