/*
 * Binds the MineFragment layout to the fragment's view fields and wires up click handling, and
 * later undoes both. The constructor looks up nineteen views in the given root and stores each one
 * in a field of the target. Eleven of those views also get a listener that forwards to the
 * target's onViewClicked, and those eleven are also kept here as untyped View references. unbind
 * detaches the listeners through exactly those kept references, and it can run only once for each
 * binding.
 */
package com.example.administrator.free_will_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Holds the link between the fragment and its views from bind to unbind, so the fragment can
 * release everything through one unbind call.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the bindings as
   * already released.
   */
  private MineFragment target;

  /**
   * Each clickable field keeps the exact view that received a listener, apart from the fragment's
   * own typed field, so unbind can still reach it after the target's fields are nulled.
   */
  private View clickableRlUserinfo;

  private View clickableRlFb;

  private View clickableRlUsing;

  private View clickableRlMfb;

  private View clickableRlCertification;

  private View clickableRlGuide;

  private View clickableTvLogout;

  private View clickableRlSing;

  private View clickableLyMy;

  private View clickableLyWallet;

  private View clickableLyVideo;

  /**
   * If any looked-up id is absent from source, the required-view lookup throws with the field name
   * in its message, so the layout must contain all nineteen ids.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // A view with no click binding is found and cast in a single call.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    // A clickable view is fetched untyped first, so the same reference can be cast into the
    // fragment's typed field, kept for unbind and given a listener; a view of the wrong class
    // fails in castView with the field name in the message.
    view = Utils.findRequiredView(source, R.id.rl_userinfo, "field 'rlUserinfo' and method 'onViewClicked'");
    target.rlUserinfo = Utils.castView(view, R.id.rl_userinfo, "field 'rlUserinfo'", RelativeLayout.class);
    clickableRlUserinfo = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been
    // re-enabled; doClick passes on the tapped view, the only thing that tells the shared handler
    // which of the eleven views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fb, "field 'rlFb' and method 'onViewClicked'");
    target.rlFb = Utils.castView(view, R.id.rl_fb, "field 'rlFb'", RelativeLayout.class);
    clickableRlFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_using, "field 'rlUsing' and method 'onViewClicked'");
    target.rlUsing = Utils.castView(view, R.id.rl_using, "field 'rlUsing'", RelativeLayout.class);
    clickableRlUsing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mfb, "field 'rlMfb' and method 'onViewClicked'");
    target.rlMfb = Utils.castView(view, R.id.rl_mfb, "field 'rlMfb'", RelativeLayout.class);
    clickableRlMfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_certification, "field 'rlCertification' and method 'onViewClicked'");
    target.rlCertification = Utils.castView(view, R.id.rl_certification, "field 'rlCertification'", RelativeLayout.class);
    clickableRlCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guide, "field 'rlGuide' and method 'onViewClicked'");
    target.rlGuide = Utils.castView(view, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
    clickableRlGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    clickableTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These six icons, like ivHead and tvName, are looked up for display only and get no listener,
    // so unbind only nulls them.
    target.ivFb = Utils.findRequiredViewAsType(source, R.id.iv_fb, "field 'ivFb'", ImageView.class);
    target.ivUsing = Utils.findRequiredViewAsType(source, R.id.iv_using, "field 'ivUsing'", ImageView.class);
    target.ivMfb = Utils.findRequiredViewAsType(source, R.id.iv_mfb, "field 'ivMfb'", ImageView.class);
    target.ivCertification = Utils.findRequiredViewAsType(source, R.id.iv_certification, "field 'ivCertification'", ImageView.class);
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    target.ivSing = Utils.findRequiredViewAsType(source, R.id.iv_sing, "field 'ivSing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sing, "field 'rlSing' and method 'onViewClicked'");
    target.rlSing = Utils.castView(view, R.id.rl_sing, "field 'rlSing'", RelativeLayout.class);
    clickableRlSing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_my, "field 'lyMy' and method 'onViewClicked'");
    target.lyMy = Utils.castView(view, R.id.ly_my, "field 'lyMy'", LinearLayout.class);
    clickableLyMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_wallet, "field 'lyWallet' and method 'onViewClicked'");
    target.lyWallet = Utils.castView(view, R.id.ly_wallet, "field 'lyWallet'", LinearLayout.class);
    clickableLyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_video, "field 'lyVideo' and method 'onViewClicked'");
    target.lyVideo = Utils.castView(view, R.id.ly_video, "field 'lyVideo'", LinearLayout.class);
    clickableLyVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Overrides of unbind must call super because of CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws before it changes anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so the binding counts as released from this point on.
    this.target = null;

    // Nulling each view field stops the fragment from holding views of a layout it no longer
    // shows.
    target.ivHead = null;
    target.tvName = null;
    target.rlUserinfo = null;
    target.rlFb = null;
    target.rlUsing = null;
    target.rlMfb = null;
    target.rlCertification = null;
    target.rlGuide = null;
    target.tvLogout = null;
    target.ivFb = null;
    target.ivUsing = null;
    target.ivMfb = null;
    target.ivCertification = null;
    target.ivGuide = null;
    target.ivSing = null;
    target.rlSing = null;
    target.lyMy = null;
    target.lyWallet = null;
    target.lyVideo = null;

    // Each listener refers back to the target, so it is removed from its view before the reference
    // here is dropped.
    clickableRlUserinfo.setOnClickListener(null);
    clickableRlUserinfo = null;
    clickableRlFb.setOnClickListener(null);
    clickableRlFb = null;
    clickableRlUsing.setOnClickListener(null);
    clickableRlUsing = null;
    clickableRlMfb.setOnClickListener(null);
    clickableRlMfb = null;
    clickableRlCertification.setOnClickListener(null);
    clickableRlCertification = null;
    clickableRlGuide.setOnClickListener(null);
    clickableRlGuide = null;
    clickableTvLogout.setOnClickListener(null);
    clickableTvLogout = null;
    clickableRlSing.setOnClickListener(null);
    clickableRlSing = null;
    clickableLyMy.setOnClickListener(null);
    clickableLyMy = null;
    clickableLyWallet.setOnClickListener(null);
    clickableLyWallet = null;
    clickableLyVideo.setOnClickListener(null);
    clickableLyVideo = null;
  }
}
