/*
 * Binds the views of the VIP center screen to fields of a VipCenterActivity and sends clicks on
 * six of them (back, chat, zhifubao row, send, agree and protocol) to the activity's single
 * onViewClicked method. The constructor looks up each view by id under a root view and casts it to
 * its field's type. It also keeps each clickable view in its own field so that unbind can later
 * clear that view's listener. unbind must run after construction and only once: it empties the
 * activity's view fields, detaches the listeners and drops the target, and a second call throws.
 */
package com.pelrerix.yun.view.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerix.yun.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VipCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null once unbind has run; unbind uses that null to detect a repeated call.
     */
    private VipCenterActivity target;

    /**
     * One field per view that gets a click listener, kept so unbind can remove that listener; the
     * other bound views need no such reference.
     */
    private View view7f0800cd;
    private View view7f080102;
    private View view7f08011c;
    private View view7f08020f;
    private View view7f0800cc;
    private View view7f080207;

    public VipCenterActivity_ViewBinding(VipCenterActivity activity) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // window.
        this(activity, activity.getWindow().getDecorView());
    }

    public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id exists under source; the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view7f0800cd = view;
        // The debouncing listener drops a click while an earlier debounced click is still waiting
        // to be re-enabled on the main thread, then forwards the clicked view; since all six views
        // share onViewClicked, that method must tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mRecycleViewIcon = Utils.findRequiredViewAsType(source, R.id.recycleView_icon, "field 'mRecycleViewIcon'", RecyclerView.class);
        target.mIvUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'mIvUserImg'", CircleImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'mTvVipName'", TextView.class);
        target.mTvVipDay = Utils.findRequiredViewAsType(source, R.id.tv_vip_day, "field 'mTvVipDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_chat, "field 'mLlChat' and method 'onViewClicked'");
        target.mLlChat = Utils.castView(view, R.id.ll_chat, "field 'mLlChat'", LinearLayout.class);
        view7f080102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'mLlZhifubao' and method 'onViewClicked'");
        target.mLlZhifubao = Utils.castView(view, R.id.ll_zhifubao, "field 'mLlZhifubao'", LinearLayout.class);
        view7f08011c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This divider and the pay row are bound as fields only, with no click handling.
        target.mViewLinePay = Utils.findRequiredView(source, R.id.view_line_pay, "field 'mViewLinePay'");
        target.mLlPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'mLlPay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
        target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
        view7f08020f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_agree, "field 'mIvAgree' and method 'onViewClicked'");
        target.mIvAgree = Utils.castView(view, R.id.iv_agree, "field 'mIvAgree'", ImageView.class);
        view7f0800cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'onViewClicked'");
        target.mTvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
        view7f080207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        VipCenterActivity target = this.target;
        // Target is nulled on the next line, so a null here means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mRecycleView = null;
        target.mRecycleViewIcon = null;
        target.mIvUserImg = null;
        target.mTvUserName = null;
        target.mTvVipName = null;
        target.mTvVipDay = null;
        target.mLlChat = null;
        target.mLlZhifubao = null;
        target.mViewLinePay = null;
        target.mLlPay = null;
        target.mTvSend = null;
        target.mIvAgree = null;
        target.mTvProtocol = null;

        // Clearing each listener stops the views from keeping the anonymous listeners, which
        // reference the activity, alive after unbinding.
        view7f0800cd.setOnClickListener(null);
        view7f0800cd = null;
        view7f080102.setOnClickListener(null);
        view7f080102 = null;
        view7f08011c.setOnClickListener(null);
        view7f08011c = null;
        view7f08020f.setOnClickListener(null);
        view7f08020f = null;
        view7f0800cc.setOnClickListener(null);
        view7f0800cc = null;
        view7f080207.setOnClickListener(null);
        view7f080207 = null;
    }
}
