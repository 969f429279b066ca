/*
 * Shows the signed-in user's profile using the profile data held by SharedPrefsHandler. onCreate
 * binds the views, sets up the toolbar with an up arrow and calls setUI. setUI loads the photo
 * with Picasso, fills the name and designation header, then builds a list of label and value rows
 * for a ProfileDetailsAdapter. The up arrow is handled in onOptionsItemSelected.
 */
package com.garnolor.spurerp.profile;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.profile.Data;
import com.garnolor.spurerp.models.ui.profile_detail.ProfileDetailItem;
import com.garnolor.spurerp.sharedprefs.SharedPrefsHandler;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * ProfileActivity shows the user profile.
 */
public class ProfileActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.txtUserFullName)
    TextView txtUserFullName;
    @BindView(R.id.txtDesignation)
    TextView txtDesignation;
    @BindView(R.id.rvProfileDetails)
    RecyclerView rvProfileDetails;
    @BindView(R.id.imgUserProfileImage)
    CircleImageView imgUserProfileImage;

    /**
     * Label and value rows are filled in setUI and shared with the adapter by reference.
     */
    private List<ProfileDetailItem> profileDetailItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // Shows the up arrow; a tap on it arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Profile");

        setUI();
    }

    private void setUI() {
        Data data = SharedPrefsHandler.getProfileData();

        // loading profile image
        Picasso.get().load(data.getUser().getImage()).noFade()
                .into(imgUserProfileImage);

        // The name is trimmed so leading or trailing spaces don't offset the header.
        txtUserFullName.setText(data.getUser().getName2().trim());
        // A missing designation is shown as "N/A".
        txtDesignation.setText(data.getDesignation() == null ? "N/A" : data.getDesignation().getDescription());

        profileDetailItems.add(new ProfileDetailItem("Employee Code", data.getUser().getEmpCode()));
        profileDetailItems.add(new ProfileDetailItem("Company", data.getCurrentCompany().getCompanyName()));
        // The join date is parsed in yyyy-MM-dd form and shown as dd MMM yyyy; a null date is
        // shown as "N/A".
        profileDetailItems.add(new ProfileDetailItem("Date Joined", (data.getUser().getDateOfJoin() != null ?
                DisplayUtils.getFormattedDateString(data.getUser().getDateOfJoin(),
                        "yyyy-MM-dd",
                        "dd MMM yyyy") : "N/A")));
        profileDetailItems.add(new ProfileDetailItem("Email", data.getUser().getEmail()));
        profileDetailItems.add(new ProfileDetailItem("Mobile", data.getUser().getMobile()));

        rvProfileDetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvProfileDetails.setAdapter(new ProfileDetailsAdapter(profileDetailItems));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            // The up arrow finishes the activity, reversing any shared-element transition, and the
            // event still goes on to super.
            supportFinishAfterTransition();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Only calls the default back handling.
        super.onBackPressed();
    }
}
