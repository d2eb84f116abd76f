/*
 * Parses the "dataBeans" extra once in onCreate and copies its fields into the detail views; the
 * screen neither fetches nor edits anything. The customer's fields become the avatar, a name with
 * a gender suffix and an address line, and the service and order fields fill the rest.
 * getStatusText turns the order status into its label and is public and static, so it can be
 * called without an instance. Back only finishes the screen.
 */
package com.example.administrator.free_will_android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.SingInfoBean;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;
import com.netease.nim.uikit.GlideApp;

/**
 * One order of a provider's service and the customer who placed it, from the "dataBeans" extra
 * (the JSON of SingInfoBean.BodyContentBean sent by SingInfoActivity).
 */
public class SingUserInfpActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_sertitle)
    TextView tvSertitle;
    @BindView(R.id.tv_sercontent)
    TextView tvSercontent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_unitDes)
    TextView tvUnitDes;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sing_user_infp);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvTitle.setText("客户详情");
        // Gson returns null for a null or empty extra. In that case only the title is set, and the
        // other views keep the layout's text.
        SingInfoBean.BodyContentBean bean = new Gson().fromJson(getIntent().getStringExtra("dataBeans"), SingInfoBean.BodyContentBean.class);
        if (bean == null) {
            return;
        }
        // The avatar is circle-cropped, and head_def shows while it loads.
        GlideApp.with(this).load(bean.getParty_A_ProfilePicture()).placeholder(R.mipmap.head_def)
                .apply(RequestOptions.circleCropTransform()).into(ivHead);
        // Gender "1" is 男, "0" unknown and anything else 女, as in SingInfoAdapter.
        String name = TextUtils.isEmpty(bean.getParty_A_NickName()) ? "未设置昵称" : bean.getParty_A_NickName();
        // For example, an empty nickname with gender "1" gives 未设置昵称 · 男, and gender "0" adds
        // nothing. A null gender is not "0", so it also gets · 女.
        if ("1".equals(bean.getParty_A_Gender())) {
            name = name + " · 男";
        } else if (!"0".equals(bean.getParty_A_Gender())) {
            name = name + " · 女";
        }
        tvName.setText(name);
        // Province and city are joined with no separator. With only a city, the line is just the
        // city; with both missing, it shows 暂无地址.
        String address = (TextUtils.isEmpty(bean.getParty_A_Province()) ? "" : bean.getParty_A_Province())
                + (TextUtils.isEmpty(bean.getParty_A_City()) ? "" : bean.getParty_A_City());
        tvAddress.setText(TextUtils.isEmpty(address) ? "暂无地址" : address);
        tvType.setText(bean.getParentServiceTypeName());
        tvSertitle.setText(bean.getServiceTitle());
        tvSercontent.setText(bean.getServiceContent());
        // Price is followed by the unit, so a price of 100 with unit 次 gives 100元/次.
        tvMoney.setText(bean.getPrice() + "元/" + bean.getUnit());
        tvUnitDes.setText(bean.getUnitDes());
        tvStatus.setText(getStatusText(bean.getOrderStatus()));
        tvTime.setText(bean.getCreateDateTimeText());
    }

    /**
     * The order flow: 0 unpaid, 1 paid and waiting, 2 accepted, 3 declined, 4 finished by the
     * provider, 5 confirmed, 6 refunded, 7 cancelled.
     */
    public static String getStatusText(int orderStatus) {
        // Any value outside 0 to 7 returns an empty string, which leaves the status view blank
        // instead of failing.
        switch (orderStatus) {
            case 0:
                return "待付款";
            case 1:
                return "待接单";
            case 2:
                return "服务中";
            case 3:
                return "已谢绝";
            case 4:
                return "待客户确认";
            case 5:
                return "已完成";
            case 6:
                return "已退款";
            case 7:
                return "已取消";
            default:
                return "";
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
