/*
 * Lists pay slip entries as description and amount rows. One EntryType, fixed at construction,
 * picks the row layout for the whole list, and one Currency sets how many decimals every amount is
 * shown with.
 */
package com.garnolor.spurerp.pay_slips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.payslips.payslip_details.Currency;
import com.garnolor.spurerp.models.api.payslips.payslip_details.PaySlipEntry;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class PaySlipsEntryAdapter extends RecyclerView.Adapter<PaySlipsEntryAdapter.ViewHolder> {
    /**
     * Selects the row layout only; binding is the same for all three types.
     */
    public enum EntryType {
        TYPE_FD,
        TYPE_ADDITION,
        TYPE_DEDUCTION
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.txtValue)
        TextView txtValue;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private List<PaySlipEntry> entries;
    private Currency currency;
    private EntryType entryType;

    /**
     * entries is kept as given, not copied; entryType and currency apply to every row.
     */
    public PaySlipsEntryAdapter(List<PaySlipEntry> entries, EntryType entryType, Currency currency) {
        this.entries = entries;
        this.entryType = entryType;
        this.currency = currency;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row in one adapter uses the same layout.
        switch (entryType) {
            case TYPE_FD:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pay_slip_entry_fixed_declarations, parent, false));
            case TYPE_ADDITION:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pay_slip_entry_additions, parent, false));
            case TYPE_DEDUCTION:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pay_slip_entry_deductions, parent, false));
        }

        // Reached only for a constant with no case above; a null entryType throws at the switch
        // instead.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pay_slip_entry_fixed_declarations, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PaySlipEntry entry = entries.get(position);
        holder.txtDescription.setText(entry.getDescription());
        // The amount becomes a double and the decimal count an int before formatting; a null
        // amount, currency or decimal count throws NullPointerException here.
        holder.txtValue.setText(DisplayUtils.getFormattedPriceString(entry.getAmount().doubleValue(), currency.getDecimals().intValue()));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
