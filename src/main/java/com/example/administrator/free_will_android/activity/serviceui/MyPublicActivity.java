/*
 * Loads the user's published services page by page into a RecyclerView. Pull-to-refresh restarts
 * at page 0, and the adapter's load-more asks for the next page. Both paths go through
 * getMyService, and the shared isRefrsh flag, set just before each request, tells the response
 * whether to replace the list or append to it. setData then advances page, toggles the empty image
 * and tells the adapter whether more pages may follow. The login read in onCreate supplies the
 * user id for every request.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.MyPublicAdapter;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.SeviceListBean;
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

/**
 * The services the logged-in user published, paged. MyPublicAdapter shows "pay" on an unpaid one
 * (OrderdetailsActivity) and takes a service down after asking. Coming back to the screen reloads
 * it, so a service paid meanwhile loses its pay button.
 */
public class MyPublicActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "MyPublicActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    /**
     * Index of the next page to request; 0 is the first, and each successful response adds one.
     */
    private int page = 0;
    /**
     * Sent to the server as the page size, and also the threshold below which a page is taken as
     * the last.
     */
    private int PageSize = 10;
    /**
     * Read when the response arrives, not when the request is sent, to choose between replacing
     * and appending.
     */
    private boolean isRefrsh = false;
    private LogingBean logingBean = null;
    private MyPublicAdapter myPublicAdapter = null;
    private List<SeviceListBean.BodyContentBean.ListBean> mlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_public);
        ButterKnife.bind(this);
        // MineFragment opens this screen only with a stored login.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        myPublicAdapter = new MyPublicAdapter(R.layout.item_my_public, mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(this));
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        myPublicAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(myPublicAdapter);
        getMyService(page);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Goes through onRefresh so that page and isRefrsh are reset exactly as for a pull.
        onRefresh();
    }

    private void getMyService(final int pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", logingBean.getBodyContent().getId());
        map.put("pageSize", PageSize + "");
        map.put("pageIndex", pageIndex + "");
        LoanService.getMyService(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(MyPublicActivity.this, "请检查网络连接....");
                // loadMoreFail lets the user retry the same page, since page only advances in
                // setData.
                myPublicAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                swipeLayout.setRefreshing(false);
                SeviceListBean seviceListBean = new Gson().fromJson(response, SeviceListBean.class);
                // Any code other than 20000 counts as a failure, and the server's message is
                // shown.
                if (seviceListBean.getCodeStatus() == 20000) {
                    List<SeviceListBean.BodyContentBean.ListBean> list = new ArrayList<>();
                    // A null body or list becomes an empty list, which setData treats as the last
                    // page.
                    if (seviceListBean.getBodyContent() != null && seviceListBean.getBodyContent().getList() != null) {
                        list.addAll(seviceListBean.getBodyContent().getList());
                    }
                    setData(isRefrsh, list);
                } else {
                    myPublicAdapter.loadMoreFail();
                    ToastUtil.showToast(MyPublicActivity.this, seviceListBean.getMessage());
                }
            }
        });
    }

    private void setData(boolean refresh, List<SeviceListBean.BodyContentBean.ListBean> list) {
        // A first load of 10 items sets page to 1 and keeps load-more on; a following load of 3
        // sets page to 2 and ends it.
        page++;
        int size = list.size();
        if (refresh) {
            // setNewData replaces everything, so after a refresh only page 0's items remain.
            myPublicAdapter.setNewData(list);
        } else if (size > 0) {
            myPublicAdapter.addData(list);
        }
        // The empty image follows the adapter's whole list rather than this page, so an empty
        // second page keeps it hidden.
        ivShow.setVisibility(myPublicAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        if (size < PageSize) {
            // After a refresh the argument is true, which asks the adapter to hide its end-of-list
            // footer instead of showing it.
            myPublicAdapter.loadMoreEnd(refresh);
        } else {
            myPublicAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        page = 0;
        isRefrsh = true;
        getMyService(page);
    }

    @Override
    public void onLoadMoreRequested() {
        isRefrsh = false;
        getMyService(page);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
