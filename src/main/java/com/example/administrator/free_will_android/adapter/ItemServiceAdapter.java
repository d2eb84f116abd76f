/*
 * BaseAdapter for recommended-service cards in a list-type view. getView inflates a row once,
 * keeps a ViewHolder in the row's tag and reuses it for recycled rows. initializeViews then fills
 * every view from the item: a type icon, a circle-cropped avatar with a placeholder, the title and
 * body text, an info line built from nickname, gender and city, and a compact price. UpdateList
 * swaps in a new list or an empty one for null.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.ServiceRecomendBean;
import com.netease.nim.uikit.GlideApp;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ItemServiceAdapter extends BaseAdapter{
    private List<ServiceRecomendBean.BodyContentBean> objects;
    private Context context;
    private LayoutInflater layoutInflater;

    public ItemServiceAdapter(Context context, List<ServiceRecomendBean.BodyContentBean> objects) {
        this.context = context;
        this.objects = objects;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public ServiceRecomendBean.BodyContentBean getItem(int position) {
        return objects.get(position);
    }
    /**
     * A null list becomes empty so getCount stays valid. Otherwise the caller's list is used by
     * reference.
     */
    public void UpdateList(List<ServiceRecomendBean.BodyContentBean> objects){
        if(objects == null){
            this.objects = new ArrayList<>();
        }else{
            this.objects = objects;
        }
        notifyDataSetChanged();
    }
    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_service, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            // The tag carries the holder, so recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolder);
        }
        // Every view is set again on each call, so a recycled row shows nothing left over from its
        // previous item.
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(ServiceRecomendBean.BodyContentBean object, ViewHolder holder) {
        GlideApp.with(context).load(object.getParentIconUrl()).into(holder.ivType);
        // The avatar is cropped to a circle, with head_def shown while it loads.
        GlideApp.with(context).load(object.getProfilePicture()).apply(RequestOptions.circleCropTransform()).placeholder(R.mipmap.head_def).into(holder.ivHead);
        holder.tvTitle.setText(object.getServiceTitle());
        holder.tvZw.setText(object.getServiceContent());
        // Gender "0" shows no gender, "1" shows 男, and any other value shows 女. The city is
        // appended only when non-empty. Example: nickname A, gender "1", city B gives "A · 男 · B".
        if(object.getGender().equals("0")){
            if(TextUtils.isEmpty(object.getCity())){
                holder.tvInfo.setText(object.getNickName());
            }else{
                holder.tvInfo.setText(object.getNickName()+" · "+object.getCity());
            }
        }else if(object.getGender().equals("1")){
            if(TextUtils.isEmpty(object.getCity())){
                holder.tvInfo.setText(object.getNickName()+" · 男");
            }else{
                holder.tvInfo.setText(object.getNickName()+" · 男 · "+object.getCity());
            }
        }else{
            if(TextUtils.isEmpty(object.getCity())){
                holder.tvInfo.setText(object.getNickName()+" · 女");
            }else{
                holder.tvInfo.setText(object.getNickName()+" · 女 · "+object.getCity());
            }
        }
        holder.tvMoney.setText(getNumberFormat(object.getPrice()));
    }
    /**
     * Values below 1000 are shown raw with 元, using Java's double text: 25 gives "25.0元". Values
     * from 1000 up to 10000 are divided by 1000 with one decimal and K: 1500 gives "1.5K", and
     * 9999 rounds to "10.0K". Larger values are divided by 10000 with W: 25000 gives "2.5W".
     */
    public static String  getNumberFormat(double value){
        DecimalFormat df = new DecimalFormat("#.0");
        String str = "";
        if (value  < 1000){
            return value + "元";
        }
        else if(value < 10000 ){
            str = df.format(value/1000);
            return str + "K";
        }
        else{
            str = df.format(value/10000);
            return str + "W";
        }
    }
    /**
     * Holds the six row views found once per inflated row.
     */
    protected class ViewHolder {
        private TextView tvTitle,tvZw;
        private ImageView ivHead,ivType;
        private TextView tvInfo,tvMoney;
        public ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvZw = (TextView) view.findViewById(R.id.tv_zw);
            ivHead = (ImageView)view.findViewById(R.id.iv_head);
            tvInfo = (TextView)view.findViewById(R.id.tv_info);
            tvMoney = (TextView)view.findViewById(R.id.tv_money);
            ivType = (ImageView)view.findViewById(R.id.iv_type);
        }
    }
}
