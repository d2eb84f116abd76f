/*
 * Lists the messages that JpushUtils.RedMessage selects for the logged-in user. initAdapter reads
 * the saved login JSON and stops if there is no user id. It then queries that id's messages, and
 * either copies them in reverse order into the list or shows the iv_show placeholder. The back
 * click passes the same id to JpushUtils.ReadRedMessage before finishing.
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
import com.example.administrator.free_will_android.adapter.SystemNotifyAdapter;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.jpush.JpushMsgBean;
import com.example.administrator.free_will_android.utils.jpush.JpushUtils;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RedActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.sys_recy)
    RecyclerView sysRecy;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    private SystemNotifyAdapter systemNotifyAdapter = null;
    /**
     * The adapter's backing list, filled once in initAdapter.
     */
    private List<JpushMsgBean> dataBeans = new ArrayList<>();
    private LogingBean logingBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red);
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
        // A missing bean, missing body or empty id returns early, and no adapter is set.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (logingBean == null) return;
        if (logingBean.getBodyContent() == null) return;
        if (TextUtils.isEmpty(logingBean.getBodyContent().getId())) return;

        // A null result shows the placeholder and returns with no adapter. An empty list also
        // shows the placeholder but still sets an adapter over the empty list.
        if (JpushUtils.RedMessage(JpushUtils.QueryUserMessage(logingBean.getBodyContent().getId())) != null)
            if (JpushUtils.RedMessage(JpushUtils.QueryUserMessage(logingBean.getBodyContent().getId())).size() > 0) {
                List<JpushMsgBean> msgBeans = JpushUtils.RedMessage(JpushUtils.QueryUserMessage(logingBean.getBodyContent().getId()));
                // Reverses the returned list in place before copying it, so the last message
                // returned appears first.
                Collections.reverse(msgBeans);
                dataBeans.addAll(msgBeans);
                ivShow.setVisibility(View.GONE);
            } else {
                ivShow.setVisibility(View.VISIBLE);
            }
        else {
            ivShow.setVisibility(View.VISIBLE);
            return;
        }

        systemNotifyAdapter = new SystemNotifyAdapter(this, dataBeans);
        sysRecy.setLayoutManager(new LinearLayoutManager(this));
        sysRecy.setAdapter(systemNotifyAdapter);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Repeats the guards from initAdapter. Without a user id it just finishes and skips
        // ReadRedMessage.
        if (logingBean == null) {
            finish();
            return;
        }
        if (logingBean.getBodyContent() == null) {
            finish();
            return;
        }
        if (TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
            finish();
            return;
        }
        JpushUtils.ReadRedMessage(logingBean.getBodyContent().getId());
        finish();
    }
}
