/*
 * Binds the password dialog: it stores the password field in the dialog and sends confirm clicks,
 * through a debouncing listener, to onViewClicked. unbind clears the field and the click listener
 * and throws if called a second time.
 */
package com.pelrerix.yun.view.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerix.yun.R;

public class PwdDialog_ViewBinding implements Unbinder {
    private PwdDialog target;

    private View tvConfirmView;

    public PwdDialog_ViewBinding(final PwdDialog target, View source) {
        this.target = target;

        View view;
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        // Confirm is bound only as a click target; the dialog has no field for it, so only the
        // view reference here is kept, for unbind.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PwdDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPwd = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
