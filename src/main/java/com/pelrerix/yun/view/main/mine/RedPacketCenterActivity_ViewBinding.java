/*
 * Connects RedPacketCenterActivity to its layout. The constructor stores the title, more button,
 * list and refresh layout in the activity's fields and routes back-button clicks to onViewClicked.
 * unbind clears those fields and the listener, and it throws if it is run a second time.
 */
package com.pelrerix.yun.view.main.mine;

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

public class RedPacketCenterActivity_ViewBinding implements Unbinder {
  private RedPacketCenterActivity target;

  private View ivBackView;

  @UiThread
  public RedPacketCenterActivity_ViewBinding(RedPacketCenterActivity target) {
    // Roots the lookups at the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketCenterActivity_ViewBinding(final RedPacketCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // The back button is kept only so unbind can detach its listener.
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
    RedPacketCenterActivity target = this.target;
    // Nulling target first is what marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvMore = null;
    target.mRecycleView = null;
    target.mSmartRefresh = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
