/*
 * Shows attendance records as rows in a RecyclerView. The activity hands each new list to
 * setAttendanceList, which keeps that list object and redraws every row. onBindViewHolder formats
 * one record's date from yyyy-MM-dd to dd MMM yyyy and replaces null values with dashes or empty
 * text. The activity also reads getItemCount to decide whether to show its empty-state text.
 */
package com.garnolor.spurerp.attendance_history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.attendance_history.Datum;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class AttendanceHistoryAdapter extends RecyclerView.Adapter<AttendanceHistoryAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, so getItemCount is 0 before the first list arrives.
     */
    private List<Datum> attendanceList = new ArrayList<>();
    public AttendanceHistoryAdapter(Context context){
        this.context = context;
    }

    public void setAttendanceList(List<Datum> attendanceList) {
        // The caller's list is kept without copying, and the full redraw covers any change in
        // size.
        this.attendanceList = attendanceList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attendance_history_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Datum data = attendanceList.get(position);
        holder.txtDate.setText(DisplayUtils.getFormattedDateString(data.getAttendanceDate(), "yyyy-MM-dd","dd MMM yyyy"));
        // Only a flag of 1 shows the weekend label. Any other value sets empty text, which also
        // clears a label left on a recycled holder.
        holder.txtShiftText.setText(data.getIsWeekEndDay() ==1 ? "Weekend Shift" : "");
        // Every field is set on each bind, with dashes for null times, so a recycled row never
        // keeps a previous record's values.
        holder.txtCheckIn.setText(data.getCheckIn()==null ? "--------" : data.getCheckIn());
        holder.txtCheckOut.setText(data.getCheckOut()==null ? "-------" : data.getCheckOut());
        holder.txtOnDuty.setText(data.getOnDuty() == null ? "--------" : data.getOnDuty());
        holder.txtOffDuty.setText(data.getOffDuty() == null ? "--------" : data.getOffDuty());

        holder.txtPresentType.setText(data.getPresentTypeDes()==null ? "" : data.getPresentTypeDes());
    }

    @Override
    public int getItemCount() {
        return attendanceList.size();
    }

    /**
     * The fields are package-private so that the binding class can assign and clear them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtCheckIn)
        TextView txtCheckIn;
        @BindView(R.id.txtCheckOut)
        TextView txtCheckOut;
        @BindView(R.id.txtPresentType)
        TextView txtPresentType;
        @BindView(R.id.txtShiftText)
        TextView txtShiftText;
        @BindView(R.id.txtOnDuty)
        TextView txtOnDuty;
        @BindView(R.id.txtOffDuty)
        TextView txtOffDuty;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
