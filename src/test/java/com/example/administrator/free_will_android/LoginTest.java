/*
 * Robolectric tests of the SMS-code login driven from the profile tab. A number the server doesn't
 * know lands on the profile-data screen marked as a first login and stores a token, while the
 * seeded number lands on the main window. The last test walks through the empty, malformed and
 * wrong inputs, checking each toast.
 */
package com.example.administrator.free_will_android;

import com.example.administrator.free_will_android.activity.Loging.LogingActivity;
import com.example.administrator.free_will_android.activity.Loging.UserDataActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;

import freewill.runner.Device;

import org.junit.Test;

import static org.junit.Assert.*;

public class LoginTest extends Device {
    @Test
    public void firstPhoneLoginOpensProfileScreen() throws Exception {
        // The code request must succeed for this new number before the login is submitted.
        steps("tap ly_mine", "tap rl_userinfo", "type phone_number 13800138000", "tap gain_yanzm");
        assertEquals("获取验证码成功", toast());
        steps("type yanzm_number {sms:13800138000}", "tap enter_commit");
        assertTrue(activity() instanceof UserDataActivity);
        // The first login passes isFirstLogin "1" to the profile screen.
        assertEquals("1", activity().getIntent().getStringExtra("isFirstLogin"));
        assertFalse(Preferences.getUserToken().isEmpty());
    }

    @Test
    public void laterLoginOpensMainWindow() throws Exception {
        login("13900000001");
        assertTrue(activity() instanceof MainActivity);
        steps("tap ly_mine");
        // Once logged in, the name row no longer shows the log-in prompt.
        assertNotEquals("点击登录", text("tv_name"));
    }

    @Test
    public void eachWrongInputSaysSo() throws Exception {
        steps("tap ly_mine", "tap rl_userinfo", "tap enter_commit");
        assertEquals("请输入手机号码", toast());
        steps("type phone_number 12345", "tap gain_yanzm");
        assertEquals("手机号码错误", toast());
        steps("type phone_number 13800138000", "tap enter_commit");
        assertEquals("请输入验证码", toast());
        steps("tap gain_yanzm");
        // Reads the code the fake server last sent to this number.
        String code = server().lastSms("13800138000");
        // The first digit is flipped to '2' if it is '1' and to '1' otherwise, so the code keeps
        // its length but always differs: 4821 becomes 1821.
        steps("type yanzm_number " + (code.charAt(0) == '1' ? '2' : '1') + code.substring(1), "tap enter_commit");
        assertEquals("验证码错误", toast());
        assertTrue(activity() instanceof LogingActivity);
    }
}
