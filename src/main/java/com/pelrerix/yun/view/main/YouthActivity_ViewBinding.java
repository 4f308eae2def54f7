/*
 * Binds YouthActivity's list and two text views by id and sends taps on both text views to its
 * onViewClicked. Both constructors are marked for the UI thread, and the one-argument form
 * searches the whole window. unbind must be called through by any override; it clears the three
 * fields and detaches both listeners, and it throws on a second call.
 */
package com.pelrerix.yun.view.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerix.yun.R;

public class YouthActivity_ViewBinding implements Unbinder {
  private YouthActivity target;

  private View tvMoreView;

  private View tvTitleView;

  @UiThread
  public YouthActivity_ViewBinding(YouthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouthActivity_ViewBinding(final YouthActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    // mTvMore is both a field and a tap target, so the view is found once, cast to TextView for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is clickable too, so onViewClicked receives tv_title as well as tv_more.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    tvTitleView = view;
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
    YouthActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mTvMore = null;
    target.mTvTitle = null;

    // Removing the listeners drops their reference to the activity.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
