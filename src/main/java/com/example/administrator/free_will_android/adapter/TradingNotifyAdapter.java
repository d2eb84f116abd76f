/*
 * Lists push messages with their text and creation time, and shows an accept and a decline button
 * on unread ("0") messages of push type "9". Either button opens Clean's confirmation dialog,
 * whose confirm button calls getUtils with status "2" (accept) or "3" (decline). getUtils reads
 * the user id from the stored login JSON and sends order id, status and user id through
 * LoanService. On code 20000 it marks the message read and redraws the list, which hides both
 * buttons. The message list is read by binding, the dialogs and the network callback, and is
 * replaced only by the constructor or UpdateList.
 */
package com.example.administrator.free_will_android.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.TradingBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.jpush.JpushMsgBean;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TradingNotifyAdapter extends RecyclerView.Adapter<TradingNotifyAdapter.ViewHolder> {
    private Context context;
    /**
     * Messages in display order; read by every bind and click, and changed in place when a reply
     * marks one read.
     */
    private List<JpushMsgBean> dataBeans;

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;
    private static final String TAG = "TradingNotifyAdapter";


    public TradingNotifyAdapter(Context context, List<JpushMsgBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    /**
     * Swaps in a new list and redraws every row; null becomes an empty list so getItemCount
     * returns 0.
     */
    public void UpdateList(List<JpushMsgBean> dataBeans) {
            if (dataBeans == null) {
                this.dataBeans = new ArrayList<JpushMsgBean>();
            } else {
                this.dataBeans = dataBeans;
            }
            notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tranotify, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    /**
     * Each branch sets both buttons visible or gone on every bind, because holders are reused and
     * would otherwise keep the previous row's state. The click listeners capture this bind's
     * position and look the message up again when tapped.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvContent.setText(dataBeans.get(position).getMessageContent());
        holder.tvTime.setText(dataBeans.get(position).getCreateDateTime());
        // Only type "9" with read type "0" shows both buttons; for example, type "9" with read
        // type "1", or any other type, hides them.
        if (dataBeans.get(position).getPushType().equals("9")) {
            if (dataBeans.get(position).getReadType().equals("0")) {
                //未读状态下显示按钮
                holder.tv_cirfim.setVisibility(View.VISIBLE);
                holder.tv_delect.setVisibility(View.VISIBLE);
            } else {
                holder.tv_cirfim.setVisibility(View.GONE);
                holder.tv_delect.setVisibility(View.GONE);
            }
        } else {
            holder.tv_cirfim.setVisibility(View.GONE);
            holder.tv_delect.setVisibility(View.GONE);
        }
        holder.tv_cirfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens when the message has no body, since the order id comes from it.
                if (dataBeans.get(position).getBody() != null) {
                    //确认接单
                    Clean(holder, dataBeans.get(position).getBody().getOrderId(), "2", position, "确认接单，即表示你确定承揽该任务，如未按约定完成，将损害你的信誉，请谨慎操作");
                }
            }
        });
        holder.tv_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBeans.get(position).getBody() != null) {
                    Clean(holder, dataBeans.get(position).getBody().getOrderId(), "3", position, "谢绝接单，表示你放弃为该雇主提供本项服务，不可撤销，请谨慎操作");
                }
            }
        });
    }
    /**
     * Shows a cancelable confirmation with the given prompt, and only its confirm button sends
     * anything. The order id sent is read again from the message at position when confirm is
     * tapped.
     */
    public void Clean(final ViewHolder holder, final String orderId, final String OrderStatus, final int position, String promptText) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        final View view = View.inflate(context, R.layout.delete_comment, null);
        TextView prompt_content = (TextView) view.findViewById(R.id.prompt_content);
        prompt_content.setText(promptText);
        //取消按钮
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        //确定按钮
        TextView btnComfirm = (TextView) view.findViewById(R.id.btn_comfirm);
        btnComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only "2" and "3" send a request; any other status just closes the dialog, which
                // is dismissed at once, before the server answers.
                switch (OrderStatus) {
                    case "2":
                        if (dataBeans.get(position).getBody() != null) {
                            //同意
                            getUtils(holder, dataBeans.get(position).getBody().getOrderId(),"2",position);
                        }
                        break;
                    case "3":
                        if (dataBeans.get(position).getBody() != null){
                            //拒绝
                            getUtils(holder, dataBeans.get(position).getBody().getOrderId(),"3",position);
                        }

                        break;
                }
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The custom view is set on the window after show(), once the dialog has built its default
        // content, so the custom layout replaces it.
        dialog.show();
        dialog.getWindow().setContentView(view);
    }
    //拒绝或接受接单推送
    private void getUtils(final ViewHolder holder, String orderId, final String OrderStatus, final int position) {
        //先去登陆信息获取用户id
        LogingBean loginBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        // The user id comes from the login JSON kept in Preferences; the request is skipped
        // silently when that id or the order id is empty.
        String CurrentUserInfoId = loginBean.getBodyContent().getId();
        if (TextUtils.isEmpty(loginBean.getBodyContent().getId())) {
            return;
        }
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // For an accept the map carries status "2", for a decline "3", next to the order and user
        // ids.
        Map<String, Object> map = new HashMap<>();
        map.put("OrderId", orderId);
        map.put("OrderStatus", OrderStatus);
        map.put("CurrentUserInfoId", CurrentUserInfoId);
        // The message handled, taken now: the list may change before the answer comes.
        final JpushMsgBean message = dataBeans.get(position);
        LoanService.getUpdateOrderAgreeOrRefuse(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                Toast.makeText(context, "请检查连接...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                TradingBean tradingBean = new Gson().fromJson(response, TradingBean.class);
                // Only a code status of 20000 counts as success; any other code shows the server's
                // message and changes nothing.
                if (tradingBean.getCodeStatus() == 20000) {
                    // Both outcomes hide this holder's buttons at once and set read type "1", so
                    // the redraw that follows keeps them hidden; only the toast text differs.
                    if (OrderStatus.equals("2")) {
                        //接受
                        holder.tv_cirfim.setVisibility(View.GONE);
                        holder.tv_delect.setVisibility(View.GONE);
                        //更改未读状态
                        message.setReadType("1");
                        notifyDataSetChanged();
                        Toast.makeText(context, "接受成功", Toast.LENGTH_SHORT).show();

                    }else {
                        holder.tv_cirfim.setVisibility(View.GONE);
                        holder.tv_delect.setVisibility(View.GONE);
                        message.setReadType("1");
                        notifyDataSetChanged();
                        Toast.makeText(context, "拒绝成功", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, tradingBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reads the current list, which UpdateList never leaves null.
        return dataBeans.size();
    }

    /**
     * Holds the time and content text plus the accept (tv_cirfim) and decline (tv_delect) buttons
     * from item_tranotify.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTime ,tvContent ,tv_cirfim ,tv_delect ;
        public ViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tv_cirfim = (TextView) view.findViewById(R.id.tv_cirfim);
            tv_delect = (TextView) view.findViewById(R.id.tv_delect);
        }
    }

    /**
     * Callback type stored by setOnItemClick; receives the list and the tapped position.
     */
    public interface OnItemClickListener {

        void OnItemClick(List<JpushMsgBean> dataBeans, int position);
    }
}
