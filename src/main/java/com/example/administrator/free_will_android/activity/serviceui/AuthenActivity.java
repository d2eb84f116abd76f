/*
 * Runs a real-name identity check: the user types a name and an ID number, picks a front and a
 * back ID photo, and confirms an agreement before submitting. Each photo goes from the image
 * picker through onActivityResult to upPicFile, which uploads it to Alibaba OSS and stores the
 * resulting public URL in FrontPhoto or BackPhoto. The slot is chosen by the pickingFront flag
 * that the tapped button set. The text watcher keeps name and number current, and the commit
 * button validates everything before handing it to LoanService's add or update call, chosen by the
 * "type" intent extra.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.AuthenBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.GlideImageLoader;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.oss.Aliyun;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Registers itself as the TextWatcher of both input fields, so one afterTextChanged serves both.
 */
public class AuthenActivity extends BaseActivity implements TextWatcher {

    private static final String TAG = "AuthenActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_number)
    TextView etNumber;
    @BindView(R.id.iv_positive)
    ImageView ivPositive;
    @BindView(R.id.tv_positive)
    TextView tvPositive;
    @BindView(R.id.iv_reverse)
    ImageView ivReverse;
    @BindView(R.id.tv_reverse)
    TextView tvReverse;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ly_cirfim)
    LinearLayout lyCirfim;
    /**
     * Copies of the two fields' text, refreshed together on any edit; they stay null until either
     * field changes, and the commit checks treat null as empty.
     */
    private String name = null;
    private String number = null;
    /**
     * Value of the "type" extra; only "update" selects the update call, and any other value,
     * including null when the extra is absent, selects add.
     */
    private String type;
    /**
     * Set by the photo buttons just before the picker opens, and read by upPicFile to pick the
     * slot for the uploaded image.
     */
    private boolean pickingFront = false;
    /**
     * Request codes for the front and back picks; onActivityResult handles a result only under one
     * of these two.
     */
    private int IMAGE_PICKER = 101;
    private int IMAGE_PICKER_BACK = 102;
    /**
     * Public URLs of the uploaded photos; each stays null until its upload succeeds, and a later
     * upload to the same slot replaces it.
     */
    private String FrontPhoto = null;
    private String BackPhoto = null;
    /**
     * Agreement checkbox state, starting checked; the commit button refuses to submit while it is
     * false.
     */
    private boolean isCirfim = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authen);
        // Binding must come before initImagePicker, which attaches listeners to the bound text
        // fields.
        ButterKnife.bind(this);
        initImagePicker();
    }

    private void initImagePicker() {
        type = getIntent().getStringExtra("type");
        etName.addTextChangedListener(this);
        etNumber.addTextChangedListener(this);

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setMultiMode(true);   //多选
        // ImagePicker is a shared singleton, so these settings stay in force for later picks. With
        // a limit of one, a pick returns a single item, which is why onActivityResult reads only
        // index 0.
        imagePicker.setSelectLimit(1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns another result code and is ignored with no message; only a
        // result carrying items reaches the branches below.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Both request codes run the same upload; the slot is the one whose button was tapped.
            if (data != null && requestCode == IMAGE_PICKER) {
                // The picker returns its selection as a serialized ArrayList under
                // EXTRA_RESULT_ITEMS; only the first item's local path is used.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                File file = new File(images.get(0).path);
                upPicFile(file);
            } else if (data != null && requestCode == IMAGE_PICKER_BACK) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                File file = new File(images.get(0).path);
                upPicFile(file);
            } else {
                // Reached when the picker returned items but data is null or the request code is
                // neither of the two.
                ToastUtil.showToast(AuthenActivity.this, "图片解析出错");
            }
        }
    }

    private void upPicFile(File file) {
        // The slot is fixed now: another button may be tapped before the upload finishes.
        final boolean front = pickingFront;
        // The object key joins the image directory prefix, the current time in milliseconds and
        // the file's own name. Repeated uploads of one file therefore get distinct keys unless
        // they fall in the same millisecond.
        PutObjectRequest put = new PutObjectRequest("hear2017", Aliyun.getAliyunAndroidDir(Aliyun.DIR_IMAGE) + System.currentTimeMillis() + file.getName(), file.getPath());

        // The upload runs asynchronously and its callback arrives off the UI thread, hence the
        // runOnUiThread hops below before touching views.
        FreewillApplication.getInstance().getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                // The URL goes to the slot whose button started this pick.
                if (front) {
                    // presignPublicObjectURL builds the public URL for the uploaded key; storing
                    // it here is what lets this slot's commit check pass.
                    FrontPhoto = FreewillApplication.getInstance().getOss().presignPublicObjectURL("hear2017", request.getObjectKey());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(AuthenActivity.this).load(FrontPhoto).into(ivPositive);
                        }
                    });
                } else {
                    BackPhoto = FreewillApplication.getInstance().getOss().presignPublicObjectURL("hear2017", request.getObjectKey());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(AuthenActivity.this).load(BackPhoto).into(ivReverse);
                        }
                    });
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // On failure the slot keeps its earlier URL, or stays null, so the commit check
                // still reports a missing photo.
                ToastUtil.showToast(AuthenActivity.this, "上传图片文件异常");
            }
        });

    }


    /**
     * Required by TextWatcher but left empty; values are read only once each change is complete.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are reread whichever one changed, so name and number match the current text
        // after every edit.
        number = etNumber.getText().toString();
        name = etName.getText().toString();
    }

    @OnClick({R.id.back, R.id.tv_positive, R.id.tv_reverse, R.id.ly_cirfim, R.id.tv_xy, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_positive:
                // The flag must be set before the picker starts, because upPicFile reads it when
                // the result arrives.
                pickingFront = true;
                startActivityForResult(new Intent(AuthenActivity.this, ImageGridActivity.class), IMAGE_PICKER);
                break;
            case R.id.tv_reverse:
                pickingFront = false;
                startActivityForResult(new Intent(AuthenActivity.this, ImageGridActivity.class), IMAGE_PICKER_BACK);
                break;
            case R.id.ly_cirfim:

                // Each tap flips the flag and swaps the icon to match, keeping icon and isCirfim
                // in step.
                if (isCirfim) {
                    isCirfim = false;
                    ivSelect.setImageResource(R.mipmap.unselected);
                } else {
                    isCirfim = true;
                    ivSelect.setImageResource(R.mipmap.selected);
                }

                break;
            case R.id.tv_xy:
                // Opens the agreement page in WebViewActivity, passing its title and address as
                // extras.
                Intent intent = new Intent(AuthenActivity.this, WebViewActivity.class);
                intent.putExtra("title", "闲将信息发布规范");
                intent.putExtra("url", "https://files.example/agreement/publish-rules.html");
                startActivity(intent);
                break;
            case R.id.btn_commit:
                // Checks run in order and stop at the first failure, each with its own toast. Only
                // a fully valid form is submitted.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast(AuthenActivity.this, "请填写真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.showToast(AuthenActivity.this, "请填写身份证号码");
                    return;
                }
                // Only the length is checked: any 18 characters pass, while 17 or 19 fail here.
                if (number.length() != 18) {
                    ToastUtil.showToast(AuthenActivity.this, "身份证号码输入有误");
                    return;
                }
                if (TextUtils.isEmpty(FrontPhoto)) {
                    ToastUtil.showToast(AuthenActivity.this, "请选择上传身份证人像面");
                    return;
                }
                if (TextUtils.isEmpty(BackPhoto)) {
                    ToastUtil.showToast(AuthenActivity.this, "请选择上传身份证国徽面");
                    return;
                }
                if (!isCirfim) {
                    ToastUtil.showToast(AuthenActivity.this, "请阅读协议后再提交");
                    return;
                }

                // "update" (a resubmit from GetAuthenActivity) changes the record, "add" makes it.
                if ("update".equals(type)) {
                    UpdateUserInfoVerified();
                } else {
                    AddUserinfo();
                }

                break;
        }

    }

    /**
     * Sends the same payload as AddUserinfo to the update endpoint and answers as AddUserinfo does.
     */
    private void UpdateUserInfoVerified() {

        //上传实名认证信息
        //获取当前时间
        Date d = new Date();
        // Formats the current local time, then replaces the single space with "T", turning the
        // "yyyy-MM-dd HH:mm:ss.SSS" shape into "yyyy-MM-ddTHH:mm:ss.SSS". split[1] exists because
        // this pattern always yields exactly one space.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String time = sdf.format(d);
        String[] split = time.split(" ");
        time = split[0] + "T" + split[1];

        // The user id comes from the login response stored as JSON in Preferences, so a logged-in
        // user is expected here.
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);

        Map<String, Object> map = new HashMap<>();
        // Id, HoldingPhoto and Reason go out as empty strings and VerifyStatus as 1. VerifyTime
        // and CreateDateTime both carry the same formatted time.
        map.put("Id", "");
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("RealName", name);
        map.put("IDNumber", number);
        map.put("FrontPhoto", FrontPhoto);
        map.put("BackPhoto", BackPhoto);
        map.put("HoldingPhoto", "");
        map.put("VerifyStatus", 1);
        map.put("VerifyTime", time);
        map.put("Reason", "");
        map.put("CreateDateTime", time);
        // LoanService sends the map; the reply string is parsed as an AuthenBean in onResponse.
        LoanService.getUpdateUserInfoVerified(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(AuthenActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String s, int i) {
                Log.d(TAG, "onResponse: ");
                AuthenBean authenBean = new Gson().fromJson(s, AuthenBean.class);
                // The server message is shown whatever the status; only a code of 20000 closes the
                // screen, otherwise the form stays open for correction.
                ToastUtil.showToast(AuthenActivity.this, authenBean.getMessage());
                if (authenBean.getCodeStatus() == 20000) {
                    finish();
                }
            }
        });

    }

    /**
     * Builds the same payload as UpdateUserInfoVerified from the validated form and hands it to
     * LoanService's add call instead.
     */
    private void AddUserinfo() {

        //上传实名认证信息
        //获取当前时间
        Date d = new Date();
        // Same timestamp shaping as in UpdateUserInfoVerified: the space between date and time
        // becomes "T".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String time = sdf.format(d);
        String[] split = time.split(" ");
        time = split[0] + "T" + split[1];

        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);

        Map<String, Object> map = new HashMap<>();
        map.put("Id", "");
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("RealName", name);
        map.put("IDNumber", number);
        map.put("FrontPhoto", FrontPhoto);
        map.put("BackPhoto", BackPhoto);
        map.put("HoldingPhoto", "");
        map.put("VerifyStatus", 1);
        map.put("VerifyTime", time);
        map.put("Reason", "");
        map.put("CreateDateTime", time);

        LoanService.getAddUserInfoVerified(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // The screen stays open with the form filled for another try.
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(AuthenActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String s, int i) {
                Log.d(TAG, "onResponse: ");
                Gson gson = new Gson();
                AuthenBean authenBean = gson.fromJson(s, AuthenBean.class);
                // Both branches show the server message; the 20000 branch also closes the screen.
                if (authenBean.getCodeStatus() == 20000) {
                    ToastUtil.showToast(AuthenActivity.this, authenBean.getMessage());
                    finish();
                } else {
                    ToastUtil.showToast(AuthenActivity.this, authenBean.getMessage());
                }

            }
        });
    }
}
