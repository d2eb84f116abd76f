/*
 * Binds NotifyActivity to its layout. The constructor finds each required view by id under the
 * source view and stores it in the activity's fields. For the four clickable views (back, rlSys,
 * rlTrading and rlRed) it also attaches a listener that forwards to onViewClicked. unbind may run
 * only once, after binding; it nulls the eight fields and detaches those four listeners.
 */
package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class NotifyActivity_ViewBinding implements Unbinder {
  private NotifyActivity target;

  /**
   * These four fields keep the clickable views so unbind can still reach them after it has nulled
   * the activity's own fields.
   */
  private View view2131296356;

  private View view2131296958;

  private View view2131296960;

  private View view2131296953;

  @UiThread
  public NotifyActivity_ViewBinding(NotifyActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyActivity_ViewBinding(final NotifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string goes into that
    // error. castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296356 = view;
    // All four listeners call the same onViewClicked, which must tell them apart by the clicked
    // view's id. DebouncingOnClickListener filters out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // head and the count text views have no click handling, so they are looked up and cast in a
    // single call.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.tvSyscount = Utils.findRequiredViewAsType(source, R.id.tv_syscount, "field 'tvSyscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sys, "field 'rlSys' and method 'onViewClicked'");
    target.rlSys = Utils.castView(view, R.id.rl_sys, "field 'rlSys'", LinearLayout.class);
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTracount = Utils.findRequiredViewAsType(source, R.id.tv_tracount, "field 'tvTracount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_trading, "field 'rlTrading' and method 'onViewClicked'");
    target.rlTrading = Utils.castView(view, R.id.rl_trading, "field 'rlTrading'", LinearLayout.class);
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRedcount = Utils.findRequiredViewAsType(source, R.id.tv_redcount, "field 'tvRedcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_red, "field 'rlRed' and method 'onViewClicked'");
    target.rlRed = Utils.castView(view, R.id.rl_red, "field 'rlRed'", LinearLayout.class);
    view2131296953 = view;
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
    NotifyActivity target = this.target;
    // A second unbind fails here, before it can dereference the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.head = null;
    target.tvSyscount = null;
    target.rlSys = null;
    target.tvTracount = null;
    target.rlTrading = null;
    target.tvRedcount = null;
    target.rlRed = null;

    // Each listener captures the activity, so detaching it through the stored view drops that
    // reference even if the view outlives the activity.
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
  }
}
