/*
 * Builds the message list once in onCreate. It parses the stored login JSON with Gson, passes the
 * result of QueryUserMessage for that user id through TradingMessage, and gives the result to
 * TradingNotifyAdapter on sys_recy through dataBeans. ivShow is the empty state, shown when there
 * is no user id or no message comes back. The back bar and the system back key both end in
 * onViewClicked(), which reports the messages read through JpushUtils before finishing.
 */
package com.example.administrator.free_will_android.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.TradingNotifyAdapter;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.jpush.JpushMsgBean;
import com.example.administrator.free_will_android.utils.jpush.JpushUtils;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The logged-in user's trading messages, newest first. A new-order message still unread carries
 * accept and decline (TradingNotifyAdapter). Leaving the screen marks them all read.
 */
public class TradingActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.sys_recy)
    RecyclerView sysRecy;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    private TradingNotifyAdapter tradingNotifyAdapter = null;
    /**
     * Filled at most once, in initAdapter, and then handed to the adapter as its data.
     */
    private List<JpushMsgBean> dataBeans = new ArrayList<>();
    private LogingBean logingBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading);
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        // Without a user id, no messages are queried and neither the adapter nor a layout manager
        // is set, so sys_recy stays empty behind the empty image.
        if (logingBean == null || logingBean.getBodyContent() == null
                || TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
            ivShow.setVisibility(View.VISIBLE);
            return;
        }
        List<JpushMsgBean> msgBeans = JpushUtils.TradingMessage(JpushUtils.QueryUserMessage(logingBean.getBodyContent().getId()));
        if (msgBeans != null && msgBeans.size() > 0) {
            // Stored oldest first; the list shows the newest on top.
            Collections.reverse(msgBeans);
            // Example: stored [m1, m2, m3] become [m3, m2, m1], so m3 is row 0.
            dataBeans.addAll(msgBeans);
            ivShow.setVisibility(View.GONE);
        } else {
            ivShow.setVisibility(View.VISIBLE);
        }
        tradingNotifyAdapter = new TradingNotifyAdapter(this, dataBeans);
        sysRecy.setLayoutManager(new LinearLayoutManager(this));
        sysRecy.setAdapter(tradingNotifyAdapter);
    }

    @Override
    public void onBackPressed() {
        // Because super is not called, closing is left to finish() in onViewClicked(), so the back
        // key also marks the messages read.
        onViewClicked();
    }

    /**
     * Marks the trading messages read when a user id exists. The screen always closes.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        if (logingBean != null && logingBean.getBodyContent() != null
                && !TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
            JpushUtils.ReadTradingMessage(logingBean.getBodyContent().getId());
        }
        finish();
    }
}
