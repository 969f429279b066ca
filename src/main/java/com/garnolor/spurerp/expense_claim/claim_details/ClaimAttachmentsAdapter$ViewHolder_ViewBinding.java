/*
 * Finds the type icon, file name and description views of one attachment row, stores them in the
 * row holder, and clears them on unbind. Each lookup throws if its id is absent or holds another
 * view type, and unbind throws if it is called a second time.
 */
package com.garnolor.spurerp.expense_claim.claim_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ClaimAttachmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ClaimAttachmentsAdapter.ViewHolder target;

    public ClaimAttachmentsAdapter$ViewHolder_ViewBinding(ClaimAttachmentsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgAttachmentType = Utils.findRequiredViewAsType(source, R.id.imgAttachmentType, "field 'imgAttachmentType'", ImageView.class);
        target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txtFileName, "field 'txtFileName'", TextView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        ClaimAttachmentsAdapter.ViewHolder target = this.target;
        // Reaching this throw means unbind already ran on this instance, because the first call
        // nulls target below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAttachmentType = null;
        target.txtFileName = null;
        target.txtDescription = null;
    }
}
