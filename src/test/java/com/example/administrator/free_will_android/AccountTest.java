/*
 * Runs the account flows end to end against the app's screens and a fake server: the first-login
 * profile, the login gates and logout on the mine tab, WeChat login with phone binding, identity
 * verification, and the personal introduction. Each test drives the UI through text steps (tap,
 * type, pick, item, back) and reads the last toast or a view's text. It then checks the server's
 * store, its request log or the stored Preferences. Reads that walk the store's users or files
 * hold the store's lock.
 */
package com.example.administrator.free_will_android;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.example.administrator.free_will_android.activity.Loging.BindPhoneActivity;
import com.example.administrator.free_will_android.activity.Loging.LogingActivity;
import com.example.administrator.free_will_android.activity.Loging.UserDataActivity;
import com.example.administrator.free_will_android.activity.ReleaseActivity;
import com.example.administrator.free_will_android.activity.serviceui.AuthenActivity;
import com.example.administrator.free_will_android.activity.serviceui.EditorActivity;
import com.example.administrator.free_will_android.activity.serviceui.GetAuthenActivity;
import com.example.administrator.free_will_android.activity.serviceui.HomePagerActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;

import freewill.runner.Device;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends Device {
    /**
     * Long enough to pass the editor's 50-character minimum for the introduction, unlike the short
     * text typed before it.
     */
    private static final String INTRO = "从事婚礼与人像摄影十年，擅长外景跟拍和棚内人像，作品多次获得省级摄影比赛奖项，服务过三百多对新人，也为多家企业拍摄宣传照片。";

    /** A 120 x 90 PNG to pick. */
    private static String picture() throws Exception {
        // Every call rewrites this same path. The parent folder is created first because
        // FileOutputStream does not create it.
        File file = new File("target/pictures/pic.png");
        file.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(Color.rgb(220, 80, 60));
        try (OutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private JsonObject user(String phone) {
        // Walks the users under the store's lock and returns a deep copy, so the assertions read a
        // snapshot that later server writes do not change; the method returns null when no user
        // has that phone number.
        synchronized (server().store()) {
            for (JsonObject u : server().store().users) if (phone.equals(u.get("MobileNumber").getAsString())) return u.deepCopy();
        }
        return null;
    }

    private boolean logged(String path) {
        // Matches a single log line that holds both the request path and 20000. Tests discard a
        // takeLog result just before the step they want to check.
        return server().takeLog().stream().anyMatch(l -> l.contains(path) && l.contains("20000"));
    }

    /** The steps end with that message. */
    private void says(String message, String... lines) throws Exception {
        // Each validation case below fills in one more input and expects the next error message.
        steps(lines);
        assertEquals(message, toast());
    }

    @Test
    public void firstLoginProfileSavesAvatarAndOpensMainWindow() throws Exception {
        steps("tap ly_mine");
        // Kept so the test can show that saving the profile starts a new MainActivity rather than
        // returning to this one.
        Activity below = activity();
        login("13800138000");
        // The nickname rule is checked first; the valid name is typed over this one in the next
        // step.
        steps("type tv_name 坏 名!", "tap enter_commit");
        assertEquals("昵称不合法", toast());
        // Item 2 of the wheel list is saved as Gender "2", which the profile later shows as 女.
        steps("type tv_name 小明", "tap rl_age", "item lv_wheel 2", "tap iv_head", "pick " + picture(), "tap enter_commit");
        assertTrue(activity() instanceof MainActivity && activity() != below); // the main window opened anew
        JsonObject u = user("13800138000");
        assertEquals("2", u.get("Gender").getAsString());
        // IsFirstLogin drops to 0 once the profile is saved, so the entry from the mine tab later
        // carries "0".
        assertEquals(0, u.get("IsFirstLogin").getAsInt());
        String avatar = u.get("ProfilePicture").getAsString();
        // The avatar URL is the OSS endpoint, "/", and then the image folder. Dropping the
        // endpoint and the "/" leaves the object key, which must exist in the store's files.
        assertTrue(avatar, avatar.startsWith(server().ossEndpoint() + "/android/image/"));
        synchronized (server().store()) {
            assertTrue(server().store().files.containsKey(avatar.substring(server().ossEndpoint().length() + 1)));
        }
        // The stored login reply also takes the new avatar URL.
        assertTrue(Preferences.getLogiongBean().contains(avatar));
        steps("tap ly_mine");
        assertEquals("小明", text("tv_name"));
        steps("tap rl_userinfo"); // from the mine tab: the stored values
        assertEquals("0", activity().getIntent().getStringExtra("isFirstLogin"));
        assertEquals("小明", text("tv_name"));
        assertEquals("女", text("tv_age"));
    }

    @Test
    public void mineTabGatesEntriesAndLogsOut() throws Exception {
        // Before login, the certification entry and logout each produce only a toast saying the
        // user is not logged in.
        steps("tap ly_mine", "tap rl_certification");
        assertEquals("暂未登录", toast());
        steps("tap tv_logout");
        assertEquals("暂未登录，不能退出登录", toast());
        login("13900000001");
        steps("tap ly_mine");
        assertEquals("李老师", text("tv_name"));
        steps("tap tv_logout");
        // Logout opens the login screen, stores "" as the token and logs the IM out.
        assertTrue(activity() instanceof LogingActivity);
        assertEquals("", Preferences.getUserToken());
        assertTrue(NIMClient.log().contains("logout"));
        // Back on the mine tab, the placeholder name for a logged-out user shows again.
        steps("back", "tap ly_mine");
        assertEquals("点击登录", text("tv_name"));
    }

    @Test
    public void weChatLoginBindsPhoneThenLogsInDirectly() throws Exception {
        steps("tap ly_mine", "tap rl_userinfo", "tap iv_wx");
        assertEquals("请先安装好微信", toast());
        // The first WeChat tap fails the install check; WeChat counts as installed only after a
        // package named com.tencent.mm is added to Robolectric's package manager.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        steps("tap iv_wx");
        assertTrue(activity() instanceof BindPhoneActivity);
        // The UnionId handed to the bind screen must end up as the new user's WeixinId.
        String union = activity().getIntent().getStringExtra("UnionId");
        steps("type phone_number 13700000007", "tap gain_yanzm", "type yanzm_number 0", "tap enter_commit");
        assertEquals("验证码错误", toast());
        // A wrong code "0" is refused first; this step then types the code sent for that number.
        steps("type yanzm_number {sms:13700000007}", "tap enter_commit");
        assertTrue(activity() instanceof UserDataActivity);
        String id = user("13700000007").get("Id").getAsString();
        assertEquals(union, user("13700000007").get("WeixinId").getAsString());
        // Logged out with the profile unsaved, WeChat logs in at once, as a first login.
        steps("tap rl_skip", "tap ly_mine", "tap tv_logout");
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the jpush preferences means the alias check below passes only if this new login
        // sets the alias again.
        app.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().clear().commit();
        server().takeLog();
        steps("tap iv_wx");
        // The second WeChat login goes straight through Post_ThirdPartyLogin with no binding
        // screen. It lands on the profile screen as a first login because the profile was skipped.
        assertTrue(logged("Post_ThirdPartyLogin"));
        assertTrue(activity() instanceof UserDataActivity);
        assertEquals("1", activity().getIntent().getStringExtra("isFirstLogin"));
        // Both the push alias and the stored account are the user's server Id.
        assertEquals(id, app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", ""));
        assertEquals(id, Preferences.getUserAccount());
    }

    @Test
    public void verificationSubmitReviewAndResubmit() throws Exception {
        login("13800138000");
        steps("tap rl_skip", "tap ly_mine", "tap rl_certification");
        assertTrue(activity() instanceof AuthenActivity);
        String pic = picture();
        // The form reports the problems in this order: name, ID number, its format, front photo,
        // back photo, agreement.
        says("请填写真实姓名", "tap btn_commit");
        says("请填写身份证号码", "type et_name 张三", "tap btn_commit");
        // A 10-digit number fails the format check; the 18-character number ending in X passes.
        says("身份证号码输入有误", "type et_number 1101051949", "tap btn_commit");
        says("请选择上传身份证人像面", "type et_number 11010519491231002X", "tap btn_commit");
        says("请选择上传身份证国徽面", "tap tv_positive", "pick " + pic, "tap btn_commit");
        // After one tap on ly_cirfim the form still asks for the agreement; the second tap in the
        // next step lets the submit through.
        says("请阅读协议后再提交", "tap tv_reverse", "pick " + pic, "tap ly_cirfim", "tap btn_commit");
        steps("tap ly_cirfim", "tap btn_commit");
        assertEquals("提交成功，请等待审核", toast());
        String id = user("13800138000").get("Id").getAsString();
        // VerifyStatus 1 shows as 审核中, with the submit button gone.
        assertEquals(1, server().store().verification(id).get("VerifyStatus").getAsInt());
        steps("tap rl_certification");
        assertTrue(activity() instanceof GetAuthenActivity);
        assertEquals("审核中", text("tv_type"));
        assertEquals(View.GONE, activity().findViewById(R.id.btn_commit).getVisibility());
        // Status 3 shows as 认证失败, with its reason in tv_info and the submit button back; the
        // button reopens the form with type "update".
        server().store().setVerifyStatus(id, 3, "照片不清晰");
        steps("back", "tap rl_certification");
        assertEquals("认证失败", text("tv_type"));
        assertEquals("照片不清晰", text("tv_info"));
        steps("tap btn_commit");
        assertEquals("update", activity().getIntent().getStringExtra("type"));
        server().takeLog();
        // Resubmitting in update mode sends Post_UpdateUserInfoVerified, returns to MainActivity,
        // and stores the new name with the status back at 1.
        steps("type et_name 张三丰", "type et_number 11010519491231002X", "tap tv_positive", "pick " + picture(),
                "tap tv_reverse", "pick " + picture(), "tap btn_commit");
        assertTrue(logged("Post_UpdateUserInfoVerified"));
        assertTrue(activity() instanceof MainActivity);
        JsonObject v = server().store().verification(id);
        assertEquals("张三丰", v.get("RealName").getAsString());
        assertEquals(1, v.get("VerifyStatus").getAsInt());
        // Status 2 shows as 已认证.
        server().store().setVerifyStatus(id, 2, "");
        steps("tap rl_certification");
        assertEquals("已认证", text("tv_type"));
    }

    @Test
    public void introductionOpensThePublishGateAndShowsOnTheHomePage() throws Exception {
        login("13800138000");
        steps("tap rl_skip", "tap ly_mine", "tap rl_mfb");
        assertTrue(activity() instanceof EditorActivity);
        assertEquals("请先填写头衔和个人介绍", toast());
        says("请输入头衔或者机构信息", "tap tv_commiet");
        // The title must be 2 to 20 characters: one character and twenty-one characters both fail.
        // The introduction needs at least 50 characters, and a cover photo is also required.
        says("输入头衔或者机构信息不能少于2字", "type et_zc 师", "tap tv_commiet");
        says("输入头衔或者机构信息不能超过20字", "type et_zc 一二三四五六七八九十一二三四五六七八九十一", "tap tv_commiet");
        says("请输入介绍自己的内容", "type et_zc 高级摄影师", "tap tv_commiet");
        says("输入介绍自己的内容不能少于50字", "type et_info 十年摄影经验", "tap tv_commiet");
        says("请选择封面照片", "type et_info " + INTRO, "tap tv_commiet");
        steps("tap iv_fm", "pick " + picture(), "tap tv_commiet");
        assertEquals("数据保存成功", toast());
        String id = user("13800138000").get("Id").getAsString();
        // The saved title is stored as Label in the introduction kept under the user's Id.
        assertEquals("高级摄影师", server().store().intros.get(id).get("Label").getAsString());
        String cover = server().store().intros.get(id).get("CoverPhoto").getAsString();
        assertTrue(cover.startsWith(server().ossEndpoint() + "/android/image/"));
        assertTrue(cover, cover.endsWith("_crop.png")); // the cropped picture, not the one picked
        steps("tap ly_my");
        // With an introduction saved, the home page shows the title.
        assertTrue(activity() instanceof HomePagerActivity);
        assertEquals("高级摄影师", text("tv_label"));
        // rl_mfb, which opened the editor before, now opens the publish screen.
        steps("back", "tap rl_mfb");
        assertTrue(activity() instanceof ReleaseActivity);
    }
}
