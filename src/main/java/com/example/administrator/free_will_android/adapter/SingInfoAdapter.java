package com.example.administrator.free_will_android.adapter;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.SingInfoBean;
import com.example.administrator.free_will_android.bean.TradingBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.netease.nim.uikit.GlideApp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Shows orders with party A's avatar, a name line, a status icon and action buttons that move the
 * order on through the server.
 */
public class SingInfoAdapter extends BaseQuickAdapter<SingInfoBean.BodyContentBean, BaseViewHolder> {


    public SingInfoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * Binds one row. The name line is the nickname, plus 男 for gender "1" or 女 for any value other
     * than "0" or "1", plus the city when it is non-empty, e.g. "nick · 男 · city".
     */
    @Override
    protected void convert(BaseViewHolder helper, SingInfoBean.BodyContentBean item) {
        helper.setText(R.id.tv_time, item.getCreateDateTimeText());
        GlideApp.with(mContext).load(item.getParty_A_ProfilePicture()) .placeholder(R.mipmap.head_def).apply(RequestOptions.circleCropTransform()).into(((ImageView) helper.getView(R.id.iv_head)));
        // A customer who skipped the profile has no nickname yet.
        if (item.getParty_A_Gender().equals("0")) {
            if (TextUtils.isEmpty(item.getParty_A_NickName())) {
                helper.setText(R.id.tv_name, "未设置昵称");
            } else {
                if (TextUtils.isEmpty(item.getParty_A_City())) {
                    helper.setText(R.id.tv_name, item.getParty_A_NickName());
                } else {
                    helper.setText(R.id.tv_name, item.getParty_A_NickName() + " · " + item.getParty_A_City());
                }
            }

        } else if (item.getParty_A_Gender().equals("1")) {
            if (TextUtils.isEmpty(item.getParty_A_NickName())) {
                helper.setText(R.id.tv_name, "未设置昵称");
            } else {
                if (TextUtils.isEmpty(item.getParty_A_City())) {
                    helper.setText(R.id.tv_name, item.getParty_A_NickName() + " · 男");
                } else {
                    helper.setText(R.id.tv_name, item.getParty_A_NickName() + " · 男 · " + item.getParty_A_City());
                }

            }

        } else {
            if (TextUtils.isEmpty(item.getParty_A_NickName())) {
                helper.setText(R.id.tv_name, "未设置昵称");
            } else {
                if (TextUtils.isEmpty(item.getParty_A_City())) {
                    helper.setText(R.id.tv_name, item.getParty_A_NickName() + " · 女");
                } else {
                    helper.setText(R.id.tv_name, item.getParty_A_NickName() + " · 女 · " + item.getParty_A_City());
                }
            }

        }
        // The server lists statuses 1, 2, 4, 5 and 6 here. Status 1 shows accept and decline, and 2
        // relabels tv_pay to complete the service. The others hide both buttons.
        switch (item.getOrderStatus()) {
            case 1://待接单

                helper.setImageResource(R.id.iv_type, R.mipmap.iv_ncirfim);
                helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_delect).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_pay, "确认接单");
                break;
            case 2://待完成

                helper.setImageResource(R.id.iv_type, R.mipmap.iv_execution);
                helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                helper.setText(R.id.tv_pay, "完成服务");

                break;
            case 4:

                helper.setImageResource(R.id.iv_type, R.mipmap.iv_singcirfim);
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                break;
            case 5://已完成

                helper.setImageResource(R.id.iv_type, R.mipmap.iv_complete);
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                break;

