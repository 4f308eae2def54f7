/*
 * Drives the shop and mine tabs of MainActivity, and the screens they open, against the local test
 * backend. The helpers find a tab's fragment, its RecyclerView rows and each row's iv_finish task
 * button. That button's drawable id gives the task state: ic_task_go, then ic_task_claim, then
 * ic_task_done. Backend state is also changed directly with post, outside the app, to set up
 * balances and finished tasks before a reload. The field a holds the MainActivity each test starts
 * and is read by frag, tab and page, so it must be set before those helpers run.
 */
package com.pelrerix.yun.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelrerix.yun.AppTestBase;
import com.pelrerix.yun.R;
import com.pelrerix.yun.view.dialog.ExchangeDialog;
import com.pelrerix.yun.view.dialog.ExchangeRedDialog;
import com.pelrerix.yun.view.dialog.RedPacketDialog;
import com.pelrerix.yun.view.main.bar.BarDetailActivity;
import com.pelrerix.yun.view.main.bar.BarFragment;
import com.pelrerix.yun.view.main.home.HomeAFragment;
import com.pelrerix.yun.view.main.home.HomeFragment;
import com.pelrerix.yun.view.main.mine.CreateCenterActivity;
import com.pelrerix.yun.view.main.mine.MineFragment;
import com.pelrerix.yun.view.main.mine.RedPacketCenterActivity;
import com.pelrerix.yun.view.main.mine.RefundActivity;
import com.pelrerix.yun.view.main.mine.VipCenterActivity;
import com.pelrerix.yun.view.main.shop.ShopFragment;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class ShopMineTest extends AppTestBase {
    private MainActivity a;

    /**
     * Looks up the fragment of that class in the fragment manager of the MainActivity held in a.
     */
    private <T> T frag(Class<T> cls) {
        return frag(a.getSupportFragmentManager(), cls);
    }

    /**
     * Clicks a bottom tab and returns the view of the fragment that tab has just shown.
     */
    private View tab(int id, Class<? extends Fragment> cls) {
        click(a.findViewById(id));
        return frag(cls).getView();
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recycleView);
    }

    /**
     * Blocks until the list under root holds exactly n items, so row lookups made after it find
     * those rows.
     */
    private static void rows(View root, int n) {
        waitUntil(() -> list(root).getAdapter().getItemCount() == n);
    }

    private static View row(View root, int i) {
        return row(list(root), i);
    }

    private static View task(View root, int i) {
        return row(root, i).findViewById(R.id.iv_finish);
    }

    private static int icon(View root, int i) {
        return shadowOf(((ImageView) task(root, i)).getDrawable()).getCreatedFromResId();
    }

    /** Pulls down as the layout does, by calling the tab's refresh listener (as the other tests do). */
    private void pull(Class<? extends OnRefreshListener> tab, View root) {
        // Idles the main looper so that the request and any posted UI work have started before the
        // caller checks.
        frag(tab).onRefresh(root.findViewById(R.id.smartRefresh));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends form to the backend path outside the app and returns the reply body decoded as UTF-8.
     */
    private static String post(String path, String form) throws IOException {
        return new String(http(backend.baseUrl() + path, form), StandardCharsets.UTF_8);
    }

    private int page(int id) {
        return ((ViewPager) a.findViewById(id)).getCurrentItem();
    }

    private View openShop() {
        a = start(MainActivity.class, null);
        View v = tab(R.id.ll_shop, ShopFragment.class);
        rows(v, 2);
        return v;
    }

    /**
     * The dialog must show the same price as the row it came from, and confirming must close it at
     * once, before any reply.
     */
    private void exchange(View v, int i) {
        FragmentManager fm = frag(ShopFragment.class).getChildFragmentManager();
        click(row(v, i).findViewById(R.id.tv_exchange));
        View d = frag(fm, ExchangeDialog.class).getView();
        assertEquals(text(row(v, i), R.id.tv_price), text(d, R.id.tv_price));
        click(d.findViewById(R.id.tv_confirm));
        assertNull(frag(fm, ExchangeDialog.class));
    }

    /**
     * Row 1 costs more than the balance in these tests, so exchanging it opens ExchangeRedDialog
     * instead of completing. That dialog comes only after the exchange attempt, hence the wait.
     */
    private View shortDialog(View v) {
        exchange(v, 1);
        FragmentManager fm = frag(ShopFragment.class).getChildFragmentManager();
        waitUntil(() -> frag(fm, ExchangeRedDialog.class) != null);
        return frag(fm, ExchangeRedDialog.class).getView();
    }

    @Test
    public void shopHeaderReloadsAndExchanges() throws IOException {
        View v = openShop();
        // A fresh user's header shows a 1.00元 balance.
        waitUntil(() -> "1.00元".equals(text(v, R.id.tv_money)));
        assertEquals("小云", text(v, R.id.tv_user_name));
        assertEquals("普通用户", text(v, R.id.tv_vip_name));
        assertEquals("视频会员周卡", text(row(v, 0), R.id.tv_title));

        // Watching and then claiming type 3 adds 0.50, so 1.00 becomes 1.50 after the pull. The
        // exchange of item 1 then takes 0.50 on the backend alone, and leaving the tab and coming
        // back reloads the header to 1.00 without a pull.
        post("task/look", "");
        post("task/red", "type=3");
        pull(ShopFragment.class, v);
        waitUntil(() -> "1.50元".equals(text(v, R.id.tv_money)));
        post("shop/exchange", "id=1");
        tab(R.id.ll_mine, MineFragment.class);
        tab(R.id.ll_shop, ShopFragment.class);
        waitUntil(() -> "1.00元".equals(text(v, R.id.tv_money)));

        // Exchanging row 0 inside the app takes the same 0.50 again, so 1.00 becomes 0.50.
        exchange(v, 0);
        waitUntil(() -> "0.50元".equals(text(v, R.id.tv_money)));
        assertEquals("兑换成功", toast());
    }

    @Test
    public void shortBalanceOffersTasks() {
        View v = openShop();
        View d = shortDialog(v);
        // With the 1.00 opening balance, a shortfall of 4.00 puts row 1's price at 5.00.
        assertEquals("红包余额不足，还差4.00元", text(d, R.id.tv_lack));
        assertEquals(R.drawable.ic_task_go, icon(d, 0));
        // Task 0 is still to do: its button signs in, closes the dialog and shows the sign-in
        // toast.
        click(task(d, 0));
        FragmentManager shop = frag(ShopFragment.class).getChildFragmentManager();
        waitUntil(() -> frag(shop, ExchangeRedDialog.class) == null);
        assertEquals("签到成功", toast());

        // Reopened, the dialog shows task 0 ready to claim. Claiming shows RedPacketDialog with
        // 0.30, and confirming keeps the main pager on the shop while the balance goes from 1.00
        // to 1.30.
        d = shortDialog(v);
        assertEquals(R.drawable.ic_task_claim, icon(d, 0));
        click(task(d, 0));
        waitUntil(() -> frag(shop, RedPacketDialog.class) != null);
        View r = frag(shop, RedPacketDialog.class).getView();
        assertEquals("每日签到", text(r, R.id.tv_title));
        assertEquals("0.30元", text(r, R.id.tv_money));
        click(r.findViewById(R.id.tv_confirm));
        assertEquals(2, page(R.id.viewPager));
        waitUntil(() -> "1.30元".equals(text(v, R.id.tv_money)));

        // Task 1 closes the dialog and opens PublishActivity.
        click(task(shortDialog(v), 1));
        assertNull(frag(shop, ExchangeRedDialog.class));
        assertEquals(PublishActivity.class.getName(), next(a).getComponent().getClassName());

        // Task 3 leaves for the home tab with vp_home on 1. The shop's view is fetched again after
        // moveToShop, and task 2 then goes home with vp_home on 0.
        click(task(shortDialog(v), 3));
        assertEquals(0, page(R.id.viewPager));
        assertEquals(1, page(R.id.vp_home));
        a.moveToShop();
        View v2 = frag(ShopFragment.class).getView();
        rows(v2, 2);
        click(task(shortDialog(v2), 2));
        assertEquals(0, page(R.id.viewPager));
        assertEquals(0, page(R.id.vp_home));
    }

    @Test
    public void mineTasksAndActions() throws IOException {
        a = start(MainActivity.class, null);
        View v = tab(R.id.ll_mine, MineFragment.class);
        rows(v, 4);
        assertEquals("小云", text(v, R.id.tv_user_name));
        assertEquals("普通用户", text(v, R.id.tv_vip_name));
        assertEquals("每日签到", text(row(v, 0), R.id.tv_title));

        // Signing in turns task 0 from go to claim. A direct sign-in call made afterwards is
        // refused as already done, which shows the backend recorded it.
        click(task(v, 0));
        waitUntil(() -> icon(v, 0) == R.drawable.ic_task_claim);
        assertEquals("签到成功", toast());
        assertTrue(post("task/sign", "").contains("今天已经签到过了"));

        // Claiming then shows the 0.30 red packet and marks the task done.
        click(task(v, 0));
        FragmentManager mine = frag(MineFragment.class).getChildFragmentManager();
        waitUntil(() -> frag(mine, RedPacketDialog.class) != null && icon(v, 0) == R.drawable.ic_task_done);
        assertEquals("0.30元", text(frag(mine, RedPacketDialog.class).getView(), R.id.tv_money));

        // From the mine list, task 1 opens PublishActivity, task 3 shows ground with vp_home on 1,
        // and task 2 shows video with vp_home on 0. These are the same targets as in the shop's
        // dialog.
        click(task(v, 1));
        assertEquals(PublishActivity.class.getName(), next(a).getComponent().getClassName());
        click(task(v, 3));
        assertEquals(1, page(R.id.vp_home));
        View v2 = tab(R.id.ll_mine, MineFragment.class);
        rows(v2, 4);
        click(task(v2, 2));
        assertEquals(0, page(R.id.viewPager));
        assertEquals(0, page(R.id.vp_home));

        View v3 = tab(R.id.ll_mine, MineFragment.class);
        rows(v3, 4);
        // Watching on the backend makes task 2 claimable, but that shows only after the pull.
        post("task/look", "");
        pull(MineFragment.class, v3);
        waitUntil(() -> icon(v3, 2) == R.drawable.ic_task_claim);
        // a failed user-info reply still ends the pull
        backend.failNext(500);
        drag(v3.findViewById(R.id.smartRefresh), true);
    }

    @Test
    public void repliesAfterTheScreenHasGoneAreDropped() {
        // setup() runs the activity through create, start and resume, so every tab's fragment
        // loads its first page.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        HomeAFragment ground = frag(frag(HomeFragment.class).getChildFragmentManager(), HomeAFragment.class);
        rows(ground.getView(), 4);
        rows(tab(R.id.ll_shop, ShopFragment.class), 2);
        rows(frag(MineFragment.class).getView(), 4);
        rows(frag(BarFragment.class).getView(), 3);
        // Each tab asks for a reload before the activity goes, so those replies arrive only after
        // destroy.
        ground.onRefresh(null);
        frag(BarFragment.class).onRefresh(null);
        frag(ShopFragment.class).onRefresh(null);
        frag(MineFragment.class).onRefresh(null);
        c.pause().stop().destroy();
        // screens left as soon as they asked for their first page
        Class<?>[] screens = {VideoListActivity.class, LongVideoActivity.class, BarDetailActivity.class,
                CreateCenterActivity.class, RedPacketCenterActivity.class, VipCenterActivity.class};
        for (Class<?> cls : screens) {
            Robolectric.buildActivity(cls.asSubclass(Activity.class)).create().destroy();
        }
        // the local backend answers well within this time; a reply that reached the views throws
        long end = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void mineEntriesWebPagesAndRecords() throws IOException {
        // These three calls leave two red packet records, +0.50 from the claim and -0.50 from the
        // exchange, which the record screen below reads back.
        post("task/look", "");
        post("task/red", "type=3");
        post("shop/exchange", "id=1");
        a = start(MainActivity.class, null);
        View v = tab(R.id.ll_mine, MineFragment.class);
        String[] keys = {"service_center", "disclaimer", "privacy_agreement"};
        int[] ids = {R.id.ll_e, R.id.ll_g, R.id.ll_h};
        // A one-element array lets the lambda below store the intent, since locals captured by a
        // lambda must be effectively final.
        Intent[] in = new Intent[1];
        for (int i = 0; i < 3; i++) {
            click(v.findViewById(ids[i]));
            waitUntil(() -> (in[0] = next(a)) != null);
            assertEquals(backend.baseUrl() + "h5/" + keys[i], in[0].getStringExtra("url"));
        }
        // in[0] still holds the privacy_agreement intent from the last pass of the loop.
        WebActivity w = start(WebActivity.class, in[0]);
        assertEquals(in[0].getStringExtra("url"), shadowOf(w.mWebView).getLastLoadedUrl());
        click(w.findViewById(R.id.iv_back));
        assertTrue(w.isFinishing());

        // entries and screens pair by index. Two entries lead to Setting and two to VipCenter.
        int[] entries = {R.id.ll_a, R.id.ll_b, R.id.ll_f, R.id.tv_setting, R.id.iv_mine_red, R.id.iv_ad, R.id.ll_c, R.id.ll_d};
        String[] screens = {"CreateCenter", "VipCenter", "AboutUs", "Setting", "Setting", "VipCenter", "Refund", "RedPacketCenter"};
        for (int i = 0; i < entries.length; i++) {
            click(v.findViewById(entries[i]));
            in[0] = next(a);
            assertTrue(in[0].getComponent().getClassName().endsWith(".mine." + screens[i] + "Activity"));
        }

        // After the loop, in[0] is the RedPacketCenter intent sent by ll_d.
        View r = start(RedPacketCenterActivity.class, in[0]).findViewById(android.R.id.content);
        rows(r, 2);
        // A failed reload keeps the records already shown, newest first: the exchange, then the
        // claim.
        backend.failNext(500);
        drag(r.findViewById(R.id.smartRefresh), true);
        assertEquals("兑换视频会员周卡", text(row(r, 0), R.id.tv_title));
        assertEquals("-0.50元", text(row(r, 0), R.id.tv_amount));
        assertEquals("+0.50元", text(row(r, 1), R.id.tv_amount));

        View f = start(RefundActivity.class, null).findViewById(android.R.id.content);
        assertEquals("退款历史", text(f, R.id.tv_title));
        rows(f, 1);
        // With no refunds the list shows a single placeholder row, which is why one row is waited
        // for.
        assertEquals("暂无记录", ((TextView) ((ViewGroup) row(f, 0)).getChildAt(0)).getText().toString());
    }
}
