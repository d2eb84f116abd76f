/*
 * Binds the profile screen's seven views to the activity's fields and forwards clicks on four of
 * them (rl_skip, iv_head, rl_age, enter_commit) to onViewClicked, the same ids as its @OnClick
 * list. The constructor throws if an id is missing or has another type, and it keeps the clickable
 * views so unbind can detach their listeners. unbind may run only once; it nulls the fields and
 * listeners, and a repeat call throws.
 */
package com.example.administrator.free_will_android.activity.Loging;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class UserDataActivity_ViewBinding implements Unbinder {
  private UserDataActivity target;

  /**
   * These four fields hold the views that got listeners, so unbind can remove them; they stay
   * non-null until unbind.
   */
  private View rlSkipClickView;
  private View ivHeadClickView;
  private View rlAgeClickView;
  private View enterCommitClickView;

  @UiThread
  public UserDataActivity_ViewBinding(UserDataActivity target) {
    // The decor view is the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDataActivity_ViewBinding(final UserDataActivity target, View source) {
    this.target = target;

    View view;
    // back is bound as a field only and gets no listener here, so its taps never reach
    // onViewClicked.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_skip, "field 'rlSkip' and method 'onViewClicked'");
    target.rlSkip = Utils.castView(view, R.id.rl_skip, "field 'rlSkip'", RelativeLayout.class);
    rlSkipClickView = view;
    // The debouncing listener swallows rapid repeat taps; onViewClicked picks the action from the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_age, "field 'rlAge' and method 'onViewClicked'");
    target.rlAge = Utils.castView(view, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    rlAgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName is a plain field; its text reaches the activity through the TextWatcher the activity
    // attaches itself.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enter_commit, "field 'enterCommit' and method 'onViewClicked'");
    target.enterCommit = Utils.castView(view, R.id.enter_commit, "field 'enterCommit'", Button.class);
    enterCommitClickView = view;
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
    UserDataActivity target = this.target;
    // Throws on a second call, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rlSkip = null;
    target.ivHead = null;
    target.rlAge = null;
    target.tvName = null;
    target.tvAge = null;
    target.enterCommit = null;

    // Detaching the listeners drops the anonymous classes holding the activity, so the views no
    // longer keep it reachable.
    rlSkipClickView.setOnClickListener(null);
    rlSkipClickView = null;
    ivHeadClickView.setOnClickListener(null);
    ivHeadClickView = null;
    rlAgeClickView.setOnClickListener(null);
    rlAgeClickView = null;
    enterCommitClickView.setOnClickListener(null);
    enterCommitClickView = null;
  }
}
