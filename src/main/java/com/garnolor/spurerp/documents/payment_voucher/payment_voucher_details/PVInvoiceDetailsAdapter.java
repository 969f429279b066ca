/*
 * Lists the documents merged into a payment voucher, one row per MergedDocDetail. Each row shows a
 * letter icon, document code, segment, date, reference and total amount. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder from the list held by reference. The Context
 * supplies the icon's colour and font, and the optional Currency decides how amounts are
 * formatted.
 */
package com.garnolor.spurerp.documents.payment_voucher.payment_voucher_details;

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
import com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details.Currency;
import com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details.MergedDocDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class PVInvoiceDetailsAdapter extends RecyclerView.Adapter<PVInvoiceDetailsAdapter.ViewHolder> {

    private List<MergedDocDetail> mergedDocDetails;
    /**
     * May be null; amounts then fall back to the total's own string form.
     */
    private Currency currency;
    private Context context;

    public PVInvoiceDetailsAdapter(Context context,List<MergedDocDetail> mergedDocDetails, Currency currency) {
        this.context = context;
        this.mergedDocDetails = mergedDocDetails;
        this.currency = currency;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_approval_merged_doc_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MergedDocDetail mergedDocDetail = mergedDocDetails.get(position);
        // Colour and font are set on every bind, so a recycled icon always looks the same as a
        // fresh one.
        holder.mliDocId.setShapeColor(ContextCompat.getColor(context,R.color.black));
        holder.mliDocId.setLetterTypeface(ResourcesCompat.getFont(context,R.font.poppins_medium));
        holder.mliDocId.setLetter(mergedDocDetail.getDocumentID());
        holder.txtDocCode.setText(mergedDocDetail.getPulledDocCode());
        holder.txtSegment.setText(mergedDocDetail.getSegmentCode());
        // The date here is parsed as yyyy-MM-dd, unlike the approvers list, and reformatted to
        // day, short month name and year.
        holder.txtDocDate.setText(DisplayUtils.getFormattedDateString(mergedDocDetail.getPulledDocDate(),"yyyy-MM-dd","dd MMM yyyy"));
        // The label prefix is part of the text itself, so every row gets it whatever the reference
        // holds.
        holder.txtReference.setText("Ref : "+mergedDocDetail.getReferenceNo());
        // With a currency, the total is turned into a double and formatted to the currency's
        // decimal places, so the total must be non-null there. Without a currency, String.valueOf
        // shows the amount as it is.
        holder.txtAmount.setText(currency != null ? DisplayUtils.getFormattedPriceString(mergedDocDetail.getTotalAmount().doubleValue(),currency.getDecimalPlaces().intValue()) : String.valueOf(mergedDocDetail.getTotalAmount()));
    }
    @Override
    public int getItemCount() {
        return mergedDocDetails.size();
    }

    /**
     * The holder's fields are bound from itemView in the constructor; the divider is bound but not
     * changed by onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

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
