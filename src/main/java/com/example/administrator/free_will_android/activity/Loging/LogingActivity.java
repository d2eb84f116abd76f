/*
 * Runs the login screen: the user signs in with a phone number and an SMS verification code, or
 * through WeChat authorization, and the server's reply decides where to go next. Both text fields
 * feed phoneStr and yanzmStr through the TextWatcher callbacks, which getCode and Loging then
 * check before calling LoanService. The WeChat path runs as a chain: authListener, then getToken,
 * then getWxLogin. On status 20000, both paths save the reply to Preferences, queue a JPush alias
 * through mHandler, upload any cached location, start the NIM instant-messaging login, then open
 * MainActivity or UserDataActivity and finish. The shared logingBean field must hold the
 * successful reply before the alias message runs, because the handler reads the user id from it.
 */
package com.example.administrator.free_will_android.activity.Loging;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.MainActivity;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.WebViewActivity;
import com.example.administrator.free_will_android.bean.CodeBean;
import com.example.administrator.free_will_android.bean.LocateBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.TokenBean;
import com.example.administrator.free_will_android.utils.CheckUtil;
import com.example.administrator.free_will_android.utils.CountDownTimerUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.okhttp.AOkHttpUtil;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.preference.UserPreferences;
import com.example.administrator.free_will_android.utils.yunxin.DemoCache;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.ClientType;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import github.ll.view.FloatOnKeyboardLayout;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.apache.commons.codec.binary.Base64;

/**
 * Description:登录页面
 */
