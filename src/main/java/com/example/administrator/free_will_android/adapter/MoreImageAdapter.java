/*
 * Binds grid rows of image works, each showing the picture, its creation time and a cover button,
 * and lets the user make an image the cover through the server. convert styles the cover button
 * (tv_fm) from the item's isCover flag together with the shared fields isFirst and
 * selectorPosition, so at most one cover row shows the grey style and the rest show the focus
 * style. Tapping the button calls getUtils, which posts the logged-in user's id and the file URL.
 * On a 20000 status it calls changeState, which moves selectorPosition and rebinds every row.
 */
package com.example.administrator.free_will_android.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.CoverBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.MoreBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.netease.nim.uikit.GlideApp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MoreImageAdapter  extends BaseQuickAdapter<MoreBean.BodyContentBean.ListBean,BaseViewHolder>{
    /**
     * True until the first row with isCover 1 is bound; nothing sets it back, so later changes of
     * cover go only through selectorPosition.
     */
    private boolean isFirst = true;
    /**
     * When true, each bind hides the cover button. setVis does not rebind, so a change appears
     * only as rows are next bound.
     */
    private boolean isVis = false;
    /**
     * Row position of the cover shown grey. changeState stores whatever index it is given, so an
     * index of -1 from indexOf leaves no row grey.
     */
    private int selectorPosition;

    public MoreImageAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MoreBean.BodyContentBean.ListBean item) {
        //判断封面


            if(isFirst){
                // The first cover row met claims selectorPosition; rows bound before it get the
                // focus style in the else branch.
                if (item.getIsCover() == 1){
                    helper.getView(R.id.tv_fm).setBackgroundResource(R.drawable.more_fm);
                    helper.setTextColor(R.id.tv_fm, Color.parseColor("#ff666666"));
                    selectorPosition=helper.getPosition();
                    isFirst=false;
                }else{
                    helper.getView(R.id.tv_fm).setBackgroundResource(R.drawable.more_fmfocus);
                    helper.setTextColor(R.id.tv_fm, Color.parseColor("#ffe71015"));
                }
            }else{
                if (item.getIsCover() == 1){
                    // A cover row shows the grey style only if its position equals
                    // selectorPosition: the first cover row's position until changeState sets it.
                    if(selectorPosition==helper.getPosition()){
                        helper.getView(R.id.tv_fm).setBackgroundResource(R.drawable.more_fm);
                        helper.setTextColor(R.id.tv_fm, Color.parseColor("#ff666666"));
                    }else{
                        helper.getView(R.id.tv_fm).setBackgroundResource(R.drawable.more_fmfocus);
                        helper.setTextColor(R.id.tv_fm, Color.parseColor("#ffe71015"));
                    }


                }else{
                    helper.getView(R.id.tv_fm).setBackgroundResource(R.drawable.more_fmfocus);
                    helper.setTextColor(R.id.tv_fm, Color.parseColor("#ffe71015"));
                }
            }


        if (isVis) {
            helper.getView(R.id.tv_fm).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_fm).setVisibility(View.VISIBLE);
        }

        // Loading on every bind replaces whatever picture a recycled holder last showed.
        GlideApp.with(mContext).load(item.getFileUrl()).into((ImageView) helper.getView(R.id.iv_image));


        // A new listener each bind captures this row's item, so a recycled holder always sends the
        // item it currently shows.
        helper.getView(R.id.tv_fm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUtils(item);
            }
        });
        helper.setText(R.id.tv_time,item.getCreateDateTimeText());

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


    public void setVis(boolean vis) {
        isVis = vis;
    }

    /**
     * Example: the cover is at row 0, the user taps row 3 and the server answers 20000.
     * selectorPosition becomes 3 and item 3 gets isCover 1. On rebind row 0 still has isCover 1,
     * but 0 ≠ 3, so it takes the focus style and only row 3 is grey.
     */
    public void changeState(int position,MoreBean.BodyContentBean.ListBean listBean){
        selectorPosition = position;
        listBean.setIsCover(1);
        notifyDataSetChanged();
    }
}
