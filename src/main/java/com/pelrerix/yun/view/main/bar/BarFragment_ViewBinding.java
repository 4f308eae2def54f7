/*
 * Connects BarFragment to its inflated layout. The constructor finds the required views, assigns
 * them to the fragment's @BindView fields, and routes iv_ad clicks to onViewClicked through a
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind undoes all of this, and a
 * second call throws.
 */
package com.pelrerix.yun.view.main.bar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerix.yun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BarFragment_ViewBinding implements Unbinder {
  private BarFragment target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View ivAdView;

  @UiThread
  public BarFragment_ViewBinding(final BarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type; the quoted text names the field in that error.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BarFragment target = this.target;
    // target is nulled on the first unbind, so a repeated unbind fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mSmartRefresh = null;

    // Removing the listener stops it from holding a reference to the fragment through the captured
    // target.
    ivAdView.setOnClickListener(null);
    ivAdView = null;
  }
}
