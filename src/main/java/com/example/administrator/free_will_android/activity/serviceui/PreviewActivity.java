/*
 * Copies the draft from the intent extras into fields and into the preview layout, with the name
 * and avatar taken from the stored login. On submit, addService parses the price, posts the
 * service with its child types, and disables the button until the request ends. On success it
 * closes the collected screens, opens OrderdetailsActivity with the new service's id and
 * server-side price, and then finishes itself. On failure the draft stays on screen for another
 * try.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.PublictypeAdapter;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.PublicServiceBean;
import com.example.administrator.free_will_android.bean.RelationsBean;
import com.example.administrator.free_will_android.utils.ActivityCollector;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.GlideApp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The service as it will appear, from PublicServiceActivity's extras (info, title, money, unit,
 * UnitDes, dataBeans = the chosen child types, typename, typeId). Submitting adds it unpaid; the
 * publishing screens then close together and the publish fee is asked for.
 */
public class PreviewActivity extends BaseActivity {

    private static final String TAG = "PreviewActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.types_recy)
    RecyclerView typesRecy;
    @BindView(R.id.tv_sertitle)
    TextView tvSertitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_unitDes)
    TextView tvUnitDes;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Kept as the strings received in the extras; money is parsed only at submit, so the preview
     * shows it unchanged.
     */
    private String info, title, money, unit, UnitDes, typeId;
    /**
     * Filled from the "dataBeans" JSON and shared by the grid adapter and the request body.
     */
    private List<RelationsBean> dataBeans = new ArrayList<>();
    private LogingBean logingBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvTitle.setText("预览");
        info = getIntent().getStringExtra("info");
        title = getIntent().getStringExtra("title");
        money = getIntent().getStringExtra("money");
        unit = getIntent().getStringExtra("unit");
        UnitDes = getIntent().getStringExtra("UnitDes");
        typeId = getIntent().getStringExtra("typeId");
        // The TypeToken keeps the element type, so Gson builds RelationsBean objects rather than
        // maps; a missing extra gives null and leaves the grid empty.
        List<RelationsBean> relations = new Gson().fromJson(getIntent().getStringExtra("dataBeans"),
                new TypeToken<List<RelationsBean>>() {}.getType());
        if (relations != null) {
            dataBeans.addAll(relations);
        }
        // Also kept for addService, which takes the user id from it.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        tvName.setText(logingBean.getBodyContent().getNickName());
        GlideApp.with(this).load(logingBean.getBodyContent().getProfilePicture()).placeholder(R.mipmap.head_def)
                .apply(RequestOptions.circleCropTransform()).into(ivHead);
        tvType.setText(getIntent().getStringExtra("typename"));
        // Shows four child types per row.
        typesRecy.setLayoutManager(new GridLayoutManager(this, 4));
        typesRecy.setAdapter(new PublictypeAdapter(this, dataBeans));
        tvSertitle.setText(title);
        // A money of "30" and a unit of "次" show "30元/次"; the text is not checked until submit.
        tvMoney.setText(money + "元/" + unit);
        tvUnitDes.setText(UnitDes);
        tvInfo.setText(info);
    }

    private void addService() {
        double price;
        try {
            // "30" gives 30.0 and "30.5" gives 30.5, while "30元" throws, and the toast below ends
            // the submit before any request is sent.
            price = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            ToastUtil.showToast(this, "金额格式不正确");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("ParentServiceType", typeId);
        map.put("ServiceTitle", title);
        map.put("ServiceContent", info);
        // Price goes out as the parsed double, while title, content, unit and description stay the
        // strings received.
        map.put("Price", price);
        map.put("Unit", unit);
        map.put("UnitDes", UnitDes);
        // Each chosen child type as {ChildServiceType, ChildServiceTypeName}.
        map.put("Relations", dataBeans);
        // Disabled while the request runs so a second tap cannot add the same service twice; both
        // callbacks turn it back on.
        btnCommit.setEnabled(false);
        LoanService.getAddService(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                btnCommit.setEnabled(true);
                ToastUtil.showToast(PreviewActivity.this, "请检查网络连接....");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                btnCommit.setEnabled(true);
                PublicServiceBean bean = new Gson().fromJson(response, PublicServiceBean.class);
                // A null body also counts as a failure, since its id and price are needed by the
                // payment screen.
                if (bean.getCodeStatus() == 20000 && bean.getBodyContent() != null) {
                    ToastUtil.showToast(PreviewActivity.this, "提交成功，请支付发布费用");
                    // ReleaseActivity and PublicServiceActivity registered themselves for this.
                    ActivityCollector.finishAll();
                    Intent intent = new Intent(PreviewActivity.this, OrderdetailsActivity.class);
                    intent.putExtra("ServiceId", bean.getBodyContent().getId());
                    // The payment screen shows the server's price, turned into a string by
                    // concatenation.
                    intent.putExtra("money", "" + bean.getBodyContent().getPrice());
                    startActivity(intent);
                    // The preview is finished as well, so back from the payment screen does not
                    // return to it.
                    finish();
                } else {
                    ToastUtil.showToast(PreviewActivity.this, bean.getMessage());
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Back discards the preview without sending anything.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_commit:
                addService();
                break;
        }
    }
}
