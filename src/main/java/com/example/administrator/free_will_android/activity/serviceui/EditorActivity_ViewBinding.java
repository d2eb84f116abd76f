/*
 * Butter Knife binding for EditorActivity. The constructor looks up each required view, casts it
 * into the activity's field and gives the back, commit and cover views debounced click listeners
 * that all call onViewClicked. unbind reverses this: it clears the fields and detaches the
 * listeners.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class EditorActivity_ViewBinding implements Unbinder {
  private EditorActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners even after the
   * activity fields have been cleared.
   */
  private View backClickView;

  private View tvCommietClickView;

  private View ivFmClickView;

  @UiThread
  public EditorActivity_ViewBinding(EditorActivity target) {
    // With no root given, the activity's decor view is used, so every id is searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorActivity_ViewBinding(final EditorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a renamed id fails at bind
    // time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // The debouncing listener ignores repeated taps that arrive before the first one has been
    // handled, so a quick double tap does not, for example, start two uploads or two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commiet, "field 'tvCommiet' and method 'onViewClicked'");
    target.tvCommiet = Utils.castView(view, R.id.tv_commiet, "field 'tvCommiet'", TextView.class);
    tvCommietClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_fm, "field 'ivFm' and method 'onViewClicked'");
    target.ivFm = Utils.castView(view, R.id.iv_fm, "field 'ivFm'", ImageView.class);
    ivFmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etZc = Utils.findRequiredViewAsType(source, R.id.et_zc, "field 'etZc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvCommiet = null;
    target.head = null;
    target.etInfo = null;
    target.ivFm = null;
    target.etZc = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    tvCommietClickView.setOnClickListener(null);
    tvCommietClickView = null;
    ivFmClickView.setOnClickListener(null);
    ivFmClickView = null;
  }
}
