/*
 * Connects PhoneInfoActivity's seven text lines, back button, title and more button to its fields,
 * and sends back button clicks to the activity's onViewClicked. The constructor finds each view
 * under a root view. unbind clears all ten fields, removes the single click listener and throws if
 * run twice.
 */
package com.pelrerix.yun.view.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerix.yun.R;

public class PhoneInfoActivity_ViewBinding implements Unbinder {
    private PhoneInfoActivity target;

    /**
     * Only iv_back gets a click listener, so it is the only view kept for unbind to detach.
     */
    private View view7f0900eb;

    /**
     * Uses the window's decor view as the root, so the activity's content view must be set first
     * or the required lookups throw.
     */
    public PhoneInfoActivity_ViewBinding(PhoneInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhoneInfoActivity_ViewBinding(final PhoneInfoActivity target, View source) {
        this.target = target;

        target.mTvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'mTvA'", TextView.class);
        target.mTvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'mTvB'", TextView.class);
        target.mTvC = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'mTvC'", TextView.class);
        target.mTvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'mTvD'", TextView.class);
        target.mTvE = Utils.findRequiredViewAsType(source, R.id.tv_e, "field 'mTvE'", TextView.class);
        target.mTvF = Utils.findRequiredViewAsType(source, R.id.tv_f, "field 'mTvF'", TextView.class);
        target.mTvG = Utils.findRequiredViewAsType(source, R.id.tv_g, "field 'mTvG'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view7f0900eb = view;
        // DebouncingOnClickListener drops repeat clicks until the main thread has run once, so a
        // quick double tap on back calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // iv_more is bound as a field only, with no listener, because the activity's onViewClicked
        // handles iv_back alone.
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        PhoneInfoActivity target = this.target;
        // Clearing target first makes a second unbind fail at this check instead of nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvA = null;
        target.mTvB = null;
        target.mTvC = null;
        target.mTvD = null;
        target.mTvE = null;
        target.mTvF = null;
        target.mTvG = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvMore = null;

        view7f0900eb.setOnClickListener(null);
        view7f0900eb = null;
    }
}
