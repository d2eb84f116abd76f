/*
 * Robolectric tests of orders from the buyer's and the provider's side. The helpers open the
 * contract page, insert orders for the seeded service 201 of provider 100, deliver a payment
 * result through the WeChat SDK's own intent path, and rebind one list holder to two rows to catch
 * state left over from the first row. The tests follow an order from the unpaid contract through
 * payment, accept, decline, cancel, finish, confirm and refund, check that each button matches the
 * order's status on the server and that the server refuses steps taken out of turn, and check the
 * end-of-list footer and refreshes.
 */
package com.example.administrator.free_will_android;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.activity.ContractActivity;
import com.example.administrator.free_will_android.activity.MyOrdersActivity;
import com.example.administrator.free_will_android.activity.SingInfoActivity;
import com.example.administrator.free_will_android.activity.SingUserInfpActivity;
import com.example.administrator.free_will_android.activity.serviceui.SerViceInfoActivity;
import com.example.administrator.free_will_android.utils.LoanService;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zhy.http.okhttp.callback.StringCallback;

import freewill.runner.Device;
import freewill.server.Store;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import static org.junit.Assert.*;

public class OrdersTest extends Device {
    /**
     * The buyer's number is not seeded, so logging in creates a new user.
     */
    private static final String BUYER = "13800138111";

    /** A new buyer (profile skipped) opens the seeded service from the recommended list and taps buy. */
    private void openContract() throws Exception {
        login(BUYER);
        // The first back leaves the profile screen that a first login opens.
        steps("back", "tap ly_service", "item sevice_rcy 0", "tap tv_buy");
    }

    private String userId(String phone) {
        // Looks the user up in the fake server's store by phone number, which works once login has
        // created the user.
        return Store.find(server().store().users, "MobileNumber", phone).get("Id").getAsString();
    }

    /** An order of the seeded service 201 of provider 100, as if the buyer had got that far. */
    private JsonObject order(String buyer, int status) {
        JsonObject o = new JsonObject();
        // The store hands out increasing ids, which the lists sort newest first, so orders made
        // later show higher up.
        o.addProperty("Id", server().store().nextId());
        o.addProperty("ServiceId", "201");
        o.addProperty("UserInfoId", buyer);
        o.addProperty("ProviderId", "100");
        o.addProperty("OrderStatus", status);
        o.addProperty("ActualAmount", 200);
        o.addProperty("ServiceTitle", "户外人像写真跟拍");
        server().store().orders.add(o);
        return o;
    }

    private int status(JsonObject o) {
        return o.get("OrderStatus").getAsInt();
    }

    /** WeChat answers a payment the way its SDK does: an intent to <package>.wxapi.WXPayEntryActivity. */
    private void wechatPays(int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = activity().getPackageName();
        // The result is sent to the app's own WXPayEntryActivity, as WeChat does after a payment.
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        // The token key and message value mark the bundle as an SDK message, which the SDK checks
        // on receipt.
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        resp.toBundle(args.bundle);
        // send returns true when the intent was started, and the wait lets the entry activity
        // handle it.
        assertTrue(MMessageActV2.send(activity(), args));
        steps("wait");
    }

