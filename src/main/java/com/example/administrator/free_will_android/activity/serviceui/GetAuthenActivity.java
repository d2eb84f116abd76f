/*
 * Shows the user's identity verification status, parsed from the JSON passed in the "response"
 * extra, together with the submitted name, ID number and blurred ID photos. A status of 1 (under
 * review), 2 (verified) or 3 (failed) chooses the label, its colour, whether the resubmit button
 * shows and whether the reason block shows. The resubmit button opens AuthenActivity in "update"
 * mode and closes this screen.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.GetAuthenBean;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;
import com.netease.nim.uikit.GlideApp;

public class GetAuthenActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_number)
    TextView etNumber;
    @BindView(R.id.iv_positive)
    ImageView ivPositive;
    @BindView(R.id.iv_reverse)
    ImageView ivReverse;

    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ly_info)
    LinearLayout lyInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_authen);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Assumes the "response" extra holds JSON with a body content; each value shown is read from
     * that body.
     */
    private void initData() {
        String strExtra = getIntent().getStringExtra("response");
        GetAuthenBean getAuthenBean = new Gson().fromJson(strExtra, GetAuthenBean.class);
        // Other status values match no case, so the label, button and reason block keep their
        // layout defaults.
        switch (getAuthenBean.getBodyContent().getVerifyStatus()) {
            case 1:
                tvType.setText("审核中");
                tvType.setTextColor(Color.parseColor("#55CAC4"));

                btnCommit.setVisibility(View.GONE);
                lyInfo.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvType.setText("已认证");
                tvType.setTextColor(Color.parseColor("#ff2d9a32"));

                btnCommit.setVisibility(View.GONE);
                lyInfo.setVisibility(View.GONE);
                break;
            // Only a failed verification brings back the commit button, which lets the user
            // resubmit.
            case 3:
                tvType.setText("认证失败");
                tvType.setTextColor(Color.parseColor("#ffe71015"));

                btnCommit.setVisibility(View.VISIBLE);
                lyInfo.setVisibility(View.VISIBLE);
                break;
        }
        // The reason is always set, but it shows only when the status made lyInfo visible (1 or
        // 3).
        tvInfo.setText(getAuthenBean.getBodyContent().getReason());
        etName.setText(getAuthenBean.getBodyContent().getRealName());
        etNumber.setText(getAuthenBean.getBodyContent().getIDNumber());
        // The OSS image-processing query blurs the photo with radius 28 and sigma 28, so the ID
        // image is not shown sharply on screen.
        GlideApp.with(this).load(getAuthenBean.getBodyContent().getFrontPhoto() + "?x-oss-process=image/blur,r_28,s_28").into(ivPositive);
        GlideApp.with(this).load(getAuthenBean.getBodyContent().getBackPhoto() + "?x-oss-process=image/blur,r_28,s_28").into(ivReverse);
    }


    @OnClick({R.id.back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_commit:
                Intent intent = new Intent();
                intent.setClass(this, AuthenActivity.class);
                // "update" tells AuthenActivity this is a resubmission; calling finish afterwards
                // means going back from there skips this screen.
                intent.putExtra("type", "update");
                startActivity(intent);
                finish();
                break;
        }
    }
}
