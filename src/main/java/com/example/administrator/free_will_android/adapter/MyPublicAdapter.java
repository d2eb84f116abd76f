/*
 * Binds rows of the user's published services, showing title, content, a shortened price and
 * creation time, with a pay button for unpaid services and a button to take a service down. The
 * pay button opens OrderdetailsActivity with the service id and price. The take-down button opens
 * the Clean dialog, whose confirm sends getdelectUtils and, on a 20000 status, drops the row and
 * rebinds. getNumberFormat is a static helper that shortens amounts for display.
 */
package com.example.administrator.free_will_android.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.OrderdetailsActivity;
import com.example.administrator.free_will_android.bean.DelectServiceBean;
import com.example.administrator.free_will_android.bean.SeviceListBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyPublicAdapter extends BaseQuickAdapter<SeviceListBean.BodyContentBean.ListBean,BaseViewHolder>{

    public MyPublicAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SeviceListBean.BodyContentBean.ListBean item) {
        helper.setText(R.id.tv_title,item.getServiceTitle());
        helper.setText(R.id.tv_info,item.getServiceContent());
        // Shows the price through getNumberFormat, so 1500 reads "1.5K" rather than the raw
        // double.
        helper.setText(R.id.tv_money, getNumberFormat(item.getPrice()));
        helper.setText(R.id.tv_time,item.getCreateDateTimeText());
        if (item.getStatus() == 0) {//需要支付
            helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
        }
        // The listener is set even when the button is hidden, but a GONE view takes no taps, so
        // only status 0 rows can start a payment.
        helper.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderdetailsActivity.class);
                intent.putExtra("ServiceId",item.getId());
                // The price is sent as a string built from the double, so 12.5 becomes "12.5" and
                // 100 becomes "100.0".
                intent.putExtra("money",""+item.getPrice());
                mContext.startActivity(intent);
            }
        });

        helper.getView(R.id.tv_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Clean(item);

            }
        });



    }

    /**
     * Builds a cancelable confirm dialog from the delete_comment layout. Only the confirm button
     * sends the take-down request.
     */
    public void Clean(final SeviceListBean.BodyContentBean.ListBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        View view = View.inflate(mContext, R.layout.delete_comment, null);
        TextView prompt = (TextView) view.findViewById(R.id.prompt_content);

        prompt.setText("确认下架服务吗?");
        TextView cancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView comfire = (TextView) view.findViewById(R.id.btn_comfirm);

        comfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id and service id both come from the row's own bean, not from the
                // stored login.
                getdelectUtils(bean,bean.getUserInfoId(),bean.getId());
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The content view is set after show(), because AlertDialog installs its own layout when
        // first shown and would replace a view set earlier.
        Window window = dialog.getWindow();
        window.setContentView(view);

    }

    private void getdelectUtils(final SeviceListBean.BodyContentBean.ListBean item, String userInfoId, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("userInfoId",userInfoId);
        map.put("ServiceId",id);
        LoanService.getDeleteService(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request is only logged. The dialog is already closed and the row stays.
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                DelectServiceBean bean = new Gson().fromJson(response, DelectServiceBean.class);
                 if (bean.getCodeStatus()==20000) {
                     // The service's own row goes, whichever row its holder shows by now. A
                     // non-20000 code leaves the list unchanged.
                     getData().remove(item);
                     notifyDataSetChanged();
                }
            }
        });
    }



    /**
     * Below 1000 the raw double is printed with 元, so 50 gives "50.0元" and a negative amount also
     * lands here. From 1000 it divides by 1000, so 1500 gives "1.5K". From 10000 it divides by
     * 10000, so 12345 gives "1.2W". Rounding can carry across a boundary: 9999.99 gives "10.0K".
     */
    public static String getNumberFormat(double number) {
        // "#.0" keeps exactly one decimal and would drop a leading zero. Both divided branches
        // give at least 1, so that zero never arises.
        DecimalFormat df = new DecimalFormat("#.0");
        if (number < 1000) {
            return number + "元";
        }
        if (number < 10000) {
            return df.format(number / 1000) + "K";
        } else {
            return df.format(number / 10000) + "W";
        }
    }
}
