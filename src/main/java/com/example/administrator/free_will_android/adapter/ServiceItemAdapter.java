package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.ServiceListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for the services of one user on the home page, in the item_service row. Rows
 * are recycled through a ViewHolder stored as the view's tag.
 */
public class ServiceItemAdapter extends BaseAdapter {
    private List<ServiceListBean.BodyContentBean.ListBean> objects;
    private Context context;
    private LayoutInflater layoutInflater;

    public ServiceItemAdapter(Context context, List<ServiceListBean.BodyContentBean.ListBean> objects) {
        this.context = context;
        this.objects = new ArrayList<>(objects);
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * null becomes an empty list. The adapter keeps a copy, so the caller may clear and refill its
     * own list without the ListView seeing a change it was not told of.
     */
    public void UpdateList(List<ServiceListBean.BodyContentBean.ListBean> objects) {
        this.objects = objects == null ? new ArrayList<ServiceListBean.BodyContentBean.ListBean>()
                : new ArrayList<>(objects);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public ServiceListBean.BodyContentBean.ListBean getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_service, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        bind(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void bind(ServiceListBean.BodyContentBean.ListBean item, ViewHolder holder) {
        Glide.with(context).load(item.getParentIconUrl()).into(holder.ivType);
        Glide.with(context).load(item.getProfilePicture()).apply(RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.head_def)).into(holder.ivHead);
        holder.tvTitle.setText(item.getServiceTitle());
        holder.tvZw.setText(item.getServiceContent());
        // Gender "1" is 男, "2" 女, anything else is kept private; the city follows when known.
        StringBuilder info = new StringBuilder(item.getNickName() == null ? "" : item.getNickName());
        if ("1".equals(item.getGender())) {
            info.append(" · 男");
        } else if ("2".equals(item.getGender())) {
            info.append(" · 女");
        }
        if (!TextUtils.isEmpty(item.getCity())) {
            info.append(" · ").append(item.getCity());
        }
        holder.tvInfo.setText(info);
        holder.tvType.setText(item.getParentServiceTypeName());
        holder.tvCount.setText(item.getOrderCount() + "人合作过");
        holder.tvMoney.setText(ItemServiceAdapter.getNumberFormat(item.getPrice()));
        // Both branches set visibility, so a recycled row does not keep another service's badge.
        holder.rlVideo.setVisibility(TextUtils.isEmpty(item.getLiveUrl()) ? View.GONE : View.VISIBLE);
    }

    private static class ViewHolder {
        private final TextView tvTitle, tvZw, tvInfo, tvMoney, tvType, tvCount;
        private final ImageView ivHead, ivType;
        private final View rlVideo;

        ViewHolder(View view) {
            tvTitle = view.findViewById(R.id.tv_title);
            tvZw = view.findViewById(R.id.tv_zw);
            tvInfo = view.findViewById(R.id.tv_info);
            tvMoney = view.findViewById(R.id.tv_money);
            tvType = view.findViewById(R.id.tv_type);
            tvCount = view.findViewById(R.id.tv_count);
            ivHead = view.findViewById(R.id.iv_head);
            ivType = view.findViewById(R.id.iv_type);
            rlVideo = view.findViewById(R.id.rl_video);
        }
    }
}
