/*
 * Ties the ten views of one item-detail row to the ViewHolder fields of
 * ApprovalItemDetailsAdapter, and nulls them again on unbind. The constructor looks up each view
 * by id in the row's inflated layout and casts it to the field's type. ButterKnife.bind, called in
 * the holder's constructor, reaches this class through the holder's binary class name plus the
 * _ViewBinding suffix.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.item_details;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ApprovalItemDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder, or null once unbind() has run.
     */
    private ApprovalItemDetailsAdapter.ViewHolder target;

    public ApprovalItemDetailsAdapter$ViewHolder_ViewBinding(ApprovalItemDetailsAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type, naming the field
        // in the message. The row layout must therefore keep all of these ids with these view
        // types.
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
        target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
        target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
        target.txtUOM = Utils.findRequiredViewAsType(source, R.id.txtUOM, "field 'txtUOM'", TextView.class);
        target.txtQtyUnit = Utils.findRequiredViewAsType(source, R.id.txtQtyUnit, "field 'txtQtyUnit'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
        target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
        target.txtTax = Utils.findRequiredViewAsType(source, R.id.txtTax, "field 'txtTax'", TextView.class);
        target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
        // divider5 is bound as a plain View, so no cast is checked for it.
        target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
    }

    @Override
    public void unbind() {
        ApprovalItemDetailsAdapter.ViewHolder target = this.target;
        // A repeated unbind() throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.txtDescription = null;
        target.txtCode = null;
        target.guideline5 = null;
        target.txtUOM = null;
        target.txtQtyUnit = null;
        target.txtAmount = null;
        target.txtDiscount = null;
        target.txtTax = null;
        target.txtRowNo = null;
        target.divider5 = null;
    }
}