public class LogingActivity extends BaseActivity implements TextWatcher {
    private static final String TAG = "LogingActivity";
    /**
     * Boolean Intent extra read by onParseIntent; when it is true, the screen tells the user which
     * kind of client took over the IM session.
     */
    private static final String KICK_OUT = "KICK_OUT";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.yanzm_number)
    EditText yanzmNumber;
    @BindView(R.id.gain_yanzm)
    TextView gainYanzm;
    @BindView(R.id.enter_commit)
    Button enterCommit;
    @BindView(R.id.te)
    TextView te;
    @BindView(R.id.tv_xj)
    TextView tvXj;
    @BindView(R.id.ly_xy)
    LinearLayout lyXy;
    @BindView(R.id.xy)
    LinearLayout xy;
    @BindView(R.id.anchor)
    LinearLayout anchor;
    @BindView(R.id.root_view)
    FloatOnKeyboardLayout rootView;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    /**
     * Latest phone text, refreshed on every edit of either field by afterTextChanged; it stays
     * null until one of the fields is first edited.
     */
    private String phoneStr;
    /**
     * Parsed reply of the most recent phone or WeChat login. mHandler's alias task reads the user
     * id from it, so it is assigned before setAlias is called.
     */
    private LogingBean logingBean = null;
    private String yanzmStr;
    /**
     * Pending IM login. It is kept so that cancelling the progress dialog can abort it, and
     * onLoginDone sets it back to null.
     */
    private AbortableFuture<LoginInfo> loginRequest;
    /**
     * Progress dialog shown only while WeChat authorization runs; it is created in initView and
     * opened or closed by authListener.
     */
    private ProgressDialog dialog;
    private String Code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView attaches listeners to the
        // bound EditText fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loging);
        ButterKnife.bind(this);
        initView();
        requestBasicPermission();
        onParseIntent();
        initKeyBar();
        init();
    }

    private void init() {
        // 初始化jpush
        JPushInterface.init(getApplicationContext());
    }

    /**
     * What-code that makes mHandler run the JPush alias registration. setAlias posts it at once,
     * and each failed attempt posts it again 3000 ms later.
     */
    private static final int MSG_SET_ALIAS = 1001;
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        private static final String TAG = "MainActivity";

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SET_ALIAS) {
                jpush();
            }
        }

        // Registers the logged-in user's id as the JPush alias, with no tags. The callback result
        // code decides whether another attempt is queued.
        private void jpush() {
            JPushInterface.setAliasAndTags(getApplicationContext(),logingBean.getBodyContent().getId(), null, new TagAliasCallback() {
                @Override
                public void gotResult(int code, String Alias, Set<String> tags) {
                    String logs;
                    switch (code) {
                        case 0:
                            // Code 0 means success; removing queued MSG_SET_ALIAS messages drops
                            // any retry still pending, so the alias is not registered again.
                            removeMessages(MSG_SET_ALIAS);
                            logs = "Set tag and alias success极光推送别名设置成功" + Alias;
                            break;
                        case 6002:
                            logs = "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，3秒后重试";
                            // Timeout (6002) and every other non-zero code both schedule another
                            // attempt after 1000*3 = 3000 ms. The loop repeats until a callback
                            // reports 0.
                            mHandler.sendEmptyMessageDelayed(MSG_SET_ALIAS, 1000*3);
                            break;
                        default:
                            logs = "极光推送设置失败，Failed with errorCode = " + code;
                            mHandler.sendEmptyMessageDelayed(MSG_SET_ALIAS, 1000*3);
                    }
                    Log.i(TAG, logs);
                }
            });
        }
    };
    /**
     * Starts the alias registration on the handler instead of calling JPush directly, so the first
     * try and its retries share one path.
     */
    private void setAlias() {
        mHandler.sendEmptyMessage(MSG_SET_ALIAS);

    }

    private void initKeyBar() {
        // Looks up the same R.id.root_view that ButterKnife already bound to the rootView field.
        // The view is anchored to R.id.anchor with a keyboard margin of 100, and the popup
        // listener is left empty.
        FloatOnKeyboardLayout rootView = (FloatOnKeyboardLayout) findViewById(R.id.root_view);
        rootView.setAnchor(findViewById(R.id.anchor));
        rootView.setPopupListener(new FloatOnKeyboardLayout.OnKeyboardPopupListener() {
            @Override
            public void onKeyboardPopup(boolean popup) {

            }

        });
        rootView.setMarginKeyboard(100);
    }

    private void initView() {
        // One watcher, this activity, is attached to both fields, so an edit in either field
        // refreshes both cached strings.
        dialog = new ProgressDialog(this);
        phoneNumber.addTextChangedListener(this);
        yanzmNumber.addTextChangedListener(this);


    }

    /**
     * Checks the phone number, then asks the server to send an SMS code. Only status 20000 starts
     * the countdown and stores the returned code. Any other status shows nothing, and a network
     * failure shows a connection toast.
     */
    private void getCode() {
        boolean validate = CheckUtil.isValidate(phoneStr);
        if (!validate) {
            ToastUtil.showToast(this, "请输入手机号码");
            return;
        }
        if (!CheckUtil.checkTelNumRule(phoneStr)) {
            ToastUtil.showToast(this, "手机号码错误");
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobileNumber", phoneStr);
        LoanService.getCode(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(LogingActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse");
                Gson gson = new Gson();
                CodeBean codeBean = gson.fromJson(response, CodeBean.class);
                if (codeBean.getCodeStatus() == 20000) {
                    // The countdown on gainYanzm runs 60000 ms in steps of 1000 ms, which is 60
                    // ticks.
                    new CountDownTimerUtils(gainYanzm, 60000, 1000).start();
                    Code = codeBean.getBodyContent().getCode();
                    ToastUtil.showToast(LogingActivity.this, "获取验证码成功");
                }
            }
        });
    }

    /**
     * Needs a phone number that passes both CheckUtil checks and a code that is not empty. The
     * typed code is sent as entered and is not compared with the Code field here.
     */
    private void Loging() {
        boolean validate = CheckUtil.isValidate(phoneStr);
        if (!validate) {
            ToastUtil.showToast(this, "请输入手机号码");
            return;
        }
        if (!CheckUtil.checkTelNumRule(phoneStr)) {
            ToastUtil.showToast(this, "手机号码错误");
            return;
        }
        if (TextUtils.isEmpty(yanzmStr)) {
            ToastUtil.showToast(this, "请输入验证码");
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("MobileNumber", phoneStr);
        map.put("Code", yanzmStr);
        LoanService.getLoging(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(LogingActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse");
                Gson gson = new Gson();
                // Stored in the field, not a local variable, because the alias task queued just
                // below reads the user id from logingBean.
                logingBean = gson.fromJson(response, LogingBean.class);
                if (logingBean.getCodeStatus() == 20000) {
                    ToastUtil.showToast(LogingActivity.this, "登录成功");
                    // The whole raw reply is kept, along with the account id and token, before any
                    // navigation, so later screens can read them from Preferences.
                    Preferences.saveLogiongBean(response);
                    Preferences.saveUserAccount(logingBean.getBodyContent().getId());
                    Preferences.saveUserToken(logingBean.getBodyContent().getToken());
                    // 登录成功极光推送设置别名
                    setAlias();
                    /**
                     * 获取定位用户信息接口
                     */
                    String lccate = Preferences.getLccateBean();
                    // The location is uploaded only when a cached location exists and has a
                    // non-empty city. Otherwise login goes on without it.
                    if (!TextUtils.isEmpty(lccate)) {
                        LocateBean locateBean = gson.fromJson(lccate, LocateBean.class);
                        if (locateBean != null && !TextUtils.isEmpty(locateBean.getCity())) {
                            saveLocate(locateBean, logingBean.getBodyContent().getId());
                        }
                    }

                    // Starts the IM login and then navigates at once, without waiting for it. An
                    // isFirstLogin value of 0 goes to MainActivity; any other value goes to
                    // UserDataActivity with the extra "1".
                    login(logingBean.getBodyContent().getId(), logingBean.getBodyContent().getToken());
                    if (logingBean.getBodyContent().getIsFirstLogin() == 0) {
                        startActivity(new Intent(LogingActivity.this, MainActivity.class));
                        finish();
                    } else {
                        Intent intent = new Intent(LogingActivity.this, UserDataActivity.class);
                        intent.putExtra("isFirstLogin", "1");
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // Any status other than 20000 shows the server's message and leaves the screen
                    // open for another try.
                    ToastUtil.showToast(LogingActivity.this, logingBean.getMessage());
                }

            }
        });
    }

    /**
     * Sends the cached location and a creation timestamp for the user to the server. The reply is
     * only logged, so a failed upload does not affect login.
     */
    private void saveLocate(LocateBean locateBean, String userId) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String currentTime = sdf.format(date);
        // The formatted value has one space between the date and the time. Joining the two halves
        // with "T" gives a local ISO-8601-style timestamp with milliseconds and no zone offset.
        String[] split = currentTime.split(" ");
        String formatTime = split[0] + "T" + split[1];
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

    /**
     * 基本权限管理
     */

    private final int BASIC_PERMISSION_REQUEST_CODE = 110;
    /**
     * Storage read and write permissions, requested with code 110 on every onCreate through
     * MPermission.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    private void requestBasicPermission() {
        MPermission.with(this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to MPermission, which calls the method annotated with the matching
        // request code, 110 here.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Both a plain denial and "never ask again" end in the same failure toast.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by every IM login outcome and by cancel. Clearing loginRequest makes a later cancel
     * do nothing.
     */
    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A login finishes this screen at once; its IM login progress dialog goes with it.
        DialogMaker.dismissProgressDialog();
    }

    /**
     * Runs only when the KICK_OUT extra is true. It maps the kicking client type to a label:
     * Windows and MAC both become the desktop label, and any unlisted type falls to the mobile
     * label. It also revokes the WeChat authorization, whose listener resets
     * FreewillApplication.isAuth, and then shows a one-button notice.
     */
    private void onParseIntent() {
        if (getIntent().getBooleanExtra(KICK_OUT, false)) {
            int type = NIMClient.getService(AuthService.class).getKickedClientType();
            String client;
            switch (type) {
                case ClientType.Web:
                    client = "网页端";
                    break;

                case ClientType.Windows:
                    client = "电脑端";
                    break;

                case ClientType.REST:
                    client = "服务端";
                    break;
                case ClientType.MAC:
                    client = "电脑端";
                    break;
                default:
                    client = "移动端";
                    break;
            }
            UMShareAPI.get(this).deleteOauth(LogingActivity.this, SHARE_MEDIA.WEIXIN, deleteOauthListener);
            EasyAlertDialogHelper.showOneButtonDiolag(LogingActivity.this, getString(R.string.kickout_notify),
                    String.format(getString(R.string.kickout_content), client), getString(R.string.ok), true, null);
        }
    }

    /**
     * Shows a cancelable progress dialog whose cancel handler aborts the pending request. On
     * success it records the account in DemoCache, saves the credentials again, applies
     * notification settings and finishes. onFailed and onException only dismiss the dialog and
     * show nothing to the user.
     */
    private void login(final String account, final String token) {
        DialogMaker.showProgressDialog(this, null, getString(R.string.logining), true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (loginRequest != null) {
                    loginRequest.abort();
                    onLoginDone();
                }
            }
        }).setCanceledOnTouchOutside(false);
        // The returned AbortableFuture is kept in loginRequest so the dialog's cancel handler can
        // abort it.
        loginRequest = NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo param) {
                LogUtil.i(TAG, "login success");
                onLoginDone();
                DemoCache.setAccount(account);

                // 保存登录信息
                saveLoginInfo(account, token);

                // 初始化消息提醒配置
                initNotificationConfig();
                finish();

            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
            }

            @Override
            public void onException(Throwable exception) {
                onLoginDone();
            }
        });
    }

    /**
     * Applies the saved notification on/off toggle. If no status-bar config has been saved, the
     * DemoCache default is used and saved, so later logins find it in UserPreferences.
     */
    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    /**
     * Writes the same account and token keys that the phone and WeChat paths already wrote, using
     * the values passed to login.
     */
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Ignores which field changed and rereads both, so phoneStr and yanzmStr always match the
        // current contents of both fields.
        phoneStr = phoneNumber.getText().toString();
        yanzmStr = yanzmNumber.getText().toString();
    }


    @OnClick({R.id.back, R.id.gain_yanzm, R.id.enter_commit, R.id.iv_wx, R.id.ly_xy})
    public void onViewClicked(View view) {
        // Only the five ids listed in @OnClick reach this switch. Back opens MainActivity rather
        // than just closing this screen.
        switch (view.getId()) {
            case R.id.back:
                startActivity(new Intent(LogingActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.gain_yanzm:
                getCode();
                break;
            case R.id.enter_commit:
                Loging();
                break;
            case R.id.iv_wx:
                // WeChat authorization starts only when the app is found; otherwise the user is
                // asked to install it.
                boolean installApp = isWeChatAppInstalled(this);
                if (installApp) {
                    UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    Toast.makeText(this, "请先安装好微信", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.ly_xy:
                // Opens the platform notice in WebViewActivity, passing the page title and URL as
                // extras.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "闲将平台须知");
                intent.putExtra("url", "https://docs.example/terms/platform-notice.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * App id given to the WeChat SDK each time isWeChatAppInstalled creates the IWXAPI.
     */
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    /**
     * Asks the WeChat SDK first. If the SDK reports the app is missing, it scans the installed
     * packages for com.tencent.mm (case-insensitive) and returns true on a match. A null package
     * list gives false. Each call builds a new IWXAPI and stores it in the api field.
     */
    private boolean isWeChatAppInstalled(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID);
        if (api.isWXAppInstalled()) {
            return true;
        } else {// 未安装
            final PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String pn = pinfo.get(i).packageName;
                    if (pn.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Listener for the OAuth revocation started in onParseIntent. Only success clears
     * FreewillApplication.isAuth; error and cancel just show a toast.
     */
    UMAuthListener deleteOauthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            FreewillApplication.isAuth = false;
            Toast.makeText(LogingActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(LogingActivity.this, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(LogingActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Handles WeChat authorization. The progress dialog opens on start and closes on every
     * outcome. On success it sets isAuth, reads unionid, openid and access_token from the result
     * map, and starts getToken.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(dialog);
            FreewillApplication.isAuth = true;
            String unionid = data.get("unionid");
            String openid = data.get("openid");
            String token = data.get("access_token");
            Toast.makeText(LogingActivity.this, "成功了", Toast.LENGTH_LONG).show();
            getToken(unionid, openid, token);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(LogingActivity.this, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(LogingActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Gets an app-level access token with the client_credentials grant, using HTTP Basic
     * authorization. Only after that reply arrives does it call getWxLogin with the WeChat ids and
     * token.
     */
    private void getToken(final String unionid, final String openid, final String token) {

        final String key = AOkHttpUtil.android_hear_appKey + ":" + AOkHttpUtil.android_hear_appSecret;

        byte[] key_b = new byte[0];
        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            key_b = key.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The Basic credential is the Base64 of the UTF-8 "key:secret" bytes. For example, "a:b"
        // becomes the bytes 0x61 0x3A 0x62, which encode to "YTpi".
        String base64_auth_string = new String(new Base64().encode(key_b));
        OkHttpUtils.post().url(LoanService.getUrl() + "token")
                .addParams("grant_type", "client_credentials")
                .addHeader("Authorization", "Basic " + base64_auth_string)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(TAG, "onError: ");
                        ToastUtil.showToast(LogingActivity.this, "请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "onResponse");
                        Gson gson = new Gson();
                        TokenBean tokenBean = gson.fromJson(response, TokenBean.class);
                        String access_token = tokenBean.getAccess_token();
                        Date d = new Date();
                        long s = d.getTime();
                        // The token is stored together with the current time in milliseconds since
                        // the epoch.
                        FreewillApplication.getInstance().putToken(access_token, s);
                        getWxLogin(unionid, openid, token);
                    }
                });
    }

    /**
     * Sends the WeChat union id and open id to the third-party login endpoint, with "0" for both
     * From and LoginType. A network error is only logged, with no toast.
     */
    private void getWxLogin(final String unionid, final String openid, final String token) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("UnionId", unionid);
        map.put("OpenId", openid);
        map.put("From", "0");
        map.put("LoginType", "0");
        LoanService.getThirdPartyLogin(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                Gson gson = new Gson();
                logingBean = gson.fromJson(response, LogingBean.class);
                // Status 20000 repeats the phone-login success path: save the reply, set the
                // alias, upload the location, start the IM login, then navigate by isFirstLogin.
                if (logingBean.getCodeStatus() == 20000) {
                    ToastUtil.showToast(LogingActivity.this, "登录成功");
                    Preferences.saveLogiongBean(response);
                    Preferences.saveUserAccount(logingBean.getBodyContent().getId());
                    Preferences.saveUserToken(logingBean.getBodyContent().getToken());
                    // 登录成功极光推送设置别名
                    setAlias();
                    /**
                     * 获取定位用户信息接口
                     */
                    String lccate = Preferences.getLccateBean();
                    if (!TextUtils.isEmpty(lccate)) {
                        LocateBean locateBean = gson.fromJson(lccate, LocateBean.class);
                        if (locateBean != null && !TextUtils.isEmpty(locateBean.getCity())) {
                            saveLocate(locateBean, logingBean.getBodyContent().getId());
                        }
                    }

                    login(logingBean.getBodyContent().getId(), logingBean.getBodyContent().getToken());
                    if (logingBean.getBodyContent().getIsFirstLogin() == 0) {
                        startActivity(new Intent(LogingActivity.this, MainActivity.class));
                        finish();
                    } else {
                        Intent intent = new Intent(LogingActivity.this, UserDataActivity.class);
                        intent.putExtra("isFirstLogin", "1");
                        startActivity(intent);
                        finish();
                    }
                } else if (logingBean.getCodeStatus() == 40010) {
                    Intent intent = new Intent(LogingActivity.this,BindPhoneActivity.class);
                    intent.putExtra("UnionId",unionid);
                    intent.putExtra("OpenId",openid);
                    intent.putExtra("access_token",token);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast(LogingActivity.this, logingBean.getMessage());
                }
            }
        });
    }
}
