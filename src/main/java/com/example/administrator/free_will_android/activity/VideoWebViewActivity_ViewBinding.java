/*
 * Connects VideoWebViewActivity's view fields to the views in its layout and sends clicks on three
 * of them to the activity's onViewClicked. unbind later nulls those fields and detaches the
 * listeners. The constructors look the views up, so the layout must already be set when they run,
 * and each binding can be unbound only once.
 */
package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class VideoWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private VideoWebViewActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View backView;
  private View rlMessageView;
  private View ivDelectView;

  @UiThread
  public VideoWebViewActivity_ViewBinding(VideoWebViewActivity target) {
    // Searches the whole window through its decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoWebViewActivity_ViewBinding(final VideoWebViewActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a layout without this id fails here instead of leaving the field null,
    // and the description string names the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // All three listeners forward to the same onViewClicked, which must tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delect, "field 'ivDelect' and method 'onViewClicked'");
    target.ivDelect = Utils.castView(view, R.id.iv_delect, "field 'ivDelect'", ImageView.class);
    ivDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoWebViewActivity target = this.target;
    // target is cleared before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.webView = null;
    target.rlMessage = null;
    target.ivDelect = null;
    target.ly = null;
    target.rlInfo = null;
    target.ivMessage = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listener classes hold.
    backView.setOnClickListener(null);
    backView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    ivDelectView.setOnClickListener(null);
    ivDelectView = null;
  }
}
