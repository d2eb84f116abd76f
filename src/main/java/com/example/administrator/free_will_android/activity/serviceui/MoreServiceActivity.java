/*
 * Shows a paged, pull-to-refresh list of services for one parent type named in the launching
 * Intent, and opens a detail screen for a tapped item. onCreate binds the views, sets up the
 * adapter and asks for page 0. Pulls and load-more requests go through getServiceList, whose
 * callback hands each accepted page to setData. The page counter is shared by these paths: a
 * refresh resets it to 0, each page passed to setData advances it, and an answer whose index no
 * longer matches it is dropped.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.ServiceListAdapter;
import com.example.administrator.free_will_android.bean.ServiceListBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MoreServiceActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "MoreServiceActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.list)
    RelativeLayout list;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    /**
     * Index of the next page to ask for; it equals the number of pages accepted since the last
     * reset, so after pages 0 and 1 arrive it holds 2.
     */
    private int page = 0;
    /**
     * Sent as the page size and used as the threshold in setData: a page with fewer items ends
     * loading more.
     */
    private int PageSize = 10;
    /**
     * Set by a refresh (true) or a load more (false). An answer for page 0 replaces a shown list
     * (a pull, or a load more asked during one); the first load fills the empty list as a load
     * more does, and later pages are appended.
     */
    private boolean isRefrsh = false;
    private String parentTypeId = "";
    private ServiceListAdapter serviceListAdapter = null;
    /**
     * Backing list handed to the adapter at construction; later changes go through the adapter's
     * own add and replace calls.
     */
    private List<ServiceListBean.BodyContentBean.ListBean> mlist = new ArrayList<>();
    private String ParentTypeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_service);
        ButterKnife.bind(this);
        // Runs before the extras are read, so the adapter and listeners exist before the first
        // request goes out at the end of onCreate.
        initAdapter();
        ParentTypeName = getIntent().getStringExtra("ParentTypeName");
        parentTypeId = getIntent().getStringExtra("parentTypeId");
        tvTitle.setText(ParentTypeName);
        getServiceList(page, parentTypeId);
    }

    private void initAdapter() {
        MobclickAgent.onEvent(this, "xianjiang1");
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        serviceListAdapter = new ServiceListAdapter(R.layout.item_service, mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(this));
        serviceListAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(serviceListAdapter);
        serviceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MoreServiceActivity.this, SerViceInfoActivity.class);
                // The item is read from the adapter's current data, which setNewData may have
                // swapped since mlist was handed over, and travels to the detail screen as JSON.
                String json = new Gson().toJson(adapter.getData().get(position));
                intent.putExtra("dataBeans", json);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.back)
    public void onViewClicked(){
        finish();
    }

    //key为 pageIndex pageSize parentTypeId childTypeIds
    private void getServiceList(final int pageIndex, String parentId) {
        // Every value is sent as a string, and childTypeIds is always empty, so only the parent
        // type narrows the request.
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", PageSize + "");
        map.put("pageIndex", pageIndex + "");
        map.put("parentTypeId", parentId);
        map.put("childTypeIds", "");
        LoanService.getServiceList(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(MoreServiceActivity.this, "请检查网络连接.....");
                // As for a refused page: later pages keep the services already listed.
                if (pageIndex == 0) {
                    ivShow.setVisibility(View.VISIBLE);
                }
                serviceListAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                // A refresh since this request reset page: its answer is for a list no longer shown.
                if (pageIndex != page) {
                    return;
                }
                swipeLayout.setRefreshing(false);
                ServiceListBean serviceListBean = new Gson().fromJson(response, ServiceListBean.class);
                if (serviceListBean.getCodeStatus() == 20000) {
                    // Copied into a new list so the adapter is given a list of its own rather than
                    // the parsed one.
                    List<ServiceListBean.BodyContentBean.ListBean> list = new ArrayList<>();
                    list.addAll(serviceListBean.getBodyContent().getList());
                    // For a later page, say pageIndex 2, this is false whatever isRefrsh holds, so
                    // the items are appended.
                    setData(pageIndex == 0 && (isRefrsh || !serviceListAdapter.getData().isEmpty()), list);
                }else {
                    // The empty-state image is shown only when the first page fails, so pages
                    // already loaded stay visible. The footer offers to try the page again.
                    if (pageIndex==0){
                        ivShow.setVisibility(View.VISIBLE);
                    }
                    serviceListAdapter.loadMoreFail();
                    ToastUtil.showToast(MoreServiceActivity.this,serviceListBean.getMessage());
                }
            }

        });
    }

    private void setData(boolean refresh, List<ServiceListBean.BodyContentBean.ListBean> list) {
        // Advanced first, so a page answered with zero items still moves the counter and the next
        // load-more asks for the following index.
        page++;
        int size = list == null ? 0 : list.size();
        // An empty later page keeps the empty image off the pages already listed.
        if (size>0 || !refresh && !serviceListAdapter.getData().isEmpty()){
            ivShow.setVisibility(View.GONE);
        }else {
            ivShow.setVisibility(View.VISIBLE);
        }
        if (refresh) {
            serviceListAdapter.setNewData(list);
        } else {
            if (size > 0) {
                serviceListAdapter.addData(list);
            }
        }

        // Fewer items than PageSize, say 7 of 10, marks the last page: loadMoreEnd stops further
        // load-more requests, and its flag, true after a replace, hides the end footer in this
        // adapter library. A full page of 10 re-arms the trigger.
        if (size < PageSize) {
            serviceListAdapter.loadMoreEnd(refresh);
        } else {
            serviceListAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onRefresh() {
        // Resetting page before the request makes any answer still in flight for an older index
        // fail the pageIndex check in onResponse.
        page = 0;
        isRefrsh = true;
        getServiceList(page, parentTypeId);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the index setData last advanced to; clearing isRefrsh lets onResponse tell the
        // first load from a pull.
        isRefrsh = false;
        getServiceList(page, parentTypeId);
    }
}
