/*
 * Ties the fragment's four layout views to its fields by id and nulls them on unbind.
 * ButterKnife.bind in ApprovalItemDetailsFragment.onCreateView returns an instance of this class,
 * which the fragment keeps as its Unbinder and calls in onDestroyView.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.item_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ApprovalItemDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which makes a repeat call throw.
     */
    private ApprovalItemDetailsFragment target;

    public ApprovalItemDetailsFragment_ViewBinding(ApprovalItemDetailsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so
        // fragment_approval_item_details must contain all four ids.
        target.llItemDetails = Utils.findRequiredViewAsType(source, R.id.llItemDetails, "field 'llItemDetails'", LinearLayout.class);
        target.rvItemDetails = Utils.findRequiredViewAsType(source, R.id.rvItemDetails, "field 'rvItemDetails'", RecyclerView.class);
        target.txtItemTotal = Utils.findRequiredViewAsType(source, R.id.txtItemTotal, "field 'txtItemTotal'", TextView.class);
        target.txtNoDetailsAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDetailsAvailable, "field 'txtNoDetailsAvailable'", TextView.class);
    }

    @Override
    public void unbind() {
        ApprovalItemDetailsFragment target = this.target;
        // A second unbind() throws; the fragment avoids this by nulling its unbinder after the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llItemDetails = null;
        target.rvItemDetails = null;
        target.txtItemTotal = null;
        target.txtNoDetailsAvailable = null;
    }
}
