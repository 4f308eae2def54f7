/*
 * Connects SettingActivity to its layout. The constructor fills the title and more-button fields
 * and sends clicks on the back button, the youth-mode row and the phone-info row to the one
 * onViewClicked, which tells them apart by id. Each clickable view is kept in a field so unbind
 * can take its listener off. unbind also clears the fields and throws if the binding was already
 * cleared.
 */
package com.pelrerix.yun.view.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerix.yun.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View ivBackView;

    private View tvYouthView;

    private View tvPhoneInfoView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Looks the views up from the decor view, so the layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        // The local view is reused for each clickable lookup, while the fields keep each result.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // Butter Knife's debouncing listener drops a click that follows another before the main
        // thread has moved on, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_youth, "method 'onViewClicked'");
        tvYouthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_info, "method 'onViewClicked'");
        tvPhoneInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvMore = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvYouthView.setOnClickListener(null);
        tvYouthView = null;
        tvPhoneInfoView.setOnClickListener(null);
        tvPhoneInfoView = null;
    }
}
