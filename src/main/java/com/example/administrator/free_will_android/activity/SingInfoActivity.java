/*
 * Lists the customers under one signed service, named by the serviceId extra, page by page with
 * pull-to-refresh and load-more. getCustomerDetailUtils sends the service id and a page index to
 * LoanService.getCustomerDetail. Its callback handles the empty cases itself, showing the empty
 * image or ending load-more, and passes only non-empty pages to setData. setData advances the page
 * counter, replaces or appends rows according to isRefrsh and reports whether more pages exist.
 * Tapping a row turns that customer into JSON and opens SingUserInfpActivity with it.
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
import com.example.administrator.free_will_android.adapter.SingInfoAdapter;
import com.example.administrator.free_will_android.bean.SingInfoBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SingInfoActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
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
    /**
     * Next page to request. It advances only when a non-empty page reaches setData and is reset to
     * 0 by onRefresh.
     */
    private int page = 0;
    private int PageSize = 10;
    private boolean isRefrsh = false;
    private SingInfoAdapter singAdapter = null;
    private List<SingInfoBean.BodyContentBean> mlist = new ArrayList<>();
    /**
     * Read from the launching intent in initAdapter and sent with every request.
     */
    private String serviceId = null;
    private static final String TAG = "SingInfoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sing_info);
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
        serviceId = getIntent().getStringExtra("serviceId");
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        singAdapter = new SingInfoAdapter(R.layout.item_singinfo, mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(this));
        singAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(singAdapter);
        singAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (singAdapter.getData().size() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(SingInfoActivity.this, SingUserInfpActivity.class);
                    // The whole clicked item is passed as a Gson JSON string under dataBeans, not
                    // as an id.
                    String dataBeans = new Gson().toJson(singAdapter.getData().get(position));
                    intent.putExtra("dataBeans", dataBeans);
                    startActivity(intent);
                }
            }
        });
        // The first load runs with isRefrsh false, so its rows are appended to the empty list.
        getCustomerDetailUtils(page);
    }

    /**
     * pageIndex is sent alongside a fixed pageSize. For example, pageIndex 2 sends pageIndex "2" and
     * pageSize "10".
     */
    private void getCustomerDetailUtils(final int pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("serviceId", serviceId);
        map.put("pageSize", PageSize + "");
        map.put("pageIndex", pageIndex + "");
        // pageIndex is final so the callback can tell whether it is answering page 0.
        LoanService.getCustomerDetail(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ivShow.setVisibility(View.VISIBLE);
                ToastUtil.showToast(SingInfoActivity.this, "请检查网络连接....");
                // Errors leave page unchanged, so the next load-more retries the same page index.
                singAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                swipeLayout.setRefreshing(false);
                SingInfoBean singInfoBean = new Gson().fromJson(response, SingInfoBean.class);
                if (singInfoBean.getCodeStatus() == 20000) {
                    // On page 0, a non-null but empty body shows the empty image and returns at
                    // once, without ending load-more or calling setData.
                    if (pageIndex == 0) {
                        if (singInfoBean.getBodyContent() != null) {
                            if (singInfoBean.getBodyContent().size() > 0) {
                                ivShow.setVisibility(View.GONE);
                            } else {
                                ivShow.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                    }
                    // A null or empty body returns before setData, so page does not advance. On
                    // a later page it ends loading more and the listed customers stay.
                    if (singInfoBean.getBodyContent() != null) {
                        if (singInfoBean.getBodyContent().size() > 0) {
                            ivShow.setVisibility(View.GONE);
                        } else {
                            singAdapter.loadMoreEnd(false);
                            return;
                        }
                    } else {
                        // A null body on page 0 also shows the empty image. On any page, it ends
                        // load-more before returning.
                        if (pageIndex == 0) {
                            ivShow.setVisibility(View.VISIBLE);
                        }
                        singAdapter.loadMoreEnd(false);
                        return;
                    }
                    List<SingInfoBean.BodyContentBean> mlis = new ArrayList<>();
                    mlis.addAll(singInfoBean.getBodyContent());
                    setData(isRefrsh, mlis);
                } else {
                    ivShow.setVisibility(View.VISIBLE);
                    ToastUtil.showToast(SingInfoActivity.this, singInfoBean.getMessage());
                }
            }
        });
    }

    private void setData(boolean isRefresh, List<SingInfoBean.BodyContentBean> data) {
        // Example: page 0 returns 10 rows, so page becomes 1 and loading completes. Load-more then
        // sends pageIndex 1 and gets 6 rows, which are appended; page becomes 2 and loading ends
        // because 6 is below PageSize.
        page++;
        int size = data == null ? 0 : data.size();
        // The callback reaches setData only with a non-empty list, so size here is at least 1.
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
        page = 0;
        // Setting isRefrsh makes the next non-empty reply replace the rows rather than append
        // them.
        isRefrsh = true;
        getCustomerDetailUtils(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more reuses page, which is already one past the last page received.
        isRefrsh = false;
        getCustomerDetailUtils(page);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
