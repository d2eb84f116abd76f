/*
 * Binds the login screen's views to the activity's fields and sends clicks on five of them to one
 * onViewClicked handler, then undoes all of it in unbind. The two-argument constructor looks up
 * each view by id under the given root and casts it to the field's type. It throws if an id is
 * missing or the type differs, and it keeps each clickable view so its listener can be removed
 * later. The one-argument constructor uses the window's decor view as that root. unbind may run
 * only once: it nulls the activity's view fields and detaches listeners, and a second call throws.
 */
package com.example.administrator.free_will_android.activity.Loging;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import github.ll.view.FloatOnKeyboardLayout;

/**
 * Holds the activity until unbind and uses it both as the field owner and as the click target; a
 * null target marks the binding as cleared.
 */
public class LogingActivity_ViewBinding implements Unbinder {
  private LogingActivity target;

  /**
   * Each of these five fields keeps the view that got a click listener, so unbind can remove
   * exactly those listeners; they stay non-null until unbind runs.
   */
  private View backClickView;
  private View gainYanzmClickView;
  private View enterCommitClickView;
  private View ivWxClickView;
  private View lyXyClickView;

  @UiThread
  public LogingActivity_ViewBinding(LogingActivity target) {
    // Searching from the decor view covers the whole window, so setContentView must already have
    // run or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogingActivity_ViewBinding(final LogingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message raised when R.id.back is absent;
    // the same view then serves as both field and click source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // The debouncing listener swallows rapid repeat taps, and every click view forwards to the
    // same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.yanzmNumber = Utils.findRequiredViewAsType(source, R.id.yanzm_number, "field 'yanzmNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gain_yanzm, "field 'gainYanzm' and method 'onViewClicked'");
    target.gainYanzm = Utils.castView(view, R.id.gain_yanzm, "field 'gainYanzm'", TextView.class);
    gainYanzmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_commit, "field 'enterCommit' and method 'onViewClicked'");
    target.enterCommit = Utils.castView(view, R.id.enter_commit, "field 'enterCommit'", Button.class);
    enterCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.anchor = Utils.findRequiredViewAsType(source, R.id.anchor, "field 'anchor'", LinearLayout.class);
    target.te = Utils.findRequiredViewAsType(source, R.id.te, "field 'te'", TextView.class);
    // ivQq is bound as a field only and gets no listener, unlike ivWx, so its taps do not reach
    // onViewClicked from this binding.
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    ivWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xy = Utils.findRequiredViewAsType(source, R.id.xy, "field 'xy'", LinearLayout.class);
    target.tvXj = Utils.findRequiredViewAsType(source, R.id.tv_xj, "field 'tvXj'", TextView.class);
    // The cast fails at bind time if the layout declares root_view as any type other than
    // FloatOnKeyboardLayout.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FloatOnKeyboardLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_xy, "field 'lyXy' and method 'onViewClicked'");
    target.lyXy = Utils.castView(view, R.id.ly_xy, "field 'lyXy'", LinearLayout.class);
    lyXyClickView = view;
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
    LogingActivity target = this.target;
    // Guards against a second unbind: target was cleared on the first call, so the repeat throws
    // instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the work below means any later or repeated call hits the guard
    // above.
    this.target = null;

    target.back = null;
    target.phoneNumber = null;
    target.yanzmNumber = null;
    target.gainYanzm = null;
    target.enterCommit = null;
    target.anchor = null;
    target.te = null;
    target.ivQq = null;
    target.ivWx = null;
    target.xy = null;
    target.tvXj = null;
    target.rootView = null;
    target.lyXy = null;

    // Removing each listener drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable after unbind.
    backClickView.setOnClickListener(null);
    backClickView = null;
    gainYanzmClickView.setOnClickListener(null);
    gainYanzmClickView = null;
    enterCommitClickView.setOnClickListener(null);
    enterCommitClickView = null;
    ivWxClickView.setOnClickListener(null);
    ivWxClickView = null;
    lyXyClickView.setOnClickListener(null);
    lyXyClickView = null;
  }
}
