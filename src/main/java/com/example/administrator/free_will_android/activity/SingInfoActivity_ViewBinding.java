/*
 * Looks up five views under the given root, which defaults to the decor view, and stores them on
 * SingInfoActivity. The back view's clicks pass through a debouncing listener before reaching the
 * activity. Butter Knife's required-view helpers throw, naming the field, if an id is absent or a
 * view has the wrong type. unbind() may run only once: it drops the target, nulls the fields and
 * removes the back listener.
 */
package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds five views for SingInfoActivity. Only back gets a click listener, calling the
 * no-argument onViewClicked(); unbind() clears everything.
 */
public class SingInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is what makes a second call throw.
   */
  private SingInfoActivity target;

  /**
   * Kept only so its listener can be removed in unbind().
   */
  private View backView;

  @UiThread
  public SingInfoActivity_ViewBinding(SingInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingInfoActivity_ViewBinding(final SingInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These views are found and type-checked but get no listener.
    target.publicRecyleview = Utils.findRequiredViewAsType(source, R.id.public_recyleview, "field 'publicRecyleview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingInfoActivity target = this.target;
    // A second call fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.publicRecyleview = null;
    target.swipeLayout = null;
    target.list = null;
    target.ivShow = null;

    // Back is the only view that has a listener, so it is the only one cleared here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
