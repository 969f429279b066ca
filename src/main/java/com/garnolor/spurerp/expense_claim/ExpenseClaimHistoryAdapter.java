/*
 * Shows a list of expense claims in a RecyclerView, one row per claim with its comment, code,
 * amount, date and status. The owner hands over data through setExpenseClaims, which replaces the
 * whole list and redraws every row. Row taps are reported back as adapter positions through the
 * optional click listener. ButterKnife finds each row's views in the holder's constructor.
 */
package com.garnolor.spurerp.expense_claim;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.expense_claim.expense_claim_history.Datum;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpenseClaimHistoryAdapter extends RecyclerView.Adapter<ExpenseClaimHistoryAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives; because
     * getItemCount calls size on it, the list passed in later must not be null.
     */
    private List<Datum> expenseClaims = new ArrayList<>();
    private Context context;
    private OnExpenseClaimClickedListener onExpenseClaimClickedListener;


    public ExpenseClaimHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setExpenseClaims(List<Datum> expenseClaims) {
        // The caller's list is kept, not copied, so the caller's later edits reach the adapter
        // directly but are not redrawn until another notify call.
        this.expenseClaims = expenseClaims;
        notifyDataSetChanged();
    }

    public void setOnExpenseClaimClickedListener(OnExpenseClaimClickedListener onExpenseClaimClickedListener) {
        this.onExpenseClaimClickedListener = onExpenseClaimClickedListener;
    }

    @NonNull
    @Override
    public ExpenseClaimHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_expense_claim_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExpenseClaimHistoryAdapter.ViewHolder holder, int position) {
        Datum expenseClaim = expenseClaims.get(position);
        holder.txtComment.setText(expenseClaim.getComments());
        holder.txtDocumentCode.setText(expenseClaim.getExpenseClaimCode());
        // With a currency, the amount is formatted using the currency code and decimal count;
        // without one, the amount's plain string form is shown. In both branches the amount must
        // be present, since the first branch calls doubleValue on it.
        if (expenseClaim.getCurrency() != null)
            holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(expenseClaim.getAmount().doubleValue(), expenseClaim.getCurrency().getCode(), expenseClaim.getCurrency().getDecimals().intValue()));
        else
            holder.txtAmount.setText(String.valueOf(expenseClaim.getAmount()));
        // The claim date must arrive in the pattern yyyy-MM-dd and is shown in the pattern dd MMM
        // yyyy.
        holder.txtClaimDate.setText(DisplayUtils.getFormattedDateString(expenseClaim.getExpenseClaimDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        holder.txtStatus.setText(expenseClaim.getStatusText());
        // getStatusTextColor must return a color resource id, because it is resolved through
        // ContextCompat.getColor with the adapter's context.
        holder.txtStatus.setTextColor(ContextCompat.getColor(context, expenseClaim.getStatusTextColor()));

        // The position is read from the holder when the click happens, not captured at bind time,
        // so a row that has moved since binding reports where it is now.
        holder.itemView.setOnClickListener(view -> {
            if (onExpenseClaimClickedListener != null)
                onExpenseClaimClickedListener.onExpenseClaimClicked(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return expenseClaims.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtComment)
        TextView txtComment;
        @BindView(R.id.txtDocumentCode)
        TextView txtDocumentCode;
        @BindView(R.id.txtClaimDate)
        TextView txtClaimDate;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.txtAmount)
        TextView txtAmount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnExpenseClaimClickedListener {
        void onExpenseClaimClicked(int position);
    }
}
