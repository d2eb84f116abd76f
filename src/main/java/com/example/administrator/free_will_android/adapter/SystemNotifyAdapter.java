package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.jpush.JpushMsgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists push notifications with their content and creation time.
 */
public class SystemNotifyAdapter extends RecyclerView.Adapter<SystemNotifyAdapter.ViewHolder> {


    private Context context;
    private List<JpushMsgBean> dataBeans;
    private OnItemClickListener listener;

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    public SystemNotifyAdapter(Context context, List<JpushMsgBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    /**
     * A null list becomes empty so getItemCount does not fail.
     */
    public void UpdateList(List<JpushMsgBean> dataBeans) {
        if (dataBeans == null) {
            this.dataBeans = new ArrayList<>();
        } else {
            this.dataBeans = dataBeans;
        }
        notifyDataSetChanged();
    }

    @Override
    public SystemNotifyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sysnotify, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SystemNotifyAdapter.ViewHolder holder, final int position) {
        holder.tvContent.setText(dataBeans.get(position).getMessageContent());
        holder.tvTime.setText(dataBeans.get(position).getCreateDateTime());
        // Binding a row marks its message as read ("1"), so a message counts as read once it has
        // been scrolled into view. This only changes the bean in the list.
        dataBeans.get(position).setReadType("1");
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTime, tvContent;

        public ViewHolder(View view) {
            super(view);
            tvTime = ((TextView) view.findViewById(R.id.tv_time));
            tvContent = ((TextView) view.findViewById(R.id.tv_content));
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(List<JpushMsgBean> dataBeans, int positon);
    }

}
