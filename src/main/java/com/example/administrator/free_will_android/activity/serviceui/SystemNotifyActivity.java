/*
 * Shows the signed-in user's system messages in a list. onCreate inflates the layout, binds the
 * views with ButterKnife, then runs initAdapter. initAdapter reads the stored login JSON and, only
 * when it yields a user id, loads that user's system messages through JpushUtils, reverses their
 * order and hands them to the RecyclerView; otherwise it shows the ivShow placeholder. The back
 * button passes the same id to JpushUtils.ReadSystemMessage and then closes the screen.
 */
package com.example.administrator.free_will_android.activity.serviceui;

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

/**
 * 消息界面
 */

public class SystemNotifyActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.sys_recy)
    RecyclerView sysRecy;
    /**
     * The adapter is created only when initAdapter gets past every early return; it keeps a
     * reference to dataBeans, which is filled once before the adapter is built.
     */
    private SystemNotifyAdapter systemNotifyAdapter = null;
    private List<JpushMsgBean> dataBeans = new ArrayList<>();
    /**
     * Set by initAdapter and read again by the back handler, which repeats the same null and
     * empty-id checks before using the id.
     */
    private LogingBean logingBean = null;
    @BindView(R.id.iv_show)
    ImageView ivShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notify);
        // Binding has to follow setContentView so the layout's views exist, and initAdapter has to
        // follow binding because it uses ivShow and sysRecy.
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
      // When the stored value yields no object, Gson returns null and the next check leaves the
      // screen with no adapter set.
      logingBean =  new Gson().fromJson(Preferences.getLogiongBean(),LogingBean.class);
      // Each early return here leaves sysRecy empty and ivShow in whatever state the layout gives
      // it.
      if(logingBean == null){
          return;
      }
      if(logingBean.getBodyContent() == null){
            return;
      }
      if(TextUtils.isEmpty(logingBean.getBodyContent().getId())){
          return;
      }
      List<JpushMsgBean> systemMessages = JpushUtils.SystemMessage(JpushUtils.QueryUserMessage(logingBean.getBodyContent().getId()));
        // A null result shows the placeholder and returns before any adapter is attached.
        if(systemMessages == null){
            ivShow.setVisibility(View.VISIBLE);
            return;
        }
        // A non-empty result is reversed in place and appended to dataBeans, hiding the
        // placeholder. An empty result shows the placeholder but still falls through, so an
        // adapter over the empty list is set.
        if(JpushUtils.SystemMessage(JpushUtils.QueryUserMessage(logingBean.getBodyContent().getId())).size()>0){
            List<JpushMsgBean> list = JpushUtils.SystemMessage(JpushUtils.QueryUserMessage(logingBean.getBodyContent().getId()));
            Collections.reverse(list);
            dataBeans.addAll(list);
            ivShow.setVisibility(View.GONE);
        }else{
            ivShow.setVisibility(View.VISIBLE);
        }
      // The adapter reads dataBeans by reference, so the list must be complete before this point
      // or be followed by a notify call.
      systemNotifyAdapter = new SystemNotifyAdapter(this,dataBeans);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        sysRecy.setLayoutManager(mLinearLayoutManager);
        sysRecy.setAdapter(systemNotifyAdapter);
    }

    /**
     * With no usable user id the screen just closes. Otherwise the id is passed to
     * ReadSystemMessage before finish.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        if (logingBean == null){
            finish();
            return;
        }
        if (logingBean.getBodyContent() == null){
            finish();
            return;
        }
        if(TextUtils.isEmpty(logingBean.getBodyContent().getId())){
            finish();
            return;
        }
        JpushUtils.ReadSystemMessage(logingBean.getBodyContent().getId());
        finish();
    }
}
