/*
 * Robolectric tests of push messages and the message centre. The push helper feeds a push through
 * the steps script as the server would send it, and badge reads the main window's unread count
 * even while other screens cover it. The tests check that pushes are kept only for the logged-in
 * user, are sorted into system, trading and red-packet lists, are marked read when a list is left,
 * and that a trading push can accept or decline only a paid order.
 */
package com.example.administrator.free_will_android;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.free_will_android.activity.NotifyActivity;
import com.example.administrator.free_will_android.activity.RedActivity;
import com.example.administrator.free_will_android.activity.TradingActivity;
import com.example.administrator.free_will_android.activity.serviceui.SystemNotifyActivity;
import com.example.administrator.free_will_android.utils.jpush.JpushUtils;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.JsonObject;

import freewill.runner.Device;
import freewill.server.Store;

import org.junit.Test;

import static org.junit.Assert.*;

public class MessagesTest extends Device {
    /** A push as the server sends it: unread, of that type, optionally about an order. */
    private void push(String kind, int type, String text, String orderId) throws Exception {
        // The hour is "1" plus the last digit of the type, so type 7 gets 17:00 and type 13 gets
        // 13:00, which gives the messages in each list a time order. The text is inserted
        // unescaped, so it must not contain double quotes.
        steps("push " + kind + " {\"pushType\":\"" + type + "\",\"ReadType\":\"0\",\"CreateDateTime\":\"2024-05-03 1" + type % 10
                + ":00\",\"MessageContent\":\"" + text + "\"" + (orderId == null ? "" : ",\"body\":{\"orderId\":\"" + orderId + "\"}") + "}");
    }

    /** The badge of the main window, also while other screens are on top of it. */
    private static String badge(Activity main) {
        TextView b = main.findViewById(R.id.tv_badge);
        // A hidden badge counts as empty, so no unread messages reads as "".
        return b.getVisibility() == View.VISIBLE ? b.getText().toString() : "";
    }

    @Test
    public void pushIsStoredForTheUserAndOpensMessageCentre() throws Exception {
        // Sent while logged out, this push never raises the badge later.
        push("notification", 1, "未登录时的消息", null); // logged out: not stored
        login("13900000001");
        Activity main = activity();
        assertEquals("", badge(main));
        // An empty custom message leaves the count unchanged, as the next badge of "1" shows.
        steps("push message {}");
        push("notification", 1, "欢迎使用", null);
        assertEquals("1", badge(main));
        push("opened", 2, "系统维护通知", null);
        // Opening a push from the notification tray goes to the message centre.
        assertTrue(activity() instanceof NotifyActivity);
        assertEquals("2", badge(main));
        steps("tap rl_sys");
        assertEquals(2, rows("sys_recy"));
        // The top row is the newer type-2 message, timed 12:00 against 11:00.
        assertEquals("系统维护通知", text("tv_content"));
    }

    @Test
    public void messageCentreCountsEachGroupAndListsMarkReadOnBack() throws Exception {
        login("13900000001");
        Activity main = activity();
        // a system, a trading and a red-packet message of another user of this device
        Preferences.saveJpushMessage(("[{'UserId':'999','pushType':'1','ReadType':'0'},{'UserId':'999','pushType':'9','ReadType':'0'},"
                + "{'UserId':'999','pushType':'14','ReadType':'0'}]").replace('\'', '"'));
        // Eight pushes spread over the groups: 0 and 7 are system, 14 and 15 are red packets, and
        // 8, 13, 16 and 18 are trading.
        int[] types = {0, 7, 8, 13, 16, 18, 14, 15};
        for (int t : types) push("message", t, "消息" + t, null);
        assertEquals("8", badge(main));
        steps("tap rl_message");
        assertEquals(View.VISIBLE, view("tv_syscount").getVisibility());
        steps("tap rl_sys");
        assertTrue(activity() instanceof SystemNotifyActivity);
        assertEquals(2, rows("sys_recy"));
        // Newest system message first: type 7 at 17:00 ahead of type 0 at 10:00.
        assertEquals("消息7", text("tv_content"));
        steps("tap back");
        assertEquals(View.GONE, activity().findViewById(R.id.tv_syscount).getVisibility());
        // Leaving the system list marks its two messages read, so 8 − 2 = 6.
        assertEquals("6", badge(main));
        steps("tap rl_red");
        assertTrue(activity() instanceof RedActivity);
        assertEquals(2, rows("sys_recy"));
        assertEquals("消息15", text("tv_content"));
        steps("tap back", "tap rl_trading");
        assertTrue(activity() instanceof TradingActivity);
        assertEquals(4, rows("sys_recy"));
        assertEquals("消息18", text("tv_content"));
        steps("back");
        assertEquals(View.GONE, activity().findViewById(R.id.tv_tracount).getVisibility());
        steps("tap back");
        assertSame(main, activity());
        assertEquals("", badge(main));
        // The other user's three messages are untouched and still unread.
        assertEquals(3, JpushUtils.QueryMessage().stream().filter(m -> m.getUserId().equals("999") && m.getReadType().equals("0")).count());
    }

    @Test
    public void tradingMessageAcceptsOrDeclinesOnlyAPaidOrder() throws Exception {
        Store st = server().store();
        synchronized (st) {
            for (String id : new String[] {"501", "502", "503"}) {
                JsonObject o = new JsonObject();
                o.addProperty("Id", id);
                o.addProperty("UserInfoId", "900");
                o.addProperty("ProviderId", "100");
                // Status 0 is unpaid, and every order belongs to customer 900 and provider 100.
                o.addProperty("OrderStatus", 0);
                o.addProperty("ActualAmount", 200);
                st.orders.add(o);
            }
        }
        server().markPaid();
        server().markPaid(); // 503 and 502 paid, 501 unpaid
        login("13900000001");
        push("notification", 9, "新订单501", "501");
        push("notification", 9, "新订单502", "502");
        push("notification", 9, "新订单503", "503");
        // The first accept button belongs to order 503, which is paid.
        steps("tap rl_message", "tap rl_trading", "tap tv_cirfim", "tap btn_comfirm");
        assertEquals("接受成功", toast());
        // Accepting sets order 503 (index 2) to status 2.
        assertEquals(2, st.orders.get(2).get("OrderStatus").getAsInt());
        steps("tap tv_delect", "tap btn_comfirm");
        assertEquals("拒绝成功", toast());
        // Declining sets the paid order 502 (index 1) to status 3.
        assertEquals(3, st.orders.get(1).get("OrderStatus").getAsInt());
        steps("tap tv_cirfim", "tap btn_comfirm");
        assertEquals(0, st.orders.get(0).get("OrderStatus").getAsInt());
        // The unpaid order 501 is refused and keeps its accept button.
        assertEquals("订单待付款，不能接单", toast());
        assertEquals(View.VISIBLE, view("tv_cirfim").getVisibility());
        steps("tap back");
        // Leaving the trading list clears its unread count.
        assertEquals(View.GONE, activity().findViewById(R.id.tv_tracount).getVisibility());
    }
}
