/*
 * Logs in, opens the pay slips screen from home and checks its two tabs, the months each tab
 * lists, the details sheet a row opens, and that leaving before a slip arrives opens no sheet. The
 * helpers share one path: home click, PaySlipsActivity, a tab page's rvPaySlips, a row click, then
 * an ExtendedBottomSheetDialog. months and openSlip read texts out of views, so every assertion
 * compares plain strings in display order. Pages, rows and the sheet appear after the activity is
 * set up, so each step waits with waitUntil.
 */
package com.garnolor.spurerp.pay_slips;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.custom.ExtendedBottomSheetDialog;
import com.garnolor.spurerp.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.texts;
import static com.garnolor.spurerp.TestSupport.waitForReplies;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaySlipsActivityTest {

    private static PaySlipsActivity openPaySlips(String user, String password) {
        HomeActivity home = logIn(user, password);
        home.findViewById(R.id.llPaySlips).performClick();
        PaySlipsActivity paySlips = next(home, PaySlipsActivity.class);
        // Both tab pages must have views before any test looks up rvPaySlips in them; checking
        // only the tab count could leave getView() null.
        waitUntil(() -> paySlips.tabLayout.getTabCount() == 2
                && paySlips.tabPagerAdapter.getItem(0).getView() != null && paySlips.tabPagerAdapter.getItem(1).getView() != null);
        return paySlips;
    }

    /** The month rows of a tab , or the page's texts when it has none. */
    private static List<String> months(PaySlipsActivity paySlips, int tab) {
        View page = paySlips.tabPagerAdapter.getItem(tab).getView();
        List<String> months = new ArrayList<>();
        RecyclerView rows = page.findViewById(R.id.rvPaySlips);
        // Waiting ends on an empty adapter or once the first row is bound, so a tab with no slips
        // does not wait for a row that never comes.
        waitUntil(() -> rows.getAdapter().getItemCount() == 0 || rows.findViewHolderForAdapterPosition(0) != null);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            months.addAll(texts(rows.findViewHolderForAdapterPosition(i).itemView));
        }
        // When no row gives text, the page's own texts are returned; this is how the carol test
        // sees its single "No records found" line.
        return months.isEmpty() ? texts(page) : months;
    }

    /** Taps row i of a tab and gives the texts of the details sheet it opens. */
    private static String openSlip(PaySlipsActivity paySlips, int tab, int i) {
        // Selecting the tab shows its page, so the tapped row belongs to the visible tab.
        paySlips.tabLayout.getTabAt(tab).select();
        RecyclerView rows = paySlips.tabPagerAdapter.getItem(tab).getView().findViewById(R.id.rvPaySlips);
        rows.findViewHolderForAdapterPosition(i).itemView.performClick();
        // The sheet is read only once the latest dialog is both an ExtendedBottomSheetDialog and
        // showing; any other dialog does not count.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ExtendedBottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Joining with newlines gives one string that tests compare whole or check by its start
        // and end.
        return String.join("\n", texts(sheet.getWindow().getDecorView()));
    }

    @Test
    public void tabsListTheMonthsAndASlipShowsItsDetails() {
        PaySlipsActivity paySlips = openPaySlips("alice", "alice123");
        assertEquals("Payroll", paySlips.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Non Payroll", paySlips.tabLayout.getTabAt(1).getText().toString());
        // Payroll lists two months, newest first; Non Payroll lists one.
        assertEquals(List.of("March 2024", "February 2024"), months(paySlips, 0));
        assertEquals(List.of("December 2023"), months(paySlips, 1));
        // The net salary is the additions less the deductions: 9,000.00 + 3,000.00 + 450.50 −
        // 120.00 − 1,000.00 = 11,330.50.
        assertEquals(String.join("\n", "Garnolor Trading LLC", "Dubai, United Arab Emirates", "March 2024",
                "Alice Employee", "Accountant", "EMP-100", "Currency", "AED",
                "Fixed Declarations", "Basic Salary", "9,000.00", "Housing Allowance", "3,000.00",
                "Additions", "Basic Salary", "9,000.00", "Housing Allowance", "3,000.00", "Overtime", "450.50",
                "Deductions", "Late Coming", "120.00", "Salary Advance", "1,000.00",
                "Net Salary", "AED 11,330.50"), openSlip(paySlips, 0, 0));
    }

    @Test
    public void nonPayrollSlipOpensItsOwnDetailsWithoutEmptySections() {
        String sheet = openSlip(openPaySlips("alice", "alice123"), 1, 0);
        assertTrue(sheet, sheet.startsWith("Garnolor Trading LLC\nDubai, United Arab Emirates\nDecember 2023\n"));
        // Fixed Declarations is followed directly by Additions, and no Deductions heading follows,
        // so empty sections add no rows; the one bonus of 2,500.00 is the whole net salary.
        assertTrue(sheet, sheet.endsWith("Fixed Declarations\nAdditions\nAnnual Bonus\n2,500.00\nNet Salary\nAED 2,500.00"));
    }

    @Test
    public void tabsWithoutSlipsSayNoRecords() {
        PaySlipsActivity paySlips = openPaySlips("carol", "carol123");
        assertEquals(List.of("No records found"), months(paySlips, 0));
        assertEquals(List.of("No records found"), months(paySlips, 1));
    }

    @Test
    public void leavingBeforeTheSlipArrivesShowsNoSheet() {
        HomeActivity home = logIn("alice", "alice123");
        home.findViewById(R.id.llPaySlips).performClick();
        // Building from the intent that home started gives the test the ActivityController, so it
        // can pause, stop and destroy the screen itself.
        ActivityController<PaySlipsActivity> screen = Robolectric.buildActivity(PaySlipsActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        PaySlipsActivity paySlips = screen.get();
        waitUntil(() -> paySlips.tabLayout.getTabCount() == 2 && paySlips.tabPagerAdapter.getItem(0).getView() != null);
        RecyclerView rows = paySlips.tabPagerAdapter.getItem(0).getView().findViewById(R.id.rvPaySlips);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The screen is left right after the tap, before the slip's reply can arrive;
        // waitForReplies then lets the pending reply finish, and no sheet may open for the
        // destroyed screen.
        paySlips.onBackPressed();
        screen.pause().stop().destroy();
        waitForReplies();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExtendedBottomSheetDialog);
    }
}
