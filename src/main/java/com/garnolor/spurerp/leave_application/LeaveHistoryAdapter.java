/*
 * Shows a list of leave records in a RecyclerView and reports row taps as list indexes. The owner
 * supplies records through setLeaveHistories, which replaces the whole list and redraws every row.
 * onCreateViewHolder inflates one row layout, and the ViewHolder binds its views. onBindViewHolder
 * then fills each row from one record. Short-leave and half-day records display a shift name where
 * other records show an end date. A tap is forwarded to the optional listener with the holder's
 * current adapter position.
 */
package com.garnolor.spurerp.leave_application;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.leave_application.leave_history.Datum;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class LeaveHistoryAdapter extends RecyclerView.Adapter<LeaveHistoryAdapter.ViewHolder> {

    /**
     * Used to resolve the icon drawables and status colours during binding.
     */
    private Context context;

    /**
     * Starts empty, so getItemCount returns 0 before any data is set; whatever replaces it must be
     * non-null because size() is called on it.
     */
    private List<Datum> leaveHistories = new ArrayList<>();

    private OnLeaveHistoryClickedListener onLeaveHistoryClickedListener;

    public LeaveHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself, not a copy, and refreshes all rows, since
     * notifyDataSetChanged carries no item-level change details.
     */
    public void setLeaveHistories(List<Datum> leaveHistories) {
        this.leaveHistories = leaveHistories;
        notifyDataSetChanged();
    }

    /**
     * Optional; taps are ignored while it is null.
     */
    public void setOnLeaveHistoryClickedListener(OnLeaveHistoryClickedListener onLeaveHistoryClickedListener) {
        this.onLeaveHistoryClickedListener = onLeaveHistoryClickedListener;
    }

    @NonNull
    @Override
    public LeaveHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; attaching here would add
        // it twice.
        return new ViewHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.layout_leave_history_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull LeaveHistoryAdapter.ViewHolder holder, int position) {
        Datum leaveHistoryItem = leaveHistories.get(position);

        holder.txtDocumentCode.setText(leaveHistoryItem.getDocumentCode());

        holder.txtLeaveType.setText(leaveHistoryItem.getDescription());
        // Parses the start date with pattern "yyyy-MM-dd HH:mm:ss" and shows it as day, short
        // month name and year.
        holder.txtStartDate.setText(DisplayUtils.getFormattedDateString(leaveHistoryItem.getStartDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy"));

        // Either flag equal to 1 picks the partial-day layout. For example, isShortLeave 0,
        // ishalfDay 1 and shift 2 give a dash icon, "Evening", a clock icon and a visible half-day
        // marker.
        if(leaveHistoryItem.getIsShortLeave() == 1 || leaveHistoryItem.getIshalfDay() == 1) {
            holder.imgCenterIcon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_dash_black_24dp));
            // Any shift value other than 1, including 0, shows "Evening".
            holder.txtEndDate.setText(leaveHistoryItem.getShift() == 1 ? "Morning" : "Evening");
            holder.txtEndDate.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this.context, R.drawable.ic_time_black_24dp), null, null, null);

            // Short leave takes priority: with both flags equal to 1, the marker is hidden. Both
            // branches set visibility explicitly, because recycled rows keep the state from their
            // previous record.
            if(leaveHistoryItem.getIshalfDay() == 1 && leaveHistoryItem.getIsShortLeave() != 1) {
                holder.txtHalfDayIndicator.setVisibility(View.VISIBLE);
            } else {
                holder.txtHalfDayIndicator.setVisibility(View.GONE);
            }
        } else {
            holder.imgCenterIcon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_arrow_right_black_24dp));
            // Full-day records show the formatted end date with an arrow and a calendar icon, and
            // always hide the half-day marker.
            holder.txtEndDate.setText(DisplayUtils.getFormattedDateString(leaveHistoryItem.getEndDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy"));
            holder.txtEndDate.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this.context, R.drawable.ic_today_black_24dp), null, null, null);
            holder.txtHalfDayIndicator.setVisibility(View.GONE);
        }

        holder.txtLeaveStatus.setText(leaveHistoryItem.getStatusText());
        // getStatusTextColor must return a colour resource id, because ContextCompat.getColor
        // resolves it as one.
        holder.txtLeaveStatus.setTextColor(ContextCompat.getColor(this.context, leaveHistoryItem.getStatusTextColor()));

        // Reads the position at click time instead of capturing position. A holder that has moved
        // since binding still reports its current index. The listener may receive
        // RecyclerView.NO_POSITION if the row is no longer bound.
        holder.itemView.setOnClickListener(v -> {
            if (onLeaveHistoryClickedListener != null)
                onLeaveHistoryClickedListener.onLeaveHistoryClicked(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return leaveHistories.size();
    }

    /**
     * Inner row holder; the annotated fields are filled when the constructor calls ButterKnife.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtLeaveType) TextView txtLeaveType;
        @BindView(R.id.txtStartDate) TextView txtStartDate;
        @BindView(R.id.txtEndDate) TextView txtEndDate;
        @BindView(R.id.guideline4) Guideline guideline4;
        @BindView(R.id.txtLeaveStatus) TextView txtLeaveStatus;
        @BindView(R.id.imgCenterIcon) ImageView imgCenterIcon;
        @BindView(R.id.txtHalfDayIndicator) TextView txtHalfDayIndicator;
        @BindView(R.id.txtDocumentCode) TextView txtDocumentCode;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must follow super so itemView is set; the ids below must all exist in
            // layout_leave_history_item.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Defined listener to let activity/fragments know on which item clicked
     */
    public interface OnLeaveHistoryClickedListener{
        /**
         * index is an adapter position into the list most recently passed to setLeaveHistories.
         */
        void onLeaveHistoryClicked(int index);
    }

}
