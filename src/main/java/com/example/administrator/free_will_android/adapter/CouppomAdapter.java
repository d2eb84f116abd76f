/*
 * RecyclerView adapter for coupon rows backed by a list given in the constructor or replaced
 * through UpdateList. changeState records a selected position. That position drives the check icon
 * in onBindViewHolder and the value returned by getCouponType. Row taps are forwarded to the
 * registered listener with the whole list and the tapped position. Every list or selection change
 * calls notifyDataSetChanged, so all rows are rebound.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.CoupponBean;

import java.util.ArrayList;
import java.util.List;

public class CouppomAdapter extends RecyclerView.Adapter<CouppomAdapter.ViewHolder> {
    private List<CoupponBean.BodyContentBean> dataBeans;
    private OnItemClickListener listener;
    private Context context;
    /**
     * Meaningful only once hasSelection is true. Before the first changeState, rows keep the icon
     * from the layout and getCouponType returns null.
     */
    private int selectorPosition;
    private boolean hasSelection = false;
    public CouppomAdapter(Context context, List<CoupponBean.BodyContentBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建新视图
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupons_item, parent, false);
        return new ViewHolder(v);
    }
    /**
     * A null list becomes an empty one so getItemCount never dereferences null. A non-null list is
     * kept by reference, not copied.
     */
    public void UpdateList(List<CoupponBean.BodyContentBean> dataBeans){
        if(dataBeans == null){
            this.dataBeans = new ArrayList<>();
        }else{
            this.dataBeans = dataBeans;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
            // 取数据并分类
        if(hasSelection){
            if(selectorPosition == position){
                holder.ivSelect.setImageResource(R.mipmap.coup_focus);
            }else{
                holder.ivSelect.setImageResource(R.mipmap.coup);
            }
        }

        // Builds "<created>至<expires>有效", a validity range from the coupon's creation text to its
        // expiry text.
        holder.tvTime.setText(dataBeans.get(position).getCreateDateTimeText()+"至"+dataBeans.get(position).getExpiredAtText()+"有效");
        // Type 1 is shown as a free order for new users, with the unit view hidden. Other types
        // undo that, as a recycled row may have shown a type-1 coupon.
        if(dataBeans.get(position).getCouponType() == 1) {
            holder.tvUnit.setVisibility(View.GONE);
            holder.tvMoney.setText("免单");
            holder.tvName.setText("新用户专享");
            holder.tvType.setText("限首次发布服务使用");
        } else {
            holder.tvUnit.setVisibility(View.VISIBLE);
            holder.tvMoney.setText("");
            holder.tvName.setText("");
            holder.tvType.setText("");
        }
        // 绑定点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemClick(dataBeans, position);
                }
            }
        });
    }
    /**
     * Returns the selected coupon's type as a string, for example type 1 gives "1". Returns null
     * when changeState has never been called.
     */
    public String getCouponType(){
        if(hasSelection){
            return dataBeans.get(selectorPosition).getCouponType()+"";
        }else{
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }



    // 定义ViewHolder类
    public class ViewHolder extends RecyclerView.ViewHolder {
        // 获取控件
        private TextView tvUnit,tvMoney,tvName,tvType;
        private ImageView ivSelect;
        private TextView tvTime;
        public ViewHolder(View v) {
            super(v);
            tvUnit = (TextView) v.findViewById(R.id.tv_unit);
            tvMoney = (TextView) v.findViewById(R.id.tv_money);
            tvName = (TextView) v.findViewById(R.id.tv_name);
            tvType = (TextView) v.findViewById(R.id.tv_type);
            ivSelect = (ImageView)v.findViewById(R.id.iv_select);
            tvTime = (TextView) v.findViewById(R.id.tv_time);
        }
    }

    /**
     * Example: changeState(2) makes row 2 show coup_focus and every other row show coup after the
     * full rebind. The position is not range-checked here.
     */
    public void changeState(int selectorPosition) {
        this.hasSelection = true;
        this.selectorPosition = selectorPosition;
        notifyDataSetChanged();
    }

    /**
     * Called with the adapter's current list and the tapped position. Nothing here changes the
     * selection on a tap.
     */
    public interface OnItemClickListener {
        void OnItemClick(List<CoupponBean.BodyContentBean> dataBeans, int position);
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }
}
