/*
 * Drives the service-publishing flow end to end through the shared Device steps. A logged-in
 * provider picks a type and subtypes on the release screen, fills in price, title, content and
 * unit, previews, and commits to the local server. The tests check each validation toast in turn
 * and the record the server stores, which stays at status 0 until markPaid. They also cover the
 * pay entry and the provider's own list with pay and delete. The helpers details and newest keep
 * the route to a filled form, and the lookup of the record just committed, in one place.
 */
package com.example.administrator.free_will_android;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.free_will_android.activity.PublicServiceActivity;
import com.example.administrator.free_will_android.activity.ReleaseActivity;
import com.example.administrator.free_will_android.activity.serviceui.MoreServiceActivity;
import com.example.administrator.free_will_android.activity.serviceui.MyPublicActivity;
import com.example.administrator.free_will_android.activity.serviceui.OrderdetailsActivity;
import com.example.administrator.free_will_android.activity.serviceui.PreviewActivity;
import com.google.gson.JsonObject;

import freewill.runner.Device;

import org.junit.Test;

import static org.junit.Assert.*;

public class PublishTest extends Device {
    /** The provider from the mine tab's publish gate to the filled details of a 家教 service. */
    private void details(String money) throws Exception {
        // details begins with a login, so it has to be the first thing a test does; the first
        // steps call also launches the app.
        login("13900000001");
        // "tap select" opens the unit wheel and "item lv_wheel 1" picks its second row. The price
        // is passed in as text, so a test can feed a non-integer such as 80.5.
        steps("tap ly_mine", "tap rl_mfb", "tap 家教", "tap 小学辅导", "tap 英语口语", "tap rl_skip",
                "type et_money " + money, "type tv_title 小学数学辅导", "type et_info 每周三次上门辅导", "tap select", "item lv_wheel 1");
    }

    private JsonObject newest() {
        // Takes the last service in the store as the one just committed. It fails at once if the
        // title is not the one details typed.
        JsonObject s = server().store().services.get(server().store().services.size() - 1);
        assertEquals("小学数学辅导", s.get("ServiceTitle").getAsString());
        return s;
    }

    @Test
    public void typesThenDetailsThenPreview() throws Exception {
        login("13900000001");
        steps("tap ly_mine", "tap rl_mfb");
        assertTrue(activity() instanceof ReleaseActivity);
        // Both the type list and the subtype list are expected to hold three rows from the local
        // server's data.
        assertEquals(3, rows("type_recy"));
        assertEquals(3, rows("subtypes_recy"));
        // No id is named "Logo设计", so view falls back to a text match.
        assertNotNull(view("Logo设计"));
        steps("tap 家教", "tap 小学辅导", "tap 英语口语", "tap rl_skip");
        assertTrue(activity() instanceof PublicServiceActivity);
        assertEquals("2", activity().getIntent().getStringExtra("typeId"));
        assertEquals("家教", text("tv_parmtype"));
        assertEquals(2, rows("types_recy"));
        assertEquals("例如：小学数学一对一辅导", ((android.widget.EditText) view("tv_title")).getHint().toString());
        // The unit wheel has to be answered before btn_preview; otherwise the preview is refused
        // with the choose-unit toast checked in the next test.
        steps("type et_money 80", "type tv_title 小学数学辅导", "type et_info 每周三次上门辅导", "tap select", "item lv_wheel 1", "tap btn_preview");
        assertTrue(activity() instanceof PreviewActivity);
        // The preview joins the amount and the chosen unit, so 80 with the second wheel row reads
        // "80元/次".
        assertEquals("80元/次", text("tv_money"));
        assertEquals("每次上门两小时", text("tv_unitDes"));
        assertEquals("家教", text("tv_type"));
        assertEquals(2, rows("types_recy"));
    }

