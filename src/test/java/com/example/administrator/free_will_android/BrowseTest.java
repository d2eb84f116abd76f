/*
 * Robolectric UI tests of browsing the service market: categories, the more-services list,
 * banners, service details with ratings, provider home pages, evaluations and live rooms. Each
 * test seeds the fake server's store reached through the Device base class, drives the app with
 * steps scripts of taps, item clicks, typing and waits, and then checks the shown text, the
 * current activity, toasts, and what reached the store or the chat client's log. Writes that add
 * several records to the store are grouped under a lock on the store object itself. The private
 * helpers build JSON records, count adapter rows and read a WebView's last URL.
 */
package com.example.administrator.free_will_android;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.activity.AssessmentActivity;
import com.example.administrator.free_will_android.activity.Loging.LogingActivity;
import com.example.administrator.free_will_android.activity.VideoWebViewActivity;
import com.example.administrator.free_will_android.activity.serviceui.*;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NIMClient;

import freewill.runner.Device;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.stream.Collectors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BrowseTest extends Device {
    /**
     * Gson's parseString reads leniently, so the records below can use single quotes and unquoted
     * keys such as {Id:'101'}.
     */
    private static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    /** A customer (id 101) who bought the Logo service; the order got past payment. */
    private void customerWithOrder(String orderId) {
        // The user is added only when absent, so calling this twice (orders 500 and 501 in
        // evaluationsPageThroughOrdersAndPlayVoice) still leaves one customer 101.
        synchronized (server().store()) {
            if (server().store().user("101") == null) {
                server().store().users.add(json("{Id:'101',MobileNumber:'13900000002',NickName:'王同学',"
                        + "ExprieTime:7200,Token:'t101',IsFirstLogin:0}"));
            }
            // ServiceId 200 and ServiceTitle tie the order to the Logo service that the tests open
            // by its title, and ProviderId 100 is the seeded provider.
            server().store().orders.add(json("{Id:'" + orderId + "',UserInfoId:'101',ProviderId:'100',ServiceId:'200',"
                    + "ServiceTitle:'原创Logo设计，三天交稿',ParentServiceType:'1',CreateDateTimeText:'2026-12-01 10:00',OrderStatus:5}"));
        }
    }

    /**
     * Counts the adapter's data rather than the rendered rows, so the load-more footer is left
     * out: in categoryListPagesRefreshesAndShowsEmptyImage, rows() gives 11 where this gives 10.
     */
    private int listed() {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) view("public_recyleview")).getAdapter()).getData().size();
    }

    /**
     * Reads the URL that Robolectric's WebView shadow last recorded, so no page is actually
     * fetched.
     */
    private String loadedUrl(String id) {
        return shadowOf((WebView) view(id)).getLastLoadedUrl();
    }

    @Test
    public void serviceTabOpensCategoriesDetailAndPages() throws Exception {
        // Opens the first category; its page lists the Logo service, which is found by its title
        // text.
        steps("item menu_rv 0");
        assertEquals("设计", text("tv_title"));
        assertNotNull(view("原创Logo设计，三天交稿"));
        steps("back", "tap tv_more");
        assertEquals("更多服务", text("tv_title"));
        assertNotNull(view("户外人像写真跟拍"));
        steps("back", "item sevice_rcy 0");
        assertTrue(activity() instanceof SerViceInfoActivity);
        steps("back");
        ViewPager pager = (ViewPager) ((ViewGroup) view("banner")).getChildAt(0);
        // Clicking a banner page directly stands in for a user's tap, since the banner's pager is
        // its first child.
        pager.getChildAt(1).performClick(); // the second banner has no link
        steps("wait");
        // The banner without a link leaves the main window in front.
        assertTrue(activity() instanceof MainActivity);
        pager.getChildAt(0).performClick();
        steps("wait");
        assertTrue(activity() instanceof WebViewActivity);
        assertEquals("新手指南", text("tv_title"));
        // The linked banner's page lives under the fake server's OSS endpoint, so the expected URL
        // is built from it.
        assertEquals(server().ossEndpoint() + "/pages/guide.html", loadedUrl("web_view"));
        // The platform notice is reached from the login screen, which opens because no one is
        // logged in.
        steps("tap back", "tap ly_mine", "tap rl_userinfo", "tap ly_xy");
        assertEquals("闲将平台须知", text("tv_title"));
    }

    @Test
    public void categoryListPagesRefreshesAndShowsEmptyImage() throws Exception {
        synchronized (server().store()) {
            // Nine copies of the second seeded service with ids 600 to 608, plus the original,
            // give the photography category exactly ten services, one full page.
            for (int i = 0; i < 9; i++) { // 摄影: 10 services, one full page
                JsonObject s = server().store().services.get(1).deepCopy();
                s.addProperty("Id", "60" + i);
                server().store().services.add(s);
            }
        }
        steps("item menu_rv 2");
        assertEquals(11, rows("public_recyleview")); // 10 and the footer
        // The footer row is tapped to trigger its load, and the empty page 1 must leave the ten
        // rows as they are.
        steps("item public_recyleview 10"); // the footer asks for page 1: empty
        assertEquals(10, listed());
        // With rows present, the empty-list image stays hidden.
        assertEquals(View.GONE, activity().findViewById(R.id.iv_show).getVisibility());
        steps("back", "tap tv_more");
        ((RecyclerView) view("public_recyleview")).scrollToPosition(10); // the footer asks for page 1
        steps("wait");
        // 11 listed means page 0 brought 10 services and page 1 brought one more.
        assertEquals(11, listed());
        ((MoreServiceActivity) activity()).onRefresh(); // as the pull of SwipeRefreshLayout does
        steps("wait"); // page 0 replaces the list; the footer, still in view, asks for page 1 again
        // Still 11 after the refresh: page 0 replaced the list and page 1 was appended once, with
        // no duplicates.
        assertEquals(11, listed());
        steps("back", "item menu_rv 1");
        assertEquals("家教", text("tv_title"));
        // The tutoring category has no services, so its empty-list image shows.
        assertEquals(View.VISIBLE, view("iv_show").getVisibility());
    }

    @Test
    public void locationShowsCityAndIsPostedAtLogin() throws Exception {
        // The location step gives latitude, longitude, province, city and district; the city is
        // shown and the saved location text keeps the district.
        steps("location 31.23 121.47 上海市 上海市 黄浦区");
        assertEquals("上海市", text("tv_address"));
        assertTrue(Preferences.getLccateBean().contains("黄浦区"));
        login("13900000001");
        // After login the fake server keeps the posted location under user id 100, the account of
        // that phone number.
        assertEquals("上海市", server().store().locates.get("100").get("City").getAsString());
    }

    @Test
    public void serviceDetailShowsRatingsConsultsAndOpensProviderPage() throws Exception {
        customerWithOrder("500");
        // The eight scores are paired in order into the four headings checked below: (5+3)/2 =
        // 4.0, (4+4)/2 = 4.0, (5+5)/2 = 5, (3+5)/2 = 4.0.
        server().store().addEvaluation("500", new int[] {5, 3, 4, 4, 5, 5, 3, 5}, null, null, 0);
        // Seeding the provider's live room makes the live-room entry reachable from the provider's
        // page at the later steps.
        server().store().lives.put("100", json("{UserInfoId:'100',LiveUrl:'http://127.0.0.1/live/1'}"));
        login("13900000002");
        steps("tap 原创Logo设计，三天交稿");
        assertEquals("300", text("tv_money"));
        assertEquals("技能资源  4.0分  l  工作绩效  4.0分  l  职业素养  5分  l  沟通管理  4.0分", text("tv_assessment"));
        steps("tap consulting");
        // Consulting from the detail page opens a one-to-one chat with provider 100, which the
        // chat client's log records as "p2p:100".
        assertTrue(NIMClient.log().contains("p2p:100"));
        steps("tap rl_home");
        assertTrue(activity() instanceof HomePagerActivity);
        assertEquals("个人中心", text("tv_title"));
        steps("tap tv_consulting");
        assertEquals("p2p:100", NIMClient.log().get(NIMClient.log().size() - 1));
        steps("tap ly_video", "tap rl_message"); // the provider's live room, set up before
        // Three chats with provider 100: one from the detail page, one from the provider's page
        // and one from the live room.
        assertEquals(3, NIMClient.log().stream().filter("p2p:100"::equals).count());
        steps("tap back", "item recycle_service 0");
        assertTrue(activity() instanceof SerViceInfoActivity);
    }

    @Test
    public void withoutLocationOrLoginEachSaysSo() throws Exception {
        // Running steps with no actions just starts the app; with no location given, it reports
        // that locating failed.
        steps();
        assertEquals("获取定位信息失败", toast());
        // Each pair holds a view id on the detail page and the toast expected when a logged-out
        // user taps it.
        String[][] cases = {{"consulting", "暂未登录,不能进行咨询"}, {"rl_home", "暂未登录,不能查看别人的信息"}, {"iv_head", "暂未登录,不能查看别人的信息"}};
        steps("item sevice_rcy 0");
        for (String[] c : cases) {
            steps("tap " + c[0]);
            assertTrue(ShadowToast.showedToast(c[1]));
            // Each tap also sends the user to the login screen, and back returns to the detail
            // page for the next case.
            assertTrue(activity() instanceof LogingActivity);
            steps("back");
        }
    }

    @Test
    public void ownHomePageListsCategoriesServicesAndCover() throws Exception {
        login("13900000001");
        steps("tap 原创Logo设计，三天交稿", "tap consulting");
        // The provider opening their own service is refused a chat with themselves.
        assertEquals("不能和自己聊天", toast());
        steps("back", "tap ly_mine", "tap ly_my");
        assertEquals("我的主页", text("tv_title"));
        assertEquals(View.VISIBLE, view("tv_edit").getVisibility());
        // On one's own home page the edit button shows and the consult button is hidden.
        assertEquals(View.GONE, activity().findViewById(R.id.tv_consulting).getVisibility());
        steps("tap rl_cover");
        assertEquals("暂未上传封面", toast());
        steps("item type_recy 1", "item recycle_service 0");
        assertTrue(activity() instanceof MyPublicinfoActivity);
        assertEquals("200元/小时", text("tv_money"));
        // The second category on the home page is photography, passed on as typeId "3".
        assertEquals("3", activity().getIntent().getStringExtra("typeId"));
        steps("back", "tap rl_more");
        assertTrue(activity() instanceof MoreHomeServiceActivity);
        assertEquals("摄影", text("tv_title"));
        steps("item public_recyleview 0");
        assertTrue(activity() instanceof MyPublicinfoActivity);
        synchronized (server().store()) {
            // Setting a cover in the provider's intro record makes the cover viewable when the
            // page is loaded again.
            server().store().intro("100").addProperty("WorksCover", server().ossEndpoint() + "/files/cover1.png");
        }
        // Three backs return to the main window, so the home page is opened afresh and reads the
        // new cover.
        steps("back", "back", "back", "tap ly_my", "tap rl_cover");
        assertNotNull(view("photoView"));
    }

    @Test
    public void evaluationsPageThroughOrdersAndPlayVoice() throws Exception {
        String voice = server().ossEndpoint() + "/voice/500.amr";
        // Registering media info lets Robolectric's MediaPlayer shadow prepare the voice URL, with
        // a 60000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(60000, 0));
        customerWithOrder("500");
        customerWithOrder("501");
        String[] texts = {"资源足", "有创意", "很快", "质量好", "响应快", "态度好", "沟通顺", "管理好"};
        server().store().addEvaluation("501", new int[] {3, 3, 3, 3, 3, 3, 3, 3}, null, null, 0);
        // Added last, order 500's evaluation with texts and a 12-second voice is the one shown
        // first.
        server().store().addEvaluation("500", new int[] {5, 4, 4, 4, 5, 5, 3, 5}, texts, voice, 12); // newest first
        login("13900000001");
        steps("tap ly_mine", "tap ly_my");
        assertEquals("2人评过", text("tv_people"));
        steps("tap rl_evaluation");
        assertTrue(activity() instanceof AssessmentActivity);
        assertEquals("5分", text("st_number"));
        steps("tap rl_cm");
        assertEquals("沟通顺", text("tv_cm"));
        // The voice length of 12 given to addEvaluation is shown with a seconds mark.
        assertEquals("12″", text("tv_voice"));
        assertEquals("原创Logo设计，三天交稿", text("tv_sericetitle"));
        assertTrue(text("tv_time").startsWith("2026-12-01至"));
        steps("tap rl_voice", "tap rl_voice", "tap rl_voice"); // play, pause, resume
        // Each PlayerCallback log line is cut to its leading word, and entries beginning with
        // onGet are dropped, leaving only the state changes of three taps.
        assertEquals("[onPlaying, onPause, onResum]", ShadowLog.getLogsForTag("PlayerCallback").stream()
                .map(l -> l.msg.replaceAll("\\W.*", "")).filter(m -> !m.startsWith("onGet")).collect(Collectors.toList()).toString());
        // The right arrow moves to order 501's evaluation, all threes and without voice, so
        // playing it only gives a toast.
        steps("tap iv_right", "tap rl_voice");
        assertEquals("3分", text("gl_number"));
        assertEquals("暂无音频", toast());
        steps("tap iv_right");
        // There is no third evaluation to move to.
        assertEquals("暂无更多评估", toast());
        steps("back", "item type_recy 1"); // 摄影: nothing rated yet
        // With nothing rated in photography, the evaluation row is hidden.
        assertEquals(View.GONE, activity().findViewById(R.id.rl_evaluation).getVisibility());
    }

    @Test
    public void detailAndEvaluationOpenedWithoutTheirDataIgnoreTaps() throws Exception {
        login("13900000001");
        // Both screens are started with bare intents that carry none of the extras they normally
        // get, and every tap must leave them in front.
        activity().startActivity(new Intent(activity(), SerViceInfoActivity.class));
        steps("wait", "tap tv_buy", "tap consulting", "tap rl_home", "tap iv_head");
        assertTrue(activity() instanceof SerViceInfoActivity);
        activity().startActivity(new Intent(activity(), AssessmentActivity.class));
        steps("wait", "tap iv_right");
        assertTrue(activity() instanceof AssessmentActivity);
    }

    @Test
    public void liveRoomIsSetShownAndWatched() throws Exception {
        login("13900000001");
        steps("tap ly_mine", "tap ly_video", "type et_url ftp://x", "tap btn_save");
        assertEquals("直播间地址须以http://或https://开头", toast());
        steps("type et_url http://127.0.0.1/live/1", "tap btn_save");
        // The saved live-room URL lands in the store under the provider's id 100.
        assertEquals("http://127.0.0.1/live/1", server().store().lives.get("100").get("LiveUrl").getAsString());
        steps("back", "tap ly_my", "tap ly_video");
        assertTrue(activity() instanceof VideoWebViewActivity);
        assertEquals("http://127.0.0.1/live/1", loadedUrl("web_view"));
        steps("tap rl_message");
        assertEquals("不能和自己聊天", toast());
        steps("tap iv_delect");
        // Tapping iv_delect hides the provider info panel over the live view.
        assertEquals(View.GONE, activity().findViewById(R.id.rl_info).getVisibility());
        steps("tap back", "back", "tap ly_video", "tap btn_close");
        // Closing the live room deletes the provider's entry from the store.
        assertFalse(server().store().lives.containsKey("100"));
        steps("back", "tap ly_my");
        // Without a live room, the home page hides its live-room entry.
        assertEquals(View.GONE, activity().findViewById(R.id.ly_video).getVisibility());
    }
}
