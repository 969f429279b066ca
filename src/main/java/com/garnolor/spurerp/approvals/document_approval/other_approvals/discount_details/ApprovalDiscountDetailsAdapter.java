/*
 * Shows a list of discount details as RecyclerView rows. Each row shows its row number,
 * description, percentage, and the amount that percentage yields from a single base value passed
 * in from outside. onCreateViewHolder inflates the row layout, and the ViewHolder binds its
 * widgets through ButterKnife. onBindViewHolder computes each row's amount at bind time, rather
 * than reading an amount stored on the detail.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.discount_details;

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
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.Currency;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.DiscountDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import org.jetbrains.annotations.NotNull;

import java.text.DecimalFormat;
import java.util.List;

public class ApprovalDiscountDetailsAdapter extends RecyclerView.Adapter<ApprovalDiscountDetailsAdapter.ViewHolder> {

    // Parent Vars
    private Context context;
    /**
     * The list is held by reference. getItemCount and every bind read its current contents.
     */
    private List<DiscountDetail> discountDetails;
    private Currency currency;
    /**
     * The base amount that each row's percentage applies to. The same value is used for every row.
     */
    private double discountApplicable;

    public ApprovalDiscountDetailsAdapter(Context context, List<DiscountDetail> discountDetails, Currency currency, double discountApplicable) {
        this.context = context;
        this.discountDetails = discountDetails;
        this.currency = currency;
        this.discountApplicable = discountApplicable;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_approval_discount_detail_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int position) {
        DiscountDetail discountDetail = discountDetails.get(position);
        // A zero-based position is shown one-based, so the first row reads "#1".
        viewHolder.txtRowNo.setText("#" + (position + 1));
        viewHolder.txtDescription.setText(discountDetail.getDiscountDescription());
        // The "##0.00" pattern always prints two decimals and at least one integer digit. For
        // example, 12.5 prints as "12.50" and 0.5 as "0.50". A new formatter is built on each
        // bind.
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        viewHolder.txtPercentage.setText(decimalFormat.format(discountDetail.getDiscountPercentage()) + "%");
        // For example, a base of 2000 and a percentage of 12.5 give 2000 × 0.125 = 250.0. Dividing
        // by 100D keeps the division in floating point.
        double discountAmount = discountApplicable * (discountDetail.getDiscountPercentage() / 100D);
        // The amount is rounded to the currency's decimal places, which must be non-null for
        // intValue to succeed.
        viewHolder.txtAmount.setText(DisplayUtils.getFormattedPriceString(discountAmount, currency.getDecimalPlaces().intValue()));
    }

    @Override
    public int getItemCount() {
        return discountDetails.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtRowNo)
        TextView txtRowNo;
        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.guideline5)
        Guideline guideline5;
        @BindView(R.id.txtPercentage)
        TextView txtPercentage;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.divider5)
        View divider5;

        public ViewHolder(@NonNull View view) {
            super(view);
            // This must run before onBindViewHolder, which reads txtPercentage, txtAmount and the
            // other fields set here.
            ButterKnife.bind(this, view);
        }
    }

}
