/*
 * Robolectric tests of the profile tab on the home screen, each starting from its own test login.
 * They read the user's name, designation and company from the tab, click every shortcut row and
 * check which activity each click starts, and check which rows and icons a user with fewer
 * document menus sees. The last test drives the company-switch dialog. It then checks that the
 * token stored through SharedPrefsHandler, the server session in ERP and the cached profile all
 * agree on the new company.
 */
package com.garnolor.spurerp.home.profile;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.attendance_history.AttendanceHistoryActivity;
import com.garnolor.spurerp.documents.customer_invoice.CustomerInvoiceActivity;
import com.garnolor.spurerp.documents.payment_voucher.PaymentVoucherActivity;
import com.garnolor.spurerp.documents.receipt_voucher.ReceiptVoucherActivity;
import com.garnolor.spurerp.documents.supplier_invoice.SupplierInvoiceActivity;
import com.garnolor.spurerp.expense_claim.ExpenseClaimActivity;
import com.garnolor.spurerp.home.HomeActivity;
import com.garnolor.spurerp.leave_application.LeaveApplicationActivity;
import com.garnolor.spurerp.pay_slips.PaySlipsActivity;
import com.garnolor.spurerp.sharedprefs.SharedPrefsHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.field;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.texts;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentNewTest {

    @Test
    public void profileTabShowsTheUserAndEachRowOpensItsScreen() {
        HomeActivity home = logIn("alice", "alice123");
        // Comparing two lists instead of asserting three times reports all three fields at once
        // when any of them differs.
        assertEquals(Arrays.asList("Alice Employee", "Accountant", "Garnolor Trading LLC"),
                Arrays.asList(field(home, R.id.txtUserFullName), field(home, R.id.txtDesignation), field(home, R.id.txtCurrentCompany)));
        // Each entry pairs a row's view id with the activity class its click should start.
        // Object[][] lets boxed int ids and Class objects share one table, which is why the loop
        // casts both.
        Object[][] rows = {
                {R.id.llApplyLeave, LeaveApplicationActivity.class}, {R.id.llClaimExpense, ExpenseClaimActivity.class},
                {R.id.llAttendanceHistory, AttendanceHistoryActivity.class}, {R.id.llPaySlips, PaySlipsActivity.class},
                {R.id.llSupplierInvoice, SupplierInvoiceActivity.class}, {R.id.llPaymentVoucher, PaymentVoucherActivity.class},
                {R.id.llReceiptVoucher, ReceiptVoucherActivity.class}, {R.id.llCustomerInvoice, CustomerInvoiceActivity.class}};
        for (Object[] row : rows) {
            View view = home.findViewById((Integer) row[0]);
            assertEquals(View.VISIBLE, view.getVisibility());
            // Robolectric records the intent without launching the activity, so home stays on
            // screen and the next row can still be found and clicked.
            view.performClick();
            // getNextStartedActivity consumes the next recorded intent, so checking right after
            // each click ties each intent to its own row.
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void documentRowsFollowUserNavigationAndOneCompanyHidesTheSwitch() {
        HomeActivity home = logIn("bob", "bob123");
        // bob is expected to see only these two document rows.
        int[] shown = {R.id.llSupplierInvoice, R.id.llPaymentVoucher};
        // These must be GONE rather than INVISIBLE, so they take no space. Per the test name, the
        // switch icon is hidden because bob has only one company.
        int[] hidden = {R.id.llReceiptVoucher, R.id.llCustomerInvoice, R.id.imgSwitchCompany};
        for (int id : shown) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        for (int id : hidden) {
            assertEquals(View.GONE, home.findViewById(id).getVisibility());
        }
    }

    @Test
    public void switchCompanyKeepsTheNewTokenAndShowsTheNewCompany() {
        HomeActivity home = logIn("alice", "alice123");
        // Read before the switch so that assertNotEquals below proves the switch replaced the
        // stored token.
        String oldToken = SharedPrefsHandler.getLoginData().getToken();
        home.findViewById(R.id.imgSwitchCompany).performClick();
        // The click opens a dialog, and getLatestDialog returns the most recently shown one, which
        // holds the company list.
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView companies = picker.findViewById(R.id.rvCompanyList);
        // The list is filled after the dialog shows, so wait for a bound child before reading it.
        waitUntil(() -> companies.getChildCount() > 0);
        // Only the other company is listed, not Garnolor Trading LLC, which is the current one.
        assertEquals(1, companies.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Garnolor Services", "Abu Dhabi, United Arab Emirates"), texts(companies.getChildAt(0)));

        companies.getChildAt(0).performClick();
        // The header update marks the end of the switch, so the token and profile reads below come
        // after it.
        waitUntil(() -> field(home, R.id.txtCurrentCompany).equals("Garnolor Services"));
        String newToken = SharedPrefsHandler.getLoginData().getToken();
        assertNotEquals(oldToken, newToken);
        // ERP's session map, keyed by the new token, must hold companyID 2, which ties the new
        // token to the new company.
        assertEquals("2", ERP.sessions().get(newToken).get("companyID").getAsString());
        assertEquals("2", SharedPrefsHandler.getProfileData().getCurrentCompany().getCompanyId());
        assertEquals(View.VISIBLE, home.findViewById(R.id.imgSwitchCompany).getVisibility());
    }
}
