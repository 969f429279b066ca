/*
 * Lists MergedDocDetail entries, one row each, showing a letter icon with the document ID, the
 * document code, segment, date, reference and total amount. The caller supplies the list, a
 * Context used for the icon's colour and font, and one Currency shared by all rows. Each bind
 * reads the entry at the row position and rewrites each text field and the icon, so a recycled row
 * shows only the new entry's values.
 */
package com.garnolor.spurerp.documents.receipt_voucher.receipt_voucher_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details.Currency;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details.MergedDocDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class RVInvoiceDetailsAdapter extends RecyclerView.Adapter<RVInvoiceDetailsAdapter.ViewHolder> {

    private Context context;
    private List<MergedDocDetail> mergedDocDetails;
    /**
     * This currency is shared by all rows and may be null; nothing replaces it after construction.
     */
    private Currency currency;

    /**
     * The same currency sets the decimal places for every row. Without one, the amount is shown as
     * the raw number.
     */
    public RVInvoiceDetailsAdapter(Context context, List<MergedDocDetail> mergedDocDetails, Currency currency) {
        this.context = context;
        this.mergedDocDetails = mergedDocDetails;
        this.currency = currency;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_approval_merged_doc_detail_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MergedDocDetail mergedDocDetail = mergedDocDetails.get(position);
        // The letter icon is styled on each bind with the black colour and the poppins_medium
        // font, then given the document ID as its letter.
        holder.mliDocId.setShapeColor(ContextCompat.getColor(context,R.color.black));
        holder.mliDocId.setLetterTypeface(ResourcesCompat.getFont(context,R.font.poppins_medium));
        holder.mliDocId.setLetter(mergedDocDetail.getDocumentID());

        holder.txtDocCode.setText(mergedDocDetail.getPulledDocCode());
        holder.txtSegment.setText(mergedDocDetail.getSegmentCode());
        // The first pattern passed here is yyyy-MM-dd, while the approver list passes dd-MM-yyyy
        // for its dates. Both ask for dd MMM yyyy as the second pattern.
        holder.txtDocDate.setText(DisplayUtils.getFormattedDateString(mergedDocDetail.getPulledDocDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        // The reference is prefixed with the fixed label "Ref : "; for example, a reference of
        // R-17 shows as "Ref : R-17".
        holder.txtReference.setText("Ref : " + mergedDocDetail.getReferenceNo());
        // currency is checked on every bind, though it is fixed at construction. With a currency,
        // the amount and currency.getDecimals() go to DisplayUtils. Otherwise, String.valueOf
        // gives the number's plain Java text form.
        holder.txtAmount.setText(currency != null ? DisplayUtils.getFormattedPriceString(mergedDocDetail.getTotalAmount(),currency.getDecimals()) : String.valueOf(mergedDocDetail.getTotalAmount()));

    }

    @Override
    public int getItemCount() {
        return mergedDocDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDocCode)
        TextView txtDocCode;
        @BindView(R.id.txtDocDate)
        TextView txtDocDate;
        @BindView(R.id.guideline5)
        Guideline guideline5;
        @BindView(R.id.txtSegment)
        TextView txtSegment;
        @BindView(R.id.txtReference)
        TextView txtReference;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.mliDocId)
        MaterialLetterIcon mliDocId;
        @BindView(R.id.divider5)
        View divider5;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
