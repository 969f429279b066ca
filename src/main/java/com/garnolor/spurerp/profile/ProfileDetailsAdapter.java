/*
 * Shows profile details as a vertical list of rows, each with a label and its value. The adapter
 * keeps the caller's list by reference, inflates one row layout per holder, and copies the item's
 * name and value into the holder's two text views at bind time. The item count is simply the list
 * size, so an empty list shows no rows.
 */
package com.garnolor.spurerp.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.ui.profile_detail.ProfileDetailItem;

import java.util.List;

/**
 * ProfileDetailsAdapter adapter shows list of profile details.
 */
public class ProfileDetailsAdapter extends RecyclerView.Adapter<ProfileDetailsAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; changes the caller makes show up only after the adapter is
     * notified.
     */
    private List<ProfileDetailItem> profileDetails;

    public ProfileDetailsAdapter(List<ProfileDetailItem> profileDetails) {
        this.profileDetails = profileDetails;
    }

    @Override
    public ProfileDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so its layout params apply, but is not attached,
        // because RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_profile_detail_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfileDetailsAdapter.ViewHolder holder, int position) {
        // Positions range over the list, because getItemCount returns its size.
        ProfileDetailItem currentItem = profileDetails.get(position);

        holder.txtField.setText(currentItem.getDetailName());
        holder.txtValue.setText(currentItem.getDetailValue());
    }

    @Override
    public int getItemCount() {
        return profileDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtField)
        TextView txtField;
        @BindView(R.id.txtValue)
        TextView txtValue;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds txtField and txtValue once per holder, so later binds only change their text.
            ButterKnife.bind(this, itemView);
        }
    }
}
