/*
 * Finds the views of one approval row and assigns them to the row holder: the name, level, status,
 * date and comment texts, a guideline, an image and a divider. unbind sets all of them back to
 * null. A lookup throws when an id is missing or holds an unexpected type, and a second unbind
 * throws too.
 */
package com.garnolor.spurerp.expense_claim.claim_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ECHistoryApprovalsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ECHistoryApprovalsAdapter.ViewHolder target;

    public ECHistoryApprovalsAdapter$ViewHolder_ViewBinding(ECHistoryApprovalsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtEmpName = Utils.findRequiredViewAsType(source, R.id.txtEmpName, "field 'txtEmpName'", TextView.class);
        target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
        target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
        target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txtLevel, "field 'txtLevel'", TextView.class);
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
        // The divider is fetched with findRequiredView and no type check, because its field is a
        // plain View and any view type fits.
        target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
        target.txtApprovedDate = Utils.findRequiredViewAsType(source, R.id.txtApprovedDate, "field 'txtApprovedDate'", TextView.class);
        target.txtApprovedComments = Utils.findRequiredViewAsType(source, R.id.txtApprovedComments, "field 'txtApprovedComments'", TextView.class);
    }

    @Override
    public void unbind() {
        ECHistoryApprovalsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field, including the guideline and the image the adapter never sets,
        // releases all view references held by the holder.
        target.txtEmpName = null;
        target.guideline5 = null;
        target.imageView9 = null;
        target.txtLevel = null;
        target.txtStatus = null;
        target.divider5 = null;
        target.txtApprovedDate = null;
        target.txtApprovedComments = null;
    }
}
