/*
 * Tests the provider's own works screen, with an image tab and a video tab. It covers paging by
 * ten, uploads to the local OSS endpoint, the cover mark, long-press delete, and answers that
 * arrive late. work seeds the store directly, and openOwnWorks logs in and navigates to the
 * screen. in, data, footer and coverMark then read each tab's fragment, adapter and rows, taking
 * tab 0 as images and tab 1 as videos. Several tests call fragment callbacks directly, or rebind a
 * holder with recycle, to create races that taps alone cannot.
 */
package com.example.administrator.free_will_android;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.activity.serviceui.MoreWorkActivity;
import com.example.administrator.free_will_android.bean.MoreBean;
import com.example.administrator.free_will_android.fragment.more.ImageFragment;
import com.example.administrator.free_will_android.fragment.more.VideoFragment;
import com.google.gson.JsonObject;

import cn.jzvd.JzvdStd;

import freewill.runner.Device;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.*;

public class WorksTest extends Device {
    /**
     * These are the text colours of a row's cover mark: red marks the current cover, grey marks
     * the others.
     */
    private static final int GREY = 0xff666666, RED = 0xffe71015;

    /** A work of user 100 in the store (newest first in the lists), its picture served by the server. */
    private JsonObject work(int type, int isCover) {
        JsonObject w = new JsonObject();
        // Each work gets a fresh id from the store, and that id also makes its FileUrl unique.
        String id = server().store().nextId();
        w.addProperty("Id", id);
        w.addProperty("UserInfoId", "100");
        w.addProperty("FileType", type);
        // Every work points at the served cover1.png, with the id as its query. Videos also end in
        // ".mp4", so the URL has a video file ending.
        w.addProperty("FileUrl", server().ossEndpoint() + "/files/cover1.png?" + id + (type == 1 ? ".mp4" : ""));
        w.addProperty("CreateDateTimeText", "2024-05-01 10:00");
        w.addProperty("IsCover", isCover);
        server().store().works.add(w);
        return w;
    }

    private void openOwnWorks() throws Exception {
        login("13900000001");
        steps("tap ly_mine", "tap ly_my", "tap tv_more");
        assertTrue(activity() instanceof MoreWorkActivity);
    }

