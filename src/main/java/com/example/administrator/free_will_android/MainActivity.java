package com.example.administrator.free_will_android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.free_will_android.activity.NotifyActivity;
import com.example.administrator.free_will_android.adapter.TabViewPagerAdapter;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.fragment.MineFragment;
import com.example.administrator.free_will_android.fragment.ServiceFragment;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.jpush.JpushUtils;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.view.NoScrollViewPager;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.List;

/**
 * The main window: the service tab and the mine tab, switched by the bottom bar, and the message
 * entry at the top, which opens NotifyActivity and carries the unread badge.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Broadcast when the unread push messages change; the main window then recounts its badge.
     */
    public static final String ACTION_REFRESH = "refresh_notification";
    /**
     * The tabs wait this long for the client token at most; their requests carry it.
     */
    private static final long TOKEN_WAIT_MS = 3000;
    private static final int TAB_SERVICE = 0;
    private static final int TAB_MINE = 1;

    private NoScrollViewPager viewPager;
    private TextView tvTitle;
    private TextView tvBadge;
    private ImageView ivService;
    private TextView tvService;
    private ImageView ivMine;
    private TextView tvMine;
    private boolean pagesReady = false;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable setUpPages = new Runnable() {
        @Override
        public void run() {
            if (pagesReady || isFinishing() || isDestroyed()) {
                return;
            }
            pagesReady = true;
            handler.removeCallbacks(this);
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(new ServiceFragment());
            fragments.add(new MineFragment());
            viewPager.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), fragments));
            selectTab(TAB_SERVICE);
        }
    };

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshBadge();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.view_pager);
        tvTitle = findViewById(R.id.tv_main_title);
        tvBadge = findViewById(R.id.tv_badge);
        ivService = findViewById(R.id.iv_service);
        tvService = findViewById(R.id.tv_service);
        ivMine = findViewById(R.id.iv_mine);
        tvMine = findViewById(R.id.tv_mine);
        findViewById(R.id.rl_message).setOnClickListener(this);
        findViewById(R.id.ly_service).setOnClickListener(this);
        findViewById(R.id.ly_mine).setOnClickListener(this);
        // Pages are swapped by the bottom bar only.
        viewPager.setNoScroll(true);
        // The service tab loads at once; its requests need the client token, which the
        // application is fetching. They go out when it is there, or after TOKEN_WAIT_MS anyway.
        FreewillApplication.getInstance().whenTokenReady(setUpPages);
        handler.postDelayed(setUpPages, TOKEN_WAIT_MS);
        registerReceiver(refreshReceiver, new IntentFilter(ACTION_REFRESH));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the message centre or the login screen, the count may have changed.
        refreshBadge();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(setUpPages);
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_message:
                startActivity(new Intent(this, NotifyActivity.class));
                break;
            case R.id.ly_service:
                selectTab(TAB_SERVICE);
                break;
            case R.id.ly_mine:
                selectTab(TAB_MINE);
                break;
        }
    }

    private void selectTab(int tab) {
        if (pagesReady) {
            viewPager.setCurrentItem(tab);
        }
        boolean service = tab == TAB_SERVICE;
        tvTitle.setText(service ? "服务" : "我的");
        ivService.setImageResource(service ? R.mipmap.main_tab_service_on : R.mipmap.main_tab_service_off);
        tvService.setTextColor(service ? Color.rgb(47, 223, 189) : Color.parseColor("#999999"));
        ivMine.setImageResource(service ? R.mipmap.main_tab_mine_off : R.mipmap.main_tab_mine_on);
        tvMine.setTextColor(service ? Color.parseColor("#999999") : Color.rgb(47, 223, 189));
    }

    /**
     * Counts the logged-in user's unread push messages into FreewillApplication.JpushCount and
     * the badge. Logged out, there is nothing to count.
     */
    private void refreshBadge() {
        int count = 0;
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (NIMClient.getStatus() == StatusCode.LOGINED && logingBean != null
                && logingBean.getBodyContent() != null
                && !TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
            count = JpushUtils.UnreadMessage(logingBean.getBodyContent().getId()).size();
        }
        FreewillApplication.JpushCount = count;
        setBadgeNum(count);
    }

    /**
     * Shows num on the badge, or hides the badge when there is nothing unread. A MainActivity
     * that has no window (never started) has no badge and ignores this, as do showBade/hideBade.
     */
    public void setBadgeNum(int num) {
        if (tvBadge == null) {
            return;
        }
        if (num > 0) {
            tvBadge.setText(num > 99 ? "99+" : String.valueOf(num));
            showBade();
        } else {
            hideBade();
        }
    }

    public void showBade() {
        if (tvBadge != null) {
            tvBadge.setVisibility(View.VISIBLE);
        }
    }

    public void hideBade() {
        if (tvBadge != null) {
            tvBadge.setVisibility(View.GONE);
        }
    }
}
