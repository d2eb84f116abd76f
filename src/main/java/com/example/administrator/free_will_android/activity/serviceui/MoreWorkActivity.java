/*
 * Shows a user's works on two pages, images and videos, and lets the owner of that profile pick a
 * new image or video, upload it to OSS storage and register its URL with the server. onCreate
 * reads the stored login and then builds the pager, whose two fragments get the userid from the
 * Intent. The image and video tabs set isImage, which chooses both the picker opened by tv_edit
 * and the upload branch in onActivityResult. Each upload runs picker result, OSS put, public URL,
 * then PostUtils, which closes the progress dialog and on success posts a MessageEvent carrying
 * the file type.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.TabViewPagerAdapter;
import com.example.administrator.free_will_android.bean.AddWorkBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.MessageEvent;
import com.example.administrator.free_will_android.fragment.more.ImageFragment;
import com.example.administrator.free_will_android.fragment.more.VideoFragment;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ProgressDialogUtils;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.oss.Aliyun;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.view.NoScrollViewPager;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MoreWorkActivity extends BaseActivity {

    private static final String TAG = "MoreWorkActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.view_page)
    NoScrollViewPager viewPage;
    /**
     * Owner of the works shown; compared with the logged-in id to decide whether adding is
     * offered.
     */
    private String userid;
    private List<Fragment> fragments;
    /**
     * True while the image tab is selected; read again when the picker returns, so it also picks
     * the upload path for the chosen file.
     */
    private boolean isImage = true;
    /**
     * Public URLs of the last uploads, set in the OSS success callbacks just before PostUtils
     * sends them.
     */
    private String ImagePath = "";
    private String VideoPath = "";
    /**
     * Logged-in user parsed in onCreate from the stored JSON; its id is sent as UserInfoId with
     * every new work.
     */
    private LogingBean logingBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_work);
        ButterKnife.bind(this);

        // Must come before initViewPager, which compares this user's id with userid.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        initViewPager();
    }

    private void initViewPager() {
        MobclickAgent.onEvent(this, "xianjiang8");
        userid = getIntent().getStringExtra("userid");
        Bundle bundle = new Bundle();
        bundle.putString("userid", userid);
        fragments = new ArrayList<>();
        ImageFragment imageFragment = new ImageFragment();
        VideoFragment videoFragment = new VideoFragment();
        fragments.add(imageFragment);
        fragments.add(videoFragment);
        viewPage.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 2 with only two pages keeps both fragments alive, so switching tabs does not
        // rebuild them.
        viewPage.setOffscreenPageLimit(2);
        viewPage.setCurrentItem(0);
        // Both fragments get the same bundle holding userid.
        imageFragment.setArguments(bundle);
        videoFragment.setArguments(bundle);

        // Only the profile owner sees the add button; for anyone else tv_edit is gone and no
        // upload can start.
        if (userid.equals(logingBean.getBodyContent().getId())) {
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @OnClick({R.id.back, R.id.tv_edit, R.id.tv_image, R.id.tv_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_edit:
                // Images are picked one at a time with camera and preview; videos use multiple
                // mode capped at exactly one item (min and max 1) and allow recording up to 200
                // seconds.
                if (isImage) {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.SINGLE)
                            .imageFormat(".png")
                            .previewImage(true)
                            .isCamera(true)
                            .sizeMultiplier(0.5f)
                            .setOutputCameraPath("/xianjiangImage")
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofVideo())
                            .imageSpanCount(4)
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .previewVideo(true)
                            .isCamera(true)
                            .recordVideoSecond(200)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
                break;
            case R.id.tv_image:
                isImage = true;
                // The selected tab gets white text and the focus shape, the other dark text and
                // the plain shape; the add button's label and the pager follow, page 0 for images
                // and page 1 for videos.
                tvImage.setTextColor(Color.parseColor("#ffffff"));
                tvImage.setBackgroundResource(R.drawable.shape_morefocus);
                tvVideo.setTextColor(Color.parseColor("#333333"));
                tvVideo.setBackgroundResource(R.drawable.shape_more);
                tvEdit.setText("添加图片");
                viewPage.setCurrentItem(0);
                break;
            case R.id.tv_video:
                isImage = false;
                tvVideo.setTextColor(Color.parseColor("#ffffff"));
                tvVideo.setBackgroundResource(R.drawable.shape_morefocus);
                tvImage.setTextColor(Color.parseColor("#333333"));
                tvImage.setBackgroundResource(R.drawable.shape_more);
                tvEdit.setText("添加视频");
                viewPage.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code, and nothing is uploaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selection is used, which matches the single item both picker
                    // setups allow.
                    File file = new File(selectList.get(0).getPath());
                    if (isImage) {
                        // The dialog is passed down the chain so whichever step ends it, an upload
                        // failure or the server's answer, can dismiss it.
                        ProgressDialog progressDialog = ProgressDialogUtils.createLoadingDialog(this, "正在上传图片……");
                        upPicFile(file, progressDialog);
                    } else {
                        ProgressDialog progressDialog = ProgressDialogUtils.createLoadingDialog(this, "正在上传视频……");
                        upMP4file(file, progressDialog);
                    }
                    break;
            }
        }
    }

    private void upPicFile(File f, ProgressDialog progressDialog) {
        // The key is the image directory, the current time in milliseconds and the file name: at
        // millisecond 123, photo.png becomes the directory plus "123photo.png", so repeated
        // uploads of one file get distinct keys.
        PutObjectRequest put = new PutObjectRequest("hear2017", Aliyun.getAliyunAndroidDir(Aliyun.DIR_IMAGE) + System.currentTimeMillis() + f.getName(), f.getPath());
        OSS oss = FreewillApplication.getInstance().getOss();
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The public URL is built from the same bucket and key that were just written and
                // is sent as type 0, an image.
                ImagePath = FreewillApplication.getInstance().getOss().presignPublicObjectURL("hear2017", request.getObjectKey());
                PostUtils(0, ImagePath, progressDialog);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                ToastUtil.showToast(MoreWorkActivity.this, "上传图片文件异常");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private void upMP4file(File mediaFile, ProgressDialog progressDialog) {
        PutObjectRequest put = new PutObjectRequest("hear2017", Aliyun.getAliyunAndroidDir(Aliyun.DIR_VIDEO) + System.currentTimeMillis() + mediaFile.getName(), mediaFile.getPath());
        ObjectMetadata metaData = new ObjectMetadata();
        // Only the video upload sets a content type on the object.
        metaData.setContentType("video/mp4");
        put.setMetadata(metaData);
        // Progress is only logged; the dialog shows no percentage.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("拿到的地址=====", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        OSS oss = FreewillApplication.getInstance().getOss();
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("拿到的地址", FreewillApplication.getInstance().getOss().presignPublicObjectURL("hear2017", request.getObjectKey()));
                VideoPath = FreewillApplication.getInstance().getOss().presignPublicObjectURL("hear2017", request.getObjectKey());
                // Sent as type 1, a video.
                PostUtils(1, VideoPath, progressDialog);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                // Either exception may be null: the client one covers local or network errors, the
                // service one errors reported by the storage service.
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                ToastUtil.showToast(MoreWorkActivity.this, "上传图片文件异常");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If the video player handles the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Stops any video playing in the fragments when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * type is 0 for an image and 1 for a video and is sent as FileType; Id is empty and SortNo 0
     * for every new work.
     */
    private void PostUtils(final int type, String filepath, final ProgressDialog progressDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("Id", "");
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("FileType", type);
        map.put("FileUrl", filepath);
        map.put("SortNo", 0);
        LoanService.getAddUserInfoWorks(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(MoreWorkActivity.this, "请检查网络连接....");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                // Dismissed before parsing, so the dialog closes whatever the answer holds.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                AddWorkBean workBean = new Gson().fromJson(response, AddWorkBean.class);
                if (workBean.getCodeStatus() == 20000) {
                    MessageEvent messageEvent = new MessageEvent();
                    // Both cases post the same kind of event whose message is the type as text,
                    // "0" or "1", through the default EventBus; any other type posts nothing but
                    // still shows the success toast.
                    switch (type) {
                        case 0:
                            messageEvent.setMessage(type + "");
                            EventBus.getDefault().post(messageEvent);
                            break;
                        case 1:
                            messageEvent.setMessage(type + "");
                            EventBus.getDefault().post(messageEvent);
                            break;
                    }
                    ToastUtil.showToast(MoreWorkActivity.this, "上传成功");
                } else {
                    ToastUtil.showToast(MoreWorkActivity.this, workBean.getMessage());
                }
            }
        });
    }
}
