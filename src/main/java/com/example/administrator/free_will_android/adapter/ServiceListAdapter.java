/*
 * Binds service listings from ServiceListBean to rows, showing the title, label, formatted price,
 * nickname, parent type name and how many people have ordered. The video area appears only when
 * the listing has a live URL.
 */
package com.example.administrator.free_will_android.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.ServiceListBean;

import java.text.DecimalFormat;
import java.util.List;

public class ServiceListAdapter extends BaseQuickAdapter<ServiceListBean.BodyContentBean.ListBean, BaseViewHolder> {

    public ServiceListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceListBean.BodyContentBean.ListBean listBean) {
        holder.setText(R.id.tv_title, listBean.getServiceTitle());
        holder.setText(R.id.tv_zw, listBean.getLabel());
        // Uses the same thresholds as the other adapters' getNumberFormat, e.g. 8000 shows as
        // "8.0K".
        holder.setText(R.id.tv_money, getNumberFormat(listBean.getPrice()));
        holder.setText(R.id.tv_info, listBean.getNickName());
        holder.setText(R.id.tv_type, listBean.getParentServiceTypeName());
        // Appending text turns the count into a string, so setText receives text rather than a
        // resource id.
        holder.setText(R.id.tv_count, listBean.getOrderCount() + "人合作过");
        // Visibility is set in both branches because rows are reused; an empty or null URL hides
        // rl_video.
        if (TextUtils.isEmpty(listBean.getLiveUrl())) {
            holder.getView(R.id.rl_video).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.rl_video).setVisibility(View.VISIBLE);
        }
    }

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
