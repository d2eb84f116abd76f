/*
 * Shows a user's profile page, either the signed-in user's own page or someone else's, chosen by
 * comparing the "userId" intent extra with the id in the stored login record. onCreate binds the
 * views and sets up the adapters. initData then fetches the viewed user's service categories. The
 * first category's result chains into two more requests, one filling the service list and one the
 * evaluation scores, and tapping a category repeats those two. Each onResume separately fetches
 * the profile header behind a loading dialog. Fields such as VideoUrl, CoverImageUrl,
 * ParentServiceType and EvaluateData are filled by these callbacks and read later by the click
 * handler to open other screens.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.AssessmentActivity;
import com.example.administrator.free_will_android.activity.VideoWebViewActivity;
import com.example.administrator.free_will_android.adapter.HomeMenuAdapter;
import com.example.administrator.free_will_android.adapter.ServiceItemAdapter;
import com.example.administrator.free_will_android.bean.EvaluateDataBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.MenuBean;
import com.example.administrator.free_will_android.bean.ServiceListBean;
import com.example.administrator.free_will_android.bean.UserInfoBean;
import com.example.administrator.free_will_android.utils.ImageVideoUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ProgressDialogUtils;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.view.BasePopupWindow;
import com.example.administrator.free_will_android.utils.view.NoScrollListview;
import com.example.administrator.free_will_android.utils.yunxin.SessionHelper;
import com.google.gson.Gson;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.netease.nim.uikit.GlideApp;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * @Description 主页
 */

