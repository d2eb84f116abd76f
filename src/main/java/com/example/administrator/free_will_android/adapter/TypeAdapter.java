/*
 * Shows a list of type names. The row at selectorPosition, which is 0 until changeState is called,
 * gets a white background, and every other row gets the typecolor background. A tap only forwards
 * the list and position to the registered listener. The selection moves only when something calls
 * changeState, which redraws every row. getSelect, getSelectId and getSelectorPosition then report
 * the chosen item's name, id and index.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.ReleaseBean;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder>{
    private int mRecyclerViewWidth = 0;
    private Context context;
    public List<ReleaseBean.BodyContentBean> dataBeans;
    private OnItemClickListener listener;
    /**
     * Index of the highlighted row; starts at 0 and is not checked against the list size.
     */
    private int selectorPosition;
    public TypeAdapter(Context context, List<ReleaseBean.BodyContentBean> dataBeans){
        this.context=context;
        this.dataBeans=dataBeans;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.type_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Null becomes an empty list so getItemCount returns 0; selectorPosition is left as it is.
     */
    public void UpdateList(List<ReleaseBean.BodyContentBean> dataBeans){
        if(dataBeans==null){
            this.dataBeans = new ArrayList<ReleaseBean.BodyContentBean>();
        }else {
            this.dataBeans = dataBeans;
        }
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_name.setText(dataBeans.get(position).getTypeName());
        // Background is set in both branches because reused holders would otherwise keep a
        // previous row's color.
        if (selectorPosition == position) {
            holder.tv_name.setBackgroundResource(R.color.white);
        }else {
            holder.tv_name.setBackgroundResource(R.color.typecolor);
        }
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    public class ViewHolder extends RecyclerView.ViewHolder  {
        TextView tv_name ;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_type);
        }
    }

    public void changeState(int position) {
        selectorPosition = position;
        notifyDataSetChanged();
    }
    /**
     * Reads the item at selectorPosition, so the list must be non-empty and the index in range or
     * List.get throws; getSelectId has the same rule.
     */
    public String getSelect(){
        return dataBeans.get(selectorPosition).getTypeName();
    }
    public int getSelectorPosition(){
        return selectorPosition;
    }
    public String getSelectId(){
        return dataBeans.get(selectorPosition).getId();
    }
    public void setOnItemClick(OnItemClickListener listener){
        this.listener=listener;

    }
    public interface OnItemClickListener {

        void OnItemClick(List<ReleaseBean.BodyContentBean> dataBeans, int position);
    }
}
