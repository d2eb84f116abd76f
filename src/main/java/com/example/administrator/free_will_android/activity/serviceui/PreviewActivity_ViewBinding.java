/*
 * Attaches a PreviewActivity to its views: the constructor looks up each view by id inside the
 * given root and writes it into the activity's field of the same role. It also gives the back bar
 * and the commit button click listeners that both call onViewClicked with the tapped view. unbind
 * reverses this and may run only once; after it, the activity's fields are null and the two views
 * hold no listener.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Butter Knife binding for PreviewActivity, written by hand in the generated form (no annotation
 * processor here). It finds the layout's views, assigns them to the activity's fields and wires
 * back and btn_commit to onViewClicked(View). unbind() undoes all of this.
 */
public class PreviewActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null from construction until unbind, which clears it and
   * refuses to run again.
   */
  private PreviewActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can still reach these two views to remove
   * their listeners after those fields are nulled.
   */
  private View backView;
  private View btnCommitView;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // Uses the window's decor view as the search root, so the activity must have called
    // setContentView before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws when the id is not in the layout; the description
    // string only names the field and method in that error's message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops a tap that arrives before the previous tap has been handled,
    // so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.typesRecy = Utils.findRequiredViewAsType(source, R.id.types_recy, "field 'typesRecy'", RecyclerView.class);
    target.tvSertitle = Utils.findRequiredViewAsType(source, R.id.tv_sertitle, "field 'tvSertitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvUnitDes = Utils.findRequiredViewAsType(source, R.id.tv_unitDes, "field 'tvUnitDes'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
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
    PreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvType = null;
    target.typesRecy = null;
    target.tvSertitle = null;
    target.tvMoney = null;
    target.tvUnitDes = null;
    target.tvInfo = null;
    target.btnCommit = null;

    backView.setOnClickListener(null);
    backView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