    /** The list's holder of row a, bound again to row b, as a scrolled RecyclerView does. */
    private View rebind(int a, int b) {
        RecyclerView list = (RecyclerView) view("public_recyleview");
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is made for row a's view type, bound to a and then to b, so any view state
        // that binding b fails to reset still shows a's values.
        RecyclerView.ViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(a));
        adapter.bindViewHolder(h, a);
        adapter.bindViewHolder(h, b);
        return h.itemView;
    }

    @Test
    public void buyingMakesAnUnpaidOrderWithoutWeChat() throws Exception {
        openContract();
        assertTrue(activity() instanceof ContractActivity);
        assertEquals("李老师", text("tv_partyname"));
        assertEquals("200元/小时", text("tv_money"));
        steps("tap tv_pay");
        // Until the agreement is ticked, no order is created.
        assertEquals("请先阅读并同意服务协议", toast());
        assertTrue(server().store().orders.isEmpty());
        steps("tap ly_cirfim", "tap tv_pay");
        // With the agreement ticked, an unpaid order (status 0) is created even though WeChat is
        // not installed.
        assertEquals("请先安装好微信", toast());
        assertEquals(0, status(server().store().orders.get(0)));
        // ly_cirfim unticks the agreement again, and cancel goes back to the detail page.
        steps("tap ly_cirfim", "tap tv_pay", "tap tv_cancel");
        assertEquals("请先阅读并同意服务协议", toast());
        assertTrue(activity() instanceof SerViceInfoActivity);
    }

    @Test
    public void payResultFromWeChatReachesMyOrders() throws Exception {
        openContract();
        steps("tap ly_cirfim", "tap tv_pay");
        // markPaid returns true, having found the unpaid order just created.
        assertTrue(server().markPaid());
        steps("back", "back", "tap ly_mine", "tap rl_using");
        // A paid order that is not yet accepted offers cancelling.
        assertEquals("取消订单", text("tv_pay"));
        // Clearing the server log first means the check below sees only the requests made after
        // the payment result.
        server().takeLog();
        wechatPays(BaseResp.ErrCode.ERR_OK);
        assertEquals("付费购买服务成功", toast());
        assertTrue(activity() instanceof MyOrdersActivity);
        // A successful payment reloads My Orders from the server.
        assertTrue(server().takeLog().stream().anyMatch(l -> l.contains("Get_GetMyOrders")));
        wechatPays(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付失败", toast());
        steps("item public_recyleview 0");
        // The detail page shows the accepted amount as a decimal.
        assertEquals("待接单", text("tv_status"));
        assertEquals("200.0元", text("tv_actual"));
    }

    @Test
    public void myOrdersCancelConfirmRefundFollowTheServer() throws Exception {
        login(BUYER);
        String me = userId(BUYER);
        // Statuses: 4 for the two orders awaiting confirmation, 1 for the cancellable one and 7
        // for the cancelled one.
        JsonObject refund = order(me, 4), confirm = order(me, 4), cancel = order(me, 1), gone = order(me, 7);
        steps("back", "tap ly_mine", "tap rl_using");
        // rows newest first: 7, 1, 4, 4; a holder that showed the waiting order shows no button for the cancelled one
        assertEquals(View.GONE, rebind(1, 0).findViewById(R.id.tv_pay).getVisibility());
        // The first visible button belongs to the waiting order, since the cancelled row has none;
        // confirming sets it to 7.
        steps("tap tv_pay", "tap btn_comfirm");
        assertEquals(7, status(cancel));
        assertEquals("确认完成", text("tv_pay"));
        steps("tap tv_pay", "tap btn_comfirm");
        assertEquals("确认完成", toast());
        // Confirming finishes the order, status 5, and credits provider 100 with its 200.
        assertEquals(5, status(confirm));
        assertEquals(200, server().store().balances.get("100"), 0.001);
        refund.addProperty("OrderStatus", 6); // refunded meanwhile: the server refuses a confirm
        steps("tap tv_pay", "tap btn_comfirm");
        assertEquals("订单已退款，不能确认完成", toast());
        // Restored to status 4, the same order then asks for a refund, which sets it to 6.
        refund.addProperty("OrderStatus", 4);
        steps("tap tv_delect", "tap btn_comfirm");
        assertEquals("申请成功", toast());
        assertEquals(6, status(refund));
        assertEquals(7, status(gone));
        // a step by the wrong party: the buyer can't finish the provider's part
        String[] answer = new String[1];
        Map<String, Object> map = new HashMap<>();
        map.put("OrderId", confirm.get("Id").getAsString());
        map.put("CurrentUserInfoId", me);
        // Called directly with the buyer as the current user, the provider's completion step must
        // be refused; the response is captured in the one-element array.
        LoanService.getUpdateOrderCompleteB(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                answer[0] = response;
            }
        });
        steps("wait");
        // On failure, the message shows the server's actual answer.
        assertTrue(answer[0], answer[0].contains("这不是您的订单，不能完成服务"));
    }

    @Test
    public void listsOfTenEndOnTheEmptyNextPageAndARefreshFollowsTheServer() throws Exception {
        login(BUYER);
        List<JsonObject> mine = new ArrayList<>();
        // Ten waiting orders fill exactly one page.
        for (int i = 0; i < 10; i++) mine.add(order(userId(BUYER), 1));
        steps("back", "tap ly_mine", "tap rl_using");
        endOfList();
        synchronized (server().store()) {
            server().store().orders.removeAll(mine);
        }
        ((MyOrdersActivity) activity()).onRefresh(); // as the pull of SwipeRefreshLayout does
        steps("wait");
        // After the refresh the server returns no orders, so the list is empty and its image
        // shows.
        assertEquals(0, rows("public_recyleview"));
        assertEquals(View.VISIBLE, view("iv_show").getVisibility());
        server().store().orders.addAll(mine); // the provider's customers of service 201: ten orders
        // Logs in as provider 100, opens my customers and then the service whose customers placed
        // the ten orders.
        steps("back", "tap tv_logout", "type phone_number 13900000001", "tap gain_yanzm",
                "type yanzm_number {sms:13900000001}", "tap enter_commit", "tap ly_mine", "tap rl_sing", "item public_recyleview 0");
        assertTrue(activity() instanceof SingInfoActivity);
        endOfList();
    }

    /** Ten rows: the footer asks for the next page, which is empty; the list ends below the rows. */
    private void endOfList() throws Exception {
        RecyclerView list = (RecyclerView) view("public_recyleview");
        // Position 10 is the footer, whose load asks for the empty next page.
        list.scrollToPosition(10);
        steps("wait");
        assertEquals(10, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        // The footer's end text is found by its text.
        assertNotNull(view("没有更多数据了"));
        assertEquals(View.GONE, activity().findViewById(R.id.iv_show).getVisibility());
    }

    @Test
    public void providerAcceptsDeclinesAndFinishesCustomersOrders() throws Exception {
        JsonObject named = new JsonObject();
        named.addProperty("Id", "900");
        named.addProperty("NickName", "小王");
        named.addProperty("Gender", "1");
        server().store().users.add(named);
        // Customer 900 has a running, a declined and two waiting orders of service 201.
        JsonObject running = order("900", 2), declined = order("900", 3), waiting = order("900", 1), other = order("900", 1);
        login("13800138222"); // a customer without a nickname
        JsonObject unnamed = order(userId("13800138222"), 1);
        for (int i = 0; i < 10; i++) { // twelve services: two pages of my customers
            JsonObject s = new JsonObject();
            // Ids 150 to 159 sort below the seeded services, so they fill out the second page.
            s.addProperty("Id", String.valueOf(150 + i)); // older than the seeded ones
            s.addProperty("UserInfoId", "100");
            s.addProperty("ServiceTitle", "服务" + i);
            server().store().services.add(s);
        }
        steps("back", "tap tv_logout", "type phone_number 13900000001", "tap gain_yanzm",
                "type yanzm_number {sms:13900000001}", "tap enter_commit", "tap ly_mine", "tap rl_sing");
        RecyclerView list = (RecyclerView) view("public_recyleview");
        // Scrolling to the last item, the footer, loads the second page: 12 services in all.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        steps("wait");
        assertEquals(12, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        list.scrollToPosition(0);
        steps("wait");
        // The count of 4 covers the running, the two waiting and the unnamed orders.
        assertEquals("4人", text("tv_count")); // the declined order is no customer's
        steps("item public_recyleview 0");
        assertTrue(activity() instanceof SingInfoActivity);
        // newest first: unnamed(1), other(1), waiting(1), running(2)
        assertEquals("未设置昵称", text("tv_name"));
        assertEquals("确认接单", text("tv_pay"));
        // Row 3 (running, status 2) is rebound to row 0 (unnamed, status 1) and must show the
        // waiting-order buttons.
        View row = rebind(3, 0);
        assertEquals("确认接单", ((TextView) row.findViewById(R.id.tv_pay)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_delect).getVisibility());
        steps("tap tv_pay", "tap btn_comfirm");
        assertEquals(2, status(unnamed));
        steps("tap 完成服务", "tap btn_comfirm");
        // Accepting sets the unnamed order to 2, and finishing it sets it to 4.
        assertEquals(4, status(unnamed));
        // With the unnamed order finished, the first decline button belongs to order other.
        steps("tap tv_delect");
        recycle((RecyclerView) view("public_recyleview"), 1, 2); // scrolled before the answer
        steps("tap btn_comfirm");
        // The decline still reaches order other even though its holder moved before the answer
        // came.
        assertEquals(3, status(other));
        waiting.addProperty("OrderStatus", 7); // cancelled by the customer meanwhile
        steps("tap 确认接单", "tap btn_comfirm");
        // The server's cancel in the meantime makes it refuse the accept, and its message is
        // shown.
        assertEquals("订单已取消，不能接单", toast());
        steps("item public_recyleview 0");
        assertTrue(activity() instanceof SingUserInfpActivity);
        // The unnamed order's detail shows status 4 as awaiting the customer's confirmation.
        assertEquals("待客户确认", text("tv_status"));
        assertEquals(2, status(running));
        assertEquals(3, status(declined));
    }
}
