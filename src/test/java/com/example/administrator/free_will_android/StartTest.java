package com.example.administrator.free_will_android;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import freewill.runner.Device;

import org.junit.Test;

import static org.junit.Assert.*;

public class StartTest extends Device {
    @Test
    public void launcherShowsServiceTabFromServerAndMineTabLoggedOut() throws Exception {
        steps();
        assertTrue(activity() instanceof MainActivity);
        assertEquals(3, ((ViewPager) ((ViewGroup) view("banner")).getChildAt(0)).getAdapter().getCount());
        assertNotNull(view("李老师发布了新服务：原创Logo设计"));
        assertEquals(3, rows("menu_rv"));
        assertEquals("设计", text("module_text"));
        assertTrue(rows("sevice_rcy") >= 2);
        assertNotNull(view("原创Logo设计，三天交稿"));
        steps("tap ly_mine");
        assertEquals("点击登录", text("tv_name"));
    }
}
