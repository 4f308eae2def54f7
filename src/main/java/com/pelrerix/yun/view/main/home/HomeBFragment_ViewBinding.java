/*
 * Connects HomeBFragment to its inflated layout. It assigns the recycler view and routes clicks on
 * iv_ad and iv_long_video to onViewClicked through DebouncingOnClickListener, which drops rapid
 * repeat clicks. unbind clears the field, detaches both listeners and throws if it is called
 * twice.
 */
package com.pelrerix.yun.view.main.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerix.yun.R;

public class HomeBFragment_ViewBinding implements Unbinder {
  private HomeBFragment target;

  /**
   * Both click targets are kept so unbind can detach their listeners.
   */
  private View ivAdView;

  private View ivLongVideoView;

  @UiThread
  public HomeBFragment_ViewBinding(final HomeBFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if recycleView is missing from the layout or is not a
    // RecyclerView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "method 'onViewClicked'");
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view is reused for the second lookup, and its own field keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.iv_long_video, "method 'onViewClicked'");
    ivLongVideoView = view;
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
    HomeBFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;

    // Removing each listener drops its hold on the fragment through the captured target.
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    ivLongVideoView.setOnClickListener(null);
    ivLongVideoView = null;
  }
}
