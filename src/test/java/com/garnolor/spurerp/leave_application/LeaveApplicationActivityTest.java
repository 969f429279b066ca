/*
 * Robolectric tests of the leave-history screen for the alice login, run on a 2000dp-tall screen
 * so long lists and sheets have room to bind their rows as views. They open the list from the
 * profile tab, filter it by status and date, open a leave's details sheet, and exercise download,
 * delete, refer-back, cancellation requests, notification links and actions on data that changed
 * meanwhile. Each test checks both the screen text and the leave and approval records held in ERP.
 * draftFrom adds records to ERP directly, and decideAsBob acts as a second user over HTTP, so some
 * server data changes behind the open screen. openLeaves and details are public because
 * NewLeaveActivityTest reuses them.
 */
package com.garnolor.spurerp.leave_application;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.TestSupport;
import com.garnolor.spurerp.home.HomeActivity;
import com.garnolor.spurerp.services.DownloadService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;
import java.util.Scanner;

import erpstandin.CoreEndpoints;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.answer;
import static com.garnolor.spurerp.TestSupport.click;
import static com.garnolor.spurerp.TestSupport.dialog;
import static com.garnolor.spurerp.TestSupport.dialogText;
import static com.garnolor.spurerp.TestSupport.filterSheet;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.pickDate;
import static com.garnolor.spurerp.TestSupport.rows;
import static com.garnolor.spurerp.TestSupport.sheet;
import static com.garnolor.spurerp.TestSupport.tap;
import static com.garnolor.spurerp.TestSupport.texts;
import static com.garnolor.spurerp.TestSupport.type;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LeaveApplicationActivityTest {

    /**
     * Fragment tag of the details sheet, passed to sheet and dialog to find or await it.
     */
    private static final String DETAILS = "leaveHistoryDetailsDialog";

    /** Alice's "Apply Leave" row on the profile tab, and the list it opens once loaded. */
    public static LeaveApplicationActivity openLeaves() {
        // A fresh login each time, so every test starts from the home screen and its own session.
        HomeActivity home = logIn("alice", "alice123");
        home.findViewById(R.id.llApplyLeave).performClick();
        return loaded(next(home, LeaveApplicationActivity.class));
    }

    static LeaveApplicationActivity loaded(LeaveApplicationActivity leaves) {
        // Loading ends either with at least one row or with the no-records label. Waiting on
        // either one also covers a range with no leaves.
        waitUntil(() -> rows(leaves.rvLeaveHistory).size() > 0 || leaves.findViewById(R.id.txtNoRecordsFound).getVisibility() == View.VISIBLE);
        return leaves;
    }

    /**
     * Returns the texts of the first bound row holding code as a whole text (List.contains, not a
     * substring), or null when no row has it. Tests use null to assert a leave is absent from the
     * list.
     */
    static List<String> row(LeaveApplicationActivity leaves, String code) {
        for (List<String> row : rows(leaves.rvLeaveHistory)) {
            if (row.contains(code)) {
                return row;
            }
        }
        return null;
    }

    /** Taps the leave's row and waits for its details sheet. */
    public static View details(LeaveApplicationActivity leaves, String code) {
        RecyclerView list = leaves.findViewById(R.id.rvLeaveHistory);
        // Only children currently bound as views are searched, so the leave must be on screen; the
        // tall screen qualifier gives room for that.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(code)) {
                list.getChildAt(i).performClick();
            }
        }
        return sheet(leaves, DETAILS);
    }

    /**
     * Looks the leave up in ERP by leaveMasterID. Tests expect null once the app has deleted it.
     */
    static JsonObject leave(int id) {
        return ERP.find("leaveApplications", "leaveMasterID", id);
    }

    @Test
    public void listShowsTheYearsLeavesByStatusAndDateRange() {
        LeaveApplicationActivity leaves = openLeaves();
        // Each row shows its status as an upper-case label.
        assertTrue(row(leaves, "LA/000101").contains("APPROVED"));
        assertTrue(row(leaves, "LA/000109").contains("REFERRED BACK"));
        assertTrue(row(leaves, "LA/000107").contains("PENDING CANCELLATION"));
        assertTrue(row(leaves, "LA/000106").containsAll(List.of("Short Leave", "Evening")));
        // LA/000120 belongs to another company, so the list must leave it out.
        assertNull("another company's leave", row(leaves, "LA/000120"));

        RecyclerView options = filterSheet(leaves).findViewById(R.id.rvFilterOptions);
        // The filter sheet is expected to offer six status options before one is tapped.
        waitUntil(() -> options.getChildCount() == 6);
        tap(options, "Cancelled");
        // With the Cancelled filter, only LA/000102 remains.
        waitUntil(() -> rows(leaves.rvLeaveHistory).size() == 1);
        assertTrue(rows(leaves.rvLeaveHistory).get(0).containsAll(List.of("LA/000102", "CANCELLED")));
        // The chosen filter's name is echoed in txtFilteredBy.
        assertEquals("Cancelled", ((TextView) leaves.findViewById(R.id.txtFilteredBy)).getText().toString());

        // A start date after the range's end pulls the end along: next year has no leaves yet.
        pickDate(leaves, R.id.actvStartDate, LocalDate.of(LocalDate.now().getYear() + 1, 1, 5));
        // Both the empty label and an empty list are required, so stale rows from this year cannot
        // pass the check.
        waitUntil(() -> leaves.findViewById(R.id.txtNoRecordsFound).getVisibility() == View.VISIBLE && rows(leaves.rvLeaveHistory).isEmpty());
        // The end field shows the picked day in dd MMM yyyy form, for example "05 Jan " followed
        // by next year.
        assertEquals("05 Jan " + (LocalDate.now().getYear() + 1), ((TextView) leaves.findViewById(R.id.actvEndDate)).getText().toString());
    }

    @Test
    public void detailsSheetShowsTheLeaveAndOpensItsDownloadedAttachment() throws Exception {
        LeaveApplicationActivity leaves = openLeaves();
        View sheet = details(leaves, "LA/000101");
        String year = " " + LocalDate.now().getYear();
        // The sheet of an approved leave shows its dates, reason, approver, attachment, approval
        // comment and a REQUEST CANCELLATION action.
        assertTrue(texts(sheet).toString(), texts(sheet).containsAll(List.of("LA/000101", "Annual Leave", "13 Jan" + year, "15 Jan" + year,
                "Family visit", "Bob Manager", "tickets.pdf", "Flight tickets", "Approved", "Enjoy", "REQUEST CANCELLATION")));
        // An approved leave offers no EDIT action.
        assertFalse(texts(sheet).contains("EDIT"));

        tap(sheet, "tickets.pdf");
        // Tapping the attachment starts DownloadService. Robolectric only records that intent, so
        // the test runs the service itself below.
        Intent download = shadowOf(leaves).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        File saved = new File(leaves.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "tickets.pdf");
        // The intent the app is expected to open once the download finishes: ACTION_VIEW on the
        // FileProvider URI of the file in app-specific Downloads.
        Intent view = new Intent(Intent.ACTION_VIEW, androidx.core.content.FileProvider.getUriForFile(leaves, "com.garnolor.spurerp.provider", saved));
        android.content.pm.ResolveInfo viewer = new android.content.pm.ResolveInfo();
        viewer.activityInfo = new android.content.pm.ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "Viewer";
        // Registering a viewer for exactly this intent makes the package manager report an app
        // that can open it.
        shadowOf(leaves.getPackageManager()).addResolveInfoForIntent(view, viewer);
        // Runs the recorded intent through the service: create, then startCommand with flags 0 and
        // start id 1.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        Intent[] opened = new Intent[1];
        // The service starts the viewer, so it is recorded on the application, not on the
        // activity. The one-element array lets the lambda hand out the intent it consumed.
        waitUntil(() -> (opened[0] = shadowOf(leaves.getApplication()).getNextStartedActivity()) != null);
        assertEquals(view.getData(), opened[0].getData());
        // The saved file must hold the attachment bytes exactly as ERP serves them.
        assertEquals("%PDF-1.4 flight tickets for the family visit", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void deleteRemovesADraft() {
        LeaveApplicationActivity leaves = openLeaves();
        View sheet = details(leaves, "LA/000104");
        // A draft, not yet confirmed, offers EDIT and DELETE.
        assertTrue(texts(sheet).containsAll(List.of("Unpaid Leave", "Not confirmed yet", "EDIT", "DELETE")));
        tap(sheet, "DELETE");
        answer(leaves, "Do you really want to delete this leave application? This action cannot be undone", "Yes");
        // Success both closes the sheet and drops the row from the list.
        waitUntil(() -> dialog(leaves, DETAILS) == null && row(leaves, "LA/000104") == null);
        assertNull(leave(104));
    }

    @Test
    public void deleteAfterARefreshThatReordersTheListDeletesTheShownLeave() {
        // This draft exists before the list loads, so its sheet can be opened.
        int shown = draftFrom("03-09");
        LeaveApplicationActivity leaves = openLeaves();
        View sheet = details(leaves, String.format("LA/%06d", shown));
        // Added after loading, so only the refresh below brings it in and shifts the shown leave's
        // place in the list.
        int other = draftFrom("03-10"); // lists just before the shown one
        leaves.onRefresh();
        waitUntil(() -> row(leaves, String.format("LA/%06d", other)) != null);
        // The sheet opened before the refresh is used for the delete.
        tap(sheet, "DELETE");
        answer(leaves, "Do you really want to delete this leave application? This action cannot be undone", "Yes");
        waitUntil(() -> dialog(leaves, DETAILS) == null);
        // The deletion must hit the leave the sheet shows, not whatever now sits at its old list
        // position.
        assertNotNull("the other leave is kept", leave(other));
        assertNull("the shown leave is deleted", leave(shown));
    }

    @Test
    public void answersThatArriveWhileTheScreenIsStoppedOpenAndCloseTheDetailsSheet() {
        int shown = draftFrom("03-11");
        String code = String.format("LA/%06d", shown);
        LeaveApplicationActivity leaves = openLeaves();
        // This controller is used to drive the list screen's lifecycle by hand.
        ActivityController<?> lifecycle = TestSupport.lastStarted;
        // The tap requests the details. The sheet opens only when they arrive.
        tap(leaves.rvLeaveHistory, code);
        // saveInstanceState before stop mirrors Android's order. After it, committing a dialog
        // fragment the usual way throws, yet the sheet must still open.
        lifecycle.pause().saveInstanceState(new Bundle()).stop(); // the user leaves before the details arrive
        // The sheet is expected to appear while the screen is still stopped.
        waitUntil(() -> dialog(leaves, DETAILS) != null);
        lifecycle.restart().resume();
        tap(sheet(leaves, DETAILS), "DELETE");
        dialogText(leaves, "Do you really want to delete this leave application?");
        // The confirmation is a dialog fragment tagged MyCustomDialog. Its Yes view is found and
        // tapped inside its window's decor view.
        tap(dialog(leaves, "MyCustomDialog").getDialog().getWindow().getDecorView(), "Yes");
        lifecycle.pause().saveInstanceState(new Bundle()).stop(); // and again while it deletes
        // With the screen stopped during the delete, the record must still be removed and the
        // sheet closed.
        waitUntil(() -> leave(shown) == null && dialog(leaves, DETAILS) == null);
    }

    /** Adds a copy of alice's draft LA/000103 that starts on that day of this year. */
    static int draftFrom(String monthDay) {
        // deepCopy keeps LA/000103 itself unchanged.
        JsonObject copy = leave(103).deepCopy();
        // A fresh id gives the copy its own code. For example, id 123 becomes LA/000123 under the
        // %06d format tests use.
        copy.addProperty("leaveMasterID", ERP.newId());
        // For example, draftFrom("03-09") stores startDate as this year followed by "-03-09".
        copy.addProperty("startDate", LocalDate.now().getYear() + "-" + monthDay);
        // Adding to ERP's list makes the copy part of what the next list load returns.
        ERP.list("leaveApplications").add(copy);
        return copy.get("leaveMasterID").getAsInt();
    }

    @Test
    public void referBackTakesAConfirmedLeaveOutOfApproval() {
        LeaveApplicationActivity leaves = openLeaves();
        View sheet = details(leaves, "LA/000105");
        // A confirmed leave awaiting approval offers REFER BACK.
        assertTrue(texts(sheet).containsAll(List.of("Wedding", "Carol Director", "Bob Manager", "Pending", "REFER BACK")));
        tap(sheet, "REFER BACK");
        answer(leaves, "Do you really want to refer back this leave application?", "Yes");
        waitUntil(() -> dialog(leaves, DETAILS) == null && row(leaves, "LA/000105").contains("REFERRED BACK"));
        // Referring back stores confirmedYN as 3 and removes the leave's pending approval under
        // document code LA.
        assertEquals(3, leave(105).get("confirmedYN").getAsInt());
        assertNull(CoreEndpoints.approvalOf(ERP, "LA", 105));
    }

    @Test
    public void requestCancellationSendsItForApprovalWithTheComment() {
        LeaveApplicationActivity leaves = openLeaves();
        tap(details(leaves, "LA/000108"), "REQUEST CANCELLATION");
        // The cancellation request first asks for a comment in the customInputDialog sheet, and
        // its positive button sends it.
        View input = sheet(leaves, "customInputDialog");
        type(input, R.id.tietInput, "Bank visit moved");
        click(input, R.id.btnPositive);
        waitUntil(() -> dialog(leaves, DETAILS) == null && row(leaves, "LA/000108").contains("PENDING CANCELLATION"));
        // The request creates an approval under document code LAC for the same id, kept separate
        // from the LA approval of the leave itself.
        JsonObject approval = CoreEndpoints.approvalOf(ERP, "LAC", 108);
        assertEquals("pending", approval.get("status").getAsString());
        JsonObject details = approval.getAsJsonObject("details");
        assertEquals("Bank visit moved", details.get("comment").getAsString());
        assertEquals("Morning", details.get("shift").getAsString());
        // The start date in the approval details is in yyyy/MM/dd form.
        assertEquals(LocalDate.now().getYear() + "/08/04", details.get("startDate").getAsString());
    }

    @Test
    public void referBackCancellationReturnsTheLeaveToApproved() {
        LeaveApplicationActivity leaves = openLeaves();
        tap(details(leaves, "LA/000107"), "REFER BACK CANCELLATION");
        answer(leaves, "Do you really want to refer back the cancellation request?", "Yes");
        waitUntil(() -> dialog(leaves, DETAILS) == null && row(leaves, "LA/000107").contains("APPROVED"));
        // Referring back the cancellation resets requestForCancelYN to 0 and removes the LAC
        // approval.
        assertEquals(0, leave(107).get("requestForCancelYN").getAsInt());
        assertNull(CoreEndpoints.approvalOf(ERP, "LAC", 107));
    }

    @Test
    public void aLeaveNotificationOpensThatLeavesDetails() {
        logIn("alice", "alice123");
        // A notification tap arrives as a JSON payload extra on HomeActivity. The test expects
        // masterID 106 to open the leave list with that leave's sheet.
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("notificationPayload", "{\"id\":3,\"masterID\":106}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tapped).setup().get();
        LeaveApplicationActivity leaves = next(home, LeaveApplicationActivity.class);
        assertTrue(texts(sheet(leaves, DETAILS)).containsAll(List.of("LA/000106", "Short Leave", "Evening", "Dentist")));
    }

    @Test
    public void aLeaveDecidedMeanwhileIsRefusedAndShowsOnRefresh() throws Exception {
        LeaveApplicationActivity leaves = openLeaves();
        View sheet = details(leaves, "LA/000110");
        // bob approves the leave after its sheet is already open, so the screen still holds stale
        // data.
        assertEquals("Approved successfully", decideAsBob("LA", 110, 1, "Fine"));
        tap(sheet, "REFER BACK");
        answer(leaves, "Do you really want to refer back this leave application?", "Yes");
        // The refusal comes back from ERP, because the screen still thinks the leave is CONFIRMED.
        dialogText(leaves, "Only a confirmed leave application waiting for approval can be referred back.");
        assertTrue(row(leaves, "LA/000110").contains("CONFIRMED"));
        leaves.onRefresh(); // what the pull gesture calls
        // Only a refresh brings in the new status.
        waitUntil(() -> row(leaves, "LA/000110").contains("APPROVED"));
        assertEquals(1, leave(110).get("approvedYN").getAsInt());
    }

    /** Bob decides on a leave from his own phone: logs in to the stand-in and sends update_approval. */
    static String decideAsBob(String code, int id, int status, String comment) throws Exception {
        // Logs in with a JSON body to get a token for the second user.
        String token = call("login", "{\"username\":\"bob\",\"password\":\"bob123\"}", null).getAsJsonObject("data").get("token").getAsString();
        // Sends update_approval form-encoded at level 1. The caller passes status 1 and expects
        // "Approved successfully". The comment is sent unencoded, so callers pass plain words.
        return call("update_approval", "docId=" + code + "&masterid=" + id + "&level=1&status=" + status + "&comment=" + comment, token)
                .get("message").getAsString();
    }

    private static JsonObject call(String endpoint, String body, String token) throws Exception {
        // setDoOutput makes HttpURLConnection send a POST with the written body.
        HttpURLConnection connection = (HttpURLConnection) new URL(ERP.baseUrl() + endpoint).openConnection();
        connection.setDoOutput(true);
        // A null token means the login call, which takes JSON. Calls with a token send form fields
        // and put the token in the SME-API-KEY header.
        connection.setRequestProperty("Content-Type", token == null ? "application/json" : "application/x-www-form-urlencoded");
        if (token != null) {
            connection.setRequestProperty("SME-API-KEY", token);
        }
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // The \A delimiter makes Scanner return the whole response body as one token, which is
        // then parsed as a JSON object.
        return new JsonParser().parse(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
    }
}
