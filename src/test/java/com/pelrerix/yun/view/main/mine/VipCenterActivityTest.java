/*
 * Exercises VipCenterActivity against the in-memory test backend. Each test first waits, through
 * open, for the user header and the privilege list to load. It then checks the rendered offers and
 * privileges, the single-choice selection of offers and payment methods, and the terms link.
 * Paying requires the agreement to be ticked, and it only upgrades the user after
 * backend.payNextOrder arms one successful order. A new screen is opened to see the reloaded user.
 */
package com.pelrerix.yun.view.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrerix.yun.AppTestBase;
import com.pelrerix.yun.R;
import com.pelrerix.yun.view.main.WebActivity;

import org.junit.Test;

public class VipCenterActivityTest extends AppTestBase {

    /**
     * Waits for both the asynchronous user load (the plain-user level name) and a bound second
     * privilege row, so no test reads a half-filled screen.
     */
    private static VipCenterActivity open() {
        VipCenterActivity a = start(VipCenterActivity.class, null);
        waitUntil(() -> "普通用户".equals(text(a.getWindow().getDecorView(), R.id.tv_vip_name)) && row(a, R.id.recycleView_icon, 1) != null);
        return a;
    }

    /**
     * Returns null for a position that has no bound view holder yet; open's wait relies on this.
     */
    private static View row(VipCenterActivity a, int list, int i) {
        RecyclerView.ViewHolder h = ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    @Test
    public void showsHeaderOffersAndPrivileges() {
        VipCenterActivity a = open();
        assertEquals("小云", text(a.getWindow().getDecorView(), R.id.tv_user_name));
        assertEquals("剩余0天", text(a.getWindow().getDecorView(), R.id.tv_vip_day));
        assertEquals("年卡", text(row(a, R.id.recycleView, 1), R.id.tv_title));
        assertEquals("¥128.00", text(row(a, R.id.recycleView, 1), R.id.tv_price));
        assertEquals("去除广告", text(row(a, R.id.recycleView_icon, 1), R.id.tv_title));
        click(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void choosingOfferAndPayMethodMarksThem() {
        VipCenterActivity a = open();
        // The first offer and the first payment method (ll_chat) start selected.
        assertTrue(row(a, R.id.recycleView, 0).isSelected());
        click(row(a, R.id.recycleView, 1));
        // Selection is single: choosing row 1 clears row 0.
        assertFalse(row(a, R.id.recycleView, 0).isSelected());
        assertTrue(row(a, R.id.recycleView, 1).isSelected());
        assertTrue(a.findViewById(R.id.ll_chat).isSelected());
        click(a.findViewById(R.id.ll_zhifubao));
        assertTrue(a.findViewById(R.id.ll_zhifubao).isSelected());
        assertFalse(a.findViewById(R.id.ll_chat).isSelected());
    }

    @Test
    public void payNeedsAgreementAndEndsUnpaidUnlessBillingPays() {
        VipCenterActivity a = open();
        // Without the agreement ticked, paying only shows the agreement toast.
        click(a.findViewById(R.id.tv_send));
        assertEquals("请先阅读并同意《会员服务协议》", toast());
        click(a.findViewById(R.id.iv_agree));
        assertTrue(a.findViewById(R.id.iv_agree).isSelected());
        click(a.findViewById(R.id.tv_send));
        // With no payment armed, the backend's vip/pay answers ret 40001, and its message is what
        // this toast shows.
        waitUntil(() -> "支付未完成".equals(toast()));
        // a fresh screen reloads the user from the backend: still not VIP
        VipCenterActivity b = open();
        assertEquals("剩余0天", text(b.getWindow().getDecorView(), R.id.tv_vip_day));

        // Arms exactly one successful vip/pay; the backend clears the flag once it is used.
        backend.payNextOrder();
        // The final assertion expects this offer to take the remaining days from 0 to 365.
        click(row(b, R.id.recycleView, 1));
        // b is a new screen, so the agreement is ticked again before paying.
        click(b.findViewById(R.id.iv_agree));
        click(b.findViewById(R.id.tv_send));
        // Success shows once the screen reloads the user with the level name that vip/pay set in
        // the backend.
        waitUntil(() -> "VIP会员".equals(text(b.getWindow().getDecorView(), R.id.tv_vip_name)));
        assertEquals("剩余365天", text(b.getWindow().getDecorView(), R.id.tv_vip_day));
    }

    @Test
    public void termsOpenInWebActivity() {
        VipCenterActivity a = open();
        // A one-slot array lets the lambda store the intent, since lambdas can only capture
        // effectively final locals.
        Intent[] i = new Intent[1];
        click(a.findViewById(R.id.tv_protocol));
        waitUntil(() -> (i[0] = next(a)) != null);
        assertEquals(WebActivity.class.getName(), i[0].getComponent().getClassName());
        // The URL comes from the backend's app/h5 answer: the base URL, then h5/, then the key.
        assertTrue(i[0].getStringExtra("url").endsWith("h5/vip_agreement"));
    }
}
