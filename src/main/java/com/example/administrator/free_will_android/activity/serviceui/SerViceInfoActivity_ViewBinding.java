/*
 * Wires SerViceInfoActivity's annotated fields to views found under a root view, and sends clicks
 * on six of them to onViewClicked. Each required lookup throws with the quoted field description
 * when the id is missing or the view has the wrong type. unbind reverses the work: it nulls the
 * activity's fields, detaches the click listeners, and may run only once.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import com.example.administrator.free_will_android.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class SerViceInfoActivity_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind, so a null target marks bindings that are already cleared.
     */
    private SerViceInfoActivity target;

    /**
     * These six fields keep the clickable views themselves, so unbind can still detach their
     * listeners after the activity's fields are nulled.
     */
    private View view2131296944;
    private View view2131296356;
    private View view2131296442;
    private View view2131296708;
    private View view2131296635;
    private View view2131297158;

    @UiThread
    public SerViceInfoActivity_ViewBinding(SerViceInfoActivity target) {
        // Using the decor view as root searches the whole window, so this must run after the
        // activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SerViceInfoActivity_ViewBinding(final SerViceInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. castView then checks that the view is an
        // ImageView before it is assigned.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        view2131296635 = view;
        // The debouncing listener ignores a repeat click that comes before the previous one is
        // processed, so a double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers use findRequiredViewAsType, which looks up and type-checks
        // in one call.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
        target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", ImageButton.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", ExpandableTextView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        view2131296356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
        // Bound as a plain View, so no type check is made.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        // The same view is kept in the activity field and in this class's own field, so both can
        // be cleared separately in unbind.
        view = Utils.findRequiredView(source, R.id.ly_info, "field 'lyInfo' and method 'onViewClicked'");
        target.lyInfo = Utils.castView(view, R.id.ly_info, "field 'lyInfo'", LinearLayout.class);
        view2131296708 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.consulting, "field 'consulting' and method 'onViewClicked'");
        target.consulting = Utils.castView(view, R.id.consulting, "field 'consulting'", TextView.class);
        view2131296442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        view2131297158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
        target.tvAssessment = Utils.findRequiredViewAsType(source, R.id.tv_assessment, "field 'tvAssessment'", TextView.class);
        target.tvServiceinfo = Utils.findRequiredViewAsType(source, R.id.tv_serviceinfo, "field 'tvServiceinfo'", TextView.class);
        target.lyShow = Utils.findRequiredViewAsType(source, R.id.ly_show, "field 'lyShow'", LinearLayout.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onViewClicked'");
        // The cast requires rl_home to be a LinearLayout in the layout, despite its id.
        target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", LinearLayout.class);
        view2131296944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SerViceInfoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the instance counts as unbound even if a later step throws.
        this.target = null;

        // Nulling the activity's fields releases its references to the views.
        target.ivHead = null;
        target.tvName = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.expandableText = null;
        target.expandCollapse = null;
        target.tvInfo = null;
        target.back = null;
        target.head = null;
        target.view = null;
        target.tvMoney = null;
        target.tvUnit = null;
        target.lyInfo = null;
        target.consulting = null;
        target.tvBuy = null;
        target.ly = null;
        target.tvAssessment = null;
        target.tvServiceinfo = null;
        target.lyShow = null;
        target.tvHead = null;
        target.tvVideo = null;
        target.rlHome = null;
        target.tvText = null;
        target.scrollView = null;

        // Listeners are removed through the stored views, because the activity's fields were
        // already nulled above.
        view2131296635.setOnClickListener(null);
        view2131296635 = null;
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
        view2131296708.setOnClickListener(null);
        view2131296708 = null;
        view2131296442.setOnClickListener(null);
        view2131296442 = null;
        view2131297158.setOnClickListener(null);
        view2131297158 = null;
        view2131296944.setOnClickListener(null);
        view2131296944 = null;
    }
}
