/*
 * Shows one user's video works as a paged list with pull-to-refresh and load more, fetching pages
 * of ten from LoanService.getMyWorks and parsing them with Gson into MoreBean. A refresh can come
 * from a pull, from the pager making the page visible, or from an EventBus "1" message, and each
 * one resets page to 0. Each handled answer goes through setData, which advances page and either
 * replaces or appends rows, so page names the next page to ask for. Answers whose pageIndex no
 * longer matches page are dropped, and so are answers that arrive after the view is gone. A long
 * press on a row opens a confirm dialog, which deletes that work through LoanService and removes
 * its row on success.
 */
package com.example.administrator.free_will_android.fragment.more;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.MoreVideoAdapter;
import com.example.administrator.free_will_android.bean.DelectBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.MessageEvent;
import com.example.administrator.free_will_android.bean.MoreBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "ImageFragment";


    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    private View view;
    private MoreVideoAdapter videoAdapter = null;
    /**
     * Given to the adapter at construction; after that the code reads and changes rows only
     * through videoAdapter.getData(), setNewData and addData.
     */
    private List<MoreBean.BodyContentBean.ListBean> mlist = new ArrayList<>();
    /**
     * Index of the next page to request. onRefresh sets it to 0 and setData adds one after each
     * handled page, so after pages 0 and 1 it is 2; getUtils also compares it with an answer's
     * pageIndex to drop stale answers.
     */
    private int page = 0;
    /**
     * Rows asked for in each request; setData takes a page with fewer rows than this as the last
     * one.
     */
    private int PageSize = 10;
    /**
     * Set by a refresh (true) or a load more (false). An answer for page 0 replaces a shown list
     * (a pull, or a load more asked during one); the first load fills the empty list as a load
     * more does, and later pages are appended.
     */
    private boolean isRefrsh = false;
    /**
     * Id whose works are listed, read from the arguments in initAdapter; it is null before then,
     * which onRefresh checks.
     */
    private String Userid;
    private boolean isVisible;
    Handler handler = new Handler();
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.video_fragment, container, false);
        // Binding fills publicRecyleview, swipeLayout and ivShow, which initAdapter uses, so it
        // must run first.
        unbinder = ButterKnife.bind(this, view);
        initAdapter();
        return view;
    }

    /*
     * 收听事件，继而刷新布局
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String message = event.getMessage();
        // Only message "1" reloads, as a refresh: page 0 from a reset page counter, replacing the list.
        switch (message) {
            case "1":
                onRefresh();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events arrive only between onStart and onStop; the check avoids a second register, which
        // EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initAdapter() {
        if (isAdded()) {
            // Whose works are listed; a delete sends the signed-in user's id as currentUserInfoId.
            Userid = getArguments().getString("userid");
        }
        // The signed-in user's record is kept as JSON in Preferences; its id decides setVis below,
        // false when the list is the user's own.
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        videoAdapter = new MoreVideoAdapter(R.layout.more_videoitem, mlist);
        if (Userid.equals(logingBean.getBodyContent().getId())) {
            videoAdapter.setVis(false);
        } else {
            videoAdapter.setVis(true);
        }
        publicRecyleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        videoAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(videoAdapter);
        videoAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                Clean(position);
                return false;
            }
        });
        videoAdapter.getData().clear();
        // The first load asks for page 0, which passes the stale check while page is still 0; pd
        // is null here and in every other call in this class, so no dialog is dismissed.
        getUtils(null, 0);
    }

    public void Clean(final int pos) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Cancelable, so a back press closes the dialog just as Cancel does.
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        View view = View.inflate(getActivity(), R.layout.delete_comment, null);
        //设置弹出框的内容
        TextView tv_content = view.findViewById(R.id.prompt_content);
        tv_content.setText("确认删除吗?");
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnComfirm = view.findViewById(R.id.btn_comfirm);
        btnComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDelect(pos);
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

        // The custom layout is set after show(), because showing an AlertDialog installs its own
        // layout in the window, which would replace one set earlier.
        dialog.getWindow().setContentView(view);

    }

    private void getDelect(final int pos) {
        // pos is the row index from the long click. Its item is taken now and its row removed on
        // success, as the list may change before the answer comes.
        final MoreBean.BodyContentBean.ListBean item = videoAdapter.getData().get(pos);
        Map<String, Object> map = new HashMap<>();
        map.put("Id", item.getId());
        map.put("currentUserInfoId", new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class).getBodyContent().getId());
        LoanService.getDeleteUserInfoWorks(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(getActivity(), "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                DelectBean bean = new Gson().fromJson(response, DelectBean.class);
                if (bean.getCodeStatus() == 20000) {
                    ToastUtil.showToast(getActivity(), "删除成功");
                    videoAdapter.getData().remove(item);
                    videoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Asks for page pageIndex of Userid's works with pageSize 10 and fileType "1"; both callbacks
     * dismiss pd when it is not null.
     */
    private void getUtils(final ProgressDialog pd, final int pageIndex) {
        Map map = new HashMap();
        map.put("currentUserInfoId", Userid);
        map.put("pageSize", "" + PageSize);
        map.put("pageIndex", "" + pageIndex);
        map.put("fileType", "1");
        LoanService.getMyWorks(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                if (pd != null) {
                    pd.dismiss();
                }
                // The view may be gone by the time the answer comes.
                if (getView() == null) {
                    return;
                }
                ToastUtil.showToast(getActivity(), "请检查网络连接");
                // Ends both progress states, load more and the refresh spinner, whichever one
                // started the request.
                videoAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
                // Later pages keep the rows already shown.
                if (pageIndex == 0) {
                    ivShow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (pd != null) {
                    pd.dismiss();
                }
                Log.d(TAG, "onResponse: " + response);
                // Dropped when the view is gone, or when a refresh since this request reset page.
                if (getView() == null || pageIndex != page) {
                    return;
                }
                swipeLayout.setRefreshing(false);
                MoreBean moreBean = new Gson().fromJson(response, MoreBean.class);
                // 20000 is the success status here, as in getDelect; any other status ends load
                // more with loadMoreFail and, for page 0, shows the empty image.
                if (moreBean.getCodeStatus() == 20000) {
                    // A first page with a missing body shows the empty image and stops there.
                    if (pageIndex == 0) {
                        if (moreBean.getBodyContent() == null) {
                            ivShow.setVisibility(View.VISIBLE);
                            // This returns before setData, so page stays 0 and load more is
                            // neither completed nor ended.
                            return;
                        }
                        ivShow.setVisibility(View.GONE);
                    }
                    List<MoreBean.BodyContentBean.ListBean> list = new ArrayList<>();
                    // Example: after two pages (20 rows), a pull sets isRefrsh and asks for page
                    // 0, so refresh is true and setNewData swaps the 20 rows for the new first
                    // page; an answer for page 1 always gives false and appends.
                    boolean refresh = pageIndex == 0 && (isRefrsh || !videoAdapter.getData().isEmpty());
                    if (moreBean.getBodyContent() != null && moreBean.getBodyContent().getList().size() > 0) {
                        ivShow.setVisibility(View.GONE);
                        list.addAll(moreBean.getBodyContent().getList());
                    } else if (pageIndex == 0) {
                        ivShow.setVisibility(View.VISIBLE);
                    }
                    // An empty first page empties the list; an empty or missing later page ends
                    // loading more below the rows already shown.
                    setData(refresh, list);


                } else {
                    if (pageIndex == 0) {
                        ivShow.setVisibility(View.VISIBLE);
                    }
                    videoAdapter.loadMoreFail();
                }
            }
        });
    }

    private void setData(boolean isRefresh, List<MoreBean.BodyContentBean.ListBean> list) {
        // Advanced before either branch, and also for an empty page, so the next load more asks
        // for the following index.
        page++;
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            videoAdapter.setNewData(list);

        } else {
            if (size > 0) {
                videoAdapter.addData(list);
            }
        }

        // Example: 10 rows on page 0 give loadMoreComplete and page 1; 4 rows on page 1 give
        // loadMoreEnd and page 2. The flag passed on is isRefresh, which is true only for a
        // replaced first page.
        if (size < PageSize) {
            videoAdapter.loadMoreEnd(isRefresh);
        } else {
            videoAdapter.loadMoreComplete();
        }
    }


    /**
     * 在这里实现Fragment数据的缓加载.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the pager makes this page visible the list reloads from page 0; hiding it does
        // nothing.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 可见
     */
    protected void onVisible() {
        onRefresh();
    }

    /**
     * 不可见
     */
    protected void onInvisible() {
    }


    @Override
    public void onPause() {
        super.onPause();
        // Every video player stops whenever this fragment pauses.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the three view fields to null, which is why the network callbacks check
        // getView() before they touch them.
        unbinder.unbind();
        if (Jzvd.backPress()) {
            return;
        }
    }

    @Override
    public void onRefresh() {
        page = 0;
        isRefrsh = true;
        // The pager may show this page before onCreateView has read the user id; initAdapter then
        // sends the request.
        if (Userid != null) {
            getUtils(null, page);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page was already advanced past the last shown page by setData, so this asks for the
        // following page and appends it.
        isRefrsh = false;
        getUtils(null, page);
    }

}
