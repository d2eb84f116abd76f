/*
 * Binds the layout, sets the title, then decodes the order and fills every field in a single pass
 * in initData(). No network call is made, and nothing is refreshed while the screen is open; back
 * only finishes the activity.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.SingUserInfpActivity;
import com.example.administrator.free_will_android.bean.OrdersBean;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;
import com.netease.nim.uikit.GlideApp;

/**
 * One of the user's orders, from the "dataBeans" extra (the JSON of OrdersBean.BodyContentBean
 * sent by MyOrdersActivity): the service, the provider, the price and what was paid, the status.
 */
public class MyOrdersInfoActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sertitle)
    TextView tvSertitle;
    @BindView(R.id.tv_sercontent)
    TextView tvSercontent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_actual)
    TextView tvActual;
    @BindView(R.id.tv_unitDes)
    TextView tvUnitDes;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders_info);
        // Binding must come before initData(), which writes into the bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvTitle.setText("订单详情");
        // Gson returns null for a missing extra, which the check below turns into a screen showing
        // only the title.
        OrdersBean.BodyContentBean bean = new Gson().fromJson(getIntent().getStringExtra("dataBeans"), OrdersBean.BodyContentBean.class);
        if (bean == null) {
            return;
        }
        // The avatar is circle-cropped, with head_def shown until it loads.
        GlideApp.with(this).load(bean.getProfilePicture()).placeholder(R.mipmap.head_def)
                .apply(RequestOptions.circleCropTransform()).into(ivHead);
        tvName.setText(bean.getNickName());
        tvSertitle.setText(bean.getServiceTitle());
        tvSercontent.setText(bean.getServiceContent());
        // The price and unit are joined by concatenation; a price of 50 and a unit of "小时" show
        // "50元/小时".
        tvMoney.setText(bean.getPrice() + "元/" + bean.getUnit());
        tvActual.setText(bean.getActualAmount() + "元");
        tvUnitDes.setText(bean.getUnitDes());
        // The numeric status is turned into text by the static helper on SingUserInfpActivity
        // rather than here.
        tvStatus.setText(SingUserInfpActivity.getStatusText(bean.getOrderStatus()));
        tvOrderid.setText("订单编号：" + bean.getId());
        tvTime.setText(bean.getCreateDateTimeText());
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
