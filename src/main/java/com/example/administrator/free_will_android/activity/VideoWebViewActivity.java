/*
 * Sets up a WebView with JavaScript, DOM storage and media playback that needs no gesture, then
 * loads the URL from the "VideoUrl" extra, or only shows a toast when that URL is empty. The
 * activity's onResume, onPause and onDestroy call the WebView's matching methods. A tap on
 * rl_message starts a peer-to-peer chat through SessionHelper with the "userId" extra. It does so
 * only while the NIM client reports a logged-in status and that id is not the stored user's own.
 */
package com.example.administrator.free_will_android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.yunxin.SessionHelper;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

/**
 * A provider's live room: the "VideoUrl" extra plays in the WebView, and the bar below it opens a
 * chat with the provider of the "userId" extra. iv_delect closes the hint card above that bar.
 */
public class VideoWebViewActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    RelativeLayout ivHead;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.iv_delect)
    ImageView ivDelect;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    /**
     * Read once from the intent; both the chat target and the self-chat check use it.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_web_view);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        userId = getIntent().getStringExtra("userId");
        tvTitle.setText("直播间");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A live stream should start without a second tap on the page.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // With a WebViewClient set, links the page follows load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        String videoUrl = getIntent().getStringExtra("VideoUrl");
        // With an empty URL the settings stay applied but nothing loads, so the page stays blank
        // under the title.
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtil.showToast(this, "直播间地址为空");
            return;
        }
        webView.loadUrl(videoUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the stream's sound while another screen is in front.
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Destroyed before the superclass teardown; after this call the WebView must not be used.
        webView.destroy();
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.rl_message, R.id.iv_delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_message:
                // Without a NIM login, no session is opened and only the not-logged-in toast
                // appears.
                if (NIMClient.getStatus() == StatusCode.LOGINED) {
                    LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
                    // The self check needs a parsed login and a non-empty userId; if either is
                    // missing, the check is skipped and the session starts with userId as it is.
                    // Example: a userId equal to the stored id shows the cannot-chat-with-yourself
                    // toast and returns.
                    if (logingBean != null && logingBean.getBodyContent() != null
                            && !TextUtils.isEmpty(userId) && userId.equals(logingBean.getBodyContent().getId())) {
                        ToastUtil.showToast(this, "不能和自己聊天");
                        return;
                    }
                    SessionHelper.startP2PSession(this, userId);
                } else {
                    ToastUtil.showToast(this, "暂未登录,不能进行咨询");
                }
                break;
            case R.id.iv_delect:
                rlInfo.setVisibility(View.GONE);
                break;
        }
    }
}
