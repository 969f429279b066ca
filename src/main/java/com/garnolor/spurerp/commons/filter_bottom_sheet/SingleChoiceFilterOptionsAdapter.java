/*
 * Draws each FilterOption as a button whose colors show whether it is checked, and reports taps as
 * a row position to a listener. It keeps the caller's list and never changes checked flags itself;
 * the listener must update the flags and call notify for the colors to change. The context is
 * saved when a holder is created and used while binding to resolve colors.
 */
package com.garnolor.spurerp.commons.filter_bottom_sheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.ui.filter.FilterOption;

import java.util.List;

public class SingleChoiceFilterOptionsAdapter extends RecyclerView.Adapter<SingleChoiceFilterOptionsAdapter.ViewHolder> {

    private Context context;
    private List<FilterOption> filterOptions;
    private FilterOptionsClickedListener filterOptionsClickedListener;

    /*
     * View holder for filter option items
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        // fields
        @BindView(R.id.btnFilterOption)
        MaterialButton btnFilterOption;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /*
     * Listener for selecting one of the items.
     */
    public interface FilterOptionsClickedListener {
        void OnOptionSelected(int position);
    }

    /**
     * Keeps a reference to the caller's list rather than a copy.
     */
    public SingleChoiceFilterOptionsAdapter(List<FilterOption> filterOptions) {
        this.filterOptions = filterOptions;
    }

    public void setFilterOptionsClickedListener(FilterOptionsClickedListener filterOptionsClickedListener) {
        this.filterOptionsClickedListener = filterOptionsClickedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_filter_option_item_2, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Saved for onBindViewHolder, which resolves colors from it.
        context = parent.getContext();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FilterOption filterOption = filterOptions.get(position);
        holder.btnFilterOption.setText(filterOption.getName());
        // Background and text colors swap: a checked option gets a primary background with white
        // text, an unchecked one a white background with primary text.
        holder.btnFilterOption.setBackgroundTintList(ContextCompat.getColorStateList(context, (filterOption.isChecked() ? R.color.colorPrimary : R.color.white)));
        holder.btnFilterOption.setTextColor(ContextCompat.getColor(context, (filterOption.isChecked() ? R.color.white : R.color.colorPrimary)));
        // Only the position is reported; the row looks the same until the listener changes the
        // data and the list is redrawn.
        holder.btnFilterOption.setOnClickListener(view -> {
            if (filterOptionsClickedListener != null)
                filterOptionsClickedListener.OnOptionSelected(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return filterOptions.size();
    }
}
