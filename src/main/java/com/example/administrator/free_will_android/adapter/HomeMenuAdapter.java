/*
 * Horizontal-style menu of type names where each row is a quarter of the display width. The
 * adapter keeps one selected position: it starts at 0, so the first item is highlighted before any
 * call, and it changes only through changeState. Taps on a name go to the registered listener with
 * the list and the position. UpdateList and changeState both rebind every row.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.ViewHolder> {
    private List<MenuBean.BodyContentBean> dataBeans;
    private OnItemClickListener listener;
    private Context context;
    private int selectorPosition;
    /**
     * Holds the full display width taken in the constructor, not the RecyclerView's measured
     * width.
     */
    private int mRecyclerViewWidth = 0;
    public HomeMenuAdapter(Context context, List<MenuBean.BodyContentBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Display width in pixels, read once. Later rotation or resizing does not update it.
        int w = wm.getDefaultDisplay().getWidth();
        mRecyclerViewWidth = w;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建新视图
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_menu, parent, false);
        //宽为屏幕宽度的四分之一
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // Integer division fixes each item at a quarter of the display width. Example: 1080 px
        // gives 270, and 1081 px also gives 270.
        lp.width = mRecyclerViewWidth / 4;
        return new ViewHolder(v);
    }
    public void UpdateList(List<MenuBean.BodyContentBean> dataBeans){
        if(dataBeans == null){
            this.dataBeans = new ArrayList<>();
        }else{
            this.dataBeans = dataBeans;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //取数据并分类
        holder.tv_name.setText(dataBeans.get(position).getTypeName());
        // The selected row gets the darker opaque grey and all others the lighter one. Both are
        // set on every bind, so recycled rows never keep the wrong colour.
        if(selectorPosition == position){
            holder.tv_name.setTextColor(Color.parseColor("#ff222222"));
        }else{
            holder.tv_name.setTextColor(Color.parseColor("#ff999999"));
        }
        // 绑定点击事件
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemClick(dataBeans, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }



    // 定义ViewHolder类
    public class ViewHolder extends RecyclerView.ViewHolder {
        // 获取控件
        TextView tv_name;
        public ViewHolder(View v) {
            super(v);
            tv_name = (TextView) v.findViewById(R.id.tv_name);

        }
    }
    /**
     * Not range-checked. A value outside the list simply highlights nothing.
     */
    public void changeState(int selectorPosition) {
        this.selectorPosition = selectorPosition;
        notifyDataSetChanged();
    }
    public interface OnItemClickListener {
        void OnItemClick(List<MenuBean.BodyContentBean> dataBeans, int position);
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }
}
