/*
 * Lets the user fill in a nickname, gender and avatar, prefilled from the stored login record, and
 * submits them to the server. onCreate binds the views, then initImagePicker reads the intent
 * flag, fills the gender labels, attaches the text listener and sets up the picker. Only after
 * that does initData read the saved login JSON, because it indexes those labels and its setText
 * must reach the listener. Tapping the avatar opens the picker, and the chosen file is uploaded;
 * on success the returned public URL replaces headurl and the shown image. Submit checks the
 * nickname and posts Id, nickname, gender index and headurl, and on code 20000 it saves the
 * response as the new login record, account id and token.
 */
package com.example.administrator.free_will_android.activity.Loging;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.MainActivity;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.CheckUtil;
import com.example.administrator.free_will_android.utils.GlideImageLoader;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.Util;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.oss.Aliyun;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.netease.nim.uikit.GlideApp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 完善个人资料
 */
public class UserDataActivity extends BaseActivity implements TextWatcher{
    private static final String TAG = "UserDataActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.rl_skip)
    RelativeLayout rlSkip;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.enter_commit)
    Button enterCommit;
    /**
     * Request code given to startActivityForResult and compared in onActivityResult; the two must
     * stay equal, or picked images are ignored.
     */
    private int IMAGE_PICKER = 100;

    private String isFirstLogin;
    /**
     * Starts empty, so the submit sends "" as ProfilePicture when no avatar was stored or
     * uploaded.
     */
    private String headurl = "";
    /**
     * Mirrors the nickname field through afterTextChanged and is what submit checks and sends; it
     * stays null until the field is set or edited.
     */
    private String name;
    private String genderText="保密";
    /**
     * Gender labels in index order (0 undisclosed, 1 male, 2 female); the index doubles as the
     * Gender value sent to the server.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Index into mList, 0 by default, set from the stored record or from the wheel choice.
     */
    private int Gender = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_data);
        ButterKnife.bind(this);
        // Must precede initData: it fills mList and attaches the text listener that initData's
        // setText relies on to set name.
        initImagePicker();
        initData();
    }


    private void initData() {
        // Gson yields null for a null or empty stored string, in which case nothing is prefilled
        // and the defaults stand.
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if(logingBean != null){
            // 昵称
            if(!TextUtils.isEmpty(logingBean.getBodyContent().getNickName())){
                // Gender is restored only when a nickname exists; an empty gender string maps to
                // 0, while "2", for example, gives index 2 and shows the female label.
                if (TextUtils.isEmpty(logingBean.getBodyContent().getGender())){
                    Gender = 0;
                }else {
                    Gender = Integer.parseInt(logingBean.getBodyContent().getGender());
                }
                name = logingBean.getBodyContent().getNickName();
                // Because the listener is already attached, this setText fires afterTextChanged
                // and so also sets name.
                tvName.setText(logingBean.getBodyContent().getNickName());
                // Moves the cursor to the end of the prefilled nickname.
                tvName.setSelection(logingBean.getBodyContent().getNickName().length());
                // 性别
                tvAge.setText(mList.get(Gender));
            }


            // 头像
            if(!TextUtils.isEmpty(logingBean.getBodyContent().getProfilePicture())){
                // Keeping the stored URL means a submit without a new upload resends the current
                // avatar.
                headurl = logingBean.getBodyContent().getProfilePicture();
                GlideApp.with(this).load(logingBean.getBodyContent().getProfilePicture())
                        .apply(RequestOptions.circleCropTransform()).into(ivHead);
            }
        }
    }

    private void initImagePicker() {
        // "1" makes skip and a successful save open MainActivity. "0" or a missing value just closes the screen.
        isFirstLogin = getIntent().getStringExtra("isFirstLogin");
        mList.add("保密");
        mList.add("男");
        mList.add("女");
        tvName.addTextChangedListener(this);
        //配置imagePicker
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setMultiMode(false);
        imagePicker.setSelectLimit(9);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.CIRCLE);//裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择器返回选中结果
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first selected item is uploaded.
                File file = new File(images.get(0).path);
                upPicFile(file);
            } else {
                ToastUtil.showToast(this,"图片解析出错");
            }
        }
    }

    private void upPicFile(File file) {
        // The object key is the image directory, then the current millis, then the file name, e.g.
        // millis 1234 and head.jpg give "<dir>1234head.jpg", which keeps repeated uploads of one
        // file apart.
        PutObjectRequest put = new PutObjectRequest("hear2017", Aliyun.getAliyunAndroidDir(Aliyun.DIR_IMAGE) + System.currentTimeMillis() + file.getName(), file.getPath());
        FreewillApplication.getInstance().getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest successRequest, PutObjectResult result) {
                // The URL is built from the key actually stored; headurl changes only on success,
                // so a failed upload leaves the previous value for the submit.
                headurl = FreewillApplication.getInstance().getOss().presignPublicObjectURL("hear2017", successRequest.getObjectKey());

                Log.d(TAG, "onSuccess: " + headurl);
                // The image load is posted to the UI thread because this callback may run on
                // another thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(UserDataActivity.this).load(headurl)
                                .apply(RequestOptions.circleCropTransform()).into(ivHead);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                ToastUtil.showToast(UserDataActivity.this,"上传图片文件异常");
            }

        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit copies the whole text into name, so name always matches what submit
        // validates.
        name = tvName.getText().toString();
    }

    @OnClick({R.id.rl_skip, R.id.iv_head, R.id.rl_age, R.id.enter_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_skip:
                if (TextUtils.isEmpty(isFirstLogin)){
                    finish();
                }else {
                    switch (isFirstLogin){
                        case "1":
                            startActivity(new Intent(this, MainActivity.class));
                            finish();
                            break;
                        case "0":
                            finish();
                            break;
                    }
                }

                finish();
                break;
            case R.id.iv_head:
                // Passing IMAGE_PICKER lets onActivityResult recognise this result.
                startActivityForResult(new Intent(this,ImageGridActivity.class),IMAGE_PICKER);
                break;
            case R.id.rl_age:
                // The chosen wheel position becomes both the shown label and the Gender index,
                // e.g. position 1 shows the male label and sends 1.
                Util.alertBottomWheelOption(this,mList,new Util.OnWheelViewClick(){
                    @Override
                    public void onClick(View view, int postion) {
                        // 选择器点击事件监听
                        genderText = mList.get(postion);
                        Gender = postion;
                        tvAge.setText(mList.get(postion));
                    }
                });
                break;
            case R.id.enter_commit:
                // 提交修改信息
                boolean flag = CheckUtil.checkUserNameRule(name);
                if (flag){
                    getUpdateUserInfo();
                }else {
                    ToastUtil.showToast(UserDataActivity.this,"昵称不合法");
                }
                break;
        }
    }

    private void getUpdateUserInfo() {
        // Re-reads the stored record only for the user Id; the other fields come from this
        // screen's state.
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        Map<String,Object> stringMap = new HashMap<>();
        stringMap.put("Id",logingBean.getBodyContent().getId());
        stringMap.put("NickName",name);
        stringMap.put("Gender",Gender);
        stringMap.put("ProfilePicture",headurl);
        // Sign is always sent as an empty string.
        stringMap.put("Sign","");
        LoanService.getUpdateUserInfo(stringMap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(UserDataActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int i) {
                Log.d(TAG, "onResponse: " + response);
                LogingBean logingBean = new Gson().fromJson(response, LogingBean.class);
                // 20000 is taken as success; any other code shows the server's message and the
                // screen stays open.
                if(logingBean.getCodeStatus() == 20000){
                    ToastUtil.showToast(UserDataActivity.this,"修改登录信息成功");
                    // As skip does: a first login goes on to the main window.
                    if ("1".equals(isFirstLogin)) {
                        startActivity(new Intent(UserDataActivity.this, MainActivity.class));
                    }
                    finish();
                    // These saves still run after finish(), which does not end the method; the
                    // next initData will prefill from this response.
                    Preferences.saveLogiongBean(response);
                    Preferences.saveUserAccount(logingBean.getBodyContent().getId());
                    Preferences.saveUserToken(logingBean.getBodyContent().getToken());

                }else {

                    ToastUtil.showToast(UserDataActivity.this, logingBean.getMessage());
                }
            }
        });
    }
}
