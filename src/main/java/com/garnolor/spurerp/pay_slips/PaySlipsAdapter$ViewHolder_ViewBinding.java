/*
 * Binds txtPaySlipDate of a pay slip row holder from the row view and clears it on unbind.
 */
package com.garnolor.spurerp.pay_slips;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class PaySlipsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PaySlipsAdapter.ViewHolder target;

    @UiThread
    public PaySlipsAdapter$ViewHolder_ViewBinding(PaySlipsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails with the quoted field name if the row layout lacks a TextView with this id.
        target.txtPaySlipDate = Utils.findRequiredViewAsType(source, R.id.txtPaySlipDate, "field 'txtPaySlipDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySlipsAdapter.ViewHolder target = this.target;
        // A second unbind throws because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtPaySlipDate = null;
    }
}
