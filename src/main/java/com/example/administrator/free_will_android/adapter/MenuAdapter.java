/*
 * RecyclerView adapter for category tiles, each showing a circle-cropped icon and the type name.
 * Tapping a tile opens MoreServiceActivity with that item's id under "parentTypeId" and its name
 * under "ParentTypeName". The backing list is a public field. UpdateList replaces it, with null
 * becoming an empty list, and rebinds all rows.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.MoreServiceActivity;
import com.example.administrator.free_will_android.bean.MenuBean;
import com.netease.nim.uikit.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {
    /**
     * Public and held by reference. Code that changes it directly must call a notify method for
     * the rows to refresh.
     */
    public List<MenuBean.BodyContentBean> dataBeans;
    private Context context;
    public MenuAdapter(Context context, List<MenuBean.BodyContentBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建新视图
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_model, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        // 取数据并分类
        holder.module_text.setText(dataBeans.get(position).getTypeName());
        // Loads through the app's Glide module with a circle crop, and the load is re-issued on
        // every bind.
        GlideApp.with(context).load(dataBeans.get(position).getIconUrl()).apply(RequestOptions.circleCropTransform()).into(holder.module_image);
        // 绑定点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiving activity must read the extras with exactly these keys, whose
                // capitalisation differs.
                Intent intent = new Intent(context, MoreServiceActivity.class);
                // Uses the position captured at bind time, which is refreshed when UpdateList
                // rebinds all rows.
                intent.putExtra("parentTypeId",dataBeans.get(position).getId());
                intent.putExtra("ParentTypeName",dataBeans.get(position).getTypeName());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    // 定义ViewHolder类
    public  class ViewHolder extends RecyclerView.ViewHolder {
        // 获取控件
        ImageView module_image;
        TextView module_text;


        public ViewHolder(View v) {
            super(v);
            module_image = (ImageView) v.findViewById(R.id.module_image);
            module_text = (TextView) v.findViewById(R.id.module_text);
        }
    }
    /**
     * A null list is replaced by an empty one so getItemCount never fails. Otherwise the given
     * list is kept by reference.
     */
    public void UpdateList(List<MenuBean.BodyContentBean> dataBeans){
        if(dataBeans == null){
            this.dataBeans = new ArrayList<>();
        }else{
            this.dataBeans = dataBeans;
        }
        notifyDataSetChanged();
    }
}
