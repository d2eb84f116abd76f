/*
 * Connects AssessmentActivity's fields to the views of its layout by id, and wires twelve
 * clickable views to a single handler. The constructor finds each id under a root view, casts it
 * to the field's type and stores it on the target. For each clickable view it also keeps the view
 * in a private field and attaches a listener that calls target.onViewClicked with the tapped view.
 * unbind() undoes all of this: it nulls every target field, detaches each listener and drops the
 * target. It can run only once per binding.
 */
package com.example.administrator.free_will_android.activity;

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
 * Binds AssessmentActivity's views. The back button, the paging arrows, the eight score rows
 * and the voice row route their clicks to onViewClicked(View); unbind() clears everything.
 */
public class AssessmentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, and a null here is how a second unbind() is
   * detected and refused.
   */
  private AssessmentActivity target;

  /**
   * Each of the twelve View fields keeps a clickable view apart from the target's own field.
   * unbind() can then still reach the view to remove its listener after the target's fields have
   * been nulled.
   */
  private View backView;

  private View rlStView;

  private View rlCyView;

  private View rlKpView;

  private View rlJfView;

  private View rlPqView;

  private View rlZrView;

  private View rlCmView;

  private View rlGlView;

  private View rlVoiceView;

  private View ivLeftView;

  private View ivRightView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Called earlier, the required lookups find nothing and throw.
   */
  @UiThread
  public AssessmentActivity_ViewBinding(AssessmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that contains the layout's ids. target is final because each click
   * listener below captures it.
   */
  @UiThread
  public AssessmentActivity_ViewBinding(final AssessmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // string names the field and the method in the message. A layout without R.id.back therefore
    // fails here, when binding, rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and throws if the layout declares
    // another type. The target field and the kept backView are then the same object.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // A debouncing listener drops a tap that follows another too closely, so a double tap reaches
    // onViewClicked once. Because every clickable view shares that handler, it must tell them
    // apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in a private
    // field, since unbind() only has to null them on the target.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    // The rows rlSt, rlCy, rlKp, rlJf, rlPq, rlZr, rlCm and rlGl each follow the same steps as
    // back: find, cast, keep and attach. Each is followed by its select image and its text view.
    view = Utils.findRequiredView(source, R.id.rl_st, "field 'rlSt' and method 'onViewClicked'");
    target.rlSt = Utils.castView(view, R.id.rl_st, "field 'rlSt'", RelativeLayout.class);
    rlStView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // stSelect and tvSt carry no listener; a tap on them reaches the handler only through the
    // enclosing rlSt row, if they sit inside it in the layout.
    target.stSelect = Utils.findRequiredViewAsType(source, R.id.st_select, "field 'stSelect'", ImageView.class);
    target.tvSt = Utils.findRequiredViewAsType(source, R.id.tv_st, "field 'tvSt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cy, "field 'rlCy' and method 'onViewClicked'");
    target.rlCy = Utils.castView(view, R.id.rl_cy, "field 'rlCy'", RelativeLayout.class);
    rlCyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cySelect = Utils.findRequiredViewAsType(source, R.id.cy_select, "field 'cySelect'", ImageView.class);
    target.tvCy = Utils.findRequiredViewAsType(source, R.id.tv_cy, "field 'tvCy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_kp, "field 'rlKp' and method 'onViewClicked'");
    target.rlKp = Utils.castView(view, R.id.rl_kp, "field 'rlKp'", RelativeLayout.class);
    rlKpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kpSelect = Utils.findRequiredViewAsType(source, R.id.kp_select, "field 'kpSelect'", ImageView.class);
    target.tvKp = Utils.findRequiredViewAsType(source, R.id.tv_kp, "field 'tvKp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jf, "field 'rlJf' and method 'onViewClicked'");
    target.rlJf = Utils.castView(view, R.id.rl_jf, "field 'rlJf'", RelativeLayout.class);
    rlJfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jfSelect = Utils.findRequiredViewAsType(source, R.id.jf_select, "field 'jfSelect'", ImageView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pq, "field 'rlPq' and method 'onViewClicked'");
    target.rlPq = Utils.castView(view, R.id.rl_pq, "field 'rlPq'", RelativeLayout.class);
    rlPqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pqSelect = Utils.findRequiredViewAsType(source, R.id.pq_select, "field 'pqSelect'", ImageView.class);
    target.tvPq = Utils.findRequiredViewAsType(source, R.id.tv_pq, "field 'tvPq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zr, "field 'rlZr' and method 'onViewClicked'");
    target.rlZr = Utils.castView(view, R.id.rl_zr, "field 'rlZr'", RelativeLayout.class);
    rlZrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zrSelect = Utils.findRequiredViewAsType(source, R.id.zr_select, "field 'zrSelect'", ImageView.class);
    target.tvZr = Utils.findRequiredViewAsType(source, R.id.tv_zr, "field 'tvZr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cm, "field 'rlCm' and method 'onViewClicked'");
    target.rlCm = Utils.castView(view, R.id.rl_cm, "field 'rlCm'", RelativeLayout.class);
    rlCmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cmSelect = Utils.findRequiredViewAsType(source, R.id.cm_select, "field 'cmSelect'", ImageView.class);
    target.tvCm = Utils.findRequiredViewAsType(source, R.id.tv_cm, "field 'tvCm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gl, "field 'rlGl' and method 'onViewClicked'");
    target.rlGl = Utils.castView(view, R.id.rl_gl, "field 'rlGl'", RelativeLayout.class);
    rlGlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.glSelect = Utils.findRequiredViewAsType(source, R.id.gl_select, "field 'glSelect'", ImageView.class);
    target.tvGl = Utils.findRequiredViewAsType(source, R.id.tv_gl, "field 'tvGl'", TextView.class);
    // The voice row is bound like the rows above and calls the same onViewClicked, so its id must
    // be handled there as well.
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    // ivLeft and ivRight are ImageViews rather than RelativeLayouts, but they route to the same
    // onViewClicked as the rows.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups only fill fields. Each is still required, so any id missing from the
    // layout stops binding with an exception here, and the fields bound before it stay set.
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.lySt = Utils.findRequiredViewAsType(source, R.id.ly_st, "field 'lySt'", LinearLayout.class);
    target.lyCy = Utils.findRequiredViewAsType(source, R.id.ly_cy, "field 'lyCy'", LinearLayout.class);
    target.lyKp = Utils.findRequiredViewAsType(source, R.id.ly_kp, "field 'lyKp'", LinearLayout.class);
    target.lyJf = Utils.findRequiredViewAsType(source, R.id.ly_jf, "field 'lyJf'", LinearLayout.class);
    target.lyPq = Utils.findRequiredViewAsType(source, R.id.ly_pq, "field 'lyPq'", LinearLayout.class);
    target.lyZr = Utils.findRequiredViewAsType(source, R.id.ly_zr, "field 'lyZr'", LinearLayout.class);
    target.lyCm = Utils.findRequiredViewAsType(source, R.id.ly_cm, "field 'lyCm'", LinearLayout.class);
    target.lyGl = Utils.findRequiredViewAsType(source, R.id.ly_gl, "field 'lyGl'", LinearLayout.class);
    // The eight number views pair up with the eight row and ly fields by prefix: st, cy, kp, jf,
    // pq, zr, cm and gl.
    target.stNumber = Utils.findRequiredViewAsType(source, R.id.st_number, "field 'stNumber'", TextView.class);
    target.cyNumber = Utils.findRequiredViewAsType(source, R.id.cy_number, "field 'cyNumber'", TextView.class);
    target.kpNumber = Utils.findRequiredViewAsType(source, R.id.kp_number, "field 'kpNumber'", TextView.class);
    target.jfNumber = Utils.findRequiredViewAsType(source, R.id.jf_number, "field 'jfNumber'", TextView.class);
    target.pqNumber = Utils.findRequiredViewAsType(source, R.id.pq_number, "field 'pqNumber'", TextView.class);
    target.zrNumber = Utils.findRequiredViewAsType(source, R.id.zr_number, "field 'zrNumber'", TextView.class);
    target.cmNumber = Utils.findRequiredViewAsType(source, R.id.cm_number, "field 'cmNumber'", TextView.class);
    target.glNumber = Utils.findRequiredViewAsType(source, R.id.gl_number, "field 'glNumber'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSericetitle = Utils.findRequiredViewAsType(source, R.id.tv_sericetitle, "field 'tvSericetitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as used from here on and any repeat call stops at the
    // check above.
    this.target = null;

    // With these fields nulled, the activity no longer holds its views, so they can be released
    // with the window even if the activity object lives on.
    target.back = null;
    target.tvTitle = null;
    target.head = null;
    target.rlSt = null;
    target.stSelect = null;
    target.tvSt = null;
    target.rlCy = null;
    target.cySelect = null;
    target.tvCy = null;
    target.rlKp = null;
    target.kpSelect = null;
    target.tvKp = null;
    target.rlJf = null;
    target.jfSelect = null;
    target.tvJf = null;
    target.rlPq = null;
    target.pqSelect = null;
    target.tvPq = null;
    target.rlZr = null;
    target.zrSelect = null;
    target.tvZr = null;
    target.rlCm = null;
    target.cmSelect = null;
    target.tvCm = null;
    target.rlGl = null;
    target.glSelect = null;
    target.tvGl = null;
    target.rlVoice = null;
    target.tvVoice = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.bottom = null;
    target.lySt = null;
    target.lyCy = null;
    target.lyKp = null;
    target.lyJf = null;
    target.lyPq = null;
    target.lyZr = null;
    target.lyCm = null;
    target.lyGl = null;
    target.stNumber = null;
    target.cyNumber = null;
    target.kpNumber = null;
    target.jfNumber = null;
    target.pqNumber = null;
    target.zrNumber = null;
    target.cmNumber = null;
    target.glNumber = null;
    target.ivVoice = null;
    target.tvTime = null;
    target.tvSericetitle = null;
    target.ivHead = null;
    target.tvName = null;

    // The listeners reach the activity through the captured target. Detaching them keeps a view
    // that outlives the screen from holding the activity, and the private reference is then
    // dropped too.
    backView.setOnClickListener(null);
    backView = null;
    rlStView.setOnClickListener(null);
    rlStView = null;
    rlCyView.setOnClickListener(null);
    rlCyView = null;
    rlKpView.setOnClickListener(null);
    rlKpView = null;
    rlJfView.setOnClickListener(null);
    rlJfView = null;
    rlPqView.setOnClickListener(null);
    rlPqView = null;
    rlZrView.setOnClickListener(null);
    rlZrView = null;
    rlCmView.setOnClickListener(null);
    rlCmView = null;
    rlGlView.setOnClickListener(null);
    rlGlView = null;
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
