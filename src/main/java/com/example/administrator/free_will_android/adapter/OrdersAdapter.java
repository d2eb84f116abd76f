/*
 * Shows the user's orders as list rows and lets each row's buttons move an order on by calling the
 * server. convert picks the status icon and which of the two buttons (tv_pay, tv_delect) show for
 * the order's integer status, and it wires both buttons. A click either starts payment through
 * getPayUtils or opens the confirmation dialog in Clean. Clean maps its string code to
 * getPostRefund (cancel) or getUtils (complete or refund). Those helpers read the logged-in user's
 * id from Preferences and post the request; on server code 20000 they change the item's status and
 * refresh the list, so convert redraws the row.
 */
package com.example.administrator.free_will_android.adapter;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.OrdersBean;
import com.example.administrator.free_will_android.bean.ServicePayBean;
import com.example.administrator.free_will_android.bean.TradingBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.WxUtils;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.wxpay.WXPayUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Rows are OrdersBean.BodyContentBean items bound by convert; the request helpers change these
 * items in place rather than reloading them.
 */
public class OrdersAdapter extends BaseQuickAdapter<OrdersBean.BodyContentBean, BaseViewHolder> {

    public OrdersAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * Binds one order row, with the amount passed through getNumberFormat. Status 0 and 1 show
     * only tv_pay, status 4 shows both buttons (complete and refund), and 2, 3, 5, 6 and 7 hide
     * both, with 3, 6 and 7 sharing one icon.
     */
    @Override
    protected void convert(BaseViewHolder helper, final OrdersBean.BodyContentBean item) {
        helper.setText(R.id.tv_title, item.getServiceTitle());
        helper.setText(R.id.tv_info, item.getServiceContent());
        helper.setText(R.id.tv_money, getNumberFormat(item.getActualAmount()));
        helper.setText(R.id.tv_time, item.getCreateDateTimeText());
        // Each case sets both buttons' visibility because row views are recycled.
        switch (item.getOrderStatus()) {
            case 0:
                //待付款
                helper.setImageResource(R.id.iv_type, R.mipmap.iv_npay);
                helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                helper.setText(R.id.tv_pay, "去付款");
                break;
            case 1:
                //待接单(需要退款)
                helper.setImageResource(R.id.iv_type, R.mipmap.iv_orderscirfim);
                helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                helper.setText(R.id.tv_pay, "取消订单");
                break;
            case 2:
                //执行中
                helper.setImageResource(R.id.iv_type, R.mipmap.iv_execution);
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                break;
            case 4:
                //执行中可以申请完成或者退款
                helper.setImageResource(R.id.iv_type, R.mipmap.iv_execution);
                helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_delect).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_pay, "确认完成");
                helper.setText(R.id.tv_delect, "申请退款");
                break;
            case 5:
                //完成状态
                helper.setImageResource(R.id.iv_type, R.mipmap.iv_complete);
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                break;
            case 3://已谢绝（已退款）
            case 7://已取消
            case 6:
                //退款成功
                helper.setImageResource(R.id.iv_type, R.mipmap.iv_tk);
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                break;
        }
        //付款、取消订单或者确认完成
        helper.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getOrderStatus()) {
                    case 0:
                        //去付款
                        getPayUtils(item.getServiceId());
                        break;
                    case 1:
                        // Code "1" sends Clean to getPostRefund, which cancels the order and drops
                        // the row on success.
                        Clean("服务者也许正准备接单，你确认要取消订单吗？", helper, item, "1");
                        break;
                    case 4:
                        //完成
                        Clean("确认完成，服务费将支付到服务者账户中，不可撤销，请谨慎操作", helper, item, "5");
                        break;
                }
            }
        });
        // This button always asks for code "6"; convert makes it visible only for status 4, so
        // that is the state it is used from.
        helper.getView(R.id.tv_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Clean("确认退款，表示你不认可服务者的服务。如退款无正当理由,将损害你的信誉，请谨慎操作", helper, item, "6");
            }
        });
    }

    /**
     * Shows a confirmation dialog with promptText and, on confirm, runs the request chosen by the
     * string code: "1" goes to getPostRefund, while "5" and "6" go to getUtils with that code as
     * the new status. Any other code only closes the dialog. The dialog closes as soon as the
     * request is sent, before the reply arrives, so the outcome is reported only by the callbacks'
     * toasts and the list refresh.
     */
    public void Clean(String promptText, BaseViewHolder helper, OrdersBean.BodyContentBean item, String OrderStatus) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        // The delete_comment layout supplies the prompt text view and the cancel and confirm
        // buttons looked up below.
        View view = View.inflate(mContext, R.layout.delete_comment, null);
        TextView promptContent = view.findViewById(R.id.prompt_content);
        promptContent.setText(promptText);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnComfirm = view.findViewById(R.id.btn_comfirm);
        btnComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (OrderStatus) {
                    case "1":
                        //取消
                        getPostRefund(helper, item);
                        break;
                    case "5":
                        //完成
                        getUtils(helper, item, "5");
                        break;
                    case "6":
                        //退款
                        getUtils(helper, item, "6");
                        break;
                }
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The custom view is set after show() because AlertDialog installs its own window content
        // when it is first shown, which would replace a view set earlier.
        dialog.show();
        dialog.getWindow().setContentView(view);
    }

    //取消订单
    private void getPostRefund(BaseViewHolder helper, OrdersBean.BodyContentBean item) {
        // The logged-in user is stored as JSON in Preferences and parsed on each call; if the user
        // id is empty, nothing is sent and no message is shown.
        LogingBean bean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (TextUtils.isEmpty(bean.getBodyContent().getId())) return;
        Map<String, Object> parmers = new HashMap<String, Object>();
        parmers.put("OrderId", item.getId());
        parmers.put("UserInfoId", bean.getBodyContent().getId());
        // RefundType is sent as the integer 1 on this cancel path, beside the order and user ids.
        parmers.put("RefundType", 1);
        LoanService.getPostRefund(parmers, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The row stays; the user is told the cancellation did not go through.
                Log.d(TAG, "onError: ");
                Toast.makeText(mContext, "请检查网络连接....", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                TradingBean bean = new Gson().fromJson(response, TradingBean.class);
                // 20000 is the success code that all three request helpers check. On success the
                // order is marked 7 and removed, and notifyDataSetChanged redraws every row so
                // later rows move up one place.
                if (bean.getCodeStatus() == 20000) {

                    item.setOrderStatus(7);
                    getData().remove(item);
                    notifyDataSetChanged();
                } else {
                    // Any other code shows the server's message and leaves the row and its status
                    // unchanged.
                    Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the order's new status as a string, "5" to complete or "6" to refund, along with the
     * current user's id. Both the user id and the order id must be non-empty, or the method
     * returns without sending anything and without a message.
     */
    private void getUtils(BaseViewHolder helper, OrdersBean.BodyContentBean item, String OrderStatus) {
        LogingBean bean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (TextUtils.isEmpty(bean.getBodyContent().getId())) return;
        if (TextUtils.isEmpty(item.getId())) return;
        Map<String, Object> parmers = new HashMap<String, Object>();
        parmers.put("OrderId", item.getId());
        parmers.put("OrderStatus", OrderStatus);
        parmers.put("CurrentUserInfoId", bean.getBodyContent().getId());
        LoanService.getUpdateOrderConfirmOrRefundA(parmers, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                Toast.makeText(mContext, "请检查网络连接....", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                TradingBean bean = new Gson().fromJson(response, TradingBean.class);
                if (bean.getCodeStatus() == 20000) {
                    // On success the held row views are updated directly and the item's status is
                    // changed; notifyDataSetChanged then rebinds through convert, whose case 5 or
                    // 6 draws the same icon and hidden buttons, so the view and the data agree.
                    if (OrderStatus.equals("5")) {
                        helper.setImageResource(R.id.iv_type, R.mipmap.iv_complete);
                        helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                        helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                        item.setOrderStatus(5);
                        notifyDataSetChanged();
                        Toast.makeText(mContext, "确认完成", Toast.LENGTH_SHORT).show();
                    } else {
                        helper.setImageResource(R.id.iv_type, R.mipmap.iv_tk);
                        helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                        helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                        item.setOrderStatus(6);
                        notifyDataSetChanged();
                        Toast.makeText(mContext, "申请成功", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The server's message is shown and the item keeps its old status, so the
                    // buttons remain.
                    Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    /**
     * Asks the server to create a payment for the row's service id, not its order id, on behalf of
     * the logged-in user. It then passes the returned payment fields to WXPayUtils to open WeChat
     * payment. The list is not refreshed here.
     */
    private void getPayUtils(String id) {
        Map<String, Object> parmers = new HashMap<String, Object>();
        parmers.put("UserInfoId", new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class).getBodyContent().getId());
        parmers.put("ServiceId", id);
        LoanService.getPayForServiceBuy_Client(parmers, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                Toast.makeText(mContext, "请检查网络连接....", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                ServicePayBean bean = new Gson().fromJson(response, ServicePayBean.class);
                // Payment starts only when the code is 20000 and WeChat is installed; a missing
                // WeChat app produces a toast, while any other code produces no message.
                if (bean.getCodeStatus() == 20000) {
                    if (WxUtils.isWeChatAppInstalled(mContext)) {
                        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                        // Every field except the fixed package value "Sign=WXPay" comes from the
                        // server reply, including the signature.
                        builder.setAppId(bean.getBodyContent().getAppid())
                                .setPartnerId(bean.getBodyContent().getPartnerId())
                                .setPrepayId(bean.getBodyContent().getPrepayId())
                                .setPackageValue("Sign=WXPay")
                                .setNonceStr(bean.getBodyContent().getNonceStr())
                                .setTimeStamp(bean.getBodyContent().getTimeStamp())
                                .setSign(bean.getBodyContent().getSign())
                                .build().toWXPayNotSign(mContext);
                        //调起微信支付
                    } else {
                        //未安装微信
                        Toast.makeText(mContext, "请先安装好微信", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

    }

    /**
     * Formats an amount for display. Below 1000 it prints the raw double with "元", e.g. 99 gives
     * "99.0元". Below 10000 it prints thousands with one decimal, e.g. 1234 gives 1.234, which
     * becomes "1.2K". Otherwise it prints ten-thousands, e.g. 25000 gives 2.5, which becomes
     * "2.5W". The "#.0" pattern always keeps exactly one decimal digit and rounds half-even, which
     * is DecimalFormat's default.
     */
    public static String getNumberFormat(double number) {
        DecimalFormat df = new DecimalFormat("#.0");
        if (number < 1000) {
            return number + "元";
        } else if (number < 10000) {
            return df.format(number / 1000) + "K";

        } else {
            return df.format(number / 10000) + "W";
        }
    }

}
