/*
 * Binds BarDetailActivity's header, list and refresh views by id and sends taps on the back view
 * to onViewClicked. The one-argument constructor uses the window's decor view as root. Each lookup
 * throws if its id is missing or holds another view type, so the layout must contain all seven
 * ids. unbind clears the six fields, removes the back listener and refuses to run twice.
 */
package com.pelrerix.yun.view.main.bar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerix.yun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BarDetailActivity_ViewBinding implements Unbinder {
    private BarDetailActivity target;

    /**
     * Only the back view is kept, because it is the only one with a listener to detach.
     */
    private View ivBackView;

    public BarDetailActivity_ViewBinding(BarDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BarDetailActivity_ViewBinding(final BarDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        target.mTvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_bar_follow_num, "field 'mTvFollowNum'", TextView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        // Back has no field on the activity, and onViewClicked there ignores the view it is given.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BarDetailActivity target = this.target;
        // target has been cleared by an earlier unbind, so running again would touch nothing; it
        // throws instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvMore = null;
        target.mIvCover = null;
        target.mTvFollowNum = null;
        target.mRecycleView = null;
        target.mSmartRefresh = null;

        // Detaching the listener releases its reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
