/*
 * Shows a service contract built from two sources: the logged-in user stored in preferences and a
 * service passed in as JSON. It also starts payment for that service. initData() fills the screen
 * once, after ButterKnife has bound the views, and onViewClicked handles closing, the price note
 * dialog, the agreement tick, the terms page and paying. Paying needs both beans and the tick.
 * getPayUtils posts the user id and service id, and on status 20000 builds a WeChat pay request
 * from the answer. Once that request is sent, the screen opens the order list and closes itself.
 */
package com.example.administrator.free_will_android.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.WebViewActivity;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.ServicePayBean;
import com.example.administrator.free_will_android.bean.ServiceRecomendBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.WxUtils;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.wxpay.WXPayUtils;
import com.google.gson.Gson;
import com.netease.nim.uikit.GlideApp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The contract shown before buying a service (the "dataBeans" extra, the JSON of
 * ServiceRecomendBean.BodyContentBean): the logged-in buyer as party A, the provider as party B,
 * the service and its price. Paying needs the agreement ticked; the server then creates the order
 * (status 0) and answers the WeChat pay parameters, which go to WeChat through WXPayUtils. The pay
 * result reaches MyOrdersActivity through wxapi.WXPayEntryActivity and EventBus.
 */
public class ContractActivity extends BaseActivity {
    private static final String TAG = "ContractActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_partyname)
    TextView tvPartyname;
    @BindView(R.id.tv_sertitle)
    TextView tvSertitle;
    @BindView(R.id.tv_sercontent)
    TextView tvSercontent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.ly_moneyinfo)
    LinearLayout lyMoneyinfo;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ly_cirfim)
    LinearLayout lyCirfim;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_unitDes)
    TextView tvUnitDes;
    @BindView(R.id.scr_view)
    ScrollView scrView;
    @BindView(R.id.title)
    TextView title;

    /**
     * Both beans stay null when their JSON is absent. Each click path that needs one checks for it
     * first.
     */
    private ServiceRecomendBean.BodyContentBean bodyContentBean = null;
    private LogingBean logingBean = null;
    /**
     * The agreement tick. Paying is refused until it is set.
     */
    private boolean isAgree = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);
        // ButterKnife.bind must come after setContentView, since it looks up the views in the
        // content just set. initData then relies on the bound fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvTitle.setText("服务合同");
        // Gson returns null for null JSON. A user with no stored login therefore leaves logingBean
        // null and the party A name blank.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        bodyContentBean = new Gson().fromJson(getIntent().getStringExtra("dataBeans"), ServiceRecomendBean.BodyContentBean.class);
        if (logingBean != null && logingBean.getBodyContent() != null) {
            // A buyer who skipped the profile has no nickname yet; the phone names the party then.
            tvName.setText(TextUtils.isEmpty(logingBean.getBodyContent().getNickName())
                    ? logingBean.getBodyContent().getMobileNumber() : logingBean.getBodyContent().getNickName());
        }
        // Without the service extra the screen shows only the title and the buyer's name, and the
        // pay click does nothing.
        if (bodyContentBean == null) {
            return;
        }
        title.setText(bodyContentBean.getParentServiceTypeName() + "服务协议");
        tvPartyname.setText(bodyContentBean.getNickName());
        tvSertitle.setText(bodyContentBean.getServiceTitle());
        tvSercontent.setText(bodyContentBean.getServiceContent());
        // Price and unit are joined into one text; for example, price 100 and unit 小时 give
        // 100元/小时.
        tvMoney.setText(bodyContentBean.getPrice() + "元/" + bodyContentBean.getUnit());
        tvUnitDes.setText(bodyContentBean.getUnitDes());
        GlideApp.with(this).load(bodyContentBean.getParentIconUrl()).placeholder(R.mipmap.head_def).into(ivType);
        // The tick image starts cleared, matching isAgree's initial false.
        ivSelect.setImageResource(R.mipmap.unselected);
    }

    @OnClick({R.id.ly_moneyinfo, R.id.ly_cirfim, R.id.tv_xy, R.id.back, R.id.tv_cancel, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and cancel only close the screen. Nothing has been sent to the server before
            // pay.
            case R.id.back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ly_moneyinfo:
                // An empty or missing price note gets a toast instead of an empty dialog.
                if (bodyContentBean == null || TextUtils.isEmpty(bodyContentBean.getUnitDes())) {
                    ToastUtil.showToast(this, "暂无价格说明");
                } else {
                    showInfo(bodyContentBean.getUnitDes());
                }
                break;
            case R.id.ly_cirfim:
                // Each tap flips the flag and the image together, so the image always shows the
                // current value of isAgree.
                isAgree = !isAgree;
                ivSelect.setImageResource(isAgree ? R.mipmap.selected : R.mipmap.unselected);
                break;
            case R.id.tv_xy:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", "https://docs.example/terms/service-contract.html");
                startActivity(intent);
                break;
            case R.id.tv_pay:
                // Without a service bean there is nothing to order, and the click is ignored
                // without a message.
                if (bodyContentBean == null) {
                    return;
                }
                if (!isAgree) {
                    ToastUtil.showToast(this, "请先阅读并同意服务协议");
                    return;
                }
                getPayUtils(bodyContentBean.getId());
                break;
        }
    }

    /**
     * Shows the price explanation in the money_info dialog, as the service detail screen does.
     */
    private void showInfo(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        View view = View.inflate(this, R.layout.money_info, null);
        TextView promptContent = (TextView) view.findViewById(R.id.prompt_content);
        promptContent.setText(str);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        // The cancel text in the custom layout closes the dialog; since it is cancelable, back or
        // a tap outside closes it too.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // show() comes first because an AlertDialog installs its own layout when shown, and that
        // layout would replace a custom view set before it.
        dialog.show();
        dialog.getWindow().setContentView(view);
    }

    /**
     * Asks the server for the order and its WeChat prepay parameters, then hands them to WeChat.
     * With WeChat present the order list opens, where the pay result arrives.
     */
    private void getPayUtils(String serviceId) {
        // Without a stored login there is no user id to order under, so nothing is sent.
        if (logingBean == null || logingBean.getBodyContent() == null) {
            return;
        }
        Map<String, Object> parmers = new HashMap<String, Object>();
        parmers.put("UserInfoId", logingBean.getBodyContent().getId());
        parmers.put("ServiceId", serviceId);
        LoanService.getPayForServiceBuy_Client(parmers, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(ContractActivity.this, "请检查网络连接....");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                ServicePayBean bean = new Gson().fromJson(response, ServicePayBean.class);
                // 20000 is the success code. Any other answer shows the server's message as a
                // toast.
                if (bean.getCodeStatus() == 20000) {
                    if (WxUtils.isWeChatAppInstalled(ContractActivity.this)) {
                        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                        // The package value is the fixed Sign=WXPay and the signature comes from
                        // the server, so the app signs nothing itself. The boolean result of
                        // toWXPayNotSign decides whether the screen moves on.
                        boolean sent = builder.setAppId(bean.getBodyContent().getAppid())
                                .setPartnerId(bean.getBodyContent().getPartnerId())
                                .setPrepayId(bean.getBodyContent().getPrepayId())
                                .setPackageValue("Sign=WXPay")
                                .setNonceStr(bean.getBodyContent().getNonceStr())
                                .setTimeStamp(bean.getBodyContent().getTimeStamp())
                                .setSign(bean.getBodyContent().getSign())
                                .build().toWXPayNotSign(ContractActivity.this);
                        // Only a sent request opens the order list and closes the contract.
                        // Otherwise the user stays on this screen.
                        if (sent) {
                            startActivity(new Intent(ContractActivity.this, MyOrdersActivity.class));
                            finish();
                        }
                    } else {
                        // The order stays unpaid; it can be paid later from the order list.
                        ToastUtil.showToast(ContractActivity.this, "请先安装好微信");
                    }
                } else {
                    ToastUtil.showToast(ContractActivity.this, bean.getMessage());
                }
            }
        });
    }
}
