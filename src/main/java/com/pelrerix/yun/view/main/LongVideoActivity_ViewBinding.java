/*
 * Binds LongVideoActivity's view fields to views found by id under a root view, and routes clicks
 * on iv_more and iv_back to onViewClicked. The two clicked views are kept so unbind can detach
 * their listeners after nulling the fields. unbind works once; a second call throws.
 */
package com.pelrerix.yun.view.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerix.yun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LongVideoActivity_ViewBinding implements Unbinder {
  private LongVideoActivity target;

  private View ivMoreView;
  private View ivBackView;

  @UiThread
  public LongVideoActivity_ViewBinding(LongVideoActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set for
    // the lookups to find the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LongVideoActivity_ViewBinding(final LongVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // iv_more is both a field and a click source, so it is found once and then cast. The string
    // names both uses for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    ivMoreView = view;
    // ButterKnife's debouncing listener drops clicks that arrive right after one it has just
    // passed on, so a quick double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // iv_back has no field, only a click handler.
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
  @CallSuper
  public void unbind() {
    LongVideoActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvMore = null;
    target.mRecycleView = null;
    target.mSmartRefresh = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
