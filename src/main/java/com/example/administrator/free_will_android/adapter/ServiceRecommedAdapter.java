/*
 * Shows recommended services in RecyclerView rows built from item_service, binding the same fields
 * as ServiceListAdapter by hand through a ViewHolder. A row click goes to the OnItemClickListener
 * set with setOnItemClick, which receives the whole list and the row position. UpdateList replaces
 * the list and redraws it.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.ServiceRecomendBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ServiceRecommedAdapter extends RecyclerView.Adapter<ServiceRecommedAdapter.ViewHolder> {

    private List<ServiceRecomendBean.BodyContentBean> dataBeans;
    private Context context;

    /**
     * Can stay null, in which case row clicks are ignored.
     */
    private OnItemClickListener listener;

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the full current list and the bound position, so the caller looks up the clicked
     * bean itself.
     */
    public interface OnItemClickListener {

        void OnItemClick(List<ServiceRecomendBean.BodyContentBean> beans, int position);
    }

    /**
     * Finds each row view once, when the holder is created, so binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvInfo;
        private TextView tvZw;
        private TextView tvCount;
        private TextView tvMoney;
        private RelativeLayout rlVideo;

        private TextView tvType;

        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvInfo = (TextView) view.findViewById(R.id.tv_info);
            tvZw = (TextView) view.findViewById(R.id.tv_zw);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            rlVideo = view.findViewById(R.id.rl_video);
            tvType = view.findViewById(R.id.tv_type);
        }

    }

    public ServiceRecommedAdapter(Context context, List<ServiceRecomendBean.BodyContentBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    /**
     * A null argument becomes an empty list; otherwise the caller's list is used directly, so
     * later edits to it appear after the next refresh.
     */
    public void UpdateList(List<ServiceRecomendBean.BodyContentBean> beans) {
        if (beans == null) {
            dataBeans = new ArrayList<>();
        } else {
            dataBeans = beans;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvTitle.setText(dataBeans.get(position).getServiceTitle());
        holder.tvZw.setText(dataBeans.get(position).getLabel());
        holder.tvMoney.setText(getNumberFormat(dataBeans.get(position).getPrice()));
        // A new listener is attached on every bind because holders are reused for other positions;
        // it reports the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemClick(dataBeans, position);
                }
            }
        });
        holder.tvInfo.setText(dataBeans.get(position).getNickName());
        holder.tvType.setText(dataBeans.get(position).getParentServiceTypeName());
        // Appending text makes the count a string, so setText does not treat it as a resource id.
        holder.tvCount.setText(dataBeans.get(position).getOrderCount()+"人合作过");
        // Both branches set visibility because a reused holder may still carry the previous row's
        // state.
        if (TextUtils.isEmpty(dataBeans.get(position).getLiveUrl())) {
            holder.rlVideo.setVisibility(View.GONE);
        } else {
            holder.rlVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Values under 1000 print the full double, e.g. 50 gives "50.0元"; values from 1000 to 9999 are
     * divided by 1000 and larger ones by 10000, each shown with one decimal.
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


    /**
     * Reads the current list, so the count always matches whatever UpdateList last set.
     */
    @Override
    public int getItemCount() {
        return dataBeans.size();
    }


}
