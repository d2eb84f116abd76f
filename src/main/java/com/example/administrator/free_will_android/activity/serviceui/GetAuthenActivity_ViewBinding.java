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

/**
 * Butter Knife binding for GetAuthenActivity. It fills all ten view fields from the layout, but
 * gives click listeners to only two of them, the back and commit views, and both lead to
 * onViewClicked. unbind nulls every field and detaches those two listeners.
 */
public class GetAuthenActivity_ViewBinding implements Unbinder {
  private GetAuthenActivity target;

  /**
   * These two references exist only so that unbind can detach the listeners; the other eight views
   * have no listener and need no reference.
   */
  private View backClickView;

  private View commitClickView;

  @UiThread
  public GetAuthenActivity_ViewBinding(GetAuthenActivity target) {
    // The decor view serves as the search root, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetAuthenActivity_ViewBinding(final GetAuthenActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up the view and casts it in one step, and throws if the id is
    // missing or the type does not match.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", TextView.class);
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.iv_positive, "field 'ivPositive'", ImageView.class);
    target.ivReverse = Utils.findRequiredViewAsType(source, R.id.iv_reverse, "field 'ivReverse'", ImageView.class);
    // The commit button is bound and clickable even while hidden; GetAuthenActivity controls it
    // only through its visibility.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.lyInfo = Utils.findRequiredViewAsType(source, R.id.ly_info, "field 'lyInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetAuthenActivity target = this.target;
    // target is the guard against double unbinding: it is nulled right after this check, so a
    // second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.head = null;
    target.tvType = null;
    target.etName = null;
    target.etNumber = null;
    target.ivPositive = null;
    target.ivReverse = null;
    target.btnCommit = null;
    target.tvInfo = null;
    target.lyInfo = null;

    // Listeners are removed from the kept views so that they no longer hold a reference to the old
    // activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
