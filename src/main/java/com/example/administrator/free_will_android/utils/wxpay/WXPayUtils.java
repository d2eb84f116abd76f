/*
 * Carries the seven fields of a prepay order made by the server from a fluent builder into a
 * PayReq, and hands that PayReq to the WeChat SDK. Callers set each field on WXPayBuilder, call
 * build, and then call toWXPayNotSign with a Context. The builder is kept by reference, not
 * copied, so a setter called after build still changes what is sent.
 */
package com.example.administrator.free_will_android.utils.wxpay;

import android.content.Context;
import android.util.Log;

import com.example.administrator.free_will_android.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat payment with the prepay order the server made. Built through WXPayBuilder; the
 * result comes back from WeChat to wxapi.WXPayEntryActivity.
 */
public class WXPayUtils {

    private static final String TAG = "WXPayUtils";

    private final WXPayBuilder builder;

    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /**
     * Sends the payment to WeChat with the sign the server computed ("NotSign": nothing is signed
     * here). Returns whether WeChat took it; when it did not, the user is told why.
     */
    public boolean toWXPayNotSign(Context context) {
        // createWXAPI gets no app id here; the next line registers the builder's appId with WeChat
        // before the install check and the request.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(builder.appId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(context, "请先安装好微信");
            return false;
        }
        // Each PayReq field is copied as given, with no checks, so a field that was never set on
        // the builder goes to WeChat as null.
        PayReq req = new PayReq();
        req.appId = builder.appId;
        req.partnerId = builder.partnerId;
        req.prepayId = builder.prepayId;
        req.packageValue = builder.packageValue;
        req.nonceStr = builder.nonceStr;
        req.timeStamp = builder.timeStamp;
        req.sign = builder.sign;
        // true means only that WeChat took the request, not that the payment succeeded.
        boolean sent = api.sendReq(req);
        Log.d(TAG, "PayReq " + builder.prepayId + " sent: " + sent);
        if (!sent) {
            ToastUtil.showToast(context, "调起微信支付失败");
        }
        return sent;
    }

    /**
     * Each setter returns the same builder for chaining, and build may be called more than once;
     * every WXPayUtils it builds shares this one builder.
     */
    public static class WXPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
