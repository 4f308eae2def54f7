/*
 * Connects MineFragment's list, avatar, name, level label and refresh layout to its fields. It
 * also sends clicks on the red icon, the eight ll_a to ll_h rows, the settings text and the ad
 * image to the fragment's onViewClicked. The constructor finds each view under the given root,
 * stores the six field views in the fragment, and keeps each of the eleven clickable views so
 * unbind can detach its listener. unbind clears the fragment's fields and then those listeners,
 * and throws if run a second time.
 */
package com.pelrerix.yun.view.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerix.yun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the binding as already cleared.
     */
    private MineFragment target;

    /**
     * Each view here has a listener set by the constructor and is held only so unbind can remove
     * it; the constructor fills them in the order declared.
     */
    private View view7f0903d2;
    private View view7f0902ba;
    private View view7f0902bb;
    private View view7f0902bc;
    private View view7f0902bd;
    private View view7f0902be;
    private View view7f0902bf;
    private View view7f0902c0;
    private View view7f0902c1;
    private View view7f09033c;
    private View view7f090173;

    /**
     * Every id below must exist under source, because a required view that is absent makes the
     * lookup throw, with the quoted field or method name in its message.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mIvUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'mIvUserImg'", CircleImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'mTvVipName'", TextView.class);
        View view;
        // iv_mine_red is both a field and a click target, so it is found once, then cast and
        // stored, and then given a listener.
        view = Utils.findRequiredView(source, R.id.iv_mine_red, "field 'mIvMineRed' and method 'onViewClicked'");
        target.mIvMineRed = Utils.castView(view, R.id.iv_mine_red, "field 'mIvMineRed'", ImageView.class);
        view7f0903d2 = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run once after
        // a handled click, so a quick double tap opens a page only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        // The ll rows, tv_setting and iv_ad have no field in the fragment, so they are found
        // without a cast, and only the view holding their listener is kept.
        view = Utils.findRequiredView(source, R.id.ll_a, "method 'onViewClicked'");
        view7f0902ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_b, "method 'onViewClicked'");
        view7f0902bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_c, "method 'onViewClicked'");
        view7f0902bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_d, "method 'onViewClicked'");
        view7f0902bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_e, "method 'onViewClicked'");
        view7f0902be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_f, "method 'onViewClicked'");
        view7f0902bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_g, "method 'onViewClicked'");
        view7f0902c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_h, "method 'onViewClicked'");
        view7f0902c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
        view7f09033c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_ad shares onViewClicked with ll_b, and both open the VIP page there.
        view = Utils.findRequiredView(source, R.id.iv_ad, "method 'onViewClicked'");
        view7f090173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind throws rather than nulling fields on a fragment it no longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.mIvUserImg = null;
        target.mTvUserName = null;
        target.mTvVipName = null;
        target.mIvMineRed = null;
        target.mSmartRefresh = null;

        // The anonymous listeners hold the fragment, so each stored view drops its listener before
        // the reference is forgotten.
        view7f0903d2.setOnClickListener(null);
        view7f0903d2 = null;
        view7f0902ba.setOnClickListener(null);
        view7f0902ba = null;
        view7f0902bb.setOnClickListener(null);
        view7f0902bb = null;
        view7f0902bc.setOnClickListener(null);
        view7f0902bc = null;
        view7f0902bd.setOnClickListener(null);
        view7f0902bd = null;
        view7f0902be.setOnClickListener(null);
        view7f0902be = null;
        view7f0902bf.setOnClickListener(null);
        view7f0902bf = null;
        view7f0902c0.setOnClickListener(null);
        view7f0902c0 = null;
        view7f0902c1.setOnClickListener(null);
        view7f0902c1 = null;
        view7f09033c.setOnClickListener(null);
        view7f09033c = null;
        view7f090173.setOnClickListener(null);
        view7f090173 = null;
    }
}
