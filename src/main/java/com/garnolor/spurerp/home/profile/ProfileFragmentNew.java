/*
 * Shows a profile header and a menu of screens built from the profile data cached by
 * SharedPrefsHandler, and handles switching between companies. onCreateView binds the views, then
 * setUI fills the header, shows or hides the document rows according to the user's navigation
 * codes, and rebuilds the switchable companies. setOnClickListeners then wires every row. Tapping
 * the header opens the profile screen with shared-element transitions and keeps the header
 * disabled until onResume turns it back on. A company switch runs from the picker sheet to
 * switchCompany, which stores the new token, then to getProfile, which stores fresh profile data,
 * then back to setUI.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.attendance_history.AttendanceHistoryActivity;
import com.garnolor.spurerp.custom.ExtendedBottomSheetDialog;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.documents.customer_invoice.CustomerInvoiceActivity;
import com.garnolor.spurerp.documents.payment_voucher.PaymentVoucherActivity;
import com.garnolor.spurerp.documents.receipt_voucher.ReceiptVoucherActivity;
import com.garnolor.spurerp.documents.supplier_invoice.SupplierInvoiceActivity;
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
import com.garnolor.spurerp.profile.ProfileActivity;
import com.garnolor.spurerp.sharedprefs.SharedPrefsHandler;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ProfileFragmentNew extends Fragment {

    /**
     * Holds the companies other than the current one. Each setUI rebuilds it, and the switch
     * icon's listener reads it when clicked.
     */
    private List<Company> companies = new ArrayList<>();

    /**
     * The header area whose tap opens the profile screen; it is disabled while that screen is
     * being opened.
     */
    @BindView(R.id.clProfileHeader) ConstraintLayout clProfileHeader;
    @BindView(R.id.imgUserProfileImage) CircleImageView imgUserProfileImage;
    @BindView(R.id.txtUserFullName) TextView txtUserFullName;
    @BindView(R.id.txtDesignation) TextView txtDesignation;
    @BindView(R.id.txtCurrentCompany) TextView txtCurrentCompany;
    @BindView(R.id.llApplyLeave) LinearLayout llApplyLeave;
    @BindView(R.id.llClaimExpense) LinearLayout llClaimExpense;
    @BindView(R.id.llAttendanceHistory) LinearLayout llAttendanceHistory;
    @BindView(R.id.llPaySlips) LinearLayout llPaySlips;
    @BindView(R.id.llSupplierInvoice) LinearLayout llSupplierInvoice;
    @BindView(R.id.llPaymentVoucher) LinearLayout llPaymentVoucher;
    @BindView(R.id.llReceiptVoucher) LinearLayout llReceiptVoucher;
    @BindView(R.id.llCustomerInvoice) LinearLayout llCustomerInvoice;
    @BindView(R.id.imgSwitchCompany) ImageView imgSwitchCompany;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.fragment_profile_new, container, false);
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
        // All values come from the cached profile data. The user, the current company, the company
        // list and the navigation data must be present, while a null designation is shown as
        // "N/A".
        Data profileData = SharedPrefsHandler.getProfileData();
        Picasso.get().load(profileData.getUser().getImage()).noFade().into(imgUserProfileImage);
        // The name is trimmed, so leading or trailing whitespace in the stored name is not shown.
        txtUserFullName.setText(profileData.getUser().getName2().trim());
        txtDesignation.setText(profileData.getDesignation() == null ? "N/A" : profileData.getDesignation().getDescription());
        txtCurrentCompany.setText(profileData.getCurrentCompany().getCompanyName());

        companies = getAvailableListOfCompanies();
        // The switch icon is shown only when at least one other company exists. Otherwise it is
        // GONE and takes no space.
        if (companies.size() > 0) {
            imgSwitchCompany.setVisibility(View.VISIBLE);
        } else {
            imgSwitchCompany.setVisibility(View.GONE);
        }
        // Each document row is visible only when the profile's navigation data contains that row's
        // code; otherwise it is GONE. Because setUI runs again after a company switch, the rows
        // follow the navigation data of the newly loaded company.
        llSupplierInvoice.setVisibility(profileData.getUserNavigation().contains("BSI") ? View.VISIBLE : View.GONE);
        llPaymentVoucher.setVisibility(profileData.getUserNavigation().contains("PV") ? View.VISIBLE : View.GONE);
        llReceiptVoucher.setVisibility(profileData.getUserNavigation().contains("RV") ? View.VISIBLE : View.GONE);
        llCustomerInvoice.setVisibility(profileData.getUserNavigation().contains("CINV") ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps each cached company whose id is not equal to the current company's id, comparing by
     * value with equals. For example, ids 1, 2 and 3 with current id 2 give [1, 3].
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

    /**
     * Every menu row starts its screen with a new Intent from this fragment's context, and no
     * extras are passed. A hidden row cannot be tapped, because GONE views receive no touches.
     */
    private void setOnClickListeners() {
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

        llSupplierInvoice.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), SupplierInvoiceActivity.class));
        });

        llPaymentVoucher.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), PaymentVoucherActivity.class));
        });

        llReceiptVoucher.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), ReceiptVoucherActivity.class));
        });

        llCustomerInvoice.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), CustomerInvoiceActivity.class));
        });

        // The companies field is read at click time, so after a reload the sheet shows the list
        // rebuilt by setUI.
        imgSwitchCompany.setOnClickListener(view -> {
            showCompanySwitcherView(companies);
        });

        // The header is disabled right after the transition starts, so a second quick tap cannot
        // launch ProfileActivity again while the first launch is opening. onResume enables it
        // again when the fragment comes back.
        clProfileHeader.setOnClickListener(view -> {
            transitionToProfileActivity();
            clProfileHeader.setEnabled(false);
        });
    }

    /**
     * Pairs the image, name and designation views with transition names. For the shared-element
     * animation to link them, these names must match the transition names of the matching views in
     * ProfileActivity.
     */
    private void transitionToProfileActivity() {
        Pair[] pairs = new Pair[3];
        pairs[0] = Pair.create(imgUserProfileImage,"userProfileImage");
        pairs[1] = Pair.create(txtUserFullName,"userFullName");
        pairs[2] = Pair.create(txtDesignation,"userDesignation");

        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pairs);
        Intent goToProfileActivityIntent = new Intent(getContext(), ProfileActivity.class);
        // If a ProfileActivity already exists in the task, REORDER_TO_FRONT brings it to the front
        // instead of creating a second one.
        goToProfileActivityIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(goToProfileActivityIntent, activityOptions.toBundle());
    }

    /**
     * Logging out is confirmed first, and only the positive button leads to logOut.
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
     * Stored data is cleared before the login screen starts. The hosting activity is then
     * finished, so it is removed from the back stack.
     */
    private void logOut() {
        SharedPrefsHandler.clearData();
        startActivity(new Intent(getContext(), LoginActivity.class));
        getActivity().finish();
    }

    private void showCompanySwitcherView(List<Company> companies) {
        // The view is inflated with a null parent because setContentView attaches it to the bottom
        // sheet dialog.
        View bottomSheetViewContent = LayoutInflater.from(getContext()).inflate(R.layout.layout_company_picker_view, null, false);
        RecyclerView rvCompanyList = bottomSheetViewContent.findViewById(R.id.rvCompanyList);
        rvCompanyList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ExtendedBottomSheetDialog dialog = new ExtendedBottomSheetDialog(getContext(), R.style.TransparentBottomSheetDialog);
        dialog.setContentView(bottomSheetViewContent);

        CompaniesAdapter companiesAdapter = new CompaniesAdapter(companies);
        rvCompanyList.setAdapter(companiesAdapter);
        // A tapped company starts the switch and closes the sheet at once. The progress dialog
        // from switchCompany then takes over.
        companiesAdapter.setOnCompanyClickListener(companyId -> {
            switchCompany(companyId);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Requests the switch to companyId under a progress dialog. On success, the returned token
     * replaces the one in the stored login data, and getProfile runs one second later. A false
     * success flag or an HTTP error shows the server's message, and a network failure shows a
     * generic one. Every path dismisses the progress dialog.
     */
    private void switchCompany(int companyId) {
        MyCustomDialog customDialog = MyCustomDialog.Builder(getContext()).type(MyCustomDialog.DialogType.TYPE_PROGRESS).title("Please Wait").body("Switching company...").build();
        customDialog.show();
        SPURService.getApiService().switchCompany(companyId).enqueue(new Callback<SwitchCompanyResponse>() {
            @Override
            public void onResponse(Call<SwitchCompanyResponse> call, Response<SwitchCompanyResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        // This login Data is a separate model from the profile Data imported
                        // above, so it is written with its full name.
                        com.garnolor.spurerp.models.api.login.Data loginData = SharedPrefsHandler.getLoginData();
                        loginData.setToken(response.body().getData().getToken());
                        SharedPrefsHandler.setLoginData(loginData);
                        // getProfile opens its own progress dialog before this one closes, so a
                        // progress indicator stays visible without a gap.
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
                    MyCustomDialog.simpleErrorDialog(getContext(), "Error", ErrorUtils.parseError(response).getMessage());
                    // parseError is called once for the dialog and once more for the log line.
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
     * Fetches the profile under a progress dialog and stores it. One second later it reruns setUI,
     * which refreshes the header, the document rows and companies for the new current company.
     * Errors are reported the same way as in switchCompany.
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
                        // getAvailableListOfCompanies read it from SharedPrefsHandler, not from
                        // this response.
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

    @Override
    public void onResume() {
        super.onResume();
        // This undoes the disable done by the header click, so the header works again after
        // returning from ProfileActivity. On first display it is already enabled, and this call
        // leaves it that way.
        clProfileHeader.setEnabled(true);
    }
}