    /** A view of tab 0 (images) or 1 (videos). */
    private View in(int tab, int id) {
        // Relies on the fragment manager listing the tab fragments in tab order.
        return ((FragmentActivity) activity()).getSupportFragmentManager().getFragments().get(tab).getView().findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private List<MoreBean.BodyContentBean.ListBean> data(int tab) {
        // Reads the rows the adapter holds, not just the rows laid out on screen.
        return ((BaseQuickAdapter<MoreBean.BodyContentBean.ListBean, ?>) ((RecyclerView) in(tab, R.id.public_recyleview)).getAdapter()).getData();
    }

    private void scrollToEnd(int tab) throws Exception {
        RecyclerView list = (RecyclerView) in(tab, R.id.public_recyleview);
        // Scrolling to the last row is what triggers loading the next page; the wait lets that
        // answer arrive.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        steps("wait");
    }

    private TextView coverMark(int row) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so this
        // only works for rows on screen.
        return ((RecyclerView) in(0, R.id.public_recyleview)).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_fm);
    }

    @Test
    public void tabsListPagesOfTenWithTheUsersIdAndShowTheEmptyPicture() throws Exception {
        // Twelve works fill one page of ten, and a second page of two follows on scrolling.
        for (int i = 0; i < 12; i++) work(0, 0);
        openOwnWorks();
        assertEquals(10, data(0).size());
        assertEquals(View.GONE, in(0, R.id.iv_show).getVisibility());
        scrollToEnd(0);
        assertEquals(12, data(0).size());
        for (String line : server().takeLog()) {
            // Every works request must carry user "100" as its currentUserInfoId.
            assertFalse(line, line.contains("Get_GetMyWorks") && !line.contains("currentUserInfoId=\"100\""));
        }
        steps("tap tv_video");
        assertEquals(0, data(1).size());
        assertEquals(View.VISIBLE, in(1, R.id.iv_show).getVisibility());
    }

    @Test
    public void addedWorksGoToOssAndShowAndLoadMoreStillFollows() throws Exception {
        // Ten works fill exactly the first page, so the uploaded one shows up only after load
        // more.
        for (int i = 0; i < 10; i++) work(0, 0);
        File png = File.createTempFile("work", ".png"), mp4 = File.createTempFile("clip", ".mp4");
        Files.write(png.toPath(), server().store().files.get("cover1.png"));
        // The video file only needs a few header bytes, because the test checks where the upload
        // goes, not whether it plays.
        Files.write(mp4.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        openOwnWorks();
        steps("tap tv_edit", "pick " + png, "wait");
        assertEquals("上传成功", toast());
        String url = data(0).get(0).getFileUrl();
        // Uploaded images land under android/image on the OSS endpoint.
        assertTrue(url, url.startsWith(server().ossEndpoint() + "/android/image/"));
        // The +1 skips the slash after the endpoint, which leaves the store key. The stored bytes
        // must equal the picked file.
        assertArrayEquals(server().store().files.get("cover1.png"), server().store().files.get(url.substring(server().ossEndpoint().length() + 1)));
        // The upload shows at the top, but the page still holds ten rows; the eleventh comes with
        // load more.
        assertEquals(10, data(0).size());
        scrollToEnd(0);
        assertEquals(11, data(0).size());
        steps("tap tv_video", "tap tv_edit", "pick " + mp4, "wait");
        assertEquals(1, data(1).size());
        assertTrue(data(1).get(0).getFileUrl().startsWith(server().ossEndpoint() + "/android/video/"));
    }

    @Test
    public void coverMarkFollowsTheCoverAndTheHomePageShowsIt() throws Exception {
        work(0, 0);
        work(0, 1);
        JsonObject newest = work(0, 0), video = work(1, 0);
        openOwnWorks();
        assertEquals(RED, coverMark(0).getCurrentTextColor());
        assertEquals(GREY, coverMark(1).getCurrentTextColor());
        // Switching tabs and back rebinds every row, and the marks must come out the same as
        // before.
        steps("tap tv_video", "tap tv_image"); // the image tab refreshes and rebinds every row
        assertEquals(RED, coverMark(0).getCurrentTextColor());
        assertEquals(GREY, coverMark(1).getCurrentTextColor());
        coverMark(0).performClick();
        steps("wait");
        assertEquals("设置封面成功", toast());
        assertEquals(GREY, coverMark(0).getCurrentTextColor());
        assertEquals(RED, coverMark(1).getCurrentTextColor());
        steps("back");
        // After the cover is set, the server records the newest image's URL as the user's
        // WorksCover, and the home page shows the cover image.
        assertEquals(newest.get("FileUrl").getAsString(), server().store().intros.get("100").get("WorksCover").getAsString());
        assertEquals(View.VISIBLE, view("cover_image").getVisibility());
        // A video can be the cover too, and then the home page shows the video cover instead.
        steps("tap tv_more", "tap tv_video", "tap tv_fm", "back");
        assertEquals(video.get("FileUrl").getAsString(), server().store().intros.get("100").get("WorksCover").getAsString());
        assertEquals(View.VISIBLE, view("cover_video").getVisibility());
    }

    private String footer(int tab) {
        RecyclerView list = (RecyclerView) in(tab, R.id.public_recyleview);
        // The footer is the last adapter position, a TextView that holds the load-end text.
        return ((TextView) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView).getText().toString();
    }

    @Test
    public void tenWorksEndOnTheEmptyNextPageAndLateAnswersAreDropped() throws Exception {
        // Ten of each type, so each tab fills exactly one page, and the next page comes back
        // empty.
        for (int i = 0; i < 10; i++) {
            work(0, 0);
            work(1, 0);
        }
        openOwnWorks();
        List<Fragment> tabs = ((FragmentActivity) activity()).getSupportFragmentManager().getFragments();
        scrollToEnd(0);
        assertEquals(10, data(0).size());
        // The empty second page ends loading with the "no more" footer, while the empty picture
        // stays hidden because rows exist.
        assertEquals("没有更多数据了", footer(0));
        assertEquals(View.GONE, in(0, R.id.iv_show).getVisibility());
        steps("tap tv_video");
        VideoFragment videos = (VideoFragment) tabs.get(1);
        videos.onRefresh(); // pulled, then scrolled to the end before the answer
        videos.onLoadMoreRequested();
        steps("wait");
        // The refresh and the load more that overlapped it leave exactly ten rows, not a doubled
        // list.
        assertEquals(10, data(1).size());
        scrollToEnd(1);
        assertEquals("没有更多数据了", footer(1));
        assertEquals(View.GONE, in(1, R.id.iv_show).getVisibility());
        // a delete confirmed after the row's holder was reused for another row
        MoreBean.BodyContentBean.ListBean first = data(1).get(0), second = data(1).get(1);
        RecyclerView list = (RecyclerView) in(1, R.id.public_recyleview);
        list.scrollToPosition(0);
        steps("wait");
        ((JzvdStd) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video)).thumbImageView.performLongClick();
        recycle(list, 0, 1);
        steps("tap btn_comfirm");
        // The work removed is the one the dialog was opened for, not the one the reused holder
        // shows.
        assertFalse(data(1).contains(first));
        assertTrue(data(1).contains(second));
        steps("back"); // the tabs' views go; answers that come later find none
        server().takeLog();
        ((ImageFragment) tabs.get(0)).onRefresh();
        videos.onRefresh();
        steps("wait");
        // Both refreshes still send their request after the tabs' views are gone. Strict mode
        // would fail the step if either answer threw.
        assertEquals(2, server().takeLog().stream().filter(l -> l.contains("Get_GetMyWorks")).count());
    }

    @Test
    public void longPressDeletesOwnWorksOnly() throws Exception {
        JsonObject kept = work(0, 0);
        work(0, 0);
        openOwnWorks();
        // Cancelling keeps both rows.
        steps("longitem public_recyleview 0", "tap btn_cancel");
        assertEquals(2, data(0).size());
        steps("longitem public_recyleview 0", "tap btn_comfirm");
        assertEquals("删除成功", toast());
        assertEquals(1, data(0).size());
        // The delete also removes the work from the server's store.
        assertEquals(1, server().store().works.size());
        // A visitor (a new user, from a service of user 100) sees the works but cannot delete them.
        steps("back", "back", "tap ly_mine", "tap tv_logout", "type phone_number 13800138000", "tap gain_yanzm",
                "type yanzm_number {sms:13800138000}", "tap enter_commit", "tap rl_skip", "item sevice_rcy 0",
                "tap rl_home", "tap tv_more", "longitem public_recyleview 0", "tap btn_comfirm");
        // The visitor's confirm leaves the row and the stored work in place.
        assertEquals(1, data(0).size());
        assertTrue(server().store().works.contains(kept));
    }
}
