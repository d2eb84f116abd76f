/*
 * Fills a read-only service detail screen straight from string extras in onCreate, with no network
 * request and no parsing; back just finishes.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.base.BaseActivity;

/**
 * One of the user's own services as opened from the own home page. Everything comes from the
 * extras: info, title, money, unit, typename, UnitDes and time (typeId is sent too).
 */
public class MyPublicinfoActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_sertitle)
    TextView tvSertitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_unitDes)
    TextView tvUnitDes;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publicinfo);
        // Must come before the setText calls, which use the bound fields.
        ButterKnife.bind(this);
        tvTitle.setText("服务详情");
        // A missing extra gives null, which a TextView shows as empty text.
        tvType.setText(getIntent().getStringExtra("typename"));
        tvSertitle.setText(getIntent().getStringExtra("title"));
        // Here concatenation turns a missing money or unit into the word "null"; a money of "30"
        // and a unit of "天" show "30元/天".
        tvMoney.setText(getIntent().getStringExtra("money") + "元/" + getIntent().getStringExtra("unit"));
        tvUnitDes.setText(getIntent().getStringExtra("UnitDes"));
        tvInfo.setText(getIntent().getStringExtra("info"));
        tvTime.setText(getIntent().getStringExtra("time"));
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
