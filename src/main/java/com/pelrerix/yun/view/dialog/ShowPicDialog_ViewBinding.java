/*
 * Binds the picture dialog's list view into its field, and unbind clears it; there are no click
 * bindings.
 */
package com.pelrerix.yun.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrerix.yun.R;

public class ShowPicDialog_ViewBinding implements Unbinder {
  private ShowPicDialog target;

  @UiThread
  public ShowPicDialog_ViewBinding(ShowPicDialog target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPicDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
