/*
 * Runs MainActivity under Robolectric and checks the bottom tab bar, what start-up stores, and
 * which screens the activity hands off to. Most tests start the activity with the AppTestBase
 * helpers, act on a view, then compare the main ViewPager's page and the four tab icons through
 * assertTab. Intents the activity fires are read back with next. Preferences are read through
 * SPUtils, both to see what start-up saved and to steer it, as with the youth flag set before
 * start.
 */
package com.pelrerix.yun.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.pelrerix.yun.AppTestBase;
import com.pelrerix.yun.MyApplication;
import com.pelrerix.yun.R;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;

import java.time.Duration;

public class MainActivityTest extends AppTestBase {

    /**
     * Returns the resource id that the ImageView's drawable was created from, as Robolectric's
     * shadow records it, so icons are compared as R ids rather than as images.
     */
    private static int icon(MainActivity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The selected tab shows its _s icon and the other three show their _n icon; page is the
     * expected index of viewPager, 0 to 3 for home, bar, shop and mine.
     */
    private static void assertTab(MainActivity a, int page, int home, int bar, int shop, int mine) {
        assertEquals(page, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(home, icon(a, R.id.iv_main_home));
        assertEquals(bar, icon(a, R.id.iv_main_bar));
        assertEquals(shop, icon(a, R.id.iv_main_shop));
        assertEquals(mine, icon(a, R.id.iv_main_mine));
    }

    @Test
    public void appStartCreatesServicesAndDefaultChannel() {
        // Application start alone must have created the API service and the upload manager and set
        // the default channel, with no activity started.
        assertNotNull(MyApplication.getApiService());
        assertNotNull(MyApplication.getUploadManager());
        assertEquals("AiShare", MyApplication.getChannel());
    }

    @Test
    public void userInfoIsStoredAndTabsSwitch() {
        MainActivity a = start(MainActivity.class, null);
        // Start-up saves the user's id, token and VIP level; the id is waited for because it is
        // stored after a reply, and the token and level are read only once it is there.
        waitUntil(() -> "u1".equals(SPUtils.getInstance().getString("USER_ID")));
        assertEquals("token-u1", SPUtils.getInstance().getString("USER_TOKEN"));
        assertEquals(0, SPUtils.getInstance().getInt("USER_VIP"));
        assertTab(a, 0, R.mipmap.ic_home_s, R.mipmap.ic_bar_n, R.mipmap.ic_shop_n, R.mipmap.ic_mine_n);

        click(a.findViewById(R.id.ll_bar));
        assertTab(a, 1, R.mipmap.ic_home_n, R.mipmap.ic_bar_s, R.mipmap.ic_shop_n, R.mipmap.ic_mine_n);
        click(a.findViewById(R.id.ll_shop));
        assertTab(a, 2, R.mipmap.ic_home_n, R.mipmap.ic_bar_n, R.mipmap.ic_shop_s, R.mipmap.ic_mine_n);
        click(a.findViewById(R.id.ll_mine));
        assertTab(a, 3, R.mipmap.ic_home_n, R.mipmap.ic_bar_n, R.mipmap.ic_shop_n, R.mipmap.ic_mine_s);
        // Going back to home restores the start state, which the swipe check below begins from.
        click(a.findViewById(R.id.ll_home));
        assertTab(a, 0, R.mipmap.ic_home_s, R.mipmap.ic_bar_n, R.mipmap.ic_shop_n, R.mipmap.ic_mine_n);

        // a swipe reaches showWith through the page listener
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertTab(a, 1, R.mipmap.ic_home_n, R.mipmap.ic_bar_s, R.mipmap.ic_shop_n, R.mipmap.ic_mine_n);

        // The publish button opens PublishActivity without taking a page, so the bar tab stays
        // selected.
        click(a.findViewById(R.id.ll_publish));
        assertEquals(PublishActivity.class.getName(), next(a).getComponent().getClassName());
        assertTab(a, 1, R.mipmap.ic_home_n, R.mipmap.ic_bar_s, R.mipmap.ic_shop_n, R.mipmap.ic_mine_n);
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        MainActivity a = start(MainActivity.class, null);
        // Robolectric's clock starts near 0: move it past the first two seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The first press only shows the hint toast and keeps the activity; the second comes with
        // no time advanced in between, so it finishes the activity.
        a.onBackPressed();
        assertEquals("再点击一次退出", toast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void youthFlagRedirectsToYouthScreen() {
        // Set before start so that MainActivity sees the flag while it is created.
        SPUtils.getInstance().put("isYouth", true);
        MainActivity a = start(MainActivity.class, null);
        assertEquals(YouthActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void moveToSelectsHomePagesAndShop() {
        MainActivity a = start(MainActivity.class, null);
        ViewPager home = a.findViewById(R.id.vp_home);
        a.moveToShop();
        assertTab(a, 2, R.mipmap.ic_home_n, R.mipmap.ic_bar_n, R.mipmap.ic_shop_s, R.mipmap.ic_mine_n);
        // moveToGround selects home and also sets the inner vp_home pager to 1, while moveToVideo
        // sets it to 0.
        a.moveToGround();
        assertTab(a, 0, R.mipmap.ic_home_s, R.mipmap.ic_bar_n, R.mipmap.ic_shop_n, R.mipmap.ic_mine_n);
        assertEquals(1, home.getCurrentItem());
        a.moveToVideo();
        assertEquals(0, home.getCurrentItem());
    }
}
