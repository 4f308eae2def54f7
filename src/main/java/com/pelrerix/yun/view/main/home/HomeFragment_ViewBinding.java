/*
 * Binds HomeFragment's pager and two tab views by id and sends taps on both tabs to onViewClicked.
 * There is only the two-argument constructor, so the caller supplies the fragment's inflated root.
 * unbind, which overrides must call through, clears the three fields and detaches both listeners,
 * and it throws on a second call.
 */
package com.pelrerix.yun.view.main.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerix.yun.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View tvVideoView;

  private View tvGroundView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mViewPager'", ViewPager.class);
    // The video tab is both a field and a tap target, so the view is found once and cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'mTvVideo' and method 'onViewClicked'");
    target.mTvVideo = Utils.castView(view, R.id.tv_video, "field 'mTvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ground tab is bound the same way, and onViewClicked tells the two apart by id.
    view = Utils.findRequiredView(source, R.id.tv_ground, "field 'mTvGround' and method 'onViewClicked'");
    target.mTvGround = Utils.castView(view, R.id.tv_ground, "field 'mTvGround'", TextView.class);
    tvGroundView = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.mViewPager = null;
    target.mTvVideo = null;
    target.mTvGround = null;

    // Removing the listeners lets go of the fragment they capture.
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvGroundView.setOnClickListener(null);
    tvGroundView = null;
  }
}
