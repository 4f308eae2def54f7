/*
 * Wires CreateCenterActivity's back button, title, more button, list and refresh layout to its
 * fields through ButterKnife, and sends clicks on the back and more buttons to the activity's
 * onViewClicked. The constructor finds each view under a root view and stores it in the activity.
 * unbind later clears those fields and detaches the two click listeners, and it may run only once
 * per binding.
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

public class CreateCenterActivity_ViewBinding implements Unbinder {
    private CreateCenterActivity target;

    /**
     * Each of these views got a click listener in the constructor and is kept only so unbind can
     * remove that listener.
     */
    private View view7f0900eb;
    private View view7f090110;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or the required lookups throw.
     */
    public CreateCenterActivity_ViewBinding(CreateCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateCenterActivity_ViewBinding(final CreateCenterActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view7f0900eb = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run once after
        // a handled click, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        view7f090110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CreateCenterActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching the activity
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvMore = null;
        target.mRecycleView = null;
        target.mSmartRefresh = null;

        // The anonymous listeners hold the activity, so each stored view drops its listener before
        // the reference is forgotten.
        view7f0900eb.setOnClickListener(null);
        view7f0900eb = null;
        view7f090110.setOnClickListener(null);
        view7f090110 = null;
    }
}
