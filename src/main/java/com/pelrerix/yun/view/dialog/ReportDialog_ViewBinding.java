/*
 * Binds the report dialog: it stores the radio group in the dialog and sends confirm clicks,
 * through a debouncing listener, to onConfirm. unbind clears both and throws if called again.
 */
package com.pelrerix.yun.view.dialog;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerix.yun.R;

public class ReportDialog_ViewBinding implements Unbinder {
  private ReportDialog target;

  private View tvConfirmView;

  @UiThread
  public ReportDialog_ViewBinding(final ReportDialog target, View source) {
    this.target = target;

    View view;
    target.mRgReason = Utils.findRequiredViewAsType(source, R.id.rg_reason, "field 'mRgReason'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirm'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onConfirm takes no argument, so the clicked view is not passed on.
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDialog target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgReason = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
