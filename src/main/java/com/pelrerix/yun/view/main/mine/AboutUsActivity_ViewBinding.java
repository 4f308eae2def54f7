/*
 * Connects a laid-out AboutUsActivity to its views. The constructor looks up the back button,
 * title, more and version views under the given root, stores three of them in the activity's
 * fields, and routes back-button clicks to its onViewClicked. unbind undoes this once, clearing
 * the fields and the listener; a second call throws.
 */
package com.pelrerix.yun.view.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerix.yun.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    private View ivBackView;

    public AboutUsActivity_ViewBinding(AboutUsActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent, and the quoted text names the binding in
        // that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvMore = null;
        target.mTvVersion = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
