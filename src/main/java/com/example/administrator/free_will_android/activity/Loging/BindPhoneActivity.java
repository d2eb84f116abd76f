/*
 * Collects a phone number and an SMS code, sends them with the three WeChat identifiers from the
 * intent to the third-party login save call, and on status 20000 hands the raw response to
 * onLogin. Clicks arrive through onViewClicked: gain_yanzm runs getCode and enter_commit runs
 * bindPhone, and both go through checkPhone first. onLogin writes the login to Preferences, starts
 * the location post, push alias and IM login, and then opens the next screen and finishes without
 * waiting on any of their callbacks. The identifier fields are set once in onCreate and are only
 * read afterwards.
 */
package com.example.administrator.free_will_android.activity.Loging;

import android.content.Intent;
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

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.administrator.free_will_android.MainActivity;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.CodeBean;
import com.example.administrator.free_will_android.bean.LocateBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.CheckUtil;
import com.example.administrator.free_will_android.utils.CountDownTimerUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.yunxin.DemoCache;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

/**
 * Binds a phone to a WeChat identity that has none yet (extras UnionId, OpenId, access_token from
 * LogingActivity's third-party login). The phone is checked by SMS code, the server saves the
 * third-party login and answers the login, and from there it goes on as a phone login does.
 */
public class BindPhoneActivity extends BaseActivity {
    private static final String TAG = "BindPhoneActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.yanzm_number)
    EditText yanzmNumber;
    @BindView(R.id.gain_yanzm)
    TextView gainYanzm;
    @BindView(R.id.enter_commit)
    Button enterCommit;
    /**
     * Copied from the intent in onCreate. Each is null if its extra was absent, and all three are
     * sent to the server exactly as received.
     */
    private String unionId, openId, accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        tvTitle.setText("绑定手机号");
        unionId = getIntent().getStringExtra("UnionId");
        openId = getIntent().getStringExtra("OpenId");
        accessToken = getIntent().getStringExtra("access_token");
    }

    /**
     * The same checks as the phone login; returns the phone, or null after telling why not.
     */
    private String checkPhone() {
        // The input is trimmed before both checks, so surrounding spaces never reach CheckUtil or
        // the request.
        String phoneStr = phoneNumber.getText().toString().trim();
        if (!CheckUtil.isValidate(phoneStr)) {
            ToastUtil.showToast(this, "请输入手机号码");
            // Callers treat null as a signal to stop, because the reason has already been shown in
            // a toast.
            return null;
        }
        if (!CheckUtil.checkTelNumRule(phoneStr)) {
            ToastUtil.showToast(this, "手机号码错误");
            return null;
        }
        return phoneStr;
    }

    /**
     * Asks the server to text a code to the checked phone. The countdown on gainYanzm starts only
     * on status 20000, so a refused request leaves the view unchanged and shows the server's
     * message instead.
     */
    private void getCode() {
        String phoneStr = checkPhone();
        if (phoneStr == null) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobileNumber", phoneStr);
        LoanService.getCode(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // A network error only shows a toast, and the countdown does not start.
                ToastUtil.showToast(BindPhoneActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                CodeBean codeBean = new Gson().fromJson(response, CodeBean.class);
                if (codeBean.getCodeStatus() == 20000) {
                    // Runs for 60000 ms in 1000 ms steps, which gives 60 ticks.
                    new CountDownTimerUtils(gainYanzm, 60000, 1000).start();
                    ToastUtil.showToast(BindPhoneActivity.this, "获取验证码成功");
                } else {
                    ToastUtil.showToast(BindPhoneActivity.this, codeBean.getMessage());
                }
            }
        });
    }

    /**
     * Checks the phone first and then the code, so an empty code is reported only once the phone
     * has passed. The identifiers, phone and code go out in one map, and on success onLogin
     * receives the raw response string.
     */
    private void bindPhone() {
        String phoneStr = checkPhone();
        if (phoneStr == null) {
            return;
        }
        String code = yanzmNumber.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(this, "请输入验证码");
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("UnionId", unionId);
        map.put("OpenId", openId);
        map.put("AccessToken", accessToken);
        map.put("MobileNumber", phoneStr);
        map.put("Code", code);
        // From and LoginType are fixed strings here and are never taken from user input.
        map.put("From", "0");
        map.put("LoginType", "0");
        LoanService.getSaveThirdPartyLoginInfo(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(BindPhoneActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                LogingBean logingBean = new Gson().fromJson(response, LogingBean.class);
                if (logingBean.getCodeStatus() == 20000) {
                    ToastUtil.showToast(BindPhoneActivity.this, "绑定成功");
                    // The unparsed response is passed as well, because onLogin stores that exact
                    // text in Preferences.
                    onLogin(response, logingBean);
                } else {
                    ToastUtil.showToast(BindPhoneActivity.this, logingBean.getMessage());
                }
            }
        });
    }

    /**
     * What a successful phone login does: store the login, set the push alias, post the stored
     * location, log in to the IM service, then the main window (or the profile on a first login).
     */
    private void onLogin(String response, LogingBean logingBean) {
        // Both values come from bodyContent. The account is used as the push alias, the IM account
        // and the owner of the location record.
        final String account = logingBean.getBodyContent().getId();
        final String token = logingBean.getBodyContent().getToken();
        // These are stored before the next screen is started below.
        Preferences.saveLogiongBean(response);
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
        // Sets the account id as the alias with null tags. The result is only logged and does not
        // affect the flow.
        JPushInterface.setAliasAndTags(getApplicationContext(), account, null, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                Log.i(TAG, "极光推送设置别名 " + alias + " code=" + code);
            }
        });
        // The location was stored earlier as JSON. It is posted only when it parses and has a
        // non-empty city, so an empty preference or a location without a city sends nothing.
        String lccate = Preferences.getLccateBean();
        if (!TextUtils.isEmpty(lccate)) {
            LocateBean locateBean = new Gson().fromJson(lccate, LocateBean.class);
            if (locateBean != null && !TextUtils.isEmpty(locateBean.getCity())) {
                saveLocate(locateBean, account);
            }
        }
        // DemoCache receives the account only when the IM login succeeds. A failure or exception
        // is only logged and does not stop the screen change below.
        NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                DemoCache.setAccount(account);
            }

            @Override
            public void onFailed(int code) {
                Log.d(TAG, "NIM login failed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.d(TAG, "NIM login exception: " + exception);
            }
        });
        // A value of 0 goes to MainActivity. Any other value, for example 1, opens
        // UserDataActivity with isFirstLogin set to "1".
        if (logingBean.getBodyContent().getIsFirstLogin() == 0) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            Intent intent = new Intent(this, UserDataActivity.class);
            intent.putExtra("isFirstLogin", "1");
            startActivity(intent);
        }
        // Removes this screen from the back stack, so pressing back on the next screen does not
        // return here.
        finish();
    }

    /**
     * Posts the stored coordinates and region together with the user id and the current device
     * time, formatted in the default time zone. The reply is only logged, so a failure is silent.
     */
    private void saveLocate(LocateBean locateBean, String userId) {
        // The server takes the time as "yyyy-MM-ddTHH:mm:ss.SSS".
        String formatTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(new Date());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("UserInfoId", userId);
        map.put("Longitude", locateBean.getLongitude());
        map.put("Latitude", locateBean.getLatitude());
        map.put("Province", locateBean.getProvince());
        map.put("City", locateBean.getCity());
        map.put("District", locateBean.getDistrict());
        map.put("CreateDateTime", formatTime);
        LoanService.getSaveUserInfoLocate(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
            }
        });
    }

    @OnClick({R.id.back, R.id.gain_yanzm, R.id.enter_commit})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; any other id does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.gain_yanzm:
                getCode();
                break;
            case R.id.enter_commit:
                bindPhone();
                break;
        }
    }
}
