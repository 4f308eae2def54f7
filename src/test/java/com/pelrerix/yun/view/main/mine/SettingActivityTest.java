/*
 * Drives the settings area through the AppTestBase helpers. Youth mode is switched on from
 * SettingActivity and off from YouthActivity through a password dialog. The youth grid must open a
 * video list that stays empty under the youth flag. The phone-info and about screens must show
 * device and version text and close on back. After each dialog confirm, pwd reads the isYouth
 * preference back, so the youth test checks stored state as well as toasts and the next intent.
 * Some screens are started from the intent the previous one sent; others are started fresh with a
 * null intent.
 */
package com.pelrerix.yun.view.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrerix.yun.AppTestBase;
import com.pelrerix.yun.R;
import com.pelrerix.yun.view.main.MainActivity;
import com.pelrerix.yun.view.main.VideoListActivity;
import com.pelrerix.yun.view.main.YouthActivity;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class SettingActivityTest extends AppTestBase {

    /**
     * Looks the id up from the window's decor view, the root of the activity's whole view tree.
     */
    private static String t(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Fills and confirms the password dialog, then returns the stored isYouth flag, so callers
     * assert the mode's state after the confirm has run.
     */
    private static boolean pwd(AppCompatActivity a, String pwd) {
        // The dialog is found under an empty tag; if none is showing, findFragmentByTag gives null
        // and getView throws, so the dialog must be opened first.
        View d = a.getSupportFragmentManager().findFragmentByTag("").getView();
        ((EditText) d.findViewById(R.id.et_pwd)).setText(pwd);
        click(d.findViewById(R.id.tv_confirm));
        return SPUtils.getInstance().getBoolean("isYouth");
    }

    @Test
    public void youthModeOpensFromSettingsAndClosesWithItsPassword() {
        SettingActivity s = start(SettingActivity.class, null);
        click(s.findViewById(R.id.tv_youth));
        // Two digits are refused with the four-digit toast, and youth mode stays off.
        assertFalse(pwd(s, "12"));
        assertEquals("请输入4位密码", toast());
        // Four digits switch youth mode on and hand off to YouthActivity.
        assertTrue(pwd(s, "1234"));
        assertEquals(YouthActivity.class.getName(), next(s).getComponent().getClassName());

        // Started fresh, so closing only works if the password 1234 set above was kept.
        YouthActivity y = start(YouthActivity.class, null);
        click(y.findViewById(R.id.tv_more));
        // A wrong password leaves the flag on and shows the wrong-password toast.
        assertTrue(pwd(y, "4321"));
        assertEquals("密码错误", toast());
        // The password chosen when opening turns the flag off.
        assertFalse(pwd(y, "1234"));
        assertEquals("关闭青少年模式", toast());
        assertEquals(MainActivity.class.getName(), next(y).getComponent().getClassName());
        assertTrue(y.isFinishing());
        MainActivity m = start(MainActivity.class, null);
        // With youth mode off, starting MainActivity must not launch any other screen.
        assertNull(next(m));
    }

    @Test
    public void youthGridOpensYouthVideosOnly() {
        YouthActivity y = start(YouthActivity.class, null);
        RecyclerView rv = y.findViewById(R.id.recycleView);
        // The grid fills asynchronously, so the test waits for at least four children before
        // clicking the fourth.
        waitUntil(() -> rv.getChildCount() > 3);
        click(rv.getChildAt(3));
        Intent i = next(y);
        assertEquals(VideoListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("w3", i.getStringExtra("works_id"));
        assertEquals(1, i.getIntExtra("is_young", 0));
        VideoListActivity v = start(VideoListActivity.class, i);
        // The single log line under this tag marks the video request as done; only then is the
        // adapter read.
        waitUntil(() -> ShadowLog.getLogsForTag("视频").size() == 1);
        // An empty list is what video/works in StubBackend returns when is_young is 1 and the
        // work's video entry is not marked young.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) v.mRecyclerview.getAdapter()).getData().size());
    }

    @Test
    public void phoneInfoAndAboutShowAndGoBack() {
        SettingActivity s = start(SettingActivity.class, null);
        click(s.findViewById(R.id.tv_phone_info));
        // Started from the intent the settings click produced, so any extras it carries reach the
        // screen.
        PhoneInfoActivity p = start(PhoneInfoActivity.class, next(s));
        assertEquals("Manufacturer: " + Build.MANUFACTURER, t(p, R.id.tv_d));
        assertEquals("ABIs: " + String.join(",", Build.SUPPORTED_ABIS), t(p, R.id.tv_f));
        assertEquals("Channel: AiShare", t(p, R.id.tv_g));
        click(p.findViewById(R.id.iv_back));
        assertTrue(p.isFinishing());

        AboutUsActivity a = start(AboutUsActivity.class, null);
        assertEquals("云享 V1.0", t(a, R.id.tv_version));
        click(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
    }
}
