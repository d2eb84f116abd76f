/*
 * Covers the wallet opened from the mine tab: the balance, the new-user coupon, and the gates on
 * the withdraw button. The button checks the minimum amount and the verification status before it
 * sends a chat message through NIM. The store's setters change user "100"'s balance and
 * verification between steps. The size of NIMClient's log is kept and compared to show that no
 * message went out on a refused path.
 */
package com.example.administrator.free_will_android;

import com.example.administrator.free_will_android.activity.WalletActivity;
import com.example.administrator.free_will_android.activity.serviceui.AuthenActivity;
import com.example.administrator.free_will_android.activity.serviceui.GetAuthenActivity;
import com.netease.nimlib.sdk.NIMClient;

import freewill.runner.Device;
import freewill.server.Store;

import org.junit.Test;

import static org.junit.Assert.*;

public class WalletTest extends Device {
    private static final String MIN_WITHDRAWAL_TOAST = "单次提现最低50元，快去发服务挣钱呀";

    /** The provider (verified) opens the wallet from the mine tab with the given balance. */
    private void openWallet(double balance) throws Exception {
        // The balance is set before the wallet opens, so the screen loads it. A login happens only
        // when the main window is not already showing, because later calls come back from a wallet
        // that is already logged in.
        server().store().setBalance("100", balance);
        if (!(activity() instanceof MainActivity)) {
            login("13900000001");
        }
        steps("tap ly_mine", "tap ly_wallet");
        assertTrue(activity() instanceof WalletActivity);
    }

    @Test
    public void walletShowsBalanceAndNewUserCouponAndWithdrawsFromFifty() throws Exception {
        openWallet(50);
        assertEquals("50.00", text("tv_money"));
        assertEquals(1, rows("recycle"));
        assertEquals("新用户专享", text("tv_name"));
        steps("tap rl_tx");
        // A withdrawal of the whole 50.00 balance sends a text message and opens a p2p session.
        assertTrue(NIMClient.log().contains("text:1811053977000002:我要提现50.00元"));
        assertTrue(NIMClient.log().contains("p2p:1811053977000002"));
    }

    @Test
    public void withdrawalFollowsVerificationAndMinimum() throws Exception {
        // 49.99 is just below the 50 minimum, so the minimum toast appears and no message is sent.
        openWallet(49.99);
        int sent = NIMClient.log().size();
        steps("tap rl_tx");
        assertEquals(MIN_WITHDRAWAL_TOAST, toast());
        assertEquals(sent, NIMClient.log().size());

        Store st = server().store();
        // With this status the withdraw tap shows the in-review toast and stays on the wallet.
        st.setVerifyStatus("100", 1, "");
        steps("back");
        openWallet(80);
        steps("tap rl_tx");
        assertEquals("实名认证正在审核中,请实名认证之后，再做购买服务操作", toast());
        assertTrue(activity() instanceof WalletActivity);

        // A refused status carries its reason, which is handed to the resubmit screen in the
        // "response" extra.
        st.setVerifyStatus("100", 3, "照片不清晰");
        steps("tap rl_tx");
        assertTrue(activity() instanceof GetAuthenActivity);
        assertTrue(activity().getIntent().getStringExtra("response").contains("照片不清晰"));

        synchronized (st) {
            // Once user "100" has no verification record at all, withdrawing leads to the screen
            // for adding a new one.
            st.verifications.removeIf(v -> "100".equals(v.get("UserInfoId").getAsString()));
        }
        steps("back", "tap rl_tx");
        assertTrue(activity() instanceof AuthenActivity);
        assertEquals("add", activity().getIntent().getStringExtra("type"));
        // None of the refused paths sent a message.
        assertEquals(sent, NIMClient.log().size());
    }
}
