/*
 * Shows a list of advance details as rows in a RecyclerView. onCreateViewHolder inflates the row
 * layout, and the ViewHolder constructor binds its widgets through ButterKnife. onBindViewHolder
 * then fills each row with a one-based row number, the narration and the total amount, rounded to
 * the currency's decimal places. The item count is the list's size at the moment it is asked.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.advance_details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.AdvanceDetail;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.Currency;
import com.garnolor.spurerp.utils.DisplayUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ApprovalAdvanceDetailsAdapter extends RecyclerView.Adapter<ApprovalAdvanceDetailsAdapter.ViewHolder> {

    // Parent Vars
    private Context context;
    /**
     * The list is kept by reference, and both the item count and every bind read it directly.
     */
    private List<AdvanceDetail> advanceDetails;
    /**
     * Only its decimal places are read here. It must be non-null, and so must getDecimalPlaces(),
     * or the intValue call throws.
     */
    private Currency currency;

    public ApprovalAdvanceDetailsAdapter(Context context, List<AdvanceDetail> advanceDetails, Currency currency) {
        this.context = context;
        this.advanceDetails = advanceDetails;
        this.currency = currency;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_approval_advance_detail_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int position) {
        AdvanceDetail advanceDetail = advanceDetails.get(position);
        // position is zero-based, so the first row shows "#1" and the fifth shows "#5".
        viewHolder.txtRowNo.setText("#" + (position + 1));
        viewHolder.txtDescription.setText(advanceDetail.getNarration());
        // This uses the two-argument formatter with no currency code. The fragment's total passes
        // currency.getCurrency() in addition.
        viewHolder.txtAmount.setText(DisplayUtils.getFormattedPriceString(advanceDetail.getTotalAmount(), currency.getDecimalPlaces().intValue()));
    }

    @Override
    public int getItemCount() {
        return advanceDetails.size();
    }

    /**
     * A non-static inner class, so each holder holds a reference to its adapter. Its fields are
     * set only by the binding call in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtRowNo)
        TextView txtRowNo;
        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.guideline5)
        Guideline guideline5;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.divider5)
        View divider5;

        public ViewHolder(@NonNull View view) {
            super(view);
            // This must run before onBindViewHolder, because the bind reads txtRowNo,
            // txtDescription and txtAmount.
            ButterKnife.bind(this, view);
        }
    }

}
