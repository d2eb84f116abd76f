/*
 * Shows one user's services in one category as a paged list, with pull-to-refresh and load-more at
 * the end of the list. onCreate reads the intent extras and the stored login, decides once whether
 * the page owner is the logged-in user, sets up the adapter and requests page 0. Each request goes
 * through LoanService.getGetUserService. A successful reply reaches setData, which replaces or
 * appends the list, advances page, and tells the adapter whether more pages may follow. The
 * refresh path, the load-more path and the reply handler all share page and isRefrsh.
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
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.ServiceListBean;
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
 * All services of one user ("userId" extra) in one category ("ParentServiceType",
 * "ParentTypeName"), paged, as opened from the home page's rl_more. A service opens
 * MyPublicinfoActivity on one's own page and SerViceInfoActivity on another's, as on the home page.
 */
public class MoreHomeServiceActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "MoreHomeServiceActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    /**
     * Index of the next page to request; only setData moves it forward, one step per successful
     * reply.
     */
    private int page = 0;
    private int PageSize = 10;
    /**
     * Read by the reply handler when the reply arrives, not when the request is sent: true makes
     * setData replace the data, false makes it append.
     */
    private boolean isRefrsh = false;
    private String userId;
    private String parentServiceType;
    private boolean isUser = false;
    private LogingBean logingBean = null;
    private ServiceListAdapter serviceListAdapter = null;
    private List<ServiceListBean.BodyContentBean.ListBean> mlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_home_service);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userId");
        parentServiceType = getIntent().getStringExtra("ParentServiceType");
        tvTitle.setText(getIntent().getStringExtra("ParentTypeName"));
        // The home page opens only with a stored login.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        // isUser is true only when the stored id equals userId, and a null userId gives false; it
        // is not recomputed later.
        isUser = logingBean.getBodyContent().getId().equals(userId);
        initAdapter();
        getUserService(page);
    }

    private void initAdapter() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        serviceListAdapter = new ServiceListAdapter(R.layout.item_service, mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end, and that
        // path appends.
        serviceListAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(serviceListAdapter);
        serviceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceListBean.BodyContentBean.ListBean bean = serviceListAdapter.getData().get(position);
                Intent intent = new Intent();
                // Own services open MyPublicinfoActivity with each field as a separate extra and
                // the price turned into a string; other users' services open SerViceInfoActivity
                // with the whole bean as one JSON extra, "dataBeans".
                if (isUser) {
                    intent.setClass(MoreHomeServiceActivity.this, MyPublicinfoActivity.class);
                    intent.putExtra("info", bean.getServiceContent());
                    intent.putExtra("title", bean.getServiceTitle());
                    intent.putExtra("money", "" + bean.getPrice());
                    intent.putExtra("unit", bean.getUnit());
                    intent.putExtra("typename", bean.getParentServiceTypeName());
                    intent.putExtra("typeId", bean.getParentServiceType());
                    intent.putExtra("UnitDes", bean.getUnitDes());
                    intent.putExtra("time", bean.getCreateDateTimeText());
                } else {
                    intent.setClass(MoreHomeServiceActivity.this, SerViceInfoActivity.class);
                    intent.putExtra("dataBeans", new Gson().toJson(bean));
                }
                startActivity(intent);
            }
        });
    }

    private void getUserService(final int pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("ParentServiceType", parentServiceType);
        params.put("UserinfoId", userId);
        // UserinfoId is the page owner and currentUserInfoId the logged-in user; pageSize is sent
        // as "10" and pageIndex as the current page.
        params.put("currentUserInfoId", logingBean.getBodyContent().getId());
        params.put("pageSize", PageSize + "");
        params.put("pageIndex", pageIndex + "");
        LoanService.getGetUserService(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(MoreHomeServiceActivity.this, "请检查网络连接....");
                // A network error stops both the refresh spinner and the load-more footer without
                // touching page, so the next attempt asks for the same page again.
                serviceListAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                // The spinner is stopped before parsing, so it also stops when the status code is
                // not 20000.
                swipeLayout.setRefreshing(false);
                ServiceListBean serviceListBean = new Gson().fromJson(response, ServiceListBean.class);
                if (serviceListBean.getCodeStatus() == 20000) {
                    List<ServiceListBean.BodyContentBean.ListBean> list = new ArrayList<>();
                    // A missing body or list counts as an empty page, which setData treats as the
                    // last one.
                    if (serviceListBean.getBodyContent() != null && serviceListBean.getBodyContent().getList() != null) {
                        list.addAll(serviceListBean.getBodyContent().getList());
                    }
                    setData(isRefrsh, list);
                } else {
                    serviceListAdapter.loadMoreFail();
                    ToastUtil.showToast(MoreHomeServiceActivity.this, serviceListBean.getMessage());
                }
            }
        });
    }

    private void setData(boolean refresh, List<ServiceListBean.BodyContentBean.ListBean> list) {
        // Worked example with PageSize 10: page 0 returns 10 items, so page becomes 1 and
        // loadMoreComplete keeps load-more on. Page 1 then returns 4, so page becomes 2 and
        // loadMoreEnd(false) marks the end. A refresh resets page to 0 first, so a refresh that
        // returns 3 items leaves page at 1.
        page++;
        int size = list.size();
        if (refresh) {
            serviceListAdapter.setNewData(list);
        } else if (size > 0) {
            serviceListAdapter.addData(list);
        }
        // The empty image only shows when nothing at all is listed.
        ivShow.setVisibility(serviceListAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        if (size < PageSize) {
            // On a refresh, loadMoreEnd(true) hides the end footer instead of showing it.
            serviceListAdapter.loadMoreEnd(refresh);
        } else {
            serviceListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page before the request makes the reply's setData replace the list and then
        // advance page to 1.
        page = 0;
        isRefrsh = true;
        getUserService(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page left by the last successful reply and appends the result.
        isRefrsh = false;
        getUserService(page);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
