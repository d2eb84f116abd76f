package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.RelationsBean;
import com.example.administrator.free_will_android.bean.ReleaseBean;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Child service types that the user toggles on and off. The selection is kept by adapter position,
 * not by item id.
 */
public class SubtypeAdapter extends RecyclerView.Adapter<SubtypeAdapter.ViewHolder> {

    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private boolean mIsSelectable = false;
    private Context context;
    public List<ReleaseBean.BodyContentBean.ChildBean> dataBeans;
    private int selectorPosition;

    private OnItemClickListener listener;

    /**
     * Serialises every checked child as a RelationsBean into a JSON array. With nothing checked,
     * Gson yields "[]", not null.
     */
    public String getSelectedItem() {
        List<RelationsBean> RelationList = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            if (isItemChecked(i)) {
                RelationList.add(SavaRelation(i));
            }
        }
        String relationsJson = new Gson().toJson(RelationList);
        if (TextUtils.isEmpty(relationsJson)) {
            return null;
        } else {
            return relationsJson;
        }

    }

    /**
     * Builds a relation for the child at position. The timestamp is local time with date and time
     * joined by "T", millisecond precision and no zone offset.
     */
    private RelationsBean SavaRelation(int position) {
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(curDate);
        String[] sourceStrArray = str.split(" ");
        String time = sourceStrArray[0] + "T" + sourceStrArray[1];
        RelationsBean relationsBean = new RelationsBean();
        relationsBean.setChildServiceType(dataBeans.get(position).getId());
        relationsBean.setChildServiceTypeName(dataBeans.get(position).getTypeName());
        relationsBean.setCreateDateTime(time);
        relationsBean.setServiceId("");
        return relationsBean;
    }

    /**
     * 设置选中位置
     *
     * @param position
     * @param isChecked
     */
    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    /**
     * Positions that were never set read as false.
     */
    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    /**
     * 是否可选
     */
    private boolean isSelectable() {
        return mIsSelectable;
    }

    private void setSelectable(boolean isSelectable) {
        mIsSelectable = isSelectable;
    }

    public SubtypeAdapter(Context context, List<ReleaseBean.BodyContentBean.ChildBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public SubtypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subtype_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A null list becomes empty so getItemCount keeps working. The selection is cleared because
     * the old positions do not refer to the new items.
     */
    public void UpdateList(List<ReleaseBean.BodyContentBean.ChildBean> dataBeans) {
        if (dataBeans == null) {
            this.dataBeans = new ArrayList<>();
        } else {
            this.dataBeans = dataBeans;
        }
        mSelectedPositions = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    /**
     * Flips one position and rebinds all rows so the highlight follows.
     */
    public void changeState(int position) {
        if (isItemChecked(position)) {
            setItemChecked(position, false);
        } else {
            setItemChecked(position, true);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_name.setText(dataBeans.get(position).getTypeName());
        if (isItemChecked(position)) {
            holder.tv_name.setBackgroundResource(R.drawable.subtype_focus);
            holder.tv_name.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.tv_name.setBackgroundResource(R.drawable.sub_type);
            holder.tv_name.setTextColor(Color.parseColor("#000000"));
        }
        // Tapping only reports the list and position to the listener. The selection changes only
        // when changeState is called.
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = ((TextView) view.findViewById(R.id.tv_type));
        }
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(List<ReleaseBean.BodyContentBean.ChildBean> dataBeans, int positon);
    }
}
