/*
 * Shows a two-level picker of service categories and passes the chosen category on to
 * PublicServiceActivity. onCreate binds the views and wires a vertical type list and a
 * three-column subtype grid to their adapters, then requests the categories from LoanService. A
 * successful reply fills the type list and shows the first type's children in the grid. Tapping a
 * type swaps the grid to that type's children. The skip button reads the current selections back
 * from both adapters and starts the next screen only once a subtype is chosen and a reply has been
 * stored.
 */
package com.example.administrator.free_will_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.SubtypeAdapter;
import com.example.administrator.free_will_android.adapter.TypeAdapter;
import com.example.administrator.free_will_android.bean.ReleaseBean;
import com.example.administrator.free_will_android.utils.ActivityCollector;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ReleaseActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.rl_skip)
    RelativeLayout rlSkip;
    @BindView(R.id.type_recy)
    RecyclerView typeRecy;
    @BindView(R.id.subtypes_recy)
    RecyclerView subtypesRecy;
    /**
     * Created once in initView and read again on every skip click, which asks it for the selected
     * type's name, id and position.
     */
    private TypeAdapter typeAdapter = null;
    /**
     * Empty backing list handed to the type adapter when it is built; server data reaches the
     * adapter later through UpdateList.
     */
    private List<ReleaseBean.BodyContentBean> mlist = new ArrayList<>();
    private SubtypeAdapter subtypeAdapter = null;
    private List<ReleaseBean.BodyContentBean.ChildBean> typelist = new ArrayList<>();
    /**
     * Raw JSON of the last successful category reply, passed on unchanged to the next screen. It
     * stays null until a reply with status 20000 and a non-null body arrives, and while it is null
     * the skip button stops with a prompt.
     */
    private String responseString = null;
    private static final String TAG = "ReleaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        ActivityCollector.addActivity(this);
        // Binding must come before initView, which uses the bound RecyclerViews, and the request
        // is sent last so both adapters already exist when its callback fills them.
        ButterKnife.bind(this);
        initView();
        getServiceType();
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟页面统计
        MobclickAgent.onPause(this);
    }

    private void initView() {
        MobclickAgent.onEvent(this,"xianjiang4");
        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(this);
        typeRecy.setLayoutManager(typeLayoutManager);
        // Subtypes are laid out three per row.
        GridLayoutManager subtypeLayoutManager = new GridLayoutManager(this, 3);
        subtypesRecy.setLayoutManager(subtypeLayoutManager);
        typeAdapter = new TypeAdapter(this, mlist);
        typeRecy.setAdapter(typeAdapter);
        subtypeAdapter = new SubtypeAdapter(this, typelist);
        subtypesRecy.setAdapter(subtypeAdapter);
        typeAdapter.setOnItemClick(new TypeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<ReleaseBean.BodyContentBean> list, int position) {
                // A type tap marks that row selected and replaces the grid with the tapped type's
                // children, so the subtype choices always belong to the current type.
                typeAdapter.changeState(position);
                subtypeAdapter.UpdateList(list.get(position).getChild());
            }
        });
        subtypeAdapter.setOnItemClick(new SubtypeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<ReleaseBean.BodyContentBean.ChildBean> list, int position) {
                // Subtype taps only change selection state inside the subtype adapter; the result
                // is read later through getSelectedItem when skip is pressed.
                subtypeAdapter.changeState(position);
            }
        });
    }

    private void getServiceType() {
        // The request carries no parameters, so the map is sent empty.
        HashMap<String, String> map = new HashMap<>();
        LoanService.getServiceType(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(ReleaseActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                ReleaseBean releaseBean = new Gson().fromJson(response, ReleaseBean.class);
                // Any status other than 20000 is ignored without a message, and both lists stay as
                // they were.
                if (releaseBean.getCodeStatus() == 20000) {
                    if (releaseBean.getBodyContent() == null) {
                        return;
                    } else {
                        responseString = response;
                        if (typeAdapter != null) {
                            typeAdapter.UpdateList(releaseBean.getBodyContent());
                        }
                        // The grid starts with the first type's children; the isEmpty check keeps
                        // get(0) from running on an empty category list.
                        if (subtypeAdapter != null && !releaseBean.getBodyContent().isEmpty()) {
                            subtypeAdapter.UpdateList(releaseBean.getBodyContent().get(0).getChild());
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.rl_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_skip:
                String dataBeans = null;
                if (subtypeAdapter != null) {
                    dataBeans = subtypeAdapter.getSelectedItem();
                }
                String typename = null;
                String typeId = null;
                if (typeAdapter != null) {
                    typename = typeAdapter.getSelect();
                    typeId = typeAdapter.getSelectId();
                }
                // A null, empty or "[]" selection string counts as no subtype chosen, and the user
                // is asked to pick one.
                if (TextUtils.isEmpty(dataBeans) || dataBeans.equals("[]")) {
                    ToastUtil.showToast(this, "请选择分类");
                    return;
                }
                // A missing type name or id returns without any message.
                if (TextUtils.isEmpty(typename)) {
                    return;
                }
                if (TextUtils.isEmpty(typeId)) {
                    return;
                }
                // An empty responseString means the categories never loaded successfully, so the
                // user gets the same prompt.
                if (TextUtils.isEmpty(responseString)) {
                    ToastUtil.showToast(this, "请选择分类");
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(this, PublicServiceActivity.class);
                intent.putExtra("dataBeans", dataBeans);
                intent.putExtra("typename", typename);
                intent.putExtra("typeId", typeId);
                intent.putExtra("responseString", responseString);
                // typeAdapter cannot be null here, because a null adapter leaves typename null and
                // the method would already have returned.
                intent.putExtra("selectorPosition", typeAdapter.getSelectorPosition());
                startActivity(intent);
                break;
        }
    }
}
