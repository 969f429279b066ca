/*
 * Hosts the two-page home screen, Approvals at page 0 and Profile at page 1, keeping a bottom
 * navigation bar and a ViewPager in step and showing a logout icon only on the Profile page. On
 * first creation it may read a JSON notification payload from the launch intent and route it: the
 * event id picks a tab and, for some ids, opens a detail screen with ids taken from the payload.
 * Logout sends the stored Firebase token to the API, then clears stored data and returns to the
 * login screen. It also receives the unread approvals count from the Approvals page and shows it
 * as a badge.
 */
package com.garnolor.spurerp.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.approvals.document_approval.supplier_invoice.SupplierInvoiceApprovalActivity;
import com.garnolor.spurerp.approvals.expense_claim_approval.ExpenseClaimApprovalActivity;
import com.garnolor.spurerp.approvals.leave_approval.LeaveApprovalActivity;
import com.garnolor.spurerp.commons.TabPagerAdapter;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.documents.supplier_invoice.SupplierInvoiceActivity;
import com.garnolor.spurerp.expense_claim.ExpenseClaimActivity;
import com.garnolor.spurerp.home.approvals.ApprovalsFragment;
import com.garnolor.spurerp.home.profile.ProfileFragmentNew;
import com.garnolor.spurerp.leave_application.LeaveApplicationActivity;
import com.garnolor.spurerp.login.LoginActivity;
import com.garnolor.spurerp.models.api.logout.LogOutResponse;
import com.garnolor.spurerp.models.misc.NotificationPayload;
import com.garnolor.spurerp.models.payloads.logout.LogOutPayload;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.sharedprefs.SharedPrefsHandler;
import com.garnolor.spurerp.utils.MyViewAnimator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class HomeActivity extends AppCompatActivity implements ApprovalsFragment.OnApprovalCountFetchedListener {

    /**
     * Extra key under which the screens opened for ids 3, 4 and 7 receive the master id; the
     * approval screens receive it as "documentAutoID" instead.
     */
    private static final String KEY_MASTER_ID = "masterID";
    @BindView(R.id.navigationView)
    BottomNavigationView navigationView;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.imgLogout)
    ImageView imgLogout;

    TabPagerAdapter tabPagerAdapter;

    /**
     * Keeps the bottom bar in step with swipes. Calling setSelectedItemId here also runs the
     * navigation listener, which then asks the pager for the page it already shows.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Page 1 is the Profile page, matching the tab order built in initPages.
            showOrHideLogoutIcon(position == 1);

            switch (position) {
                case 0:
                    navigationView.setSelectedItemId(R.id.navigation_approvals);
                    break;
                case 1:
                    navigationView.setSelectedItemId(R.id.navigation_profile);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Handles taps on the bottom bar by moving the pager with a smooth scroll and returning true
     * so the tapped item is shown as selected; an unknown item returns false and leaves the
     * selection as it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = item -> {

        showOrHideLogoutIcon(item.getItemId() == R.id.navigation_profile);

        switch (item.getItemId()) {
            case R.id.navigation_profile:
                viewPager.setCurrentItem(1, true);
                return true;

            case R.id.navigation_approvals:
                viewPager.setCurrentItem(0, true);
                return true;
        }
        return false;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        initPages();
        setOnClickListeners();

        // savedInstanceState is null only on the first creation, so a notification is routed once
        // and not again when the activity is recreated, for example after rotation.
        if (savedInstanceState == null && getIntent().hasExtra("notificationPayload")) {
            Timber.d(getIntent().getStringExtra("notificationPayload"));
            handleNotificationPayload(new Gson().fromJson(
                    getIntent().getStringExtra("notificationPayload"),
                    NotificationPayload.class));
        }
    }

    /**
     * Routes a notification by its numeric event id. Every known id first selects a tab; ids 1, 2
     * and 8 then open an approval screen with documentAutoID, documentCode and documentID extras,
     * while 3, 4 and 7 open a screen with only the master id. Ids 5, 6 and 9 only switch to
     * Approvals, and unknown ids are only logged.
     */
    private void handleNotificationPayload(NotificationPayload notificationPayload) {

        Timber.d(new Gson().toJson(notificationPayload));

        switch (notificationPayload.getId()) {

            case 1:/*Leave Approval*/
                navigationView.setSelectedItemId(R.id.navigation_approvals);
                Intent leaveApprovalIntent = new Intent(HomeActivity.this, LeaveApprovalActivity.class);
                leaveApprovalIntent.putExtra("documentAutoID", notificationPayload.getMasterID());
                leaveApprovalIntent.putExtra("documentCode", notificationPayload.getDocumentCode());
                leaveApprovalIntent.putExtra("documentID", notificationPayload.getDocumentID());
                startActivity(leaveApprovalIntent);
                break;

            case 2:/*Expense Claim Approval*/
                navigationView.setSelectedItemId(R.id.navigation_approvals);
                Intent expenseClaimApprovalIntent = new Intent(HomeActivity.this, ExpenseClaimApprovalActivity.class);
                expenseClaimApprovalIntent.putExtra("documentAutoID", notificationPayload.getMasterID());
                expenseClaimApprovalIntent.putExtra("documentCode", notificationPayload.getDocumentCode());
                expenseClaimApprovalIntent.putExtra("documentID", notificationPayload.getDocumentID());
                startActivity(expenseClaimApprovalIntent);
                break;

            case 3:
                navigationView.setSelectedItemId(R.id.navigation_profile);
                Intent leaveApplication = new Intent(HomeActivity.this, LeaveApplicationActivity.class);
                leaveApplication.putExtra(KEY_MASTER_ID, notificationPayload.getMasterID());

                startActivity(leaveApplication);
                break;

            case 4:
                navigationView.setSelectedItemId(R.id.navigation_profile);
                Intent claimIntent = new Intent(HomeActivity.this, ExpenseClaimActivity.class);
                claimIntent.putExtra(KEY_MASTER_ID, notificationPayload.getMasterID());

                startActivity(claimIntent);
                break;

            case 5:
            case 6:
                navigationView.setSelectedItemId(R.id.navigation_approvals);
                break;

            case 7:
                navigationView.setSelectedItemId(R.id.navigation_profile);
                // For id 7 the target screen depends on the document type; a type with no mapped
                // screen leaves the user on the Profile tab with nothing opened.
                Intent documentApplicationIntent =
                        getApplicationIntentForDocumentType(notificationPayload.getDocumentID());

                if (documentApplicationIntent != null) {
                    documentApplicationIntent.putExtra(KEY_MASTER_ID, notificationPayload.getMasterID());

                    startActivity(documentApplicationIntent);
                }
                break;

            case 8:/*Document Approval*/
                navigationView.setSelectedItemId(R.id.navigation_approvals);
                // Same rule as id 7 but for approval screens: an unmapped type opens nothing and
                // only the Approvals tab is selected.
                Intent documentApprovalIntent =
                        getApprovalIntentForDocumentType(notificationPayload.getDocumentID());
                if (documentApprovalIntent != null) {
                    documentApprovalIntent.putExtra("documentAutoID", notificationPayload.getMasterID());
                    documentApprovalIntent.putExtra("documentCode", notificationPayload.getDocumentCode());
                    documentApprovalIntent.putExtra("documentID", notificationPayload.getDocumentID());
                    startActivity(documentApprovalIntent);
                }
                break;

            case 9:
                navigationView.setSelectedItemId(R.id.navigation_approvals);
                break;

            default:
                Timber.d("Unknown Notification Event ID");
                break;
        }
    }

    /**
     * Maps a document type code to its approval screen; only "BSI" is mapped, and every other code
     * yields null, which the caller treats as nothing to open.
     */
    private Intent getApprovalIntentForDocumentType(String documentID) {
        switch (documentID) {
            case "BSI":
                return new Intent(this, SupplierInvoiceApprovalActivity.class);

            default:
                return null;
        }
    }

    /**
     * Same mapping as the approval lookup, but to the application screen for the type; again only
     * "BSI" gives an intent.
     */
    private Intent getApplicationIntentForDocumentType(String documentID) {
        switch (documentID) {
            case "BSI":
                return new Intent(this, SupplierInvoiceActivity.class);

            default:
                return null;
        }
    }

    private void setOnClickListeners() {
        imgLogout.setOnClickListener(v -> showLogOutConfirmationView());
    }

    /**
     * The order matters: the adapter is set before the bottom bar selects Profile, because that
     * selection runs the navigation listener, which moves the pager to page 1 and shows the logout
     * icon. The page listener is added last, so this first move does not reach it.
     */
    private void initPages() {
        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabPagerAdapter.createNewTabPage("Approvals", new ApprovalsFragment());
        tabPagerAdapter.createNewTabPage("Profile", new ProfileFragmentNew());

        viewPager.setAdapter(tabPagerAdapter);
        // A limit of 2 covers both pages, so neither fragment is destroyed while the other is
        // shown.
        viewPager.setOffscreenPageLimit(2);

        navigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navigationView.setSelectedItemId(R.id.navigation_profile);

        viewPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    /**
     * The logout request is sent only from the positive button, so nothing happens until the user
     * confirms with "Yes".
     */
    private void showLogOutConfirmationView() {
        MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_WARNING)
                .title("Logout?")
                .body("Do you really want to logout?")
                .negativeText("No")
                .positiveText("Yes")
                .onPositiveClicked(v -> logOut())
                .show();
    }

    /**
     * Sends the stored Firebase token with the logout request and shows a progress dialog until
     * the server answers.
     */
    private void logOut() {

        Call<LogOutResponse> logOutCall = SPURService.getApiService()
                .logout(new LogOutPayload(SharedPrefsHandler.getFirebaseToken()));

        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Logging out...")
                .build();

        mCDLoading.show();

        logOutCall.enqueue(new Callback<LogOutResponse>() {
            @Override
            public void onResponse(Call<LogOutResponse> call, Response<LogOutResponse> response) {
                // Only a successful HTTP response whose body also reports success clears the
                // stored data and opens the login screen; finish() closes this screen so Back does
                // not return to it.
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        SharedPrefsHandler.clearData();

                        startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        // A successful HTTP reply can still report failure in its body; its
                        // message is shown and the stored data is kept.
                        mCDLoading.dismiss();
                        MyCustomDialog.simpleErrorDialog(HomeActivity.this,
                                "Login Failed", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    // For an error status the message comes from parsing the error body instead.
                    mCDLoading.dismiss();
                    MyCustomDialog.simpleErrorDialog(HomeActivity.this,
                            "Login Failed", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<LogOutResponse> call, Throwable t) {
                // Network or conversion failures land here; the progress dialog is dismissed so
                // the screen can be used again.
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(HomeActivity.this,
                        "Login Failed", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }

    /**
     * Fades the icon only when its state changes, so repeated calls for the same page do not
     * restart the animation.
     */
    private void showOrHideLogoutIcon(boolean isProfilePageVisible) {
        if (isProfilePageVisible) {
            if (imgLogout.getVisibility() != View.VISIBLE)
                MyViewAnimator.FadeIn(imgLogout);
        } else {
            if (imgLogout.getVisibility() == View.VISIBLE)
                MyViewAnimator.FadeOut(imgLogout);
        }
    }

    @Override
    public void onApprovalCountFetched(int unreadCount) {
        // Any count above zero shows a numbered badge on the Approvals item in the primary color
        // with white text; zero or a negative count removes the badge.
        if (unreadCount > 0) {
            navigationView.getOrCreateBadge(R.id.navigation_approvals)
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            navigationView.getOrCreateBadge(R.id.navigation_approvals)
                    .setBadgeTextColor(ContextCompat.getColor(this, R.color.white));
            navigationView.getOrCreateBadge(R.id.navigation_approvals).setNumber(unreadCount);
        } else {
            navigationView.removeBadge(R.id.navigation_approvals);
        }
    }
}
