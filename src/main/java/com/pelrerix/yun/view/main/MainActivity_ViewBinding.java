/*
 * Binds MainActivity's ten view fields by id under a root view, and makes the five bottom-bar
 * containers send their clicks to onViewClicked. Those containers get no field, so the binding
 * holds them itself to detach their listeners in unbind. unbind also nulls every bound field, and
 * it may run only once: a second call throws IllegalStateException.
 */
package com.pelrerix.yun.view.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerix.yun.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can clear their click listeners.
   */
  private View llHomeView;
  private View llBarView;
  private View llPublishView;
  private View llShopView;
  private View llMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks up ids under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view and casts it to the field's type. A missing id or wrong type
    // fails with a message naming the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mIvMainHome = Utils.findRequiredViewAsType(source, R.id.iv_main_home, "field 'mIvMainHome'", ImageView.class);
    target.mTvMainHome = Utils.findRequiredViewAsType(source, R.id.tv_main_home, "field 'mTvMainHome'", TextView.class);
    target.mIvMainBar = Utils.findRequiredViewAsType(source, R.id.iv_main_bar, "field 'mIvMainBar'", ImageView.class);
    target.mTvMainBar = Utils.findRequiredViewAsType(source, R.id.tv_main_bar, "field 'mTvMainBar'", TextView.class);
    target.mIvMainShop = Utils.findRequiredViewAsType(source, R.id.iv_main_shop, "field 'mIvMainShop'", ImageView.class);
    target.mTvMainShop = Utils.findRequiredViewAsType(source, R.id.tv_main_shop, "field 'mTvMainShop'", TextView.class);
    target.mIvMainMine = Utils.findRequiredViewAsType(source, R.id.iv_main_mine, "field 'mIvMainMine'", ImageView.class);
    target.mTvMainMine = Utils.findRequiredViewAsType(source, R.id.tv_main_mine, "field 'mTvMainMine'", TextView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    // The containers are click targets only. Each is found, stored, and given a listener that
    // forwards the clicked view, so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onViewClicked'");
    llHomeView = view;
    // ButterKnife's debouncing listener ignores clicks that come right after one it has just
    // passed on, across all such listeners. A quick double tap therefore switches tabs or opens
    // PublishActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bar, "method 'onViewClicked'");
    llBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish, "method 'onViewClicked'");
    llPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onViewClicked'");
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onViewClicked'");
    llMineView = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mViewPager = null;
    target.mIvMainHome = null;
    target.mTvMainHome = null;
    target.mIvMainBar = null;
    target.mTvMainBar = null;
    target.mIvMainShop = null;
    target.mTvMainShop = null;
    target.mIvMainMine = null;
    target.mTvMainMine = null;
    target.mLlBottom = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llBarView.setOnClickListener(null);
    llBarView = null;
    llPublishView.setOnClickListener(null);
    llPublishView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
  }
}
