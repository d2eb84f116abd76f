package com.example.administrator.free_will_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.MainActivity;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.SystemNotifyActivity;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.jpush.JpushUtils;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;

/**
 * Shows which notification categories have unread push messages and keeps
 * FreewillApplication.JpushCount in step with the unread total.
 */
public class NotifyActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;

    @BindView(R.id.rl_sys)
    LinearLayout rlSys;
    @BindView(R.id.rl_trading)
    LinearLayout rlTrading;
    @BindView(R.id.rl_red)
    LinearLayout rlRed;
    @BindView(R.id.tv_syscount)
    TextView tvSyscount;
    @BindView(R.id.tv_tracount)
    TextView tvTracount;
    @BindView(R.id.tv_redcount)
    TextView tvRedcount;
    @BindView(R.id.head)
    RelativeLayout head;
    private LogingBean logingBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);
        ButterKnife.bind(this);
        // The login is read once here. onResume and the back handler use this same parsed copy.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a logged-in user id, no counts or category markers are updated.
        if (logingBean == null)
            return;
        if (logingBean.getBodyContent() == null)
            return;
        if (TextUtils.isEmpty(logingBean.getBodyContent().getId()))
            return;
        // If UnreadMessage returns null, JpushCount keeps its previous value.
        if (JpushUtils.UnreadMessage(logingBean.getBodyContent().getId()) != null) {
            if (JpushUtils.UnreadMessage(logingBean.getBodyContent().getId()).size() > 0) {
                FreewillApplication.JpushCount = JpushUtils.UnreadMessage(logingBean.getBodyContent().getId()).size();
            } else {
                FreewillApplication.JpushCount = 0;
            }
            // The running main window recounts its badge.
            sendBroadcast(new Intent(MainActivity.ACTION_REFRESH));
        }
        // A category's marker is shown only when that category has at least one unread message.
        if (JpushUtils.SystemMessage(JpushUtils.UnreadMessage(logingBean.getBodyContent().getId())).size() > 0) {
            tvSyscount.setVisibility(View.VISIBLE);
        } else {
            tvSyscount.setVisibility(View.GONE);
        }
        if (JpushUtils.TradingMessage(JpushUtils.UnreadMessage(logingBean.getBodyContent().getId())).size() > 0) {
            tvTracount.setVisibility(View.VISIBLE);
        } else {
            tvTracount.setVisibility(View.GONE);
        }
        if (JpushUtils.RedMessage(JpushUtils.UnreadMessage(logingBean.getBodyContent().getId())).size() > 0) {
            tvRedcount.setVisibility(View.VISIBLE);
        } else {
            tvRedcount.setVisibility(View.GONE);

        }


    }


    @OnClick({R.id.back, R.id.rl_sys, R.id.rl_trading, R.id.rl_red})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                //刷新极光未读数
                if (logingBean == null){
                    finish();
                    return;
                }

                if (logingBean.getBodyContent() == null){
                    finish();
                    return;
                }

                if (TextUtils.isEmpty(logingBean.getBodyContent().getId())){
                    finish();
                    return;
                }

                //获取所有未读信息
                if (JpushUtils.UnreadMessage(logingBean.getBodyContent().getId()) != null) {
                    if (JpushUtils.UnreadMessage(logingBean.getBodyContent().getId()).size() > 0) {
                        FreewillApplication.JpushCount = JpushUtils.UnreadMessage(logingBean.getBodyContent().getId()).size();
                    } else {
                        FreewillApplication.JpushCount = 0;
                    }
                }
                // The running main window recounts its badge. The broadcast is sent even when the
                // count was left unchanged.
                sendBroadcast(new Intent(MainActivity.ACTION_REFRESH));
                finish();
                break;
            // Each category row opens its own list screen. This screen stays on the back stack.
            case R.id.rl_sys:
                intent.setClass(NotifyActivity.this, SystemNotifyActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_trading:
                intent.setClass(NotifyActivity.this, TradingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_red:
                intent.setClass(NotifyActivity.this, RedActivity.class);
                startActivity(intent);
                break;
        }
    }
}
