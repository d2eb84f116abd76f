/*
 * Lists the signed services of the logged-in user page by page, with pull-to-refresh and load-more
 * on one RecyclerView. The user id comes from the login JSON stored in Preferences. getCustomers
 * sends it with the shared page counter to LoanService.getMyCustomers. Each successful reply
 * passes through setData, which advances page, replaces or appends rows according to isRefrsh,
 * sets the empty image and tells the adapter whether more pages exist. Tapping a row opens
 * SingInfoActivity for that row's serviceId.
 */
package com.example.administrator.free_will_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.SingAdapter;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.SignBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//我的签单
public class SingActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.list)
    LinearLayout list;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    private LogingBean logingBean = null;
    private SingAdapter singAdapter = null;
    private List<SignBean.BodyContentBean> mlist = new ArrayList<>();
    /**
     * Index of the next page to request. It starts at 0, is advanced only by setData and is reset
     * by onRefresh.
     */
    private int page = 0;
    private int PageSize = 10;
    /**
     * Tells setData whether to replace the rows or append them. It is false for the first load, so
     * that load appends to the empty list.
     */
    private boolean isRefrsh = false;
    private static final String TAG = "SingActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sing);
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
        // logingBean must be parsed before getCustomers runs, because every request reads the user
        // id from it.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(),LogingBean.class);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        singAdapter = new SingAdapter(R.layout.item_sing, mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(this));
        // Load-more requests from the adapter call back into onLoadMoreRequested on this activity.
        singAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(singAdapter);
        singAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check keeps get(position) from running on a list that has since become
                // empty.
                if (singAdapter.getData().size() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(SingActivity.this, SingInfoActivity.class);
                    intent.putExtra("serviceId", singAdapter.getData().get(position).getServiceId());
                    startActivity(intent);
                }
            }
        });
        getCustomers();
    }

    private void getCustomers() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", logingBean.getBodyContent().getId());
        map.put("pageSize", PageSize + "");
        map.put("pageIndex", page + "");
        LoanService.getMyCustomers(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ivShow.setVisibility(View.VISIBLE);
                // A failed request marks load-more as failed and stops the refresh spinner. page
                // does not advance, so a retry asks for the same page.
                singAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                swipeLayout.setRefreshing(false);
                SignBean signBean = new Gson().fromJson(response, SignBean.class);
                if (signBean.getCodeStatus() == 20000) {
                    if (signBean.getBodyContent() != null) {
                        // setData runs right after this and sets the image again from the page
                        // size, so the visibility chosen here is replaced.
                        ivShow.setVisibility(View.VISIBLE);
                    } else {
                        ivShow.setVisibility(View.GONE);
                    }
                    // A null body becomes an empty list, so setData still runs and page still
                    // advances.
                    List<SignBean.BodyContentBean> mlit = new ArrayList<>();
                    if (signBean.getBodyContent() != null) {
                        mlit.addAll(signBean.getBodyContent());
                    }
                    setData(isRefrsh, mlit);
                } else {
                    ivShow.setVisibility(View.VISIBLE);
                    ToastUtil.showToast(SingActivity.this, signBean.getMessage());
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void setData(boolean isRefresh, List<SignBean.BodyContentBean> data) {
        // Example: the first page returns 10 rows, page becomes 1 and loading completes. The next
        // request sends pageIndex 1 and gets 4 rows, which are appended; page becomes 2 and
        // load-more ends because 4 is below PageSize.
        page++;
        int size = data == null ? 0 : data.size();
        // An empty later page keeps the empty image off the services already listed.
        if (size > 0 || !isRefresh && !singAdapter.getData().isEmpty()) {
            ivShow.setVisibility(View.GONE);
        } else {
            ivShow.setVisibility(View.VISIBLE);
        }
        if (isRefresh) {
            singAdapter.setNewData(data);
        } else {
            if (size > 0) {
                singAdapter.addData(data);
            }
        }
        if (size < PageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            singAdapter.loadMoreEnd(isRefresh);
        } else {
            singAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 0 and sets isRefrsh, so the reply replaces the rows instead of
        // being appended.
        page = 0;
        isRefrsh = true;
        getCustomers();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more keeps the current page value, which setData has already moved past the last
        // page received.
        isRefrsh = false;
        getCustomers();
    }
}
