/*
 * Connects a PublishActivity to its views and its tap handler, then takes that connection apart
 * again. The constructor looks up each id in the given root and throws if a view is missing or has
 * the wrong type. Taps on the add-image, back and publish views all go to the one onViewClicked
 * method, which has to tell them apart by the view it is passed. unbind may run only once: it
 * clears the activity's fields and detaches every listener, so the views stop holding on to the
 * activity.
 */
package com.pelrerix.yun.view.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerix.yun.R;

public class PublishActivity_ViewBinding implements Unbinder {
    private PublishActivity target;

    /**
     * These three clickable views are kept here only so that unbind can detach their listeners;
     * the back and publish views have no field on the activity.
     */
    private View ivBackView;
    private View tvAddImgView;
    private View tvPublishView;

    public PublishActivity_ViewBinding(PublishActivity target) {
        // The root is the window's decor view, so the search covers the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public PublishActivity_ViewBinding(final PublishActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        // The description names the field and the method, and it appears in the exception thrown
        // when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_add_img, "field 'mTvAddImg' and method 'onViewClicked'");
        target.mTvAddImg = Utils.castView(view, R.id.tv_add_img, "field 'mTvAddImg'", TextView.class);
        tvAddImgView = view;
        // DebouncingOnClickListener turns quick repeated taps into one; every bound view sends its
        // taps to the same onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
        tvPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishActivity target = this.target;
        // A second call throws, because target is set to null on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvMore = null;
        target.mEtContent = null;
        target.mTvAddImg = null;
        target.mRecycleView = null;

        // Each listener's inner class holds the target, so clearing the listeners lets go of the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAddImgView.setOnClickListener(null);
        tvAddImgView = null;
        tvPublishView.setOnClickListener(null);
        tvPublishView = null;
    }
}
