/*
 * Shows the fee and waits for a tap on tv_pay. getPayUtils then asks the server to create a
 * payment for the stored serviceId and, if WeChat is installed, starts the WeChat payment with the
 * fields the server returns. The activity listens on EventBus only between onStart and onStop.
 * onMessageEvent closes the screen on a successful payment result and shows a failure toast
 * otherwise. Back simply finishes without paying.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.ServicePayBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.WxUtils;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.wxpay.WXPayUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pays the publish fee of a service ("ServiceId" and "money" extras): the server answers the
 * WeChat prepay parameters, WXPayUtils hands them to WeChat, and the result comes back through
 * wxapi.WXPayEntryActivity and EventBus. Until it is paid the service is not listed to others.
 */
public class OrderdetailsActivity extends BaseActivity {

    private static final String TAG = "OrderdetailsActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Read once in onCreate and reused by every pay request.
     */
    private String serviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetails);
        ButterKnife.bind(this);
        tvTitle.setText("支付发布费用");
        serviceId = getIntent().getStringExtra("ServiceId");
        // The amount is only displayed; the pay request sends no amount, just the user and service
        // ids.
        tvMoney.setText(getIntent().getStringExtra("money") + "元");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps a repeated onStart from registering again, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Matches the register in onStart, so the subscriber receives events only while the
        // activity is started.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so toasts and finish() can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp event) {
        //支付返回消息
        if (event.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any errCode other than ERR_OK, including a user cancel, shows the failure toast and
            // leaves the screen open for another try.
            if (event.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtil.showToast(this, "支付成功，服务已发布");
                finish();
            } else {
                ToastUtil.showToast(this, "支付失败");
            }
        }
    }

    private void getPayUtils() {
        // The login is read from preferences on each tap rather than kept from onCreate.
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        Map<String, Object> parmers = new HashMap<String, Object>();
        parmers.put("UserInfoId", logingBean.getBodyContent().getId());
        parmers.put("ServiceId", serviceId);
        LoanService.getPostPay(parmers, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(OrderdetailsActivity.this, "请检查网络连接....");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                ServicePayBean bean = new Gson().fromJson(response, ServicePayBean.class);
                // With 20000 the body carries the WeChat order fields; any other code shows the
                // server's message.
                if (bean.getCodeStatus() == 20000) {
                    if (WxUtils.isWeChatAppInstalled(OrderdetailsActivity.this)) {
                        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                        builder.setAppId(bean.getBodyContent().getAppid())
                                .setPartnerId(bean.getBodyContent().getPartnerId())
                                .setPrepayId(bean.getBodyContent().getPrepayId())
                                .setPackageValue("Sign=WXPay")
                                .setNonceStr(bean.getBodyContent().getNonceStr())
                                .setTimeStamp(bean.getBodyContent().getTimeStamp())
                                .setSign(bean.getBodyContent().getSign())
                                .build().toWXPayNotSign(OrderdetailsActivity.this);
                    } else {
                        // Nothing is paid; the service stays unpaid in "我的发布".
                        ToastUtil.showToast(OrderdetailsActivity.this, "请先安装好微信");
                    }
                } else {
                    ToastUtil.showToast(OrderdetailsActivity.this, bean.getMessage());
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_pay})
    public void onViewClicked(View view) {
        // One handler serves both clickable views, which it tells apart by id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_pay:
                getPayUtils();
                break;
        }
    }
}
