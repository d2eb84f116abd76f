/*
 * Binds a list of RelationsBean items to RecyclerView rows built from subtype_item, each showing
 * only the child service type name. UpdateList swaps in a whole new list and redraws every row.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.RelationsBean;

import java.util.ArrayList;
import java.util.List;

public class PublictypeAdapter extends RecyclerView.Adapter<PublictypeAdapter.ViewHolder> {

    /**
     * Public and replaced whole by UpdateList; getItemCount and onBindViewHolder read it directly,
     * so it must not be null.
     */
    public List<RelationsBean> dataBeans;
    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_type);

        }

    }

    public PublictypeAdapter(Context context, List<RelationsBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subtype_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * A null argument becomes an empty list, so getItemCount returns 0 instead of failing; a
     * non-null list is kept as given, not copied.
     */
    public void UpdateList(List<RelationsBean> beans) {
        if (beans == null) {
            dataBeans = new ArrayList<>();
        } else {
            dataBeans = beans;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position indexes straight into dataBeans, so the list must not shrink without a refresh.
        holder.tv_name.setText(dataBeans.get(position).getChildServiceTypeName());
    }


    @Override
    public int getItemCount() {
        return dataBeans.size();
    }


}
