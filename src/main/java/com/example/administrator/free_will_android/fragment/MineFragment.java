/*
 * Renders a user profile screen and routes its taps to other activities based on the stored login
 * record. Each time the fragment resumes, initData parses the login JSON from Preferences and
 * checks the NIM client status. It then shows either the nickname and round avatar or a login
 * prompt and default head, and starts a wallet request whose raw reply is kept for the wallet
 * screen. onViewClicked gates most entries on isLoging; the certification and service entries
 * first query the server and pick the target screen from the reply. Logout clears the token, logs
 * out of NIM, opens the login screen, finishes the host and may revoke WeChat authorization.
 */
package com.example.administrator.free_will_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.Loging.LogingActivity;
import com.example.administrator.free_will_android.activity.Loging.UserDataActivity;
import com.example.administrator.free_will_android.activity.MyOrdersActivity;
import com.example.administrator.free_will_android.activity.ReleaseActivity;
import com.example.administrator.free_will_android.activity.SingActivity;
import com.example.administrator.free_will_android.activity.StartVideoActivity;
import com.example.administrator.free_will_android.activity.WalletActivity;
import com.example.administrator.free_will_android.activity.serviceui.AuthenActivity;
import com.example.administrator.free_will_android.activity.serviceui.EditorActivity;
import com.example.administrator.free_will_android.activity.serviceui.GetAuthenActivity;
import com.example.administrator.free_will_android.activity.serviceui.HomePagerActivity;
import com.example.administrator.free_will_android.activity.serviceui.MyPublicActivity;
import com.example.administrator.free_will_android.bean.AmountBean;
import com.example.administrator.free_will_android.bean.GetAuthenBean;
import com.example.administrator.free_will_android.bean.LaberBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.yunxin.LogoutHelper;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MineFragment extends Fragment {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.ly_my)
    LinearLayout lyMy;
    @BindView(R.id.rl_fb)
    RelativeLayout rlFb;
    @BindView(R.id.rl_using)
    RelativeLayout rlUsing;
    @BindView(R.id.rl_certification)
    RelativeLayout rlCertification;
    @BindView(R.id.rl_mfb)
    RelativeLayout rlMfb;
    @BindView(R.id.iv_certification)
    ImageView ivCertification;
    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;
    @BindView(R.id.iv_using)
    ImageView ivUsing;
    @BindView(R.id.iv_guide)
    ImageView ivGuide;
    @BindView(R.id.iv_mfb)
    ImageView ivMfb;
    @BindView(R.id.iv_fb)
    ImageView ivFb;
    @BindView(R.id.ly_wallet)
    LinearLayout lyWallet;
    @BindView(R.id.ly_video)
    LinearLayout lyVideo;
    @BindView(R.id.rl_userinfo)
    RelativeLayout rlUserinfo;
    @BindView(R.id.rl_sing)
    RelativeLayout rlSing;
    @BindView(R.id.iv_sing)
    ImageView ivSing;
    Unbinder unbinder;

    private View view;
    private static final String TAG = "MineFragment";
    /**
     * Forwarded with Introduction and Laber as extras to EditorActivity when getLaberUtils finds
     * the server body false.
     */
    private String CoverPhoto;
    private String Laber;
    private String Introduction;
    /**
     * Raw JSON string from the last successful getAmount reply, passed unchanged to
     * WalletActivity; it stays null until the first reply arrives, so an early wallet tap sends a
     * null extra.
     */
    private String Response;

    /**
     * Refreshed from Preferences on every initData; getAmount, getLaberUtils, getUserInfoVerified
     * and getVerifiedStaus read its id, so they rely on initData having already filled it.
     */
    private LogingBean logingBean;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.mine_fragment, container, false);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .init();
        // Binding must follow the inflate, since the @BindView ids are looked up inside this view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in onCreateView means that returning from the login or
        // profile screens shows the updated name, avatar and wallet data.
        initData();

    }
    private void initData() {
        // Gson returns null for a null or empty JSON string, which is why every use below checks
        // logingBean for null.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        // A stored login record alone does not count as logged in; the NIM client must also report
        // LOGINED, otherwise the else branch resets the header.
        if(NIMClient.getStatus()== StatusCode.LOGINED){
            if(logingBean!=null){
                // An empty nickname leaves whatever text tvName already holds.
                if(!TextUtils.isEmpty(logingBean.getBodyContent().getNickName())){
                    tvName.setText(logingBean.getBodyContent().getNickName());
                }
                if(!TextUtils.isEmpty(logingBean.getBodyContent().getProfilePicture())){
                    // Glide.with(this) ties the load to the fragment's lifecycle, and
                    // circleCropTransform crops the picture to a circle before it is set on
                    // ivHead.
                    Glide.with(this)
                            .load(logingBean.getBodyContent().getProfilePicture())
                            .apply(RequestOptions.circleCropTransform())
                            .into(ivHead);
                }
            }
            // The wallet request is keyed on the user id, so it is skipped when the id is empty.
            if(logingBean!=null&&!TextUtils.isEmpty(logingBean.getBodyContent().getId())){
                getAmount();
            }

        }else{
            // The not-logged-in header: prompt text plus the bundled default head image.
            tvName.setText("点击登录");
            ivHead.setImageResource(R.mipmap.head_def);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Parses the preferences afresh instead of using the field, so it reflects the current stored
     * state; true only when NIM reports LOGINED and the parsed record is non-null.
     */
    private boolean isLoging() {
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if(NIMClient.getStatus()== StatusCode.LOGINED && logingBean!=null ){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 获取用户认证信息
     */
    private void getVerifiedStaus() {
        Map<String, String> map = new HashMap<>();
        map.put("userId",logingBean.getBodyContent().getId());
        // Only a record whose verifyStatus is 2 opens ReleaseActivity; a network error, a null
        // body or any other status shows the same verification prompt toast.
        LoanService.getUserInfoVerified(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(getActivity(),"使用完整功能须实名认证，请提交认证");
            }

            @Override
            public void onResponse(String response, int id) {
                GetAuthenBean getAuthenBean = new Gson().fromJson(response, GetAuthenBean.class);
                if (getAuthenBean.getBodyContent()==null) {
                    ToastUtil.showToast(getActivity(),"使用完整功能须实名认证，请提交认证");
                } else {
                    if (getAuthenBean.getBodyContent().getVerifyStatus()==2) {
                        Intent intent=new Intent();
                        intent.setClass(getActivity(), ReleaseActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(getActivity(),"使用完整功能须实名认证，请提交认证");
                    }
                }
            }
        });
    }
    /**
     * 是否已有上门服务
     */
    private void getLaberUtils() {
        Map<String,String> map=new HashMap<>();
        map.put("userId",logingBean.getBodyContent().getId());
        // Outcomes: codeStatus 20000 with a true body opens ReleaseActivity; 20000 with a false
        // body opens EditorActivity with the three cached extras and also toasts the server
        // message; any other code only toasts the message.
        LoanService.getCheckUserLabelIsExists(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                Toast.makeText(getActivity(),"请检查网络连接...",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                LaberBean laberBean = new Gson().fromJson(response, LaberBean.class);
                // One Intent serves every branch; the branch only sets its target class and
                // extras.
                Intent intent=new Intent();
                if (laberBean.getCodeStatus()==20000) {
                    if (laberBean.isBodyContent()) {
                        intent.setClass(getActivity(), ReleaseActivity.class);
                        startActivity(intent);
                    } else {
                        intent.putExtra("Introduction",Introduction);
                        intent.putExtra("CoverPhoto",CoverPhoto);
                        intent.putExtra("Laber",Laber);
                        intent.setClass(getActivity(), EditorActivity.class);
                        startActivity(intent);
                        Toast.makeText(getActivity(),laberBean.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(),laberBean.getMessage(),Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    /**
     * 提交认证
     */
    private void getUserInfoVerified() {
        // Picks the certification screen from the server record: no record or status 0 goes to
        // AuthenActivity in "add" mode, while statuses 1 to 3 go to GetAuthenActivity. Any other
        // status value opens nothing.
        Map<String,String> map=new HashMap<>();
        map.put("userId",logingBean.getBodyContent().getId());
        LoanService.getUserInfoVerified(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                Toast.makeText(getActivity(),"请检查网络连接.....",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: "+response);
                Intent intent=new Intent();
                GetAuthenBean getAuthenBean = new Gson().fromJson(response, GetAuthenBean.class);
                if (getAuthenBean.getBodyContent()==null) {
                    //提交
                    intent.putExtra("type","add");
                    intent.setClass(getActivity(), AuthenActivity.class);
                    startActivity(intent);
                } else {
                    switch (getAuthenBean.getBodyContent().getVerifyStatus()) {
                        case 0:
                            //认证失败，重新提交
                            intent.putExtra("type","add");
                            intent.setClass(getActivity(), AuthenActivity.class);
                            startActivity(intent);
                            break;
                        case 1:
                            //审核中
                            intent.putExtra("response",response);
                            intent.setClass(getActivity(), GetAuthenActivity.class);
                            startActivity(intent);
                            break;
                        case 2:
                            //已认证
                            intent.putExtra("response",response);
                            intent.setClass(getActivity(), GetAuthenActivity.class);
                            startActivity(intent);
                            break;
                        case 3:
                            //审核失败
                            intent.putExtra("response",response);
                            intent.setClass(getActivity(), GetAuthenActivity.class);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    @OnClick({R.id.rl_userinfo, R.id.rl_fb, R.id.rl_using, R.id.rl_certification,
            R.id.rl_mfb, R.id.rl_guide, R.id.tv_logout, R.id.ly_my ,R.id.ly_video,R.id.ly_wallet,R.id.rl_sing})
    public void onViewClicked(View view) {
        // This local copy shadows the field and is parsed on each click, so the user-info and
        // homepage branches use the current stored record even if onResume has not run since the
        // last login change.
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.rl_sing:
                if (isLoging()) {
                    intent.setClass(getActivity(), SingActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_userinfo:
                // Unlike the other entries, this one never shows a toast: it opens
                // UserDataActivity with isFirstLogin "0" only for a logged-in user with a
                // nickname, and LogingActivity in every other case.
                if (isLoging()) {
                    if (logingBean != null) {
                        if (!TextUtils.isEmpty(logingBean.getBodyContent().getNickName())) {
                            intent.setClass(getActivity(), UserDataActivity.class);
                            intent.putExtra("isFirstLogin","0");
                            startActivity(intent);
                        } else {
                            intent.setClass(getActivity(), LogingActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        intent.setClass(getActivity(), LogingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    intent.setClass(getActivity(), LogingActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ly_my:
                if (isLoging()) {
                    intent.setClass(getActivity(), HomePagerActivity.class);
                    // The id comes from the freshly parsed local bean, which isLoging has just
                    // confirmed is non-null.
                    intent.putExtra("userId", logingBean.getBodyContent().getId());
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.ly_video:
                if (isLoging()) {
                    intent.setClass(getActivity(), StartVideoActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.ly_wallet:
                if (isLoging()) {
                    intent.setClass(getActivity(), WalletActivity.class);
                    // Passes the cached wallet reply from getAmount; see the Response field for
                    // the null case.
                    intent.putExtra("response",Response);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_fb:
                if (isLoging()) {
                    intent.setClass(getActivity(), MyPublicActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_using:
                if (isLoging()) {
                    intent.setClass(getActivity(), MyOrdersActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_certification:
                if (isLoging()) {
                    // Certification and the service entry wait on a network reply, so no screen
                    // opens until the callback runs.
                    getUserInfoVerified();
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_mfb:
                if (isLoging()) {
                    getLaberUtils();
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_guide:

                break;
            case R.id.tv_logout:
                if (isLoging()) {
                    // Logout order: clear the saved token, log out through LogoutHelper, open the
                    // login screen, then finish the host so Back does not return to it.
                    Preferences.saveUserToken("");
                    LogoutHelper.logout();
                    intent.setClass(getActivity(), LogingActivity.class);
                    startActivity(intent);

                    getActivity().finish();

                    // isAuth is only cleared by authListener.onComplete, so a failed or cancelled
                    // revocation leaves it set and the next logout tries again.
                    if(FreewillApplication.isAuth){
                        //撤销微信授权
                        UMShareAPI shareAPI = UMShareAPI.get(getActivity());
                        shareAPI.deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
                    }

                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录，不能退出登录");
                }
                break;
        }
    }
    //创建监听授权回调
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Clearing the flag stops later logouts from revoking an authorization that has
            // already been removed.
            FreewillApplication.isAuth=false;
            Toast.makeText(getActivity(), "成功了", Toast.LENGTH_LONG).show();

        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The toast appends the Throwable's message to the failure text.
            Toast.makeText(getActivity(), "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * 获取钱包金额
     */
    private void getAmount() {
        Map<String,String> map=new HashMap<>();
        // This request sends the id under the key userInfoId, while the other requests here use
        // userId.
        map.put("userInfoId",logingBean.getBodyContent().getId());

        LoanService.getUserInfoAccount(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: "+response);
                // The raw string is stored before parsing so that WalletActivity receives the
                // complete reply.
                Response=response;
                AmountBean amountBean = new Gson().fromJson(response, AmountBean.class);
                int codeStatus = amountBean.getCodeStatus();
            }
        });
    }
}
