/*
 * Shows the signed-in user's profile from the profile data cached by SharedPrefsHandler, and
 * routes taps to the leave, expense, attendance and payslip screens, company switching and logout.
 * onCreateView binds the views, then setUI fills them and builds the list of other companies, and
 * setOnClickListeners wires the taps. Switching runs as a chain: the picker sheet passes a company
 * id to switchCompany, which stores the server's new token in the login data. getProfile then
 * fetches and stores fresh profile data and calls setUI again, so the screen and the companies
 * field reflect the new company.
 */
package com.garnolor.spurerp.home.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.attendance_history.AttendanceHistoryActivity;
import com.garnolor.spurerp.custom.ExtendedBottomSheetDialog;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.expense_claim.ExpenseClaimActivity;
import com.garnolor.spurerp.leave_application.LeaveApplicationActivity;
import com.garnolor.spurerp.login.LoginActivity;
import com.garnolor.spurerp.models.api.profile.Company;
import com.garnolor.spurerp.models.api.profile.Data;
import com.garnolor.spurerp.models.api.profile.ProfileResponse;
import com.garnolor.spurerp.models.api.switch_company.SwitchCompanyResponse;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.pay_slips.PaySlipsActivity;
import com.garnolor.spurerp.sharedprefs.SharedPrefsHandler;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ProfileFragment extends Fragment {

    /**
     * Holds the companies the user can switch to, which are all but the current one. Each setUI
     * rebuilds it, and the switch icon's listener reads it at click time, so the sheet always
     * shows the list from the latest setUI.
     */
    private List<Company> companies = new ArrayList<>();

    @BindView(R.id.imgUserProfileImage) CircleImageView imgUserProfileImage;
    @BindView(R.id.txtUserFullName) TextView txtUserFullName;
    @BindView(R.id.txtDesignation) TextView txtDesignation;
    @BindView(R.id.txtCurrentCompany) TextView txtCurrentCompany;
    @BindView(R.id.txtDateJoined) TextView txtDateJoined;
    @BindView(R.id.txtUserEmail) TextView txtUserEmail;
    @BindView(R.id.txtUserPhone) TextView txtUserPhone;
    @BindView(R.id.llApplyLeave) LinearLayout llApplyLeave;
    @BindView(R.id.llClaimExpense) LinearLayout llClaimExpense;
    @BindView(R.id.llAttendanceHistory) LinearLayout llAttendanceHistory;
    @BindView(R.id.llPaySlips) LinearLayout llPaySlips;
    @BindView(R.id.imgSwitchCompany) ImageView imgSwitchCompany;
    @BindView(R.id.imgLogOut) ImageView imgLogOut;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding must come before setUI and setOnClickListeners, because both use the @BindView
        // fields, which are null until bound.
        ButterKnife.bind(this, fragmentView);

        setUI();
        setOnClickListeners();

        return fragmentView;
    }

    private void setUI() {
        // Make the text view selected for marquee
        txtCurrentCompany.setSelected(true);
        // Everything shown is read from the cached profile data. The user, the current company and
        // the company list must be present here, while a null designation or join date is shown as
        // "N/A".
        Data profileData = SharedPrefsHandler.getProfileData();
        Picasso.get().load(profileData.getUser().getImage()).noFade().into(imgUserProfileImage);
        txtUserFullName.setText(profileData.getUser().getName2());
        txtDesignation.setText(profileData.getDesignation() == null ? "N/A" : profileData.getDesignation().getDescription());
        txtCurrentCompany.setText(profileData.getCurrentCompany().getCompanyName());
        // The join date is read with the pattern yyyy-MM-dd and written with dd MMM yyyy, so a
        // stored 2021-03-05 would appear as 05 Mar 2021.
        txtDateJoined.setText(profileData.getUser().getDateOfJoin() != null ? DisplayUtils.getFormattedDateString(profileData.getUser().getDateOfJoin(), "yyyy-MM-dd", "dd MMM yyyy") : "N/A");
        txtUserEmail.setText(profileData.getUser().getEmail());
        txtUserPhone.setText(profileData.getUser().getMobile());

        companies = getAvailableListOfCompanies();
        // The switch icon is shown only when at least one other company exists. GONE, unlike
        // INVISIBLE, also removes the space it takes in the layout.
        if (companies.size() > 0) {
            imgSwitchCompany.setVisibility(View.VISIBLE);
        } else {
            imgSwitchCompany.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps each cached company whose id is not equal to the current company's id, comparing by
     * value with equals. For example, ids 1, 2 and 3 with current id 2 give [1, 3]. The profile
     * data is read again from SharedPrefsHandler for every company checked.
     */
    private List<Company> getAvailableListOfCompanies() {
        List<Company> availableCompanies = new ArrayList<>();
        for (Company company : SharedPrefsHandler.getProfileData().getCompanies()) {
            if (!company.getCompanyId().equals(SharedPrefsHandler.getProfileData().getCurrentCompany().getCompanyId())) {
                availableCompanies.add(company);
            }
        }
        return availableCompanies;
    }

    private void setOnClickListeners() {
        // Each of the four menu rows starts its screen with a new Intent built from this
        // fragment's context, and no extras are passed.
        llApplyLeave.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), LeaveApplicationActivity.class));
        });

        llClaimExpense.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), ExpenseClaimActivity.class));
        });

        llAttendanceHistory.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), AttendanceHistoryActivity.class));
        });

        llPaySlips.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), PaySlipsActivity.class));
        });

        // The companies field is read when the click happens, not when the listener is set, so
        // after a switch and reload the sheet uses the list that setUI rebuilt.
        imgSwitchCompany.setOnClickListener(view -> {
            showCompanySwitcherView(companies);
        });

        imgLogOut.setOnClickListener(view -> {
            showLogOutConfirmationView();
        });
    }



    /**
     * Logging out is confirmed first. Only the positive button leads to logOut, and nothing here
     * is attached to the negative button.
     */
    private void showLogOutConfirmationView() {
        MyCustomDialog.Builder(getContext())
                .type(MyCustomDialog.DialogType.TYPE_WARNING)
                .title("Logout?")
                .body("Do you really want to logout?")
                .negativeText("No")
                .positiveText("Yes")
                .onPositiveClicked(view -> {
                    logOut();
                })
                .show();
    }


    /**
     * Stored data is cleared before the login screen starts, so that screen sees no saved session.
     * The hosting activity is then finished, which takes it off the back stack.
     */
    private void logOut() {
        SharedPrefsHandler.clearData();
        startActivity(new Intent(getContext(), LoginActivity.class));
        getActivity().finish();
    }

    private void showCompanySwitcherView(List<Company> companies) {
        // The view is inflated with a null parent because setContentView makes the bottom sheet
        // dialog its parent.
        View bottomSheetViewContent = LayoutInflater.from(getContext()).inflate(R.layout.layout_company_picker_view, null, false);
        RecyclerView rvCompanyList = bottomSheetViewContent.findViewById(R.id.rvCompanyList);
        rvCompanyList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ExtendedBottomSheetDialog dialog = new ExtendedBottomSheetDialog(getContext(), R.style.TransparentBottomSheetDialog);
        dialog.setContentView(bottomSheetViewContent);

        CompaniesAdapter companiesAdapter = new CompaniesAdapter(companies);
        rvCompanyList.setAdapter(companiesAdapter);
        // A tapped company starts the switch and closes the sheet at once. From then on, the
        // progress dialog from switchCompany shows that the request is running.
        companiesAdapter.setOnCompanyClickListener(companyId -> {
            switchCompany(companyId);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Asks the server to switch to companyId while a progress dialog is shown. On success, the
     * returned token replaces the one in the stored login data, and after one second getProfile
     * reloads the profile. A false success flag or an HTTP error shows the server's message, and a
     * network failure shows a generic one. Every path dismisses the progress dialog.
     */
    private void switchCompany(int companyId) {
        MyCustomDialog customDialog = MyCustomDialog.Builder(getContext()).type(MyCustomDialog.DialogType.TYPE_PROGRESS).title("Please Wait").body("Switching company...").build();
        customDialog.show();
        SPURService.getApiService().switchCompany(companyId).enqueue(new Callback<SwitchCompanyResponse>() {
            @Override
            public void onResponse(Call<SwitchCompanyResponse> call, Response<SwitchCompanyResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        // This login Data is a different model from the profile Data imported
                        // above, hence the fully qualified name.
                        com.garnolor.spurerp.models.api.login.Data loginData = SharedPrefsHandler.getLoginData();
                        loginData.setToken(response.body().getData().getToken());
                        SharedPrefsHandler.setLoginData(loginData);
                        // getProfile shows its own progress dialog before this one is dismissed,
                        // so a progress indicator stays on screen through the whole switch.
                        new Handler().postDelayed(() -> {
                            getProfile();
                            customDialog.dismiss();
                        }, 1000);
                    } else {
                        customDialog.dismiss();
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    customDialog.dismiss();
                    // parseError runs once for the dialog text and again for the log line.
                    MyCustomDialog.simpleErrorDialog(getContext(), "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<SwitchCompanyResponse> call, Throwable t) {
                customDialog.dismiss();
                MyCustomDialog.simpleErrorDialog(getContext(), "Error", "Something went wrong, Please try again");
                Timber.d(t);
            }
        });
    }

    /**
     * Fetches the profile under a progress dialog and stores it in SharedPrefsHandler. After a
     * one-second delay it reruns setUI, which redraws the fields and rebuilds companies against
     * the new current company. Errors are handled the same way as in switchCompany.
     */
    private void getProfile() {
        MyCustomDialog customDialog = MyCustomDialog.Builder(getContext()).type(MyCustomDialog.DialogType.TYPE_PROGRESS).title("Please Wait").body("Fetching profile...").build();
        customDialog.show();
        SPURService.getApiService().profile().enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        // The data must be stored before setUI runs, because setUI and
                        // getAvailableListOfCompanies read only from SharedPrefsHandler, never
                        // from this response.
                        SharedPrefsHandler.setProfileData(response.body().getData());
                        new Handler().postDelayed(() -> {
                            setUI();
                            customDialog.dismiss();
                        }, 1000);
                    } else {
                        customDialog.dismiss();
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    customDialog.dismiss();
                    MyCustomDialog.simpleErrorDialog(getContext(), "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                customDialog.dismiss();
                MyCustomDialog.simpleErrorDialog(getContext(), "Error", "Something went wrong, Please try again");
                Timber.d(t);
            }
        });
    }

}
