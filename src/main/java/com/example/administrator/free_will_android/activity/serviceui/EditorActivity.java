/*
 * Runs a profile editing screen for a title or organisation label, a self-introduction and a cover
 * photo, prefilled from intent extras. Typing in either editor refreshes both label and info
 * through afterTextChanged. Tapping the cover opens the image picker, whose result is uploaded to
 * OSS, and the returned public URL replaces ImagePath. Tapping commit checks the three values and
 * posts them through LoanService, closing the screen only when the server answers with code 20000.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.EditorBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.oss.Aliyun;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.GlideApp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class EditorActivity extends BaseActivity implements TextWatcher {
    private final static String TAG = "EditorActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_commiet)
    TextView tvCommiet;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.iv_fm)
    ImageView ivFm;
    @BindView(R.id.et_zc)
    EditText etZc;
    /**
     * info and label are refreshed on each edit. ImagePath holds the incoming cover URL until an
     * upload succeeds and replaces it.
     */
    private String info;
    /**
     * Laber keeps the raw label extra only for prefilling etZc; commit reads label instead, so an
     * empty extra leaves label null until the user types.
     */
    private String ImagePath, Laber;
    private String label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Listeners are added before the prefills below, so setText fires afterTextChanged and
        // fills label and info from the prefilled text.
        etZc.addTextChangedListener(this);
        etInfo.addTextChangedListener(this);
        // info is taken straight from the extra, so an introduction that is never edited is still
        // sent as received.
        info = getIntent().getStringExtra("Introduction");
        ImagePath = getIntent().getStringExtra("CoverPhoto");
        Laber = getIntent().getStringExtra("Laber");
        if (!TextUtils.isEmpty(info)) {
            etInfo.setText(info);

        }
        if (!TextUtils.isEmpty(ImagePath)) {
            GlideApp.with(this).load(ImagePath).into(ivFm);
        }
        if (!TextUtils.isEmpty(Laber)) {
            etZc.setText(Laber);
        }
    }


    @OnClick({R.id.back, R.id.iv_fm, R.id.tv_commiet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_fm://UpImg
                // Picks one image from the gallery or the camera, with cropping. The result comes
                // back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .imageFormat(".png")
                        .previewImage(true)
                        .isCamera(true)
                        .sizeMultiplier(0.5f)// glide 加载图片大小
                        .setOutputCameraPath("/xianjiangImage")// 自定义拍照保存路径
                        .enableCrop(true)// 是否裁剪 true or false
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_commiet:
                // Checks run in order and stop at the first failure: a label of 2 to 20
                // characters, then an introduction of at least 50, then a cover URL. For example,
                // "AB" passes the label checks, while a 21-character label is rejected before info
                // is looked at.
                if (TextUtils.isEmpty(label)) {
                    ToastUtil.showToast(this, "请输入头衔或者机构信息");
                } else if (label.length() < 2) {
                    ToastUtil.showToast(this, "输入头衔或者机构信息不能少于2字");
                } else if (label.length() > 20) {
                    ToastUtil.showToast(this, "输入头衔或者机构信息不能超过20字");
                } else if (TextUtils.isEmpty(info)) {
                    ToastUtil.showToast(this, "请输入介绍自己的内容");
                } else if (info.length() < 50) {
                    ToastUtil.showToast(this, "输入介绍自己的内容不能少于50字");
                } else if (TextUtils.isEmpty(ImagePath)) {
                    ToastUtil.showToast(this, "请选择封面照片");
                } else {
                    getUtils();

                }

                break;

        }
    }

    /**
     * Builds the save request from the stored login JSON and the current info, ImagePath and
     * label. Only the server's own status code decides whether the screen closes.
     */
    private void getUtils() {
        // Assumes a login has been stored; the user id is read from its body content.
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("UserInfoId", logingBean.getBodyContent().getId());
        mMap.put("Introduction", info);
        mMap.put("CoverPhoto", ImagePath);
        // The label goes out under the key "Label", though it arrived under the extra name
        // "Laber".
        mMap.put("Label", label);

        LoanService.getSaveUserInfoIntroduction(mMap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(EditorActivity.this, "请检查网络连接...");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                EditorBean editorBean = new Gson().fromJson(response, EditorBean.class);
                // Any other code leaves the screen open with the server message, so the user can
                // correct the input and commit again.
                if (editorBean.getCodeStatus() == 20000) {
                    ToastUtil.showToast(EditorActivity.this, "数据保存成功");
                    finish();
                } else {
                    ToastUtil.showToast(EditorActivity.this, editorBean.getMessage());
                }
            }

        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result code other than RESULT_OK, so the current cover
        // stays unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Cropping is on, so the cropped file is the one to upload.
                    LocalMedia media = selectList.get(0);
                    // Only index 0 is read because the picker was opened in single selection mode.
                    upPicFile(new File(media.isCut() ? media.getCutPath() : media.getPath()));
                    break;
            }
        }
    }


    /**
     * Uploads the chosen file and, on success, swaps ImagePath for the uploaded object's public
     * URL so the next commit sends the new cover.
     */
    private void upPicFile(final File file) {
        // Putting the current millisecond count before the file name gives each upload its own
        // object key, even when two files share the same name.
        PutObjectRequest put = new PutObjectRequest("hear2017", Aliyun.getAliyunAndroidDir(Aliyun.DIR_IMAGE) + System.currentTimeMillis() + file.getName(), file.getPath());
        FreewillApplication.getInstance().getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The URL is built from the same bucket name and the key the request was sent
                // with.
                ImagePath = FreewillApplication.getInstance().getOss().presignPublicObjectURL("hear2017", request.getObjectKey());
                Log.d(TAG, "onSuccess: " + ImagePath);

                // The upload callback is not on the main thread, so the image view is updated
                // through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The user may have left the screen while the upload ran.
                        if (isDestroyed()) {
                            return;
                        }
                        GlideApp.with(EditorActivity.this).load(ImagePath).into(ivFm);
                    }
                });

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // On failure ImagePath keeps its previous value, so commit still sends the old
                // cover.
                ToastUtil.showToast(EditorActivity.this, "上传图片文件异常");
            }
        });
    }

    /**
     * Required by TextWatcher but left empty; only afterTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        label = etZc.getText().toString();
        info = etInfo.getText().toString();

    }
}
