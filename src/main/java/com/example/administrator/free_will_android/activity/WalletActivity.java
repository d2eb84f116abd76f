/*
 * Shows the wallet balance passed in by the launching screen, loads a coupon list into a
 * RecyclerView and lets the user ask to withdraw. Tapping the withdraw row first asks the server
 * for the user's real-name verification status. Depending on that status, the user is sent to a
 * verification screen, or, when verified with a balance of at least 50, a withdrawal text goes
 * over NetEase IM to a fixed account and that chat opens. Both server calls read the logged-in
 * user from the login JSON stored in Preferences. The activity also reports WeChat pay results and
 * prepares a WeChat share board.
 */
package com.example.administrator.free_will_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.AuthenActivity;
import com.example.administrator.free_will_android.activity.serviceui.GetAuthenActivity;
import com.example.administrator.free_will_android.adapter.CouppomAdapter;
import com.example.administrator.free_will_android.bean.AmountBean;
import com.example.administrator.free_will_android.bean.CoupponBean;
import com.example.administrator.free_will_android.bean.GetAuthenBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.yunxin.SessionHelper;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements IWXAPIEventHandler so WeChat SDK requests and responses can be delivered to onReq and
 * onResp.
 */
public class WalletActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String TAG = "WalletActivity";
    /**
     * This account is the P2P chat partner for withdrawal requests. sendMessage sends to it and
     * startP2PSession opens a chat with it.
     */
    private static final String XIAN_JIANG_ID = "1811053977000002";

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tx)
    TextView tvTx;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.rl_tx)
    LinearLayout rlTx;

    /**
     * Created in initRecycle; getCouponList checks it for null before updating the list.
     */
    private CouppomAdapter couppomAdapter=null;
    /**
     * Handed to the adapter when it is created; later data reaches the adapter through UpdateList.
     */
    private List<CoupponBean.BodyContentBean> dataBeans = new ArrayList<>();
    /**
     * Set in initRecycle and read by getCouponList, so initRecycle must run first or getCouponList
     * throws on null.
     */
    private LogingBean logingBean = null;
    /**
     * Parsed from the launching intent's "response" extra. If that extra is missing, Gson returns
     * null, and the withdrawal branch then treats the balance as under the minimum.
     */
    private AmountBean amountBean=null;

    private ImmersionBar mImmersionBar;
    private ShareAction mShareAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        // Tints the status bar with the header colour and switches it to dark icons.
        ImmersionBar.with(this).statusBarDarkFont(true, 1f).barColorInt(Color.parseColor("#323347")).init();
        // The order matters: initRecycle sets logingBean and the adapter, and getCouponList then
        // uses both.
        initRecycle();
        getCouponList();
        showShar();
    }

    @OnClick({R.id.back, R.id.rl_tx})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the switch on the view id picks the action;
        // other ids do nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_tx:
                getVerifiedStaus();
                break;
        }
    }
    private void getVerifiedStaus() {
        // A local copy re-read from Preferences that shadows the field; if the stored string is
        // null, Gson yields null and the next line throws.
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        Map<String, String> map = new HashMap<>();
        map.put("userId", logingBean.getBodyContent().getId());
        LoanService.getUserInfoVerified(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure only shows a network-check toast; nothing is retried.
                ToastUtil.showToast(WalletActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                Intent intent = new Intent();
                GetAuthenBean getAuthenBean = new Gson().fromJson(response, GetAuthenBean.class);
                // Having no verification record is handled like status 0 but without the toast:
                // the user goes to AuthenActivity in "add" mode.
                if (getAuthenBean.getBodyContent() == null) {
                    intent.putExtra("type", "add");
                    intent.setClass(WalletActivity.this, AuthenActivity.class);
                    startActivity(intent);
                } else {
                    // Status 1 only informs the user, 3 hands the raw response to
                    // GetAuthenActivity, and any other value is ignored.
                    switch (getAuthenBean.getBodyContent().getVerifyStatus()) {
                        case 0:
                            ToastUtil.showToast(WalletActivity.this, "使用完整功能须实名认证，请提交认证");
                            intent.putExtra("type", "add");
                            intent.setClass(WalletActivity.this, AuthenActivity.class);
                            startActivity(intent);
                            break;
                        case 1:
                            ToastUtil.showToast(WalletActivity.this, "实名认证正在审核中,请实名认证之后，再做购买服务操作");
                            break;
                        case 2:
                            // The balance checked here comes from the intent, not from this
                            // response, so it is the value shown when the screen opened. A missing
                            // bean or body gets the same below-minimum toast as a small balance.
                            if(amountBean!=null){
                                if(amountBean.getBodyContent()!=null){
                                    // The minimum is 50, so exactly "50" may be withdrawn. For
                                    // example, "80.5" sends "我要提现80.5元" and then opens the chat.
                                    if(Double.parseDouble(amountBean.getBodyContent().getBalance())>=50){
                                        sendMessage(XIAN_JIANG_ID,"我要提现"+amountBean.getBodyContent().getBalance()+"元");
                                        // The chat opens right away; the result of the send is not
                                        // awaited.
                                        SessionHelper.startP2PSession(WalletActivity.this, XIAN_JIANG_ID);
                                    }else{
                                        Toast.makeText(WalletActivity.this,"单次提现最低50元，快去发服务挣钱呀",Toast.LENGTH_SHORT).show();
                                    }
                                }else{
                                    Toast.makeText(WalletActivity.this,"单次提现最低50元，快去发服务挣钱呀",Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Toast.makeText(WalletActivity.this,"单次提现最低50元，快去发服务挣钱呀",Toast.LENGTH_SHORT).show();
                            }

                            break;
                        case 3:
                            ToastUtil.showToast(WalletActivity.this, "实名认证审核失败,请实名认证之后，再做购买服务操作");
                            intent.putExtra("response", response);
                            intent.setClass(WalletActivity.this, GetAuthenActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }
    /**
     * The web page that each share board item shares.
     */
    private String url = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=http%3a%2f%2fwww.share.example%2fshare%2findex.html&response_type=code&scope=snsapi_userinfo&state=STATE&uin=YOUR_UIN&key=YOUR_KEY&pass_ticket=YOUR_PASS_TICKET";
    /**
     * Reports each share outcome as a toast naming the platform; onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Log.d("plat", "platform" + platform);
            Toast.makeText(WalletActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(WalletActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(WalletActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };
    private void showShar() {
        // Builds a share board limited to three WeChat targets. Picking one starts a separate
        // ShareAction for that platform with the page, title, description and thumbnail, reporting
        // through umShareListener.
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb web = new UMWeb(url);
                        web.setTitle("来自分享面板标题");//标题
                        web.setDescription("来自分享面板内容");
                        web.setThumb(new UMImage(WalletActivity.this, R.mipmap.login_logo));  //缩略图
                        new ShareAction(WalletActivity.this).withMedia(web).setPlatform(share_media)
                                .setCallback(umShareListener).share();

                    }
                });
    }
    /**
     * 功能：发送文本消息给指定账号
     */
    private void sendMessage(String toAccount, String content) {
        // Builds a P2P text message to the given account; the false argument marks it as a first
        // send, not a resend.
        IMMessage message = MessageBuilder.createTextMessage(toAccount, SessionTypeEnum.P2P, content);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }
    private void initRecycle() {
        // The launching activity is expected to pass the balance JSON under "response".
        String response = getIntent().getStringExtra("response");
       amountBean=new Gson().fromJson(response,AmountBean.class);
        if(amountBean!=null){
            if(amountBean.getBodyContent()!=null){
                // Concatenating with an empty string turns the balance into display text.
                tvMoney.setText(""+amountBean.getBodyContent().getBalance());
            }
        }
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        // A vertical list, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recycle.setLayoutManager(layoutManager);
        couppomAdapter = new CouppomAdapter(this,dataBeans);
        recycle.setAdapter(couppomAdapter);
        // Item clicks are accepted but do nothing.
        couppomAdapter.setOnItemClick(new CouppomAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<CoupponBean.BodyContentBean> beans, int postion) {

            }
        });
    }
    /**
     * 功能：获取优惠卷
     */
    private void getCouponList() {
        // Depends on logingBean, which initRecycle set.
        String userInfoId = logingBean.getBodyContent().getId();
        // The request always asks for status 0 and coupon type 1, both sent as strings.
        int status = 0;
        String coupponType = "1";
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", userInfoId);
        map.put("status", ""+status);
        map.put("coupponType", coupponType);
        LoanService.getGetCouponList(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // On a failed request the empty-state image stays hidden.
                ivShow.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                CoupponBean bean = new Gson().fromJson(response, CoupponBean.class);
                // Only a codeStatus of 20000 is handled as data; any other code shows the server's
                // message as a toast.
                if (bean.getCodeStatus() == 20000) {
                    // A null or empty body shows the empty-state image and returns without
                    // touching the adapter; a non-empty one hides the image and replaces the list
                    // through UpdateList.
                    if (bean.getBodyContent() == null) {
                        ivShow.setVisibility(View.VISIBLE);
                        return;
                    } else if (couppomAdapter != null) {
                        if (bean.getBodyContent().size() > 0) {
                            ivShow.setVisibility(View.GONE);
                        } else {
                            ivShow.setVisibility(View.VISIBLE);
                            return;
                        }
                        couppomAdapter.UpdateList(bean.getBodyContent());
                    }
                } else {
                    Toast.makeText(WalletActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Requests from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }
    @Override//微信支付回调
    public void onResp(BaseResp baseResp) {
        // 微信支付
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();
            } else {
                Log.e("java", "onResp: " + baseResp.errCode);
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
            }
        }
    }
}
