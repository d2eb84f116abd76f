/*
 * Shows one service listing that arrives as JSON in the "dataBeans" extra, fills the price, title,
 * provider and description views from it, and then fetches the provider's evaluation scores into
 * tvAssessment in the background. Clicks on the avatar and the home row open the provider's page,
 * the consulting button starts a chat, and the buy button passes the same listing JSON on to
 * ContractActivity. All three require the IM client to be logged in; otherwise they send the user
 * to the login screen. The stored login record is parsed into logingBean in initData and used to
 * stop users from chatting with or buying from themselves.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.ContractActivity;
import com.example.administrator.free_will_android.activity.Loging.LogingActivity;
import com.example.administrator.free_will_android.bean.EvaluateDataBean;
import com.example.administrator.free_will_android.bean.GetAuthenBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.ServiceRecomendBean;
import com.example.administrator.free_will_android.utils.ActivityCollector;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.yunxin.SessionHelper;
import com.google.gson.Gson;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.netease.nim.uikit.GlideApp;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SerViceInfoActivity extends BaseActivity {
    private static final String TAG = "SerViceInfoActivity";
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.consulting)
    TextView consulting;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ly_info)
    LinearLayout lyInfo;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.tv_serviceinfo)
    TextView tvServiceinfo;
    @BindView(R.id.ly_show)
    LinearLayout lyShow;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_assessment)
    TextView tvAssessment;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.expand_collapse)
    ImageButton expandCollapse;
    @BindView(R.id.tv_info)
    ExpandableTextView tvInfo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.rl_home)
    LinearLayout rlHome;
    @BindView(R.id.head)
    RelativeLayout head;

    /**
     * Parsed from the intent extra in initData. It stays null when the extra is absent, because
     * Gson returns null for null input. In that case the views keep their layout defaults and
     * onViewClicked ignores every view except back and ly_info.
     */
    private ServiceRecomendBean.BodyContentBean bodyContentBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ser_vice_info);
        ActivityCollector.addActivity(this);
        // Binding must follow setContentView so the lookups find the inflated views. initData must
        // follow binding because it writes to the bound fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        MobclickAgent.onEvent(this, "xianjiang2");
        // Read before the early return, so logingBean is set even without listing data. A null or
        // empty stored string yields null, and the self-chat and self-purchase checks are then
        // skipped.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        String dataBeans = getIntent().getStringExtra("dataBeans");
        // This JSON is serialized again unchanged in the buy branch, so ContractActivity receives
        // the listing in the same shape.
        bodyContentBean = new Gson().fromJson(dataBeans, ServiceRecomendBean.BodyContentBean.class);
        if (bodyContentBean == null) {
            return;
        }
        Log.d(TAG, "initData: "+bodyContentBean.getUserInfoId());
        tvText.setText(bodyContentBean.getServiceContent());
        // The plain tvText and the expandable tvInfo show the same service content.
        tvInfo.setText(bodyContentBean.getServiceContent());
        tvTitle.setText(bodyContentBean.getServiceTitle());
        // String concatenation turns the price into text for setText, whatever its numeric type.
        tvMoney.setText(bodyContentBean.getPrice() + "");
        tvUnit.setText(bodyContentBean.getUnit());
        tvName.setText(bodyContentBean.getNickName());
        // Glide loads the avatar asynchronously, shows head_def until it arrives, and crops it to
        // a circle.
        GlideApp.with(this).load(bodyContentBean.getProfilePicture())
                .placeholder(R.mipmap.head_def)
                .apply(RequestOptions.circleCropTransform()).into(ivHead);
        tvTime.setText(bodyContentBean.getCreateDateTimeText());
        tvServiceinfo.setText(bodyContentBean.getUnitDes());
        tvHead.setText(bodyContentBean.getParentServiceTypeName());
        // The scores arrive later through the callback. Until then tvAssessment keeps its layout
        // text.
        getUserEvaluateData(bodyContentBean.getUserInfoId());
        // The video label appears only when the listing has a live URL; a null or empty URL hides
        // it.
        if (TextUtils.isEmpty(bodyContentBean.getLiveUrl())){
            tvVideo.setVisibility(View.GONE);
        }else {
            tvVideo.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Starts analytics page timing, which is closed again in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }
    /**
     * 获取 日常表现评分
     *
     * @param userInfoId
     */
    private void getUserEvaluateData(String userInfoId) {

        // The request carries the provider's id and an empty service-type filter, so it does not
        // narrow by parent service type.
        Map<String, String> params = new HashMap<String, String>();

        params.put("UserinfoId", userInfoId);
        params.put("parentServiceType", "");

        // Any failure hides the score row instead of leaving placeholder text visible.
        LoanService.getUserEvaluateData(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                tvAssessment.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                EvaluateDataBean evaluateDataBean = new Gson().fromJson(response, EvaluateDataBean.class);
                // Only code 20000 with a non-null body shows the scores; any other code or a
                // missing body hides the row.
                if (evaluateDataBean.getCodeStatus() == 20000) {
                    if (evaluateDataBean.getBodyContent() != null) {
                        // Joins the four scores into one line separated by " l ". For example,
                        // capability 4.5 and effectiveness 4 begin "技能资源  4.5分  l  工作绩效  4分 ...".
                        tvAssessment.setText("技能资源" + "  " + evaluateDataBean.getBodyContent().getCapability() +
                                "分 " + " l " + " 工作绩效" + "  " + evaluateDataBean.getBodyContent().getEffectiveness() +
                                "分 " + " l " + " 职业素养" + "  " + evaluateDataBean.getBodyContent().getProfessionalLiteracy() +
                                "分 " + " l " + " 沟通管理" + "  " + evaluateDataBean.getBodyContent().getManagement() + "分");
                    } else {
                        tvAssessment.setVisibility(View.GONE);
                    }
                } else {
                    tvAssessment.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds a cancelable dialog from the money_info layout, puts str in prompt_content, and lets
     * btn_cancel dismiss it.
     */
    public void showInfo(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();

        View view = View.inflate(this, R.layout.money_info, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.prompt_content);
        tvTitle.setText(str);
        TextView tvOK = (TextView) view.findViewById(R.id.btn_cancel);
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();//取消弹出框
            }
        });
        // The content view is set after show() because AlertDialog installs its own layout when it
        // is first shown. Setting it earlier would be overwritten.
        dialog.show();
        dialog.getWindow().setContentView(view);
    }
    /**
     * Set in initData from stored preferences. It is null when there is no stored login.
     */
    LogingBean logingBean =  null;
    @OnClick({R.id.iv_head, R.id.back, R.id.consulting, R.id.tv_buy,R.id.ly_info,R.id.rl_home})
    public void onViewClicked(View view) {
        // A single Intent shared by the login redirects and the buy branch, each of which sets its
        // own target class.
        Intent intent = new Intent();
        // Opened without the service data, there is no provider to visit, consult or buy from.
        if (bodyContentBean == null && view.getId() != R.id.back && view.getId() != R.id.ly_info) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_head:
                // The IM client's login state, not logingBean, decides whether the user counts as
                // signed in for visiting, consulting and buying.
                if (NIMClient.getStatus() == StatusCode.LOGINED) {
                    Intent intentToMy = new Intent(this, HomePagerActivity.class);
                    intentToMy.putExtra("userId", bodyContentBean.getUserInfoId());
                    startActivity(intentToMy);
                } else {
                    ToastUtil.showToast(SerViceInfoActivity.this, "暂未登录,不能查看别人的信息");
                    intent.setClass(this, LogingActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.consulting:
                if (NIMClient.getStatus() == StatusCode.LOGINED) {
                    // The self-check runs only when a stored login with a non-empty id exists. For
                    // example, provider id "42" equal to own id "42" shows the toast and returns
                    // before the chat opens.
                    if (logingBean != null&& !TextUtils.isEmpty(logingBean.getBodyContent().getId())){
                    if (bodyContentBean.getUserInfoId().equals(logingBean.getBodyContent().getId())){
                        ToastUtil.showToast(this,"不能和自己聊天");
                        return;
                    }
                    }
                    //咨询界面
                    MobclickAgent.onEvent(this, "xianjiang7");
                    // Opens a one-to-one chat keyed by the provider's user id.
                    SessionHelper.startP2PSession(this, bodyContentBean.getUserInfoId());
                } else {
                    ToastUtil.showToast(SerViceInfoActivity.this, "暂未登录,不能进行咨询");
                    intent.setClass(this, LogingActivity.class);
                    startActivity(intent);
                }

                break;

            case R.id.tv_buy:
                if (NIMClient.getStatus() == StatusCode.LOGINED) {
                    // Same self-check as consulting. Buying your own listing stops here with a
                    // toast.
                    if (logingBean != null&& !TextUtils.isEmpty(logingBean.getBodyContent().getId())){
                    if (bodyContentBean.getUserInfoId().equals(logingBean.getBodyContent().getId())){
                        ToastUtil.showToast(this,"不能购买自己的服务");
                        return;
                    }
                    }
                    intent.setClass(this, ContractActivity.class);
                    // The listing is serialized again so ContractActivity gets the same
                    // "dataBeans" extra this screen was started with.
                    intent.putExtra("dataBeans", new Gson().toJson(bodyContentBean));

                    startActivity(intent);
                } else {

                    ToastUtil.showToast(SerViceInfoActivity.this, "暂未登录,不能购买服务");
                    intent.setClass(this, LogingActivity.class);
                    startActivity(intent);
                }

                break;

            case R.id.ly_info://滑动到最底部
                // Scrolling needs no listing data, which is why ly_info is exempt from the null
                // check above.
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                break;

            case R.id.rl_home:
                // Behaves the same as the avatar click: it opens the provider's page when logged
                // in and the login screen otherwise.
                if (NIMClient.getStatus() == StatusCode.LOGINED) {
                    Intent intentToMy = new Intent(this, HomePagerActivity.class);
                    intentToMy.putExtra("userId", bodyContentBean.getUserInfoId());
                    startActivity(intentToMy);
                } else {
                    ToastUtil.showToast(SerViceInfoActivity.this, "暂未登录,不能查看别人的信息");
                    intent.setClass(this, LogingActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 判断用户实名认证情况，并跳转页面
     */
    private void getVerifiedStaus() {

        // Reads the stored login again instead of using logingBean; it expects a stored login with
        // a body to exist.
        LogingBean mLogBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);

        Map<String, String> params = new HashMap<String, String>();

        // Verification is looked up for the current user, not for the service provider.
        params.put("userId", mLogBean.getBodyContent().getId());

        LoanService.getUserInfoVerified(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A request failure is reported to the user as "not verified" and does not
                // navigate anywhere.
                ToastUtil.showToast(SerViceInfoActivity.this, "暂未实名认证,请实名认证之后，再做购买服务操作");
            }

            @Override
            public void onResponse(String response, int id) {
                Intent intent = new Intent();
                GetAuthenBean authenBean = new Gson().fromJson(response, GetAuthenBean.class);
                // A missing body is treated like status 0: the user goes to AuthenActivity with
                // type "add" to start verification.
                if (authenBean.getBodyContent() == null) {
                    intent.putExtra("type", "add");
                    intent.setClass(SerViceInfoActivity.this, AuthenActivity.class);
                    startActivity(intent);

                } else {
                    // Status 0 starts verification, 1 (under review) only shows a toast, 2
                    // proceeds to ContractActivity with the listing, and 3 (rejected) opens
                    // GetAuthenActivity. Any other value does nothing.
                    switch (authenBean.getBodyContent().getVerifyStatus()) {
                        case 0:
                            ToastUtil.showToast(SerViceInfoActivity.this, "暂未实名认证,请实名认证之后，再做购买服务操作");
                            intent.putExtra("type", "add");
                            intent.setClass(SerViceInfoActivity.this, AuthenActivity.class);
                            startActivity(intent);

                            break;
                        case 1:

                            ToastUtil.showToast(SerViceInfoActivity.this, "实名认证正在审核中,请实名认证之后，再做购买服务操作");
                            break;
                        case 2:

                            intent.setClass(SerViceInfoActivity.this, ContractActivity.class);
                            intent.putExtra("dataBeans", new Gson().toJson(bodyContentBean));
                            startActivity(intent);

                            break;
                        case 3:
                            ToastUtil.showToast(SerViceInfoActivity.this, "实名认证审核失败,请实名认证之后，再做购买服务操作");
                            // Passes the raw response JSON so the next screen can show the
                            // rejected record.
                            intent.putExtra("response", response);
                            intent.setClass(SerViceInfoActivity.this, GetAuthenActivity.class);
                            startActivity(intent);

                            break;
                    }
                }
            }
        });
    }

}
