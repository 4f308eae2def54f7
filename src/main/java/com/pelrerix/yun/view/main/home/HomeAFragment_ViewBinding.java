/*
 * Connects HomeAFragment to its inflated layout. It assigns the recycler and refresh views to the
 * fragment's fields and routes clicks on iv_ad and ll_search to onViewClicked through
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears the fields, detaches
 * both listeners and throws if it is called again.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeAFragment_ViewBinding implements Unbinder {
  private HomeAFragment target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View ivAdView;

  private View llSearchView;

  @UiThread
  public HomeAFragment_ViewBinding(final HomeAFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "method 'onViewClicked'");
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view is reused for the second lookup, and the separate fields are what unbind uses later.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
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
    HomeAFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mSmartRefresh = null;

    // Detaching each listener drops its reference to the fragment held through the captured
    // target.
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
