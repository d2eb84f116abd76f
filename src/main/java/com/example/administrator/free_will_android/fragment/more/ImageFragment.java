/*
 * Shows a paged list of a user's items in a RecyclerView with pull-to-refresh and load-more. A
 * tapped item's file URL opens in a full-screen zoomable popup, and a long press deletes an item
 * after the user confirms. getUtils sends each list request, and its callback drops answers that
 * are stale because a refresh reset page since the request. The rest go to setData, which advances
 * page and then either replaces or appends rows. onRefresh, visibility through setUserVisibleHint,
 * and an EventBus message "0" all restart at page 0, while load-more continues from page. The
 * fragment's arguments must carry "userid", and Preferences must hold the login JSON that
 * initAdapter reads.
 */
package com.example.administrator.free_will_android.fragment.more;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.MoreImageAdapter;
import com.example.administrator.free_will_android.bean.DelectBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.MessageEvent;
import com.example.administrator.free_will_android.bean.MoreBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.view.BasePopupWindow;
import com.google.gson.Gson;
import com.netease.nim.uikit.GlideApp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private MoreImageAdapter imageAdapter = null;

    /**
     * Passed to the adapter as its starting data. Later reads go through imageAdapter.getData().
     */
    private List<MoreBean.BodyContentBean.ListBean> mlist = new ArrayList<>();
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Next page index to request. onRefresh resets it to 0, and setData advances it once for each
     * page delivered.
     */
    private int page = 0;
    /**
     * Rows asked for in each request. Any page that brings fewer rows than this is treated as the
     * last one in setData.
     */
    private int PageSize = 10;
    /**
     * Set by a refresh (true) or a load more (false). An answer for page 0 replaces a shown list
     * (a pull, or a load more asked during one); the first load fills the empty list as a load
     * more does, and later pages are appended.
     */
    private boolean isRefrsh = false;
    private boolean isVisible;

    private static final String TAG = "ImageFragment";

    private String Userid;

    Unbinder unbinder;

    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // Binding has to come before initAdapter, which uses swipeLayout and publicRecyleview
        // straight away.
        view = inflater.inflate(R.layout.image_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initAdapter();
        return view;
    }

    private BasePopupWindow basePopupWindow = null;

    private void initAdapter() {
        if (isAdded()) {
            // The list requests send this id as currentUserInfoId; a delete sends the signed-in one.
            Userid = getArguments().getString("userid");
        }
        // The stored login JSON gives the signed-in user's id, which is compared with Userid
        // below.
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        imageAdapter = new MoreImageAdapter(R.layout.more_item, mlist);
        // setVis(false) when the list belongs to the signed-in user, setVis(true) for anyone else.
        if (Userid.equals(logingBean.getBodyContent().getId())) {
            imageAdapter.setVis(false);
        } else {
            imageAdapter.setVis(true);
        }
        publicRecyleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The listener is tied to this RecyclerView, so scrolling near the end calls
        // onLoadMoreRequested.
        imageAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InitPop(imageAdapter.getData().get(position).getFileUrl());
            }
        });
        imageAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning true marks the long press as handled.
                Clean(position);
                return true;
            }
        });
        // The first request runs with isRefrsh already set by the pager's earlier onRefresh, so
        // page 0 replaces this emptied list.
        imageAdapter.getData().clear();
        getUtils(0);
    }

    /**
     * Shows a toast for an empty or null URL. Otherwise it opens a full-screen popup whose
     * PhotoView loads the URL, and a tap on the photo dismisses the popup.
     */
    private void InitPop(String FileUrl) {
        if (TextUtils.isEmpty(FileUrl)) {
            Toast.makeText(getActivity(), "暂未上传封面", Toast.LENGTH_SHORT).show();

        } else {
            basePopupWindow = new BasePopupWindow(getActivity());
            basePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            basePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.photo_view, null);
            basePopupWindow.setContentView(view);
            // The RecyclerView only serves as the anchor that supplies the window to show over,
            // centred with no offset.
            basePopupWindow.showAtLocation(publicRecyleview,
                    Gravity.CENTER, 0, 0);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
            LinearLayout show = (LinearLayout) view.findViewById(R.id.show);
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    basePopupWindow.dismiss();
                }
            });
            // The placeholder shows until Glide finishes loading, and it stays if the load fails.
            GlideApp.with(getActivity()).load(FileUrl).placeholder(R.mipmap.zp_bg).into(photoView);

        }


    }

    @BindView(R.id.iv_show)
    ImageView ivShow;

    //长按确认删除
    public void Clean(final int pos) {
        // Builds a cancelable confirmation dialog. Confirm starts the delete for pos and cancel
        // only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        View view = View.inflate(getActivity(), R.layout.delete_comment, null);
        TextView prompt_content = (TextView) view.findViewById(R.id.prompt_content);
        prompt_content.setText("确认删除吗?");
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView btn_comfirm = (TextView) view.findViewById(R.id.btn_comfirm);
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDelect(pos);
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The custom layout is set after show(), because AlertDialog installs its own layout when
        // it is shown and would replace one set earlier.
        dialog.getWindow().setContentView(view);
    }

    /**
     * Deletes the item at pos, which was captured at long-press time. The item's row is removed
     * locally only after a codeStatus of 20000.
     */
    private void getDelect(final int pos) {
        // Taken now: the list may be refreshed or changed before the answer comes.
        final MoreBean.BodyContentBean.ListBean item = imageAdapter.getData().get(pos);
        Map<String, Object> map = new HashMap<>();
        map.put("Id", item.getId());
        map.put("currentUserInfoId", new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class).getBodyContent().getId());
        // A failed delete also resets the load-more footer and the refresh spinner, so no
        // indicator stays stuck.
        LoanService.getDeleteUserInfoWorks(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(getActivity(), "请检查网络连接");
                imageAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                DelectBean delectBean = new Gson().fromJson(response, DelectBean.class);
                // Only 20000 counts as success. Any other code leaves the list unchanged and shows
                // nothing.
                if (delectBean.getCodeStatus() == 20000) {
                    ToastUtil.showToast(getActivity(), "删除成功");
                    // The row is removed by object rather than by pos, so a list that has shifted
                    // since the long press still loses the right row. If the item is no longer
                    // there, nothing is removed.
                    imageAdapter.getData().remove(item);
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Runs on the main thread. Message "0" refreshes the list, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String message = event.getMessage();
        switch (message) {
            case "0":
                onRefresh();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onStart, so events arrive only while the fragment is started.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Called from setUserVisibleHint each time the fragment becomes visible, so every reveal
     * reloads page 0.
     */
    protected void onVisible() {
        onRefresh();
    }

    protected void onInvisible() {

    }

    /**
     * Asks the server for page pageIndex, with every parameter sent as a string. The callback
     * compares pageIndex against the page field at reply time.
     */
    private void getUtils(final int pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("currentUserInfoId", Userid);
        map.put("pageSize", PageSize + "");
        map.put("pageIndex", pageIndex + "");
        map.put("fileType", "0");
        LoanService.getMyWorks(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // The view may be gone by the time the answer comes.
                if (getView() == null) {
                    return;
                }
                // Resets both the load-more footer and the pull spinner, whichever one started
                // this request.
                imageAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
                // ivShow is the empty-state image, shown when a first page fails or comes back
                // empty; later pages keep the rows already shown.
                if (pageIndex == 0) {
                    ivShow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                // Dropped when the view is gone, or when a refresh since this request reset page.
                if (getView() == null || pageIndex != page) {
                    return;
                }
                // Reached only for the current page, so the spinner stops whether or not the code
                // shows success.
                swipeLayout.setRefreshing(false);
                MoreBean moreBean = new Gson().fromJson(response, MoreBean.class);
                if (moreBean.getCodeStatus() == 20000) {
                    if (pageIndex == 0) {
                        // A missing body on the first page shows the empty image and returns
                        // before setData. The list keeps its old rows and page does not advance.
                        if (moreBean.getBodyContent() == null) {
                            ivShow.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            ivShow.setVisibility(View.GONE);
                        }
                    }
                    List<MoreBean.BodyContentBean.ListBean> list = new ArrayList<>();
                    // For example, a pull with 8 rows on screen sets isRefrsh, so refresh is true
                    // and the rows are replaced. A first load into an empty list after a load-more
                    // gives false, so the rows are appended, which has the same result. Any later
                    // page always appends.
                    boolean refresh = pageIndex == 0 && (isRefrsh || !imageAdapter.getData().isEmpty());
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
                    // A non-20000 code on any page marks load-more as failed, so the user can
                    // retry from the same page.
                    imageAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * page counts delivered pages and is incremented first. Trace: page 0 returns 10 rows during a
     * refresh, so setNewData runs, page becomes 1, and 10 equals PageSize, so loadMoreComplete is
     * called. Page 1 then returns 3 rows, so they are appended, page becomes 2, and 3 < 10 calls
     * loadMoreEnd(false).
     */
    private void setData(boolean isRefresh, List<MoreBean.BodyContentBean.ListBean> data) {
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh with no rows sets an empty list, which clears what was shown.
            imageAdapter.setNewData(data);
        } else {
            if (size > 0) {
                imageAdapter.addData(data);
            }

        }
        if (size < PageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            imageAdapter.loadMoreEnd(isRefresh);
        } else {
            imageAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //isVisibleToUser这个boolean值表示:该Fragment的UI 用户是否可见
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. List callbacks that arrive later see getView() as null and return
        // early.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 0 and replaces the list. The pager shows the first page before
        // onCreateView has read the user id; initAdapter then sends the request.
        page = 0;
        isRefrsh = true;
        if (Userid != null) {
            getUtils(page);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more continues from the page that setData last advanced to, and the next page's
        // rows are appended.
        isRefrsh = false;
        getUtils(page);
    }
}