    @Test
    public void eachMissingChoiceOrFieldSaysSo() throws Exception {
        login("13900000001");
        // Tapping a type with no subtype, and then tapping a subtype twice so it is selected and
        // deselected, both leave nothing chosen and both get the same toast.
        steps("tap ly_mine", "tap rl_mfb", "tap 家教", "tap rl_skip");
        assertEquals("请选择分类", toast());
        steps("tap 钢琴", "tap 钢琴", "tap rl_skip");
        assertEquals("请选择分类", toast());
        // This subtype has a single unit, so the unit is preset and the wheel stays disabled.
        steps("tap 设计", "tap 海报设计", "tap rl_skip");
        // one unit: preset, no wheel, its description behind 查看价格说明
        assertEquals("件", text("tv_unit"));
        assertFalse(view("select").isEnabled());
        assertEquals(View.GONE, activity().findViewById(R.id.iv_select).getVisibility());
        steps("tap tv_info");
        assertEquals("每件作品的价格，含两次修改", text("prompt_content"));
        // The required fields are checked in a fixed order: amount, then title, then content. Each
        // tap of preview reports only the first one that is empty.
        steps("tap btn_cancel", "tap btn_preview");
        assertEquals("请输入金额", toast());
        steps("type et_money 80", "tap btn_preview");
        assertEquals("请输入标题", toast());
        steps("type tv_title 海报", "tap btn_preview");
        assertEquals("请输入服务内容+", toast());
        // Back on the type screen, a subtype that has several units is chosen. The unit is left
        // unpicked, so the price note and the preview both ask for it.
        steps("back", "tap 家教", "tap 钢琴", "tap rl_skip", "type et_money 80", "type tv_title 钢琴课",
                "type et_info 上门教琴", "tap tv_info");
        assertEquals("请选择单位之后查看价格说明", toast());
        steps("tap btn_preview");
        assertEquals("请选择单位", toast());
    }

    @Test
    public void submitClosesTheFlowAndLeavesTheServiceUnpaidUntilPaid() throws Exception {
        details("80");
        steps("tap btn_preview", "tap btn_commit");
        assertTrue(activity() instanceof OrderdetailsActivity);
        // The details screen shows the amount as a decimal, so 80 becomes "80.0元".
        assertEquals("80.0元", text("tv_money"));
        JsonObject s = newest();
        // Status 0 is the unpaid state. Relations holds two entries, matching the two subtypes
        // tapped in details.
        assertEquals(0, s.get("Status").getAsInt());
        assertEquals(2, s.getAsJsonArray("Relations").size());
        assertEquals(s.get("Id").getAsString(), activity().getIntent().getStringExtra("ServiceId"));
        steps("tap tv_pay");
        assertEquals("请先安装好微信", toast());
        // The failed pay tap leaves the stored status unchanged.
        assertEquals(0, s.get("Status").getAsInt());
        steps("back");
        assertTrue(activity() instanceof MainActivity); // release and details screens closed together
        steps("tap 家教");
        assertTrue(activity() instanceof MoreServiceActivity);
        // While the service is unpaid, the category list shows none of it.
        assertEquals(0, rows("public_recyleview"));
        // markPaid is expected to return true when it finds the new service to mark. After
        // re-entering the category, the title is listed.
        assertTrue(server().markPaid());
        steps("back", "tap 家教");
        assertNotNull(view("小学数学辅导"));
    }

    @Test
    public void refusedSubmissionAndDoublePayKeepTheScreen() throws Exception {
        details("80.5");
        steps("tap btn_preview", "tap btn_commit");
        // The server refuses the price 80.5 as not an integer, and the app stays on the preview
        // instead of moving on to order details.
        assertEquals("服务价格须为整数", toast());
        assertTrue(activity() instanceof PreviewActivity);
        steps("back");
        assertTrue(activity() instanceof PublicServiceActivity);
        steps("type et_money 80", "tap btn_preview", "tap btn_commit");
        // The service is paid before pay is tapped, so the tap reports that the fee was already
        // paid and does not start a new payment.
        assertTrue(server().markPaid());
        steps("tap tv_pay");
        assertEquals("该服务已支付发布费用", toast());
    }

    @Test
    public void myPublishedServicesPayAndDelete() throws Exception {
        details("80");
        // After committing, back returns to the main window, and rl_fb opens the provider's own
        // published services.
        steps("tap btn_preview", "tap btn_commit", "back", "tap ly_mine", "tap rl_fb");
        assertTrue(activity() instanceof MyPublicActivity);
        String id = newest().get("Id").getAsString();
        assertEquals("小学数学辅导", text("tv_title"));
        steps("tap tv_pay");
        assertEquals(id, activity().getIntent().getStringExtra("ServiceId"));
        assertTrue(server().markPaid());
        steps("back");
        assertThrows(IllegalStateException.class, () -> view("tv_pay")); // reloaded: paid, no pay button
        steps("tap tv_delect", "tap btn_cancel");
        // Cancelling the delete dialog leaves the store's count unchanged at 3.
        assertEquals(3, server().store().services.size());
        steps("tap tv_delect");
        recycle((RecyclerView) view("public_recyleview"), 0, 1); // scrolled before the answer
        steps("tap btn_comfirm");
        // The count drops by one, and the first row no longer shows the new title. So the delete
        // followed the row the dialog was opened on, not the row the reused holder now shows.
        assertEquals(2, server().store().services.size());
        assertNotEquals("小学数学辅导", text("tv_title"));
    }
}
