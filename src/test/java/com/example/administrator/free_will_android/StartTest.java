/*
 * Checks what the main window shows right after launch against the local server's data, and what
 * the mine tab shows before login. It also checks that a page shown again after the main window
 * has closed still asks the server for headlines.
 */
package com.example.administrator.free_will_android;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.example.administrator.free_will_android.fragment.ServiceFragment;

import freewill.runner.Device;

import org.junit.Test;

import static org.junit.Assert.*;

public class StartTest extends Device {
    @Test
    public void launcherShowsServiceTabFromServerAndMineTabLoggedOut() throws Exception {
        // With no lines, steps only launches and settles.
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

    @Test
    public void answersComingAfterTheMainWindowClosedFindNoViews() throws Exception {
        steps();
        // Keeps the first fragment so it can be made visible again after its activity is gone.
        ServiceFragment service = (ServiceFragment) ((FragmentActivity) activity()).getSupportFragmentManager().getFragments().get(0);
        steps("back");
        // Drains the server log so that only requests made from here on are searched.
        server().takeLog();
        service.setUserVisibleHint(true); // as the pager showing the page again: headlines are asked for
        steps("wait");
        // Strict mode turns any app exception into a failed step, so reaching this check means the
        // late request was made without a crash.
        assertTrue(server().takeLog().stream().anyMatch(l -> l.contains("Get_GetMessages")));
    }
}
