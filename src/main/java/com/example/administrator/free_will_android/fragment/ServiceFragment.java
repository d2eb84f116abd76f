/*
 * Drives the service home screen, which shows a four-column menu grid, a banner carousel, a
 * message ticker, a recommended-services list and the current city. onCreateView binds the views,
 * asks for six permissions under code 101, sets up both adapters, and fetches banners and menu
 * types once. Messages and recommendations are fetched again each time setUserVisibleHint reports
 * the fragment as visible. Each network answer is a JSON string parsed with Gson and is applied
 * only when its codeStatus is 20000. Location starts only from the grant callback; it then shows
 * the city in tvAddress and saves it to Preferences.
 */
package com.example.administrator.free_will_android.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.MoreServiceActivity;
import com.example.administrator.free_will_android.activity.serviceui.SerViceInfoActivity;
import com.example.administrator.free_will_android.activity.serviceui.WebViewActivity;
import com.example.administrator.free_will_android.adapter.ItemServiceAdapter;
import com.example.administrator.free_will_android.adapter.MenuAdapter;
import com.example.administrator.free_will_android.adapter.ServiceRecommedAdapter;
import com.example.administrator.free_will_android.bean.BannerBean;
import com.example.administrator.free_will_android.bean.LocateBean;
import com.example.administrator.free_will_android.bean.MenuBean;
import com.example.administrator.free_will_android.bean.MessageBean;
import com.example.administrator.free_will_android.bean.ServiceRecomendBean;
import com.example.administrator.free_will_android.utils.GlideBannerLoader;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ServiceFragment extends Fragment {
    private static final String TAG= "ServiceFragment" ;
    private View view;
    private boolean isVisible;
    @BindView(R.id.menu_rv)
    RecyclerView menuRv;
    @BindView(R.id.sevice_rcy)
    RecyclerView seviceRcy;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_more)
    TextView tvMore;
    Unbinder unbinder;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.tv_search)
    EditText tvSearch;

    /**
     * Must equal the 101 handled in ServiceFragment$$PermissionProxy and named in the two
     * permission annotations below, or the grant and deny callbacks never run.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 101 ;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    //地址
    private String city ;
    /**
     * Starts empty and is handed to MenuAdapter in initView; the grid is filled later through
     * UpdateList when getTypes gets an answer.
     */
    private List<MenuBean.BodyContentBean> menulist=new ArrayList<>();
    private MenuAdapter menuAdapter=null;
    /**
     * Holds image URLs in the same order as bannerBean's entries, so one banner position indexes
     * both; getBanner refills it and initBanner hands it to the banner.
     */
    private List<String> BannerList=new ArrayList<>();
    /**
     * Kept from the last banner answer so the click handler can read the title and link for the
     * tapped position.
     */
    private BannerBean bannerBean=null;
    //推荐服务
    private ServiceRecommedAdapter serviceRecommedAdapter = null;
    private ItemServiceAdapter itemServiceAdapter = null;
    /**
     * Passed to ServiceRecommedAdapter when the adapter is created; getRecommed clears it on every
     * answer.
     */
    private List<ServiceRecomendBean.BodyContentBean> dataBeans = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.service_fragment,container,false);
        // Binding must come first because every later step touches bound views, and both adapters
        // are created before any fetch so the callbacks find them set.
        unbinder = ButterKnife.bind(this, view);
        requestBasicPermission();
        initView();
        setRecommendAdapter();
        getBanner();
        getTypes();

        return view;

    }

    /**
     * The layout manager refuses vertical scrolling and nested scrolling is off, so the list lays
     * out all of its rows and leaves scrolling to its container.
     */
    private void setRecommendAdapter() {
        serviceRecommedAdapter = new ServiceRecommedAdapter(getActivity(), dataBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        seviceRcy.setLayoutManager(linearLayoutManager);
        seviceRcy.setNestedScrollingEnabled(false);
        seviceRcy.setHasFixedSize(true);
        seviceRcy.setFocusable(false);
        seviceRcy.setAdapter(serviceRecommedAdapter);
        //条目点击事件
        serviceRecommedAdapter.setOnItemClick(new ServiceRecommedAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<ServiceRecomendBean.BodyContentBean> dataBeans, int position) {
                Intent intent=new Intent(getActivity(), SerViceInfoActivity.class);
                // The tapped entry goes to the detail screen as a JSON string under the extra
                // "dataBeans".
                intent.putExtra("dataBeans",new Gson().toJson(dataBeans.get(position)));
                startActivity(intent);
            }
        });


    }

    /**
     * Requests recommended services with an empty parameter map; on error only a log line is
     * written.
     */
    private void getRecommed() {
        HashMap<String,String> map=new HashMap<>();
        LoanService.getServiceByRecommend(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                // The backing list is cleared on every answer before the status is checked, so a
                // reply other than 20000 still empties it.
                dataBeans.clear();
                ServiceRecomendBean allServiceBean = new Gson().fromJson(response, ServiceRecomendBean.class);
                if (allServiceBean.getCodeStatus() == 20000){
                    // onVisible can reach this point through setUserVisibleHint before
                    // onCreateView has created the adapter, and in that case the answer is
                    // dropped.
                    if(serviceRecommedAdapter!=null){
                        serviceRecommedAdapter.UpdateList(allServiceBean.getBodyContent());
                    }
                }
            }
        });
    }


    /**
     * Runs on every visibility change, so each time the fragment becomes visible it fetches
     * messages and recommendations again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onInvisible() {

    }

    protected void onVisible(){
        getMessage();
        getRecommed();

    }



    private void initView(){
        menuAdapter=new MenuAdapter(getActivity(),menulist);
        menuRv.setAdapter(menuAdapter);
        // Four menu items per row.
        menuRv.setLayoutManager(new GridLayoutManager(getActivity(),4));




    }

    /**
     * Fetched once for each created view; an error, or a reply other than 20000, leaves the grid
     * unchanged.
     */
    private void getTypes(){
        LoanService.getGetTypes(new HashMap<String, String>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: "+response);
                MenuBean menuBean=new Gson().fromJson(response,MenuBean.class);
                if(menuBean.getCodeStatus()==20000){
                    if(menuAdapter!=null){
                        menuAdapter.UpdateList(menuBean.getBodyContent());
                    }

                }
            }
        });

    }

    private void getMessage(){
        LoanService.getGetMessages(new HashMap<String, String>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                // The view may be gone by the time the answer comes.
                if (getView() == null) {
                    return;
                }
                MessageBean messageBean=new Gson().fromJson(response,MessageBean.class);
                if(messageBean.getCodeStatus()==20000){
                    List<String> message=new ArrayList<>();
                    // Builds one ticker line per body entry and keeps the server's order.
                    for(int i=0;i<messageBean.getBodyContent().size();i++){
                        message.add(messageBean.getBodyContent().get(i).getMessage());
                    }
                    marqueeView.startWithList(message);
                }
            }
        });

    }

    private void getBanner(){
        LoanService.getGetBanners(new HashMap<String, String>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                // Without a view, the bound banner cannot be used, so the answer is dropped, the
                // same as in getMessage.
                if (getView() == null) {
                    return;
                }
                bannerBean=new Gson().fromJson(response, BannerBean.class);
                if(bannerBean.getCodeStatus()==20000){
                    // Cleared before refilling so repeated answers don't append duplicates;
                    // initBanner runs only when at least one image came back.
                    BannerList.clear();
                    for(int i=0;i<bannerBean.getBodyContent().size();i++){
                        BannerList.add(bannerBean.getBodyContent().get(i).getImgUrl());
                    }
                    if(BannerList.size()>0){
                        initBanner();
                    }
                }
            }
        });


    }

    /**
     * Sets a centred circle indicator and a depth-page transition, and auto-plays with a switch
     * every 5000 ms.
     */
    private void initBanner() {

        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new GlideBannerLoader());
        banner.setImages(BannerList);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.start();
        //点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes bannerBean's body directly, which works because BannerList
                // was built from the same entries in the same order; an entry whose link is null
                // or empty does nothing on tap.
                if (bannerBean != null) {
                    if (TextUtils.isEmpty(bannerBean.getBodyContent().get(position).getLinkUrl())) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WebViewActivity.class);
                    intent.putExtra("title", bannerBean.getBodyContent().get(position).getTitle());
                    intent.putExtra("url", bannerBean.getBodyContent().get(position).getLinkUrl());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Called only from the grant callback. It sets up a single high-accuracy fix with a 20000 ms
     * network timeout and starts it; the result arrives in mLocationListener.
     */
    private void initLocation(){
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
         mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setHttpTimeOut(20000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * A null location is ignored. Error code 0 puts the city in tvAddress and stores city,
     * district, province, latitude and longitude as JSON in Preferences; any other code logs the
     * code and its info and shows a toast.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    city = aMapLocation.getCity();
                    tvAddress.setText(city);
                    LocateBean locateBean=new LocateBean();
                    locateBean.setCity(aMapLocation.getCity());
                    locateBean.setDistrict(aMapLocation.getDistrict());
                    locateBean.setProvince(aMapLocation.getProvince());
                    locateBean.setLatitude(aMapLocation.getLatitude());
                    locateBean.setLongitude(aMapLocation.getLongitude());
                    Preferences.saveLccateBean(new Gson().toJson(locateBean));
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    ToastUtil.showToast(getActivity(), "获取定位信息失败");
                }
            }
        }
    };


    /**
     * All six are requested together under one code, so the grant and deny callbacks cannot tell
     * which permission was involved.
     */
    private final String BASIC_PERMISSIONS[] = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };


    private void requestBasicPermission() {

        MPermissions.requestPermissions(this, BASIC_PERMISSION_REQUEST_CODE, BASIC_PERMISSIONS);
    }

    /**
     * Reached through the proxy's grant path for code 101; starting location only here means the
     * client is never created before the grant.
     */
    @PermissionGrant(BASIC_PERMISSION_REQUEST_CODE)
    public void requestContactSuccess() {
        initLocation();
    }

    /**
     * Reached through the proxy's deny path; no location client is created, so tvAddress is never
     * updated.
     */
    @PermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    public void requestContactFailed() {

        ToastUtil.showToast(getActivity(), "未打开Gps,获取定位信息失败");
    }



    /**
     * Forwarding to MPermissions lets the proxy dispatch to the grant and deny methods above;
     * without it neither of them runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings and the location client. The next onCreateView binds again and,
        // once permitted, starts a new client.
        unbinder.unbind();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * Opens the full service list with an empty parentTypeId and a fixed title.
     */
    @OnClick(R.id.tv_more)
    public void onViewClicked() {
        Intent intent=new Intent();
        intent.setClass(getActivity(), MoreServiceActivity.class);
        intent.putExtra("parentTypeId", "");
        intent.putExtra("ParentTypeName", "更多服务");
        startActivity(intent);
    }


}
