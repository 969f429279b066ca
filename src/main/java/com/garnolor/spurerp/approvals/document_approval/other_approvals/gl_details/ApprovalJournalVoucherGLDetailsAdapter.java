/*
 * Lists the general-ledger lines of a journal voucher in a RecyclerView, one row per GLDetail.
 * Rows are numbered from 1, and debit and credit are formatted to the currency's decimal places.
 * The list and the currency are held by reference from the constructor and read again on every
 * bind, so a change to the list needs a matching notify call. setCurrency swaps the currency and
 * redraws every row. Row views come from the nested ViewHolder, which is bound through
 * ButterKnife.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.gl_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.Currency;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.GLDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class ApprovalJournalVoucherGLDetailsAdapter extends RecyclerView.Adapter<ApprovalJournalVoucherGLDetailsAdapter.ViewHolder> {

    private Context context;
    private List<GLDetail> glDetails;
    private Currency currency;

    public ApprovalJournalVoucherGLDetailsAdapter(Context context, List<GLDetail> glDetails, Currency currency) {
        this.context = context;
        this.glDetails = glDetails;
        this.currency = currency;
    }

    /**
     * Replaces the formatting currency and calls notifyDataSetChanged, so every visible row is
     * rebound with the new decimal places.
     */
    public void setCurrency(Currency currency) {
        this.currency = currency;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_approval_journal_voucher_gl_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GLDetail glDetail = glDetails.get(position);
        // Row labels are 1-based: position 0 shows "#1" and position 4 shows "#5".
        holder.txtRowNo.setText("#" + (position + 1));
        holder.txtDescription.setText(glDetail.getNarration());
        // Code and description are joined with " - ", so code 4010 with description Sales reads
        // "4010 - Sales".
        holder.txtCode.setText(glDetail.getgLCode() + " - " + glDetail.getgLDescription());
        holder.txtSegment.setText(glDetail.getSegmentCode());
        double debitAmount = glDetail.getDebitAmount();
        double creditAmount = glDetail.getCreditAmount();
        // Both the debit and the credit line are always shown with their labels, even when one of
        // them is zero.
        holder.txtDebitAmount.setText("Debit - " + DisplayUtils.getFormattedPriceString(debitAmount, currency.getDecimalPlaces().intValue()));
        holder.txtCreditAmount.setText("Credit - " + DisplayUtils.getFormattedPriceString(creditAmount, currency.getDecimalPlaces().intValue()));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size directly, so an empty list shows no rows.
        return glDetails.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. Its fields are
     * package-private so the binding class in this package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtRowNo)
        TextView txtRowNo;
        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.txtCode)
        TextView txtCode;
        @BindView(R.id.guideline5)
        Guideline guideline5;
        @BindView(R.id.divider5)
        View divider5;
        @BindView(R.id.txtSegment)
        TextView txtSegment;
        @BindView(R.id.txtCreditAmount)
        TextView txtCreditAmount;
        @BindView(R.id.txtDebitAmount)
        TextView txtDebitAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching _ViewBinding class. The returned
            // Unbinder is not kept, so these fields stay set for the holder's whole life.
            ButterKnife.bind(this, itemView);
        }
    }
}
