/*
 * Wires AuthenActivity's fields to its views and routes its clicks. The constructor looks up each
 * view by id under a source view, checks its type and assigns it to the matching field. The six
 * clickable views also get a debouncing listener that forwards to onViewClicked, and each is kept
 * in a field so unbind can later remove its listener. unbind clears the fields and listeners and
 * may run only once; a second call throws IllegalStateException.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class AuthenActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private AuthenActivity target;

  /**
   * Each of these six fields holds one clickable view so unbind can detach its listener.
   */
  private View view2131296356;

  private View view2131297207;

  private View view2131297212;

  private View view2131296704;

  private View view2131297238;

  private View view2131296404;

  @UiThread
  public AuthenActivity_ViewBinding(AuthenActivity target) {
    // Without an explicit source, the activity window's decor view is the search root, so every id
    // must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenActivity_ViewBinding(final AuthenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, and castView fails
    // when the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296356 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then hands the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are fetched and type-checked in one step, with no listener or
    // kept reference.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", TextView.class);
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.iv_positive, "field 'ivPositive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onViewClicked'");
    target.tvPositive = Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    view2131297207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivReverse = Utils.findRequiredViewAsType(source, R.id.iv_reverse, "field 'ivReverse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_reverse, "field 'tvReverse' and method 'onViewClicked'");
    target.tvReverse = Utils.castView(view, R.id.tv_reverse, "field 'tvReverse'", TextView.class);
    view2131297212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_cirfim, "field 'lyCirfim' and method 'onViewClicked'");
    target.lyCirfim = Utils.castView(view, R.id.ly_cirfim, "field 'lyCirfim'", LinearLayout.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onViewClicked'");
    target.tvXy = Utils.castView(view, R.id.tv_xy, "field 'tvXy'", TextView.class);
    view2131297238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenActivity target = this.target;
    // Guards against a second unbind, since the fields below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is touched.
    this.target = null;

    target.back = null;
    target.head = null;
    target.etName = null;
    target.etNumber = null;
    target.ivPositive = null;
    target.tvPositive = null;
    target.ivReverse = null;
    target.tvReverse = null;
    target.lyCirfim = null;
    target.tvXy = null;
    target.btnCommit = null;
    target.ivSelect = null;

    // Removing each listener drops the reference back to the activity, which is held inside the
    // anonymous listener.
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
