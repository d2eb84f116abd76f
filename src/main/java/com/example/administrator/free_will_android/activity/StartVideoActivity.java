/*
 * Reads the stored login in onCreate and uses its user id for all three server calls: loading the
 * current link, saving a new one and deleting it. Only status 20000 changes the screen; any other
 * status shows the server's message, and network errors show a toast. showState is the one place
 * that sets the state text, fills the link field and shows or hides the close button. It is called
 * after loading, after a save with the saved link and after a delete with null. Input is checked
 * in onViewClicked before saveLive runs.
 */
package com.example.administrator.free_will_android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.TradingBean;
import com.example.administrator.free_will_android.bean.UserInfoBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The logged-in user's live room: shows the link stored on the server (LiveInfo of
 * UserInfo/Get_GetAllInfo), saves a new one or closes the room. The home page shows the live badge
 * while a link is stored.
 */
public class StartVideoActivity extends BaseActivity {
    private static final String TAG = "StartVideoActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.et_url)
    EditText etUrl;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_close)
    Button btnClose;
    /**
     * Parsed once in onCreate; getLiveInfo, saveLive and deleteLive all read its user id.
     */
    private LogingBean logingBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_video);
        ButterKnife.bind(this);
        tvTitle.setText("我的直播间");
        // MineFragment opens this screen only with a stored login.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        getLiveInfo();
    }

    /**
     * Shows whether a room is open and with which link.
     */
    private void showState(String liveUrl) {
        // An empty or null link both mean there is no room, and the close button is then hidden.
        // The link field is left as it is in this case.
        if (TextUtils.isEmpty(liveUrl)) {
            tvState.setText("暂未开通直播间");
            btnClose.setVisibility(View.GONE);
        } else {
            tvState.setText("直播间已开通");
            etUrl.setText(liveUrl);
            btnClose.setVisibility(View.VISIBLE);
        }
    }

    private void getLiveInfo() {
        Map<String, String> param = new HashMap<>();
        // This query uses the key userId, while the save and delete calls send UserInfoId.
        param.put("userId", logingBean.getBodyContent().getId());
        LoanService.getGetAllInfo(param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(StartVideoActivity.this, "请检查网络连接...");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                UserInfoBean userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                if (userInfoBean.getCodeStatus() == 20000) {
                    // Stays null when bodyContent or liveInfo is missing, which leads to the
                    // no-room state.
                    String liveUrl = null;
                    if (userInfoBean.getBodyContent() != null && userInfoBean.getBodyContent().getLiveInfo() != null) {
                        liveUrl = userInfoBean.getBodyContent().getLiveInfo().getLiveUrl();
                    }
                    showState(liveUrl);
                } else {
                    ToastUtil.showToast(StartVideoActivity.this, userInfoBean.getMessage());
                }
            }
        });
    }

    private void saveLive(final String liveUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        // liveUrl is final so the callback can show the saved link on success.
        map.put("LiveUrl", liveUrl);
        LoanService.getSaveUserInfoLive(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(StartVideoActivity.this, "请检查网络连接...");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                TradingBean bean = new Gson().fromJson(response, TradingBean.class);
                if (bean.getCodeStatus() == 20000) {
                    ToastUtil.showToast(StartVideoActivity.this, "直播间保存成功");
                    // Shows the link as saved without reading it from the server again.
                    showState(liveUrl);
                } else {
                    ToastUtil.showToast(StartVideoActivity.this, bean.getMessage());
                }
            }
        });
    }

    private void deleteLive() {
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        LoanService.getDeleteUserInfoLive(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(StartVideoActivity.this, "请检查网络连接...");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                TradingBean bean = new Gson().fromJson(response, TradingBean.class);
                if (bean.getCodeStatus() == 20000) {
                    ToastUtil.showToast(StartVideoActivity.this, "直播间已关闭");
                    // showState(null) does not touch the field, so it is cleared here.
                    etUrl.setText("");
                    showState(null);
                } else {
                    ToastUtil.showToast(StartVideoActivity.this, bean.getMessage());
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_save, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_save:
                String liveUrl = etUrl.getText().toString().trim();
                if (TextUtils.isEmpty(liveUrl)) {
                    ToastUtil.showToast(this, "请输入直播间地址");
                    return;
                }
                if (!(liveUrl.startsWith("http://") || liveUrl.startsWith("https://"))) {
                    ToastUtil.showToast(this, "直播间地址须以http://或https://开头");
                    return;
                }
                saveLive(liveUrl);
                break;
            case R.id.btn_close:
                // Needs no input. showState hides this button whenever no link is stored.
                deleteLive();
                break;
        }
    }
}
