/*
 * Supplies the leave-type dropdown with one row per LeaveType, drawing every row from the list
 * passed in. getView reuses or inflates a row, writes the type's description and leave balance
 * into it, and colours the balance by its size. The balance goes through DecimalFormat "0.#", so
 * 2.0 shows as "2" and 1.5 as "1.5", with at most one decimal digit.
 */
package com.garnolor.spurerp.leave_application.new_leave;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.leave_application.leave_form_initial_data.LeaveType;

import java.text.DecimalFormat;
import java.util.List;

public class CustomLeaveTypePickerAdapter extends ArrayAdapter<LeaveType> {

    /**
     * Read by getCount and getItem, so the row count and each row's data come from this list.
     */
    private List<LeaveType> leaveTypes;
    /**
     * Kept for the colour lookup in getView.
     */
    private Context context;

    public CustomLeaveTypePickerAdapter(Context context, List<LeaveType> leaveTypes) {
        super(context, R.layout.layout_custom_leave_type_drop_down_item, R.id.txtLeaveType, leaveTypes);
        this.context = context;
        this.leaveTypes = leaveTypes;
    }

    @Override
    public int getCount() {
        return leaveTypes.size();
    }

    @Nullable
    @Override
    public LeaveType getItem(int position) {
        return leaveTypes.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        // A recycled row already has the item layout, so only a null convertView is inflated;
        // attachToRoot is false because the caller adds the row to the parent itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_custom_leave_type_drop_down_item, container, false);
        }

        TextView txtDescription = convertView.findViewById(R.id.txtLeaveType);
        TextView txtLeaveBalance = convertView.findViewById(R.id.txtLeaveBalance);

        txtDescription.setText(getItem(position).getDescription());

        DecimalFormat decimalFormat = new DecimalFormat("0.#");
        // The colour set next uses these thresholds: above 3 is teal, above 0 up to 3 is orange,
        // and 0 or less is red, so 3.5 is teal, 3 is orange and 0 is red.
        txtLeaveBalance.setText(decimalFormat.format(getItem(position).getLeaveBalance()));

        // if leave balance is very low show as red color.. if slightly higher show orange
        txtLeaveBalance.setTextColor(ContextCompat.getColor(context, getItem(position).getLeaveBalance() > 3 ? R.color.m_teal_500 : getItem(position).getLeaveBalance() > 0 ? R.color.m_orange_500 : R.color.m_red_500));

        return convertView;
    }
}
