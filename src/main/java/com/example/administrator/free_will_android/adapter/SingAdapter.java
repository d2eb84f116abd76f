/*
 * Binds SignBean entries to rows through BaseQuickAdapter, showing the title, the service content
 * in tv_zw, and the count followed by "人".
 */
package com.example.administrator.free_will_android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.SignBean;

import java.util.List;

public class SingAdapter extends BaseQuickAdapter<SignBean.BodyContentBean, BaseViewHolder> {

    public SingAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignBean.BodyContentBean bodyContentBean) {
        helper.setText(R.id.tv_title, bodyContentBean.getServiceTitle());
        helper.setText(R.id.tv_zw, bodyContentBean.getServiceContent());
        // Appending the suffix turns the count into text, e.g. 3 shows as "3人", and keeps setText
        // from reading the number as a resource id.
        helper.setText(R.id.tv_count, bodyContentBean.getCount() + "人");
    }
}
