/*
 * Collects a service listing's title, price, unit and description and passes them to
 * PreviewActivity. onCreate binds the views and calls initView, which reads the launching intent.
 * There, the ReleaseBean JSON and selectorPosition pick one getBodyContent entry, whose unit list
 * sets the hints and decides whether a unit picker is offered. The dataBeans JSON array fills the
 * grid adapter. The activity is its own TextWatcher, so every edit refreshes the cached title,
 * money and info strings. The preview click checks those strings and forwards them with the chosen
 * unit and UnitDes.
 */
package com.example.administrator.free_will_android.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.PreviewActivity;
import com.example.administrator.free_will_android.adapter.PublictypeAdapter;
import com.example.administrator.free_will_android.bean.RelationsBean;
import com.example.administrator.free_will_android.bean.ReleaseBean;
import com.example.administrator.free_will_android.utils.ActivityCollector;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.Util;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;

import github.ll.view.FloatOnKeyboardLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicServiceActivity extends BaseActivity implements TextWatcher {

    private static final String TAG = "PublicServiceActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_parmtype)
    TextView tvParmtype;
    @BindView(R.id.types_recy)
    RecyclerView typesRecy;
    private PublictypeAdapter publictypeAdapter = null;
    // 选择此需求列表
    public List<RelationsBean> dataBeans = new ArrayList<RelationsBean>();
    /**
     * Holds the unit names for the wheel picker. It is filled only when the entry has more than
     * one unit, in unit-list order, so a picker index also indexes getUnitList.
     */
    private ArrayList<String> mList = new ArrayList<String>();
    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.select)
    LinearLayout select;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.btn_preview)
    Button btnPreview;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    private ReleaseBean releaseBean = null;
    /**
     * Index into getBodyContent. It is -1 when the intent carries no selectorPosition extra.
     */
    private int selectorPosition = 0;
    private String typename;
    private String typeId;
    /**
     * Stays null until a unit is fixed, either automatically when exactly one exists or through
     * the picker. The preview and tv_info clicks both refuse to go on while it is empty.
     */
    private String UnitDes;
    private String unit;
    private String title;
    private String money;
    private String info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_service);
        ActivityCollector.addActivity(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initKeyBar() {
        FloatOnKeyboardLayout mFloatOnKeyboardLayout = (FloatOnKeyboardLayout) findViewById(R.id.root_view);

        mFloatOnKeyboardLayout.setAnchor(findViewById(R.id.anchor));

        mFloatOnKeyboardLayout.setPopupListener(new FloatOnKeyboardLayout.OnKeyboardPopupListener() {
            @Override
            public void onKeyboardPopup(boolean b) {

            }
        });

        mFloatOnKeyboardLayout.setMarginKeyboard(100);
    }

    private void initView() {
        tvTitle.addTextChangedListener(this);
        etMoney.addTextChangedListener(this);
        etInfo.addTextChangedListener(this);
        selectorPosition = getIntent().getIntExtra("selectorPosition", -1);
        String responseString = getIntent().getStringExtra("responseString");
        // The lookups below expect a non-null bean with an entry at selectorPosition.
        releaseBean = new Gson().fromJson(responseString, ReleaseBean.class);
        typename = getIntent().getStringExtra("typename");
        tvParmtype.setText(typename);
        typeId = getIntent().getStringExtra("typeId");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        typesRecy.setLayoutManager(gridLayoutManager);
        // JsonFromat appends to the field list and returns it, so this local and the field are the
        // same list.
        String dataBeans_str = getIntent().getStringExtra("dataBeans");
        List<RelationsBean> dataBeans = JsonFromat(dataBeans_str);
        publictypeAdapter = new PublictypeAdapter(this, dataBeans);
        typesRecy.setAdapter(publictypeAdapter);
        // Hints are set only when the entry has at least one unit. With an empty unit list,
        // UnitDes stays null and preview can never pass its checks.
        if (releaseBean.getBodyContent().get(selectorPosition).getUnitList().size() > 0) {
            setHintSize(tvTitle, releaseBean.getBodyContent().get(selectorPosition).getTitleTips(), 11);
            setHintSize(etInfo, releaseBean.getBodyContent().get(selectorPosition).getDesTips(), 14);
            // With two or more units the arrow shows, select becomes clickable, and unit stays
            // unset until the user picks one. For example, three units put three names into mList.
            if (releaseBean.getBodyContent().get(selectorPosition).getUnitList().size() > 1) {
                ivSelect.setVisibility(View.VISIBLE);
                select.setEnabled(true);
                for (int i = 0; i < releaseBean.getBodyContent().get(selectorPosition).getUnitList().size(); i++) {
                    mList.add(releaseBean.getBodyContent().get(selectorPosition).getUnitList().get(i).getUnitName());
                }

            } else {
                // With exactly one unit the picker is disabled, and that unit's name and
                // description are taken at once.
                ivSelect.setVisibility(View.GONE);
                select.setEnabled(false);
                unit = releaseBean.getBodyContent().get(selectorPosition).getUnitList().get(0).getUnitName();
                tvUnit.setText(unit);
                UnitDes = releaseBean.getBodyContent().get(selectorPosition).getUnitList().get(0).getUnitDes();
            }
        }
    }

    /**
     * The span covers the whole hint. The true flag reads size as dip, so 11 and 14 scale with
     * screen density.
     */
    private void setHintSize(EditText editText, String info, int size) {
        SpannableString ss = new SpannableString(info);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    /**
     * Builds a cancelable dialog. After show() it replaces the window content with the money_info
     * layout, whose cancel text dismisses the dialog.
     */
    public void showInfo(String info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        View view = View.inflate(this, R.layout.money_info, null);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView prompt_content = (TextView) view.findViewById(R.id.prompt_content);
        prompt_content.setText(info);
        //取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        // Must run after show(), because the dialog sets up its own content when shown. Setting
        // the view earlier would be overwritten.
        window.setContentView(view);
    }

    /**
     * 把获取的jsonarray变为list
     */
    private List<RelationsBean> JsonFromat(String jsonString) {
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                RelationsBean dataBean = new Gson().fromJson(jsonObject.toString(), RelationsBean.class);
                dataBeans.add(dataBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataBeans;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * All three fields share this callback, so it re-reads every text instead of using s. Fields
     * never edited leave their cached string null, which TextUtils.isEmpty treats as empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        title = tvTitle.getText().toString();
        money = etMoney.getText().toString();
        info = etInfo.getText().toString();
    }

    @OnClick({R.id.back, R.id.select, R.id.btn_preview, R.id.tv_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select:
                // checkPos indexes both mList and getUnitList, which line up as described for
                // mList. runOnUiThread updates the label on the main thread, at once if the
                // callback already runs there.
                Util.alertBottomWheelOption(this, mList, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int checkPos) {
                        unit = mList.get(checkPos);
                        UnitDes = releaseBean.getBodyContent().get(selectorPosition).getUnitList().get(checkPos).getUnitDes();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvUnit.setText(unit);
                            }
                        });
                    }
                });
                break;
            case R.id.btn_preview:
                // Checks run in order: money, title, info, unit. Only the first missing value is
                // reported before returning.
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.showToast(this, "请输入金额");
                    return;
                } else if (TextUtils.isEmpty(title)) {
                    ToastUtil.showToast(this, "请输入标题");
                    return;
                } else if (TextUtils.isEmpty(info)) {
                    ToastUtil.showToast(this, "请输入服务内容+");
                    return;
                } else if (TextUtils.isEmpty(UnitDes)) {
                    ToastUtil.showToast(this, "请选择单位");
                    return;
                }
                // Hands the checked values, the re-serialised dataBeans, and the type name and id
                // to PreviewActivity.
                Intent intent = new Intent();
                intent.setClass(this, PreviewActivity.class);
                intent.putExtra("info", info);
                intent.putExtra("title", title);
                intent.putExtra("money", money);
                intent.putExtra("unit", unit);
                intent.putExtra("UnitDes", UnitDes);
                intent.putExtra("dataBeans", new Gson().toJson(dataBeans));
                intent.putExtra("typename", typename);
                intent.putExtra("typeId", typeId);
                startActivity(intent);
                break;

            case R.id.tv_info:
                // Shows the chosen unit's price description, or a toast until a unit is set.
                if (TextUtils.isEmpty(UnitDes)) {
                    ToastUtil.showToast(this, "请选择单位之后查看价格说明");
                } else {
                    showInfo(UnitDes);
                }
                break;
        }
    }
}
