/*
 * Looks up each view of one GL detail row by id and stores it in the matching
 * GLDetailsAdapter.ViewHolder field, including the guideline and a plain divider view. unbind
 * later sets every field and the target back to null. A missing id or a view of the wrong class
 * fails when the holder is constructed rather than on first use.
 */
package com.garnolor.spurerp.documents.supplier_invoice.new_bsi;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class GLDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GLDetailsAdapter.ViewHolder target;

    public GLDetailsAdapter$ViewHolder_ViewBinding(GLDetailsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
        target.txtOverflowMenu = Utils.findRequiredViewAsType(source, R.id.txtOverflowMenu, "field 'txtOverflowMenu'", TextView.class);
        target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
        target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
        target.txtSegment = Utils.findRequiredViewAsType(source, R.id.txtSegment, "field 'txtSegment'", TextView.class);
        target.txtTransaction = Utils.findRequiredViewAsType(source, R.id.txtTransaction, "field 'txtTransaction'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
        target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
        target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
        // divider5 is kept as a plain View, so only its presence is checked, not its class.
        target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
    }

    @Override
    public void unbind() {
        GLDetailsAdapter.ViewHolder target = this.target;
        // A second unbind throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target along with the fields leaves no reference from this object to
        // the holder or its views.
        this.target = null;

        target.txtDescription = null;
        target.txtOverflowMenu = null;
        target.txtCode = null;
        target.guideline5 = null;
        target.txtSegment = null;
        target.txtTransaction = null;
        target.txtAmount = null;
        target.txtDiscount = null;
        target.txtRowNo = null;
        target.divider5 = null;
    }
}
