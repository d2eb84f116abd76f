/*
 * Binds rows of video works, each with a player, a thumbnail taken from the video's first frame,
 * its creation time and a cover button, and handles setting a cover and deleting a work through
 * the server. The cover button's style follows the isFirst and selectorPosition scheme: at most
 * one cover row, the one at selectorPosition, shows the grey style. Tapping the button runs
 * getUtils and, on a 20000 status, changeState. A long press on the thumbnail opens the Clean
 * dialog, whose confirm button runs getDelect and removes the row on success. Both requests read
 * the logged-in user from stored preferences.
 */
package com.example.administrator.free_will_android.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.CoverBean;
import com.example.administrator.free_will_android.bean.DelectBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.MoreBean;
import com.example.administrator.free_will_android.utils.ImageVideoUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MoreVideoAdapter extends BaseQuickAdapter<MoreBean.BodyContentBean.ListBean, BaseViewHolder> {
    /**
     * Stays true until the first cover row is bound. After that, a cover row is grey only at
     * selectorPosition, that row's position until changeState sets another.
     */
    private boolean isFirst = true;
    /**
     * When true, each bind hides the cover button. setVis does not rebind, so a change appears
     * only as rows are next bound.
     */
    private boolean isVis = false;
    /**
     * Row position of the cover shown grey. It is set only by the first cover row bound and by
     * changeState.
     */
    private int selectorPosition;




    public MoreVideoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper,final MoreBean.BodyContentBean.ListBean item) {
        //判断封面
        if(isFirst){
            // The first cover row met claims selectorPosition; rows bound before it get the focus
            // style in the else branch.
            if (item.getIsCover() == 1){
                helper.getView(R.id.tv_fm).setBackgroundResource(R.drawable.more_fm);
                helper.setTextColor(R.id.tv_fm,Color.parseColor("#ff666666"));
                selectorPosition=helper.getPosition();
                isFirst=false;
            }else{
                helper.getView(R.id.tv_fm).setBackgroundResource(R.drawable.more_fmfocus);
                helper.setTextColor(R.id.tv_fm,Color.parseColor("#ffe71015"));
            }
        }else{
            if (item.getIsCover() == 1){
                if(selectorPosition==helper.getPosition()) {
                    helper.getView(R.id.tv_fm).setBackgroundResource(R.drawable.more_fm);
                    helper.setTextColor(R.id.tv_fm,Color.parseColor("#ff666666"));
                }else{
                    helper.getView(R.id.tv_fm).setBackgroundResource(R.drawable.more_fmfocus);
                    helper.setTextColor(R.id.tv_fm,Color.parseColor("#ffe71015"));
                }

            }else{
                helper.getView(R.id.tv_fm).setBackgroundResource(R.drawable.more_fmfocus);
                helper.setTextColor(R.id.tv_fm,Color.parseColor("#ffe71015"));
            }
        }

        if (isVis) {
            helper.getView(R.id.tv_fm).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_fm).setVisibility(View.VISIBLE);
        }

        // setUp rebinds the recycled player to this row's URL, with an empty title and the normal,
        // not full-screen, mode.
        final JzvdStd jzvdStd = helper.getView(R.id.video);
        //设置视频路径
        jzvdStd.setUp(item.getFileUrl(), "", Jzvd.SCREEN_NORMAL);

        //获取视频的第一帧作为封面
         new Thread(new Runnable() {
             @Override
             public void run() {
                 // The frame is extracted off the UI thread, with one new thread started per bind.
                 // The result is posted back through mContext cast to Activity, so the adapter
                 // must be built with an Activity context.
                 final Bitmap bitmap =   ImageVideoUtils.createVideoThumbnail(item.getFileUrl(), MediaStore.Video.Thumbnails.MINI_KIND);
                 ((Activity)mContext).runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                         // The player may have been bound to another video meanwhile.
                         if (jzvdStd.jzDataSource.containsTheUrl(item.getFileUrl())) {
                             jzvdStd.thumbImageView.setImageBitmap(bitmap);
                         }
                     }
                 });
             }
         }).start();

        helper.setText(R.id.tv_time,item.getCreateDateTimeText());

        // A new listener each bind captures this row's item, so a recycled holder always sends the
        // item it currently shows.
        helper.getView(R.id.tv_fm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUtils(item);
            }
        });

        // Returning true consumes the long press, so the same touch is not also handled as a click
        // on the thumbnail.
        jzvdStd.thumbImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Clean(item);
                return true;
            }
        });



    }


    public void setVis(boolean vis) {
        isVis = vis;
    }


    /**
     * Builds a cancelable confirm dialog from the delete_comment layout. Only the confirm button
     * sends a request, and both buttons close the dialog.
     */
    public void Clean(final MoreBean.BodyContentBean.ListBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        View view = View.inflate(mContext, R.layout.delete_comment, null);
        TextView prompt = (TextView) view.findViewById(R.id.prompt_content);

        prompt.setText("确认删除吗?");
        TextView cancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView comfire = (TextView) view.findViewById(R.id.btn_comfirm);

        comfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDelect(bean);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The content view is set after show(), because AlertDialog installs its own layout when
        // first shown and would replace a view set earlier.
        Window window = dialog.getWindow();
        window.setContentView(view);
    }

    /**
     * Sends the work's id and the logged-in user's id. A failed request only logs and shows a
     * network toast, and the row stays.
     */
    private void getDelect(final MoreBean.BodyContentBean.ListBean bean) {
        LogingBean loginBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        Map<String, Object> map = new HashMap<>();
        map.put("Id",bean.getId());
        map.put("currentUserInfoId",loginBean.getBodyContent().getId());
        LoanService.getDeleteUserInfoWorks(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(mContext,"请检查网络连接");

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: "+response);
                DelectBean delectBean = new Gson().fromJson(response, DelectBean.class);
                // On 20000 the deleted item's row is removed and all rows rebind. Any other code
                // gives no feedback.
                if (delectBean.getCodeStatus()==20000) {
                    ToastUtil.showToast(mContext,"删除成功");
                    getData().remove(bean);
                    notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Parses the stored login JSON on each call, so a logged-in user must be saved. The item's
     * URL, not its id, names the new cover.
     */
    private void getUtils(final MoreBean.BodyContentBean.ListBean item) {
        //封面图片
        LogingBean bean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        Map<String, Object> map = new HashMap<>();
        map.put("CurrentUserInfoId",bean.getBodyContent().getId());
        map.put("FileUrl",item.getFileUrl());
        LoanService.getWorksCover(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(mContext,"请检查网络连接.....");

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                CoverBean coverBean = new Gson().fromJson(response, CoverBean.class);
                if (coverBean.getCodeStatus()==20000) {
                    // The item's own row: the holder may show another row by now.
                    changeState(getData().indexOf(item),item);
                    ToastUtil.showToast(mContext,"设置封面成功");
                } else {
                    ToastUtil.showToast(mContext,coverBean.getMessage());
                }

            }
        });
    }

    /**
     * Example: the cover is at row 0 and the user taps row 2, so selectorPosition becomes 2 and
     * only row 2 is grey after the rebind. If that item was deleted before the response came,
     * indexOf gives -1 and no row is grey.
     */
    public void changeState(int position,MoreBean.BodyContentBean.ListBean listBean){
        selectorPosition = position;
        listBean.setIsCover(1);
        notifyDataSetChanged();
    }


}