            case 6:
                helper.setImageResource(R.id.iv_type, R.mipmap.iv_singtk);
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                break;
        }
        // The status is read at click time, not bind time. After an accept sets it to 2, the same
        // button opens the completion prompt.
        helper.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (item.getOrderStatus()) {
                    case 1://待接单
                        Clean("确认接单，即表示你确定承揽该任务，如未按约定完成，将损害你的信誉，请谨慎操作", helper, item, "2");
                        break;
                    case 2://待完成
                        // An empty status string falls to the default branch in Clean, which sends
                        // the completion request.
                        Clean("完成服务，表示你确认已100%完成服务，不可撤销，请谨慎操作", helper, item, "");
                        break;
                }

            }
        });
        helper.getView(R.id.tv_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Clean("谢绝接单，表示你放弃为该雇主提供本项服务，不可撤销，请谨慎操作", helper, item, "3");
            }
        });
    }

    /**
     * Shows a confirmation dialog with the given text. Confirming sends the request chosen by
     * OrderStatus: "2" accepts, "3" declines, and anything else completes.
     */
    public void Clean(String content, BaseViewHolder helper, SingInfoBean.BodyContentBean item, String OrderStatus) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        View dialogView = View.inflate(mContext, R.layout.delete_comment, null);
        TextView prompt_content = ((TextView) dialogView
                .findViewById(R.id.prompt_content));
        prompt_content.setText(content);
        TextView btnCancel = (TextView) dialogView
                .findViewById(R.id.btn_cancel);
        TextView btnSubmit = (TextView) dialogView
                .findViewById(R.id.btn_comfirm);

        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (OrderStatus) {
                    case "2":
                        getUtils(helper, item, "2");
                        break;
                    case "3":
                        getUtils(helper, item, "3");
                        break;
                    default:
                        getCirfim(helper, item);
                        break;
                }

                // The request is asynchronous, so the dialog closes at once. The outcome appears
                // later as a row update or a toast.
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        // show() must come before setContentView. AlertDialog installs its own layout when first
        // shown, which would replace a view set earlier.
        dialog.show();
        dialog.getWindow().setContentView(dialogView);
    }

    /**
     * 完成服务
     */
    private void getCirfim(BaseViewHolder helper, SingInfoBean.BodyContentBean item) {
        // Both the user id and the order id must be non-empty, or nothing is sent and the user
        // sees no message.
        LogingBean loginBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (TextUtils.isEmpty(loginBean.getBodyContent().getId())) {
            return;
        } else {
            if (TextUtils.isEmpty(item.getId())) {
                return;
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("OrderId", item.getId());
                map.put("CurrentUserInfoId", loginBean.getBodyContent().getId());
                LoanService.getUpdateOrderCompleteB(map, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(TAG, "onError: ");
                        Toast.makeText(mContext, "请检查连接...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "onResponse: ");
                        TradingBean tradingBean = new Gson().fromJson(response, TradingBean.class);
                        // 20000 is the success code. Status 4 and its icon match case 4 in
                        // convert, so a later rebind shows the same state.
                        if (tradingBean.getCodeStatus() == 20000) {
                            helper.setImageResource(R.id.iv_type, R.mipmap.iv_singcirfim);
                            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                            helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                            item.setOrderStatus(4);
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(mContext, tradingBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        }
    }

    /**
     * 接单（OrderStatus 为 "2"）或谢绝接单（OrderStatus 为 "3"）
     */
    private void getUtils(BaseViewHolder helper, SingInfoBean.BodyContentBean item, String OrderStatus) {
        LogingBean loginBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (TextUtils.isEmpty(loginBean.getBodyContent().getId())) {
            return;
        } else {
            if (TextUtils.isEmpty(item.getId())) {
                return;
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("OrderId", item.getId());
                map.put("OrderStatus", OrderStatus);
                map.put("CurrentUserInfoId", loginBean.getBodyContent().getId());
                LoanService.getUpdateOrderAgreeOrRefuse(map, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(TAG, "onError: ");
                        Toast.makeText(mContext, "请检查连接...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "onResponse: ");
                        TradingBean tradingBean = new Gson().fromJson(response, TradingBean.class);
                        if (tradingBean.getCodeStatus() == 20000) {
                            // Accepting keeps the row and switches it to status 2. Declining
                            // removes the row from the list.
                            if (OrderStatus.equals("2")) {
                                helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                                helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                                helper.setText(R.id.tv_pay, "完成服务");
                                item.setOrderStatus(2);
                                notifyDataSetChanged();
                            } else {
                                // The declined order's own row: the holder may show another by now.
                                getData().remove(item);
                                notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(mContext, tradingBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        }
    }


}
