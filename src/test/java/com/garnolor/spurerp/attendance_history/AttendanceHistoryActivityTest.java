/*
 * Checks the attendance history screen opened from the home screen. Date pickers and a type filter
 * narrow the list of days fetched from ERP. The Clock In button shows only for a user and company
 * that allow it. Helpers log in, tap the history row, and read list rows as their texts joined by
 * spaces.
 */
package com.garnolor.spurerp.attendance_history;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static com.garnolor.spurerp.TestSupport.filterSheet;
import static com.garnolor.spurerp.TestSupport.holder;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.pickDate;
import static com.garnolor.spurerp.TestSupport.texts;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class AttendanceHistoryActivityTest {

    /** Logs in and opens the history from the profile tab's row. */
    static AttendanceHistoryActivity openHistory(String user, String password) {
        HomeActivity home = logIn(user, password);
        home.findViewById(R.id.llAttendanceHistory).performClick();
        return next(home, AttendanceHistoryActivity.class);
    }

    /** The texts of list row i, once the list shows it. */
    static String row(RecyclerView list, int i) {
        // A row reads as one line of texts in layout order, for example "05 Mar 2024 Late Check In
        // 08:20 …", so the assertions compare whole rows.
        return String.join(" ", texts(holder(list, i).itemView));
    }

    @Test
    public void dateRangeAndTypeFilterListTheStandInsDays() {
        AttendanceHistoryActivity history = openHistory("alice", "alice123");
        // Both ends of the range are picked before the list is checked. The test then expects the
        // six March 2024 days that ERP holds.
        pickDate(history, R.id.actvStartDate, LocalDate.of(2024, 3, 1));
        pickDate(history, R.id.actvEndDate, LocalDate.of(2024, 3, 31));
        assertEquals("01 Mar 2024", history.actvStartDate.getText().toString());
        assertEquals("31 Mar 2024", history.actvEndDate.getText().toString());
        RecyclerView list = history.rvAttendanceHistory;
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("09 Mar 2024 On Time Weekend Shift Check In 09:00 On Duty 08:00 Check Out 13:00 Off Duty 17:00", row(list, 0));

        // The filter options come from the filter sheet. The test confirms that option 2 is
        // labelled Late before tapping it.
        RecyclerView options = filterSheet(history).findViewById(R.id.rvFilterOptions);
        assertEquals("Late", texts(holder(options, 2).itemView).get(0));
        holder(options, 2).itemView.findViewById(R.id.btnFilterOption).performClick();
        // Filtering keeps the same dates, shrinks the list from six days to the one late day, 05
        // Mar, and the filter label reads Late.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("05 Mar 2024 Late Check In 08:20 On Duty 08:00 Check Out 17:10 Off Duty 17:00", row(list, 0));
        assertEquals("Late", history.txtFilteredBy.getText().toString());
    }

    @Test
    public void clockInButtonShowsTheStandInsStatus() {
        AttendanceHistoryActivity history = openHistory("alice", "alice123");
        // The button is only read once it is shown, because it appears after the screen has
        // loaded.
        waitUntil(() -> history.fabClockIn.isShown());
        assertEquals("Clock In", history.fabClockIn.getText().toString());
    }

    @Test
    public void clockInButtonStaysHiddenWithoutMobileCheckInOrAwayFromTheDefaultCompany() {
        // The first case is a user's history with no company change.
        assertButtonHidden(openHistory("carol", "carol123"));

        HomeActivity home = logIn("alice", "alice123");
        // The second case switches to the first company in the switch dialog. It waits until the
        // header names that company before opening the history again.
        home.findViewById(R.id.imgSwitchCompany).performClick();
        RecyclerView companies = ShadowDialog.getLatestDialog().findViewById(R.id.rvCompanyList);
        waitUntil(() -> companies.findViewHolderForAdapterPosition(0) != null);
        companies.findViewHolderForAdapterPosition(0).itemView.performClick();
        TextView current = home.findViewById(R.id.txtCurrentCompany);
        waitUntil(() -> current.getText().toString().equals("Garnolor Services"));
        home.findViewById(R.id.llAttendanceHistory).performClick();
        assertButtonHidden(next(home, AttendanceHistoryActivity.class));
    }

    /** Once the list has loaded (neither user has days this year), the button is still hidden. */
    private static void assertButtonHidden(AttendanceHistoryActivity history) {
        // Waiting for the no-records text makes sure loading has ended, so the button's hidden
        // state is checked only after the list has loaded.
        waitUntil(() -> history.txtNoRecordsFound.isShown());
        assertFalse(history.fabClockIn.isShown());
    }
}
