/*
 * Looks up every bound view of HomePagerActivity under one root and casts each to its field's
 * type, which covers plain widgets, a RecyclerView, a NoScrollListview, an ExpandableTextView and
 * a JzvdStd player. The clickable views get debounced listeners that forward the tapped view to
 * the activity. Each clickable view is also held in its own field here, because unbind() detaches
 * the listeners after it has already nulled the activity's fields. The constructor must run after
 * the layout is inflated, and unbind() may run only once.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.view.NoScrollListview;
import com.ms.square.android.expandabletextview.ExpandableTextView;

/**
 * Binds HomePagerActivity's views to its fields. Eight of them route their clicks to
 * onViewClicked(View), which tells them apart by id; unbind() clears everything.
 */
public class HomePagerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first by unbind(); a null here means the bindings were
   * already cleared.
   */
  private HomePagerActivity target;

  /**
   * Each of these eight fields holds one clickable view only so that unbind() can remove its
   * listener; nothing else in this class reads them.
   */
  private View backView;

  private View tvEditView;

  private View tvMoreView;

  private View rlMoreView;

  private View tvConsultingView;

  private View rlEvaluationView;

  private View rlCoverView;

  private View lyVideoView;

  @UiThread
  public HomePagerActivity_ViewBinding(HomePagerActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in it can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePagerActivity_ViewBinding(final HomePagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting the description string when the id
    // is absent, so every id bound below must exist in the layout or the activity fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Debounced: after one click, further clicks on any debounced view are dropped until a reset
    // posted to the main thread runs, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the required lookup and the cast in one call; views bound this
    // way get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    // castView throws when the found view is not of the field's type, but a subclass passes. For
    // example, turning tv_edit into a Button in the XML still binds, since Button extends
    // TextView, while turning it into an ImageView fails here.
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.typeRecy = Utils.findRequiredViewAsType(source, R.id.type_recy, "field 'typeRecy'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field's type is the project's NoScrollListview, so the layout must use that class, or a
    // subclass of it, at recycle_service.
    target.recycleService = Utils.findRequiredViewAsType(source, R.id.recycle_service, "field 'recycleService'", NoScrollListview.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consulting, "field 'tvConsulting' and method 'onViewClicked'");
    target.tvConsulting = Utils.castView(view, R.id.tv_consulting, "field 'tvConsulting'", TextView.class);
    tvConsultingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.stNumber = Utils.findRequiredViewAsType(source, R.id.st_number, "field 'stNumber'", TextView.class);
    target.kpNumber = Utils.findRequiredViewAsType(source, R.id.kp_number, "field 'kpNumber'", TextView.class);
    target.pqNumber = Utils.findRequiredViewAsType(source, R.id.pq_number, "field 'pqNumber'", TextView.class);
    target.cmNumber = Utils.findRequiredViewAsType(source, R.id.cm_number, "field 'cmNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_evaluation, "field 'rlEvaluation' and method 'onViewClicked'");
    target.rlEvaluation = Utils.castView(view, R.id.rl_evaluation, "field 'rlEvaluation'", RelativeLayout.class);
    rlEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cover, "field 'rlCover' and method 'onViewClicked'");
    target.rlCover = Utils.castView(view, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    rlCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // tvInfo is the ExpandableTextView container. expandable_text and expand_collapse, bound
    // further down, are the ids that library's view looks up among its children, and binding them
    // here also gives the activity direct references.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", ExpandableTextView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    // The layout must use the cn.jzvd player's JzvdStd, or a subclass of it, at cover_video.
    target.coverVideo = Utils.findRequiredViewAsType(source, R.id.cover_video, "field 'coverVideo'", JzvdStd.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", ImageButton.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_video, "field 'lyVideo' and method 'onViewClicked'");
    target.lyVideo = Utils.castView(view, R.id.ly_video, "field 'lyVideo'", LinearLayout.class);
    lyVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as a plain View, so any widget at this id passes the cast.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  /**
   * Nulls all thirty-four activity fields first, then detaches and drops the eight clickable
   * views; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomePagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.head = null;
    target.ivHead = null;
    target.typeRecy = null;
    target.rl = null;
    target.scrollView = null;
    target.tvMore = null;
    target.recycleService = null;
    target.rlMore = null;
    target.tvConsulting = null;
    target.tvEvaluation = null;
    target.tvPeople = null;
    target.stNumber = null;
    target.kpNumber = null;
    target.pqNumber = null;
    target.cmNumber = null;
    target.rlEvaluation = null;
    target.rlCover = null;
    target.rlBg = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvInfo = null;
    target.coverImage = null;
    target.coverVideo = null;
    target.expandCollapse = null;
    target.expandableText = null;
    target.ivVideo = null;
    target.lyVideo = null;
    target.view = null;
    target.rlHead = null;
    target.rlInfo = null;
    target.tvLabel = null;

    // Listeners are removed through the fields kept here, since the activity's own fields were
    // just nulled; this also drops each view's reference to the listener that captured the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    tvConsultingView.setOnClickListener(null);
    tvConsultingView = null;
    rlEvaluationView.setOnClickListener(null);
    rlEvaluationView = null;
    rlCoverView.setOnClickListener(null);
    rlCoverView = null;
    lyVideoView.setOnClickListener(null);
    lyVideoView = null;
  }
}
