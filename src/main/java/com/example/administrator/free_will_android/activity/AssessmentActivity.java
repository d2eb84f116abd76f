/*
 * Shows one service evaluation at a time, picked from a list of order ids that the launching
 * intent passes as JSON. Each evaluation is fetched from the server and fills eight score rows, a
 * time range, a service title and a voice-note length. The left and right arrows move a page index
 * through the id list, stopping playback before each new fetch. Each of the eight rows toggles its
 * explanation text with its own boolean flag. The voice row plays, pauses or resumes the
 * evaluation's audio through the audio player manager, whose callbacks set isPlaying and isPause
 * and start or stop a frame animation on the UI thread.
 */
package com.example.administrator.free_will_android.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.AssessmentBean;
import com.example.administrator.free_will_android.bean.EvaluateDataBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ProgressDialogUtils;
import com.example.administrator.free_will_android.utils.audio.AudioPlayerManager;
import com.example.administrator.free_will_android.utils.audio.PlayerCallback;
import com.example.administrator.free_will_android.utils.audio.ProxyTools;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Holds per-screen state: the page index into the order id list, one expanded flag per score row,
 * and the playback flags shared by the player callbacks and the click handler.
 */
public class AssessmentActivity extends BaseActivity {

    private static final String TAG = "AssessmentActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.rl_st)
    RelativeLayout rlSt;
    @BindView(R.id.st_select)
    ImageView stSelect;
    @BindView(R.id.tv_st)
    TextView tvSt;
    @BindView(R.id.rl_cy)
    RelativeLayout rlCy;
    @BindView(R.id.cy_select)
    ImageView cySelect;
    @BindView(R.id.tv_cy)
    TextView tvCy;
    @BindView(R.id.rl_kp)
    RelativeLayout rlKp;
    @BindView(R.id.kp_select)
    ImageView kpSelect;
    @BindView(R.id.tv_kp)
    TextView tvKp;
    @BindView(R.id.rl_jf)
    RelativeLayout rlJf;
    @BindView(R.id.jf_select)
    ImageView jfSelect;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.rl_pq)
    RelativeLayout rlPq;
    @BindView(R.id.pq_select)
    ImageView pqSelect;
    @BindView(R.id.tv_pq)
    TextView tvPq;
    @BindView(R.id.rl_zr)
    RelativeLayout rlZr;
    @BindView(R.id.zr_select)
    ImageView zrSelect;
    @BindView(R.id.tv_zr)
    TextView tvZr;
    @BindView(R.id.rl_cm)
    RelativeLayout rlCm;
    @BindView(R.id.cm_select)
    ImageView cmSelect;
    @BindView(R.id.tv_cm)
    TextView tvCm;
    @BindView(R.id.rl_gl)
    RelativeLayout rlGl;
    @BindView(R.id.gl_select)
    ImageView glSelect;
    @BindView(R.id.tv_gl)
    TextView tvGl;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    /**
     * Title text taken from the intent extra of the same name.
     */
    private String ParentTypeName;
    /**
     * Raw JSON from the intent; it is parsed once into evaluateDataBean.
     */
    private String EvaluateData;
    /**
     * Stays null when the extra is absent, since Gson returns null for null input; the next arrow
     * then does nothing.
     */
    private EvaluateDataBean evaluateDataBean = null;
    /**
     * Index into the order id list, starting at 0; the arrow handlers keep it between 0 and size -
     * 1.
     */
    private int page = 0;
    /**
     * Each isshowN flag records whether row N's explanation is expanded; all start false, so the
     * first tap on a row shows its text.
     */
    private boolean isshow1 = false;
    private boolean isshow2 = false;
    private boolean isshow3 = false;
    private boolean isshow4 = false;
    private boolean isshow5 = false;
    private boolean isshow6 = false;
    private boolean isshow7 = false;
    private boolean isshow8 = false;
    @BindView(R.id.ly_st)
    LinearLayout lySt;
    @BindView(R.id.ly_cy)
    LinearLayout lyCy;
    @BindView(R.id.ly_kp)
    LinearLayout lyKp;
    @BindView(R.id.ly_jf)
    LinearLayout lyJf;
    @BindView(R.id.ly_pq)
    LinearLayout lyPq;
    @BindView(R.id.ly_zr)
    LinearLayout lyZr;
    @BindView(R.id.ly_cm)
    LinearLayout lyCm;
    @BindView(R.id.ly_gl)
    LinearLayout lyGl;
    @BindView(R.id.st_number)
    TextView stNumber;
    @BindView(R.id.cy_number)
    TextView cyNumber;
    @BindView(R.id.kp_number)
    TextView kpNumber;
    @BindView(R.id.jf_number)
    TextView jfNumber;
    @BindView(R.id.pq_number)
    TextView pqNumber;
    @BindView(R.id.zr_number)
    TextView zrNumber;
    @BindView(R.id.cm_number)
    TextView cmNumber;
    @BindView(R.id.gl_number)
    TextView glNumber;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sericetitle)
    TextView tvSericetitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Rebuilt by every setAnima call; stopAnima stops only the most recent one.
     */
    private AnimationDrawable anim = null;
    /**
     * Together with isPause this gives three states: idle (both false, next tap starts), playing,
     * or paused. The callbacks set them, and the arrow handlers reset both.
     */
    private boolean isPlaying = false;
    private boolean isPause = false;
    private AudioPlayerManager Musicmanager;
    /**
     * Replaced by each successful response; when it is null or empty, the voice row only shows a
     * toast.
     */
    private String VoiceUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment);
        // Binding must come before initData, because initData writes tvTitle and the response
        // handler writes the other bound views.
        ButterKnife.bind(this);
        initData();
        initPlayer();
    }

    /**
     * Gets the manager, sets its data source and callback, then calls start. It runs from onCreate
     * and again for each evaluation that loads.
     */
    private void initPlayer() {

        Musicmanager = AudioPlayerManager.get();
        Musicmanager.setDataSource("")
                .setCallback(ProxyTools.getShowMethodInfoProxy(new PlayerCallback() {
                    @Override
                    public void onResum(Object source, AudioPlayerManager manager) {
                        // Resuming counts as playing, so the next tap on the voice row goes to the
                        // pause branch.
                        isPause = false;
                        isPlaying = true;
                        // View work is posted with runOnUiThread so it runs on the main thread,
                        // whichever thread delivers the callback.
                        AssessmentActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setAnima();
                            }
                        });
                    }

                    @Override
                    public void onPlaying(Object source, AudioPlayerManager manager) {

                        isPlaying = true;
                        isPause = false;

                        AssessmentActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setAnima();
                            }
                        });
                    }

                    @Override
                    public void onPause(Object source, AudioPlayerManager manager) {

                        // Paused state makes the next tap on the voice row call resume instead of
                        // starting over.
                        isPlaying = false;
                        isPause = true;
                        AssessmentActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopAnima();
                            }
                        });
                    }

                    @Override
                    public void onGetMaxDuration(int duration) {

                    }

                    @Override
                    public void onFinished(Object source, AudioPlayerManager manager) {
                        // Clearing both flags returns to idle, so the next tap calls
                        // start(VoiceUrl) again.
                        isPlaying = false;
                        isPause = false;
                        // The manager is released as soon as a clip finishes.
                        Musicmanager.release();
                        AssessmentActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopAnima();
                            }
                        });
                    }

                    @Override
                    public void onStop(Object source, AudioPlayerManager manager) {

                    }

                    @Override
                    public void onError(Object source, AudioPlayerManager manager) {

                    }

                    @Override
                    public void onProgress(int position, Object source, AudioPlayerManager manager) {

                    }

                    @Override
                    public void onBufferingUpdate(int percent, AudioPlayerManager manager) {

                    }

                    @Override
                    public void onSeeking(Object source, AudioPlayerManager manager) {

                    }
                })).start();
    }

    /**
     * Reads the title and id list from the intent, starts the first fetch at page 0 when there is
     * a body, and sets the title.
     */
    private void initData() {
        ParentTypeName = getIntent().getStringExtra("ParentTypeName");
        EvaluateData = getIntent().getStringExtra("EvaluateData");
        // The result feeds both this first fetch and the arrow handlers, which read the same order
        // id list later.
        evaluateDataBean = new Gson().fromJson(EvaluateData, EvaluateDataBean.class);
        if (evaluateDataBean != null) {
            if (evaluateDataBean.getBodyContent() != null) {
                //请求网络加载数据
                getUtils(ProgressDialogUtils.createLoadingDialog(this, "正在获取评估……"), evaluateDataBean.getBodyContent().getOrderIdList().get(page));

            }
        }
        // TextUtils.isEmpty is true for null as well as empty, so a missing extra falls back to
        // the default detail title.
        if (TextUtils.isEmpty(ParentTypeName)) {
            tvTitle.setText("服务评估详情");
        } else {
            tvTitle.setText(ParentTypeName);
        }
    }

    /**
     * Sends one orderId parameter through LoanService and fills the screen from the reply. Every
     * path dismisses pd when it is non-null: status 20000 with a body fills the views, status
     * 20000 without a body only dismisses, and any other status dismisses and shows the server's
     * message.
     */
    private void getUtils(final ProgressDialog pd, String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        LoanService.getGetEvaluateByOrderId(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // A failed request leaves the views showing whatever the previous evaluation
                // displayed.
                Toast.makeText(AssessmentActivity.this, "请检查网络连接...", Toast.LENGTH_SHORT).show();
                if (pd != null) {
                    pd.dismiss();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                // Each parse creates a new Gson instance, and the result is read only inside this
                // callback.
                AssessmentBean assessmentBean = new Gson().fromJson(response, AssessmentBean.class);
                if (assessmentBean.getCodeStatus() == 20000) {
                    if (assessmentBean.getBodyContent() != null) {
                        // Player setup runs again for every evaluation that loads, before VoiceUrl
                        // is replaced.
                        initPlayer();
                        VoiceUrl = assessmentBean.getBodyContent().getVoiceUrl();
                        // Each score gets the 分 suffix, so a score of 85 shows as "85分". Each
                        // row's text view gets the matching explanation; visibility is left alone,
                        // so expanded rows stay expanded across pages.
                        stNumber.setText(assessmentBean.getBodyContent().getAbilityResource() + "分");
                        tvSt.setText(assessmentBean.getBodyContent().getAbilityResourceText());
                        cyNumber.setText(assessmentBean.getBodyContent().getCreativity() + "分");
                        tvCy.setText(assessmentBean.getBodyContent().getCreativityText());
                        kpNumber.setText(assessmentBean.getBodyContent().getEfficiency() + "分");
                        tvKp.setText(assessmentBean.getBodyContent().getEfficiencyText());
                        jfNumber.setText(assessmentBean.getBodyContent().getQuality() + "分");
                        tvJf.setText(assessmentBean.getBodyContent().getQualityText());
                        pqNumber.setText(assessmentBean.getBodyContent().getResponse() + "分");
                        tvPq.setText(assessmentBean.getBodyContent().getResponseText());
                        zrNumber.setText(assessmentBean.getBodyContent().getAttitude() + "分");
                        tvZr.setText(assessmentBean.getBodyContent().getAttitudeText());
                        cmNumber.setText(assessmentBean.getBodyContent().getCommunication() + "分");
                        tvCm.setText(assessmentBean.getBodyContent().getCommunicationText());
                        glNumber.setText(assessmentBean.getBodyContent().getSelfTeamManagement() + "分");
                        tvGl.setText(assessmentBean.getBodyContent().getSelfTeamManagementText());
                        // Joins the start and end times with 至; the values are shown exactly as
                        // the server sends them.
                        tvTime.setText(assessmentBean.getBodyContent().getStartTime() + "至" + assessmentBean.getBodyContent().getEndTime());
                        // The voice length gets a ″ suffix, so 12 shows as "12″".
                        tvVoice.setText(assessmentBean.getBodyContent().getVoiceLength() + "″");
                        tvSericetitle.setText(assessmentBean.getBodyContent().getServiceTitle());
                        if (pd != null) {
                            pd.dismiss();
                        }
                    } else if (pd != null) {
                        pd.dismiss();
                    }
                } else {
                    if (pd != null) {
                        pd.dismiss();
                    }
                    Toast.makeText(AssessmentActivity.this, assessmentBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Stops and releases the manager, then resets the voice icon. It does not touch isPlaying or
     * isPause, so callers reset those themselves.
     */
    private void stop() {
        if (Musicmanager != null) {
            Musicmanager.stop();
            Musicmanager.release();
        }
        stopAnima();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is torn down when the screen is destroyed, so no audio keeps going.
        stop();
    }

    @OnClick({R.id.back, R.id.iv_left, R.id.iv_right, R.id.rl_st, R.id.rl_cy, R.id.rl_kp, R.id.rl_jf, R.id.rl_pq, R.id.rl_zr, R.id.rl_cm, R.id.rl_gl, R.id.rl_voice})
    public void onViewClicked(View view) {
        // One handler serves the back button, both arrows, the eight rows and the voice row,
        // dispatching on view id.
        switch (view.getId()) {
            case R.id.back:

                finish();

                break;
            case R.id.rl_st:

                // Same toggle for all eight rows: when expanded, hide the text and show s_top;
                // when collapsed, show the text and show s_bottom.
                if (isshow1) {
                    isshow1 = false;
                    tvSt.setVisibility(View.GONE);
                    stSelect.setImageResource(R.mipmap.s_top);
                } else {
                    isshow1 = true;
                    tvSt.setVisibility(View.VISIBLE);
                    stSelect.setImageResource(R.mipmap.s_bottom);
                }

                break;
            case R.id.rl_cy:

                if (isshow2) {
                    isshow2 = false;
                    tvCy.setVisibility(View.GONE);
                    cySelect.setImageResource(R.mipmap.s_top);
                } else {
                    isshow2 = true;
                    tvCy.setVisibility(View.VISIBLE);
                    cySelect.setImageResource(R.mipmap.s_bottom);
                }

                break;
            case R.id.rl_kp:

                if (isshow3) {
                    isshow3 = false;
                    tvKp.setVisibility(View.GONE);
                    kpSelect.setImageResource(R.mipmap.s_top);
                } else {
                    isshow3 = true;
                    tvKp.setVisibility(View.VISIBLE);
                    kpSelect.setImageResource(R.mipmap.s_bottom);
                }
                break;
            case R.id.rl_jf:

                if (isshow4) {
                    isshow4 = false;
                    tvJf.setVisibility(View.GONE);
                    jfSelect.setImageResource(R.mipmap.s_top);
                } else {
                    isshow4 = true;
                    tvJf.setVisibility(View.VISIBLE);
                    jfSelect.setImageResource(R.mipmap.s_bottom);
                }

                break;
            case R.id.rl_pq:

                if (isshow5) {
                    isshow5 = false;
                    tvPq.setVisibility(View.GONE);
                    pqSelect.setImageResource(R.mipmap.s_top);
                } else {
                    isshow5 = true;
                    tvPq.setVisibility(View.VISIBLE);
                    pqSelect.setImageResource(R.mipmap.s_bottom);
                }

                break;
            case R.id.rl_zr:

                if (isshow6) {
                    isshow6 = false;
                    tvZr.setVisibility(View.GONE);
                    zrSelect.setImageResource(R.mipmap.s_top);
                } else {

                    isshow6 = true;
                    tvZr.setVisibility(View.VISIBLE);
                    zrSelect.setImageResource(R.mipmap.s_bottom);
                }

                break;
            case R.id.rl_cm:

                if (isshow7) {
                    isshow7 = false;
                    tvCm.setVisibility(View.GONE);
                    cmSelect.setImageResource(R.mipmap.s_top);
                } else {
                    isshow7 = true;
                    tvCm.setVisibility(View.VISIBLE);
                    cmSelect.setImageResource(R.mipmap.s_bottom);
                }

                break;
            case R.id.rl_gl:

                if (isshow8) {
                    isshow8 = false;
                    tvGl.setVisibility(View.GONE);
                    glSelect.setImageResource(R.mipmap.s_top);
                } else {
                    isshow8 = true;
                    glSelect.setImageResource(R.mipmap.s_bottom);
                    tvGl.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.rl_voice:
                // Without a URL from the current evaluation there is nothing to play, so it toasts
                // and returns.
                if (TextUtils.isEmpty(VoiceUrl)) {
                    Toast.makeText(AssessmentActivity.this, "暂无音频", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Three cases: playing pauses, paused resumes, and idle starts VoiceUrl. The
                // animation changes right away here and again when the matching callback arrives.
                if (isPlaying) {
                    if (Musicmanager != null) {
                        Musicmanager.pause();
                    }
                    stopAnima();
                } else if (isPause) {
                    if (Musicmanager != null) {
                        Musicmanager.resume();
                    }
                    setAnima();
                } else {
                    Musicmanager.start(VoiceUrl);
                    setAnima();
                }
                break;
            case R.id.iv_left:

                // On the first page (or an out-of-range negative index) the index is clamped to 0
                // and nothing is fetched.
                if (page == 0 || page < 0) {
                    page = 0;
                    return;
                }
                // The index is decremented before the fetch, so from page 2 the request uses the
                // id at index 1.
                page = page - 1;
                if (Musicmanager != null) {
                    Musicmanager.stop();
                }
                // Both flags are reset so the next voice tap starts the new evaluation's audio
                // instead of resuming the old clip.
                isPlaying = false;
                isPause = false;
                stop();
                getUtils(ProgressDialogUtils.createLoadingDialog(this, "正在获取评估……"), evaluateDataBean.getBodyContent().getOrderIdList().get(page));

                break;
            case R.id.iv_right:

                // Without evaluate data or with an empty id list the next button does nothing. On
                // the last index (size - 1) it only shows a toast, so page never passes the end.
                if (evaluateDataBean != null && evaluateDataBean.getBodyContent() != null
                        && evaluateDataBean.getBodyContent().getOrderIdList().size() > 0) {
                    // With 3 ids, pages 0 and 1 advance and page 2 shows the toast.
                    if (page == evaluateDataBean.getBodyContent().getOrderIdList().size() - 1) {
                        Toast.makeText(this, "暂无更多评估", Toast.LENGTH_SHORT).show();
                    } else {
                        if (Musicmanager != null) {
                            Musicmanager.stop();
                        }
                        isPlaying = false;
                        isPause = false;
                        stop();
                        // The index is incremented only after playback stops, and the request then
                        // uses the new index.
                        page = page + 1;
                        getUtils(ProgressDialogUtils.createLoadingDialog(this, "正在获取评估……"), evaluateDataBean.getBodyContent().getOrderIdList().get(page));

                    }
                }

                break;
        }
    }

    /**
     * Builds a looping three-frame animation from the mipmaps named voice1 to voice3, looked up by
     * name. Each frame lasts 300 ms, so one cycle takes 900 ms. Every call creates a new drawable
     * and replaces the field.
     */
    private void setAnima() {
        anim = new AnimationDrawable();
        for (int i = 1; i <= 3; i++) {
            int id = getResources().getIdentifier("voice" + i, "mipmap", getPackageName());
            Drawable drawable = getResources().getDrawable(id);
            anim.addFrame(drawable, 300);
        }
        anim.setOneShot(false);
        // Setting the drawable on the view before start lets the view show it as it runs.
        ivVoice.setImageDrawable(anim);

        anim.start();
    }


    private void stopAnima() {
        if (anim != null) {
            anim.stop();
        }
        // Resets the icon to the static voice3 frame, even when no animation was ever built.
        ivVoice.setImageResource(R.mipmap.voice3);
    }

}
