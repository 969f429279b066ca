/*
 * Draws each FilterOption as a checkbox row and reports taps to a listener with the row position
 * and the box's new checked state. It keeps the caller's list, not a copy, so the caller changes
 * the data and calls notify methods itself. The context is saved in onCreateViewHolder and read in
 * onBindViewHolder to load the font; RecyclerView always creates a holder before binding it.
 */
package com.garnolor.spurerp.commons.filter_bottom_sheet;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.ui.filter.FilterOption;

import java.util.List;

public class FilterOptionsAdapter extends RecyclerView.Adapter<FilterOptionsAdapter.ViewHolder> {

    private Context context;
    private List<FilterOption> filterOptions;
    private FilterOptionsClickedListener filterOptionsClickedListener;

    /*
     * View holder for filter option items
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        // fields
        @BindView(R.id.cbFilterOption)
        CheckBox cbFilterOption;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /* Listener for checkbox of an item */
    public interface FilterOptionsClickedListener {
        void OnCheckChanged(int position, boolean checked);
    }

    /**
     * Holds the caller's list directly; getItemCount and binding read its current contents.
     */
    public FilterOptionsAdapter(List<FilterOption> filterOptions) {
        this.filterOptions = filterOptions;
    }

    public void setFilterOptionsClickedListener(FilterOptionsClickedListener filterOptionsClickedListener) {
        this.filterOptionsClickedListener = filterOptionsClickedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_filter_option_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Saved for onBindViewHolder, which needs it to load the row font.
        context = parent.getContext();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FilterOption filterOption = filterOptions.get(position);
        holder.cbFilterOption.setText(filterOption.getName());

        // checked state is applied in a posted runnable
        Handler handler = new Handler();
        // The Handler is tied to the calling thread's looper, so setChecked runs after binding
        // returns; until then a reused row can still show the previous item's box state.
        handler.post(() -> holder.cbFilterOption.setChecked(filterOption.isChecked()));

        // options with id -1 are shown in bold
        holder.cbFilterOption.setTypeface(ResourcesCompat.getFont(context, R.font.poppins), (filterOption.getId() == -1 ? Typeface.BOLD : Typeface.NORMAL));

        // setting listener for checkbox
        holder.cbFilterOption.setOnClickListener(view -> {
            // The position is read at click time, so it reflects moves since binding, and
            // isChecked already holds the new state because a CheckBox toggles before calling its
            // click listener.
            if (filterOptionsClickedListener != null)
                filterOptionsClickedListener.OnCheckChanged(holder.getAdapterPosition(), holder.cbFilterOption.isChecked());
        });
    }

    @Override
    public int getItemCount() {
        return filterOptions.size();
    }
}
