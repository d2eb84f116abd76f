/*
 * Connects BindPhoneActivity's six view fields to the layout and routes clicks on three of them to
 * onViewClicked(View), passing the clicked view so the activity's switch can tell them apart. The
 * one-argument constructor searches under the activity's decor view. Butter Knife's required-view
 * helpers throw if an id is missing or a view has the wrong type, and the string passed to each
 * one names the field in that message. The three clickable views are kept in fields so that
 * unbind() can remove their listeners.
 */
package com.example.administrator.free_will_android.activity.Loging;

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
 * Butter Knife binding for BindPhoneActivity, written by hand in the generated form (no annotation
 * processor here). It finds the layout's views, assigns them to the activity's fields and wires
 * back, gain_yanzm and enter_commit to onViewClicked(View). unbind() undoes all of this.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and the check at the top of unbind() relies on that to refuse a
   * second call.
   */
  private BindPhoneActivity target;

  /**
   * These are kept only so their listeners can be removed in unbind().
   */
  private View backView;
  private View gainYanzmView;
  private View enterCommitView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Butter Knife's debouncing listener stops rapid repeated taps from all reaching
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are not clickable, so no reference to them is kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.yanzmNumber = Utils.findRequiredViewAsType(source, R.id.yanzm_number, "field 'yanzmNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gain_yanzm, "field 'gainYanzm' and method 'onViewClicked'");
    target.gainYanzm = Utils.castView(view, R.id.gain_yanzm, "field 'gainYanzm'", TextView.class);
    gainYanzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_commit, "field 'enterCommit' and method 'onViewClicked'");
    target.enterCommit = Utils.castView(view, R.id.enter_commit, "field 'enterCommit'", Button.class);
    enterCommitView = view;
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
    BindPhoneActivity target = this.target;
    // A second call fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, and the listener removal
    // below drops the views' references back to the target.
    target.back = null;
    target.tvTitle = null;
    target.phoneNumber = null;
    target.yanzmNumber = null;
    target.gainYanzm = null;
    target.enterCommit = null;

    backView.setOnClickListener(null);
    backView = null;
    gainYanzmView.setOnClickListener(null);
    gainYanzmView = null;
    enterCommitView.setOnClickListener(null);
    enterCommitView = null;
  }
}
