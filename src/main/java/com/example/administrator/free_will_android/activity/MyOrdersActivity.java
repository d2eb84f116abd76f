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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.MyOrdersInfoActivity;
import com.example.administrator.free_will_android.adapter.OrdersAdapter;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.OrdersBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged order list. Pulling to refresh reloads from page 0, and reaching the end of the list
 * requests the next page.
 */
public class MyOrdersActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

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
    private static final String TAG = "MyOrdersActivity";

    //分页
    private int page = 0;
    /**
     * A response shorter than this means there are no more pages. For example, 10 items allows
     * another load, while 7 ends the list.
     */
    private int PageSize = 10;
    /**
     * Set by a refresh (true) or a load more (false). An answer for page 0 replaces a shown list
     * (a pull, or a load more asked during one); the first load fills the empty list as a load
     * more does, and later pages are appended.
     */
    private boolean isRefrsh = false;
    private LogingBean logingBean = null;
    private OrdersAdapter ordersAdapter = null;
    private List<OrdersBean.BodyContentBean> mlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
        // myOrdersUtils reads logingBean.getBodyContent() with no null check, so a stored login
        // must exist before this screen opens.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(0x2F, 0xDF, 0xBD));
        ordersAdapter = new OrdersAdapter(R.layout.orders_item, mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(this));
        ordersAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(ordersAdapter);
        ordersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ordersAdapter.getData().size() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(MyOrdersActivity.this, MyOrdersInfoActivity.class);
                    // The tapped item is passed as JSON under "dataBeans", and
                    // MyOrdersInfoActivity rebuilds it from that string.
                    intent.putExtra("dataBeans", new Gson().toJson(ordersAdapter.getData().get(position)));
                    startActivity(intent);
                }
            }
        });
        // The first load uses page 0 with isRefrsh false, so the first batch is appended to the
        // empty list.
        myOrdersUtils(page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp event) {
        //支付返回消息
        if (event.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (event.errCode == BaseResp.ErrCode.ERR_OK) {//支付成功
                Toast.makeText(this, "付费购买服务成功", Toast.LENGTH_LONG).show();
                // Reloads from page 0 so the newly paid order appears.
                onRefresh();
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if an object registers twice, so registration is skipped when already
        // done.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Payment results that arrive while the activity is stopped are not delivered here.
        EventBus.getDefault().unregister(this);
    }

    private void myOrdersUtils(int pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", logingBean.getBodyContent().getId());
        map.put("pageSize", "" + PageSize);
        // Page indices start at 0, and page always holds the next index to request.
        map.put("pageIndex", "" + pageIndex);
        LoanService.getMyOrders(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // The empty image is only for a first page; later pages keep the listed orders.
                if (pageIndex == 0) {
                    ivShow.setVisibility(View.VISIBLE);
                }
                // The adapter's load-more footer switches to its failed state, and the refresh
                // spinner is stopped.
                ordersAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                // A refresh since this request reset page: its answer is for a list no longer shown.
                if (pageIndex != page) {
                    return;
                }
                swipeLayout.setRefreshing(false);
                OrdersBean ordersBean = new Gson().fromJson(response, OrdersBean.class);
                // Only code 20000 counts as success. Any other code shows the server's message and
                // leaves the list unchanged.
                if(20000==ordersBean.getCodeStatus()){
                    // An empty first page shows the placeholder, empties the list and returns
                    // before setData, so page stays 0.
                    if (pageIndex == 0) {
                        if (ordersBean.getBodyContent() != null && ordersBean.getBodyContent().size() > 0) {
                            ivShow.setVisibility(View.GONE);
                        } else {
                            ivShow.setVisibility(View.VISIBLE);
                            ordersAdapter.setNewData(null);
                            return;
                        }
                    }

                    List<OrdersBean.BodyContentBean> list = new ArrayList<>();
                    if (ordersBean.getBodyContent() != null && ordersBean.getBodyContent().size() > 0) {
                        ivShow.setVisibility(View.GONE);
                        list.addAll(ordersBean.getBodyContent());
                    } else {
                        // An empty later page: the list has ended.
                        ordersAdapter.loadMoreEnd(false);
                        return;
                    }
                    setData(pageIndex == 0 && (isRefrsh || !ordersAdapter.getData().isEmpty()), list);
                }else{
                    if (pageIndex == 0) {
                        ivShow.setVisibility(View.VISIBLE);
                    }
                    ordersAdapter.loadMoreFail();
                    ToastUtil.showToast(MyOrdersActivity.this,ordersBean.getMessage());
                }


            }
        });


    }

    private void setData(boolean isRefresh, List<OrdersBean.BodyContentBean> list) {
        // page only advances when a non-empty batch arrives. After a refresh it becomes 1, so the
        // next load-more asks for index 1.
        page++;
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            ordersAdapter.setNewData(list);
        } else {
            if (size > 0) {
                ordersAdapter.addData(list);
            }
        }

        // On refresh, loadMoreEnd(true) hides the end-of-list footer. When loading more, the
        // footer stays visible to show the list has ended.
        if (size < PageSize) {
            ordersAdapter.loadMoreEnd(isRefresh);
        } else {
            ordersAdapter.loadMoreComplete();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();

    }


    @Override
    public void onRefresh() {
        // Reset before the request so the first batch after refresh is requested from index 0 and
        // replaces the list.
        page = 0;
        isRefrsh = true;
        myOrdersUtils(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // page was already advanced by the previous setData, so it names the next page to fetch.
        isRefrsh = false;
        myOrdersUtils(page);
    }
}
