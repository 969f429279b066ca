/*
 * Lists the taxes applied to a document, one RecyclerView row per tax, with a row number,
 * description, percentage and the amount that percentage yields on a shared taxable base. Every
 * row uses the same base and currency. The fragment computes its total with the same formula, so
 * the two must change together.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.tax_details;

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
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.TaxDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ApprovalTaxDetailsAdapter extends RecyclerView.Adapter<ApprovalTaxDetailsAdapter.ViewHolder> {

    private Context context;
    private List<TaxDetail> taxDetails;
    private Currency currency;
    /**
     * Base amount that every percentage is applied to; it is unboxed in each bind, so it must not
     * be null.
     */
    private Double taxApplicable;

    public ApprovalTaxDetailsAdapter(Context context, List<TaxDetail> taxDetails, Currency currency, Double taxApplicable) {
        this.context = context;
        this.taxDetails = taxDetails;
        this.currency = currency;
        this.taxApplicable = taxApplicable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_approval_tax_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ApprovalTaxDetailsAdapter.ViewHolder holder, int position) {
        TaxDetail taxDetail = taxDetails.get(position);

        // Row numbers start at 1, so position 0 shows #1.
        holder.txtRowNo.setText("#" + (position + 1));
        holder.txtDescription.setText(taxDetail.getTaxDescription());
        // The pattern ##0.00 always shows two decimals and at least one integer digit, for example
        // 5 becomes 5.00% and 0.5 becomes 0.50%.
        holder.txtPercentage.setText(new DecimalFormat("##0.00").format(taxDetail.getTaxPercentage()) + "%");
        // The tax amount is the base times the percentage over 100, for example a base of 1000 at
        // 18% gives 1000 * 0.18 = 180, formatted with the currency's decimal places but no symbol.
        holder.txtAmount.setText(DisplayUtils.getFormattedPriceString((taxApplicable * (taxDetail.getTaxPercentage() / 100.0)), currency.getDecimalPlaces()));
    }

    @Override
    public int getItemCount() {
        return taxDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.guideline5)
        Guideline guideline5;
        @BindView(R.id.txtPercentage)
        TextView txtPercentage;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.txtRowNo)
        TextView txtRowNo;
        @BindView(R.id.divider5)
        View divider5;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
