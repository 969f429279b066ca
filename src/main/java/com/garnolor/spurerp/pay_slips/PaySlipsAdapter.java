/*
 * Lists pay slips, one row each labelled with its month and year, and passes a clicked row's
 * position to an optional listener.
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
import com.garnolor.spurerp.models.api.payslips.Slip;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class PaySlipsAdapter extends RecyclerView.Adapter<PaySlipsAdapter.ViewHolder> {
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtPaySlipDate)
        TextView txtPaySlipDate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The caller's list is kept as given, not copied, so changes to it show only after the adapter
     * is notified.
     */
    private List<Slip> slips;
    private OnPaySlipsClickedListener onPaySlipsClickedListener;

    public void setOnPaySlipsClickedListener(OnPaySlipsClickedListener onPaySlipsClickedListener) {
        this.onPaySlipsClickedListener = onPaySlipsClickedListener;
    }

    public PaySlipsAdapter(List<Slip> slips) {
        this.slips = slips;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pay_slip_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Slip slip = slips.get(position);
        // Day is fixed at 1 since a slip has only month and year: month 3 of year Y gives "1/3/Y",
        // parsed with d/M/yyyy and shown as MMMM yyyy, e.g. "March Y".
        holder.txtPaySlipDate.setText(DisplayUtils.getFormattedDateString("1/" + slip.getMonth() + "/" + slip.getYear(), "d/M/yyyy", "MMMM yyyy"));

        // Reads the position at click time rather than the bound one, so it follows rows moved
        // since binding; a missing listener makes clicks do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onPaySlipsClickedListener != null)
                onPaySlipsClickedListener.onPaySlipClicked(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return slips.size();
    }

    public interface OnPaySlipsClickedListener {
        void onPaySlipClicked(int index);
    }
}