public class HomePagerActivity extends BaseActivity implements View.OnTouchListener {
    /**
     * Views below are injected by ButterKnife.bind in onCreate, so none of them may be used before
     * setContentView and bind have run.
     */
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.type_recy)
    RecyclerView typeRecy;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.recycle_service)
    NoScrollListview recycleService;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.tv_consulting)
    TextView tvConsulting;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.st_number)
    TextView stNumber;
    @BindView(R.id.kp_number)
    TextView kpNumber;
    @BindView(R.id.pq_number)
    TextView pqNumber;
    @BindView(R.id.cm_number)
    TextView cmNumber;
    @BindView(R.id.rl_evaluation)
    RelativeLayout rlEvaluation;
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_info)
    ExpandableTextView tvInfo;
    @BindView(R.id.cover_image)
    ImageView coverImage;
    @BindView(R.id.cover_video)
    JzvdStd coverVideo;
    @BindView(R.id.expand_collapse)
    ImageButton expandCollapse;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.ly_video)
    LinearLayout lyVideo;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    /**
     * Id of the profile being shown, read from the intent in initData and sent with every request;
     * it is null until initData runs.
     */
    private String userId;
    /**
     * Values cached from network responses for later clicks and the title swap; VideoUrl, Laber
     * and CoverImageUrl are assigned only when the response carries a value and are not cleared
     * otherwise.
     */
    private String VideoUrl, CoverPhoto, Introduction, Nikename, CoverImageUrl, Laber, ParentServiceType, ParentTypeName, EvaluateData;
    private static final String TAG = "HomePagerActivity";
    /**
     * Parsed from Preferences in initData; getMyService, getTypes and the consult click read its
     * body, so they depend on initData having run first.
     */
    LogingBean logingBean = null;
    /**
     * True when the viewed profile is the signed-in user's own; it picks the title text, which
     * detail screen a tapped service opens, and whether chat is refused.
     */
    private boolean isUser = true;
    private HomeMenuAdapter homeMenuAdapter = null;
    /**
     * Backing list handed to HomeMenuAdapter at construction; later category data reaches the
     * adapter through UpdateList rather than through this list.
     */
    private List<MenuBean.BodyContentBean> dataBeans = new ArrayList<>();
    /**
     * Cleared and refilled in place by getMyService and read by position in the item click
     * handler, so it holds the rows the user is tapping.
     */
    private List<ServiceListBean.BodyContentBean.ListBean> mlist = new ArrayList<>();
    private ServiceItemAdapter serviceItemAdapter = null;
    private EvaluateDataBean evaluateDataBean = null;
    /**
     * Frame animation on ivVideo created by setAnima; it stays null until then, which stopAnima
     * checks for.
     */
    private AnimationDrawable anim = null;
    /**
     * A new popup is created on each InitPop call; the tap listener dismisses whichever popup this
     * field holds at that moment.
     */
    private BasePopupWindow basePopupWindow = null;

    /**
     * Order matters here: the layout is set and bound before initView attaches adapters, and
     * initView creates the adapters before initData starts the requests whose callbacks refresh
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_pager);
        ButterKnife.bind(this);
        // The activity itself receives the scroll view's touch events; onTouch uses them to swap
        // the title text.
        scrollView.setOnTouchListener(this);
        initView();
        initData();
    }

    /**
     * 放大
     * @param imageUrl
     */
    private void InitPop(String imageUrl){
        // Shows the works cover full screen in a popup. CoverImageUrl is assigned only for
        // non-video covers, so when it is empty this method just shows a toast and returns.
        if(TextUtils.isEmpty(imageUrl)){
            Toast.makeText(this, "暂未上传封面", Toast.LENGTH_SHORT).show();
            return;
        }
        // The popup fills the screen so the PhotoView can be zoomed freely; coverImage only serves
        // as the anchor view passed to showAtLocation.
        basePopupWindow=new BasePopupWindow(this);
        basePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        basePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View inflate= LayoutInflater.from(this).inflate(R.layout.photo_view,null);
        //给窗口添加一个布局，用户点击图片查看
        basePopupWindow.setContentView(inflate);
        //相对coverImage父空间中心点显示
        basePopupWindow.showAtLocation(coverImage, Gravity.CENTER, 0, 0);
        // The views are looked up from the inflated layout after the popup is shown; a single tap
        // anywhere on the image closes the popup.
        PhotoView image=inflate.findViewById(R.id.photoView);
        LinearLayout show = inflate.findViewById(R.id.show);
        image.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                basePopupWindow.dismiss();
            }
        });
        // Glide loads asynchronously, so the zp_bg placeholder shows until the image arrives.
        GlideApp.with(this).load(imageUrl).placeholder(R.mipmap.zp_bg).into(image);
    }

    /**
     * Sets up the horizontal category strip and the service list. Both adapters start with the
     * empty shared lists and are filled later by the network callbacks.
     */
    private void initView(){
        // Records a Umeng analytics event under the given key each time the page is created.
        MobclickAgent.onEvent(this,"xianjiang3");
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        typeRecy.setLayoutManager(linearLayoutManager);
        homeMenuAdapter =new HomeMenuAdapter(this,dataBeans);
        typeRecy.setAdapter(homeMenuAdapter);
        homeMenuAdapter.setOnItemClick(new HomeMenuAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<MenuBean.BodyContentBean> serviceTypes, int position) {
                // The service list and the evaluation block are reloaded for the tapped category,
                // and ParentServiceType and ParentTypeName now point at it for rl_more.
                homeMenuAdapter.changeState(position);
                ParentServiceType=serviceTypes.get(position).getId();
                ParentTypeName=serviceTypes.get(position).getTypeName();
                // Both requests are fired without waiting for each other; each callback updates
                // only its own part of the page.
                getMyService(userId,serviceTypes.get(position).getId());
                getUserEvaluateData(userId,serviceTypes.get(position).getId());
            }
        });
        serviceItemAdapter=new ServiceItemAdapter(this,mlist);
        recycleService.setAdapter(serviceItemAdapter);
        // Tapping a service opens a detail screen. The owner gets MyPublicinfoActivity, with each
        // field passed as a separate extra. A visitor gets SerViceInfoActivity, with the whole
        // item serialized to JSON by Gson.
        recycleService.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                // Guards get(position) against an empty mlist.
                if (mlist.size()>0){
                    if (isUser){
                        intent.setClass(HomePagerActivity.this,MyPublicinfoActivity.class);
                        intent.putExtra("info",mlist.get(position).getServiceContent());
                        intent.putExtra("title",mlist.get(position).getServiceTitle());
                        // Price is concatenated with an empty string so it travels as a String
                        // extra whatever its numeric type.
                        intent.putExtra("money",""+mlist.get(position).getPrice());
                        intent.putExtra("unit",mlist.get(position).getUnit());
                        intent.putExtra("typename",mlist.get(position).getParentServiceTypeName());
                        intent.putExtra("typeId",mlist.get(position).getParentServiceType());
                        intent.putExtra("UnitDes",mlist.get(position).getUnitDes());
                        intent.putExtra("time",mlist.get(position).getCreateDateTimeText());
                        startActivity(intent);
                    }else {
                        intent.setClass(HomePagerActivity.this,SerViceInfoActivity.class);
                        intent.putExtra("dataBeans",new Gson().toJson(mlist.get(position)));
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Loads one page of the viewed user's services in category Pid, asking for page index 0 with a
     * page size of 2. rl_more opens MoreHomeServiceActivity for the same category to show the
     * rest.
     */
    private void getMyService(String userId,String Pid){
        Map<String,String> params=new HashMap<>();
        params.put("ParentServiceType",Pid);//服务类别id
        params.put("UserinfoId",userId);//用户id
        // currentUserInfoId is the signed-in user, which differs from UserinfoId when viewing
        // someone else's page.
        params.put("currentUserInfoId",logingBean.getBodyContent().getId());//当前用户id
        params.put("pageSize","2");
        params.put("pageIndex","0");
        LoanService.getGetUserService(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(HomePagerActivity.this,"请检查网络连接....");
            }

            @Override
            public void onResponse(String response, int id) {
                // The list is cleared before parsing, so each response replaces the shown rows
                // rather than appending to them.
                mlist.clear();
                Log.d(TAG, "onResponse: "+response);
                ServiceListBean serviceListBean=new Gson().fromJson(response,ServiceListBean.class);
                // 20000 is the success status; any other code shows the server's message as a
                // toast.
                if (serviceListBean.getCodeStatus()==20000){
                    if (serviceListBean.getBodyContent()!=null){
                        mlist.addAll(serviceListBean.getBodyContent().getList());
                        if (serviceItemAdapter!=null){
                            serviceItemAdapter.UpdateList(mlist);
                        }
                    }
                }else {
                    ToastUtil.showToast(HomePagerActivity.this,serviceListBean.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the viewed user's service categories. On success with at least one category, it
     * selects the first one, records it in ParentTypeName and ParentServiceType, and chains
     * getMyService and getUserEvaluateData for it.
     */
    private void getTypes(String id){
        Map<String,String> params=new HashMap<>();
        params.put("UserinfoId",id);//用户id
        params.put("currentUserInfoId",logingBean.getBodyContent().getId());//当前用户id
        LoanService.getGetMyServiceParentTypes(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // A failed request hides both the more-services row and the evaluation block,
                // since no category can be selected.
                rlMore.setVisibility(View.GONE);
                rlEvaluation.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: "+response);
                MenuBean servicesBean=new Gson().fromJson(response,MenuBean.class);
                // A status other than 20000 leaves the views as they are and shows no message.
                if (servicesBean.getCodeStatus()==20000){
                    if (servicesBean.getBodyContent()!=null && !servicesBean.getBodyContent().isEmpty()){
                        rlMore.setVisibility(View.VISIBLE);
                        // ParentTypeName is set before the evaluation request is sent, because
                        // that request's callback builds the evaluation heading from it.
                        ParentTypeName=servicesBean.getBodyContent().get(0).getTypeName();
                        ParentServiceType=servicesBean.getBodyContent().get(0).getId();
                        getMyService(userId,servicesBean.getBodyContent().get(0).getId());
                        getUserEvaluateData(userId,servicesBean.getBodyContent().get(0).getId());
                        if (homeMenuAdapter!=null){
                            homeMenuAdapter.UpdateList(servicesBean.getBodyContent());
                        }
                    }else {
                        rlMore.setVisibility(View.GONE);
                        rlEvaluation.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Requests the evaluation summary for one category. The raw response is kept in EvaluateData
     * for AssessmentActivity, and the parsed values fill the count and the four score fields.
     */
    private void getUserEvaluateData(String userId,String Pid){
        Map<String,String> params=new HashMap<>();
        params.put("UserinfoId",userId);//用户id
        params.put("parentServiceType",Pid);
        LoanService.getUserEvaluateData(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                rlEvaluation.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                // The raw text is stored before the status check; on a failed status the block is
                // hidden, so that text cannot be opened through rl_evaluation.
                EvaluateData=response;
                evaluateDataBean=new Gson().fromJson(response,EvaluateDataBean.class);
                if (evaluateDataBean.getCodeStatus()==20000){
                    if (evaluateDataBean.getBodyContent()!=null){
                        rlEvaluation.setVisibility(View.VISIBLE);
                        // Example: with ParentTypeName "Design" the heading reads "Design服务评估",
                        // and an EvaluateCount of 12 shows "12人评过".
                        tvEvaluation.setText(ParentTypeName+"服务评估");
                        tvPeople.setText(evaluateDataBean.getBodyContent().getEvaluateCount()+"人评过");
                        stNumber.setText(evaluateDataBean.getBodyContent().getCapability()+"分");
                        kpNumber.setText(evaluateDataBean.getBodyContent().getEffectiveness()+"分");
                        pqNumber.setText(evaluateDataBean.getBodyContent().getProfessionalLiteracy()+"分");
                        cmNumber.setText(evaluateDataBean.getBodyContent().getManagement()+"分");
                    }else {
                        rlEvaluation.setVisibility(View.GONE);
                    }
                }else {
                    rlEvaluation.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Parses the stored login record and reads userId, which every later request needs. Comparing
     * the two ids picks the owner or visitor layout. The owner sees the edit button, with the
     * consult button and rl_info hidden; a visitor sees the reverse.
     */
    private void initData() {
        logingBean =new Gson().fromJson(Preferences.getLogiongBean(),LogingBean.class);
        userId=getIntent().getStringExtra("userId");
        // Requires a stored login record with a body. equals is called on the signed-in id, so a
        // missing userId extra simply selects the visitor branch.
        if (logingBean.getBodyContent().getId().equals(userId)) {
            //本人
            isUser=true;
            tvConsulting.setVisibility(View.GONE);
            tvTitle.setText("我的主页");
            tvEdit.setVisibility(View.VISIBLE);
            rlInfo.setVisibility(View.GONE);
        }else {
            //其他人
            isUser=false;
            tvConsulting.setVisibility(View.VISIBLE);
            tvTitle.setText("个人中心");
            tvEdit.setVisibility(View.GONE);
            rlInfo.setVisibility(View.VISIBLE);
        }
        // Starts the chain of category, services and evaluation requests.
        getTypes(userId);
    }

    /**
     * Profile info is fetched again on every resume, so the header reflects the latest server data
     * whenever the page returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The dialog created here is dismissed in getUtils's callback, on both success and error.
        ProgressDialog loadingDialog = ProgressDialogUtils.createLoadingDialog(this, "正在获取数据中……");
        getUtils(loadingDialog,userId);
    }

    /**
     * 获取动画效果
     */
    private void setAnima() {
        // Builds a looping three-frame animation from the mipmaps video1, video2 and video3, each
        // shown for 300 ms, so one cycle lasts 900 ms.
        anim = new AnimationDrawable();
        //为AnimationDrawable添加动画帧
        for (int i = 1; i <=3; i++) {
            // Frames are looked up by name at runtime, so the mipmaps must keep exactly these
            // names for the ids to resolve.
            int id = getResources().getIdentifier("video"+i,"mipmap", getPackageName());
            Drawable drawable = getResources().getDrawable(id);
            anim.addFrame(drawable, 300);
        }
        anim.setOneShot(false);//保持动画循环播放
        ivVideo.setImageDrawable(anim);
        anim.start();
    }

    /**
     * 停止动画
     */
    private void stopAnima() {
        // anim is null if setAnima never ran; either way the icon is reset to the static video3
        // frame.
        if (anim!=null){
            anim.stop();
        }
        ivVideo.setImageResource(R.mipmap.video3);
    }

    /**
     * Fetches the full profile for id and fills the header: location, live-video entry, cover
     * photo, label, introduction, nickname and works cover. The works cover is played as a video
     * when its url contains "mp4" and loaded as an image otherwise.
     */
    private void getUtils( ProgressDialog dialog,String id) {
        Map<String,String> param=new HashMap<>();
        param.put("userId",id);
        LoanService.getGetAllInfo(param, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // The dialog is dismissed before parsing, so it closes whatever the body contains.
                if (dialog!=null){
                    dialog.dismiss();
                }
                ToastUtil.showToast(HomePagerActivity.this,"请检查网络连接...");
            }
            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: "+response);
                if (dialog!=null){
                    dialog.dismiss();
                }
                UserInfoBean homePageBean=new Gson().fromJson(response,UserInfoBean.class);
                if (homePageBean.getCodeStatus()==20000){
                    // A null body still counts as success and resets the header to its default
                    // images; the signed-in user's own page shows their nickname.
                    if (homePageBean.getBodyContent()==null){
                        ivHead.setImageResource(R.mipmap.home_bg);
                        rlBg.setVisibility(View.VISIBLE);
                        tvInfo.setVisibility(View.GONE);
                        if (isUser){
                            tvName.setText(logingBean.getBodyContent().getNickName());
                        }
                        coverImage.setVisibility(View.VISIBLE);
                        coverImage.setImageResource(R.mipmap.zp_bg);
                        coverVideo.setVisibility(View.GONE);
                        tvAddress.setVisibility(View.GONE);
                    }else {
                        // The location is shown as city followed by district with no separator,
                        // e.g. city "A" and district "B" give "AB". An empty city hides the view,
                        // and a null Locate leaves the view unchanged.
                        if (homePageBean.getBodyContent().getLocate()!=null){
                            if (TextUtils.isEmpty(homePageBean.getBodyContent().getLocate().getCity())){
                            tvAddress.setVisibility(View.GONE);
                            }else {
                                tvAddress.setVisibility(View.VISIBLE);
                                tvAddress.setText(homePageBean.getBodyContent().getLocate().getCity()+homePageBean.getBodyContent().getLocate().getDistrict());
                            }
                        }
                        // A live url both stores VideoUrl for the ly_video click and starts the
                        // animated icon; an empty url hides the entry and stops the animation.
                        if (homePageBean.getBodyContent().getLiveInfo()!=null){
                            if (TextUtils.isEmpty(homePageBean.getBodyContent().getLiveInfo().getLiveUrl())){
                                lyVideo.setVisibility(View.GONE);
                                stopAnima();
                            }else {
                                VideoUrl=homePageBean.getBodyContent().getLiveInfo().getLiveUrl();
                                lyVideo.setVisibility(View.VISIBLE);
                                setAnima();
                            }
                        }else {
                            lyVideo.setVisibility(View.GONE);
                        }
                        if (homePageBean.getBodyContent().getIntroduction()!=null){
                            // The cover photo goes into the header image, with home_bg as the
                            // placeholder while it loads.
                            GlideApp.with(HomePagerActivity.this).load(homePageBean.getBodyContent().getIntroduction().getCoverPhoto()).placeholder(R.mipmap.home_bg).into(ivHead);
                            if (TextUtils.isEmpty(homePageBean.getBodyContent().getIntroduction().getLabel())){
                                tvLabel.setVisibility(View.GONE);
                            }else {
                                tvLabel.setVisibility(View.VISIBLE);
                                tvLabel.setText(homePageBean.getBodyContent().getIntroduction().getLabel());
                                Laber=homePageBean.getBodyContent().getIntroduction().getLabel();
                            }
                            // rlBg and tvInfo are shown alternately: an empty introduction shows
                            // the rlBg placeholder instead of the expandable text.
                            if (TextUtils.isEmpty(homePageBean.getBodyContent().getIntroduction().getIntroduction())) {
                                rlBg.setVisibility(View.VISIBLE);
                                tvInfo.setVisibility(View.GONE);
                            }else {
                                rlBg.setVisibility(View.GONE);
                                tvInfo.setVisibility(View.VISIBLE);
                                tvInfo.setText(homePageBean.getBodyContent().getIntroduction().getIntroduction());
                            }
                            // These values are cached for the title swap in onTouch and for the
                            // extras passed to EditorActivity.
                            Nikename=homePageBean.getBodyContent().getIntroduction().getNickName();
                            tvName.setText(homePageBean.getBodyContent().getIntroduction().getNickName());
                            CoverPhoto=homePageBean.getBodyContent().getIntroduction().getCoverPhoto();
                            Introduction=homePageBean.getBodyContent().getIntroduction().getIntroduction();
                            if (TextUtils.isEmpty(homePageBean.getBodyContent().getIntroduction().getWorksCover())) {
                                coverImage.setVisibility(View.VISIBLE);
                                coverImage.setImageResource(R.mipmap.zp_bg);
                                coverVideo.setVisibility(View.GONE);
                            }else {
                                // The type test is a substring check, so any url containing "mp4"
                                // anywhere is treated as a video.
                                if (homePageBean.getBodyContent().getIntroduction().getWorksCover().contains("mp4")){
                                    coverImage.setVisibility(View.GONE);
                                    coverVideo.setVisibility(View.VISIBLE);
                                    coverVideo.setUp(homePageBean.getBodyContent().getIntroduction().getWorksCover(),"",Jzvd.SCREEN_NORMAL);
                                    // The thumbnail is built off the main thread, and the bitmap
                                    // is posted back with runOnUiThread because views may only be
                                    // changed on the main thread.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            final Bitmap bitmap = ImageVideoUtils.createVideoThumbnail(homePageBean.getBodyContent().getIntroduction().getWorksCover(), MediaStore.Video.Thumbnails.MINI_KIND);
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    coverVideo.thumbImageView.setImageBitmap(bitmap);
                                                }
                                            });
                                        }
                                    }).start();
                                }else {
                                    // Only image covers set CoverImageUrl, which the rl_cover
                                    // click passes to InitPop for the full-screen viewer.
                                    CoverImageUrl=homePageBean.getBodyContent().getIntroduction().getWorksCover();
                                    coverImage.setVisibility(View.VISIBLE);
                                    coverVideo.setVisibility(View.GONE);
                                    GlideApp.with(HomePagerActivity.this).load(homePageBean.getBodyContent().getIntroduction().getWorksCover()).placeholder(R.mipmap.zp_bg).into(coverImage);
                                }
                            }
                        }else {
                            // A null introduction resets the header image and shows the rlBg
                            // placeholder instead of the introduction text.
                            ivHead.setImageResource(R.mipmap.home_bg);
                            rlBg.setVisibility(View.VISIBLE);
                            tvInfo.setVisibility(View.GONE);
                        }
                    }
                }else {
                    ToastUtil.showToast(HomePagerActivity.this,homePageBean.getMessage());
                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every Jzvd player, so the works video stops when the page leaves the
        // foreground.
        Jzvd.releaseAllVideos();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves a full-screen works video; only then does it close the page.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If a Jzvd player is still full screen, backPress exits it and the method returns without
        // stopping the animation.
        if (Jzvd.backPress()) {
            return;
        }
        stopAnima();
    }

    /**
     * One handler serves all the bound clickable views, and most cases read state cached by the
     * network callbacks. ly_video, rl_evaluation and rl_more do nothing while the value they need
     * is still empty.
     */
    @OnClick({R.id.back, R.id.tv_more,R.id.ly_video, R.id.tv_consulting,R.id.rl_evaluation,R.id.rl_more,R.id.tv_edit,R.id.rl_cover})
    public void onViewClicked(View view) {
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_more:
                //更多作品
                intent.putExtra("userid",userId);
                intent.setClass(this,MoreWorkActivity.class);
                startActivity(intent);
                break;
            case R.id.ly_video:
                    if (TextUtils.isEmpty(VideoUrl)){
                    return;
                    }
                    intent.setClass(this,VideoWebViewActivity.class);
                    intent.putExtra("VideoUrl",VideoUrl);
                    intent.putExtra("userId",userId);
                    startActivity(intent);
                break;
            case R.id.tv_consulting:
                // Chat requires an active NIM login, and the owner viewing their own page is
                // refused, as decided by isUser.
                if (NIMClient.getStatus() == StatusCode.LOGINED){
                    if (logingBean!=null && !TextUtils.isEmpty(logingBean.getBodyContent().getId())&&isUser){
                        ToastUtil.showToast(this,"不能和自己聊天");
                    }else {
                        MobclickAgent.onEvent(this,"xianjiang7");
                        SessionHelper.startP2PSession(this,userId);
                    }
                }else {
                    ToastUtil.showToast(this,"暂未登录,不能进行咨询");
                }
                break;
            case R.id.rl_evaluation:
                if (TextUtils.isEmpty(EvaluateData)){
                    return;
                }
                intent.putExtra("ParentTypeName",ParentTypeName);
                intent.putExtra("EvaluateData",EvaluateData);
                intent.setClass(this,AssessmentActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_more:
                // Both the category id and the user id must be present before the full service
                // list is opened.
                if (!(TextUtils.isEmpty(ParentServiceType)||TextUtils.isEmpty(userId))){
                    intent.setClass(this,MoreHomeServiceActivity.class);
                    intent.putExtra("ParentServiceType",ParentServiceType);
                    intent.putExtra("userId",userId);
                    intent.putExtra("ParentTypeName",ParentTypeName);
                    startActivity(intent);
                }
                break;
            case R.id.tv_edit:
                //编辑
                intent.putExtra("Introduction",Introduction);
                intent.putExtra("CoverPhoto",CoverPhoto);
                intent.putExtra("Laber",Laber);
                intent.setClass(this,EditorActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_cover:
                // InitPop shows a toast instead of the viewer when no image cover url has been
                // cached.
                InitPop(CoverImageUrl);
                break;
        }
    }

    /**
     * Only ACTION_MOVE has an effect. Once the scroll view is more than 20 px down, the title
     * becomes the nickname; at 20 or less it returns to the owner or visitor title. Returning
     * false lets the ScrollView still handle the event and scroll.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://手指接触
                break;
            case MotionEvent.ACTION_MOVE:
                int y =  v.getScrollY();                        //垂直滚动距离
                int height = v.getHeight();                    //滚动view的高度
                int scrollViewMeasuredHeight = scrollView.getChildAt(0).getMeasuredHeight();    //滚动view中内容的高度
                // Example: at a scroll offset of 21 the title shows Nikename, which is null until
                // the profile loads, so TextView shows it as empty.
                if(y>20){
                    tvTitle.setText(Nikename);
                }else {
                    if (isUser){
                        tvTitle.setText("我的主页");
                    }else {
                        tvTitle.setText("个人中心");
                    }}
                break;
        }
        return false;
    }
}
