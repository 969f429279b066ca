/*
 * Binds txtDescription and txtValue of a pay slip entry row holder from the row view, and clears
 * both on unbind.
 */
package com.garnolor.spurerp.pay_slips;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class PaySlipsEntryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PaySlipsEntryAdapter.ViewHolder target;

    @UiThread
    public PaySlipsEntryAdapter$ViewHolder_ViewBinding(PaySlipsEntryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the inflated layout lacks a TextView
        // with that id, so all three entry layouts need both ids.
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
        target.txtValue = Utils.findRequiredViewAsType(source, R.id.txtValue, "field 'txtValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySlipsEntryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw.
        this.target = null;

        target.txtDescription = null;
        target.txtValue = null;
    }
}
