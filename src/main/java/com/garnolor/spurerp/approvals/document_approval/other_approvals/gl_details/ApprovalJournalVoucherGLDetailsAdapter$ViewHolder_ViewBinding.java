/*
 * Ties the eight views of one journal-voucher GL row to the matching package-private fields of the
 * adapter's ViewHolder, and clears them again on unbind. The constructor looks up each view by id
 * inside the row's inflated layout. ButterKnife.bind, called in the holder's constructor, finds
 * this class by the holder's binary class name plus the _ViewBinding suffix.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.gl_details;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ApprovalJournalVoucherGLDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind() runs; null afterwards means the bindings are already
     * cleared.
     */
    private ApprovalJournalVoucherGLDetailsAdapter.ViewHolder target;

    public ApprovalJournalVoucherGLDetailsAdapter$ViewHolder_ViewBinding(
            ApprovalJournalVoucherGLDetailsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout or the view has another
        // type. The quoted field name appears in the message, so a layout change that drops or
        // retypes a view fails at bind time.
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
        target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
        target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
        target.txtSegment = Utils.findRequiredViewAsType(source, R.id.txtSegment, "field 'txtSegment'", TextView.class);
        target.txtCreditAmount = Utils.findRequiredViewAsType(source, R.id.txtCreditAmount, "field 'txtCreditAmount'", TextView.class);
        target.txtDebitAmount = Utils.findRequiredViewAsType(source, R.id.txtDebitAmount, "field 'txtDebitAmount'", TextView.class);
        target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
        // divider5 is a plain View, so only its presence is checked and no cast is made.
        target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
    }

    @Override
    public void unbind() {
        ApprovalJournalVoucherGLDetailsAdapter.ViewHolder target = this.target;
        // A second unbind() throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.txtDescription = null;
        target.txtCode = null;
        target.guideline5 = null;
        target.txtSegment = null;
        target.txtCreditAmount = null;
        target.txtDebitAmount = null;
        target.txtRowNo = null;
        target.divider5 = null;
    }
}
