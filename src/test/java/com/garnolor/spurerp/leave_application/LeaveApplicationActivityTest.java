package com.garnolor.spurerp.leave_application;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.home.HomeActivity;
import com.garnolor.spurerp.services.DownloadService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import erpstandin.CoreEndpoints;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.dialog;
import static com.garnolor.spurerp.TestSupport.dialogText;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.texts;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LeaveApplicationActivityTest {

    /** Alice's "Apply Leave" row on the profile tab, and the list it opens once loaded. */
    public static LeaveApplicationActivity openLeaves() {
        HomeActivity home = logIn("alice", "alice123");
        home.findViewById(R.id.llApplyLeave).performClick();
        return loaded(next(home, LeaveApplicationActivity.class));
    }

    static LeaveApplicationActivity loaded(LeaveApplicationActivity leaves) {
        waitUntil(() -> rows(leaves).size() > 0 || leaves.findViewById(R.id.txtNoRecordsFound).getVisibility() == View.VISIBLE);
        return leaves;
    }

    /** The texts of each row shown. */
    static List<List<String>> rows(LeaveApplicationActivity leaves) {
        RecyclerView list = leaves.findViewById(R.id.rvLeaveHistory);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    static List<String> row(LeaveApplicationActivity leaves, String code) {
        for (List<String> row : rows(leaves)) {
            if (row.contains(code)) {
                return row;
            }
        }
        return null;
    }

    /** Taps the leave's row and waits for its details sheet. */
    public static DialogFragment details(LeaveApplicationActivity leaves, String code) {
        RecyclerView list = leaves.findViewById(R.id.rvLeaveHistory);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(code)) {
                list.getChildAt(i).performClick();
            }
        }
        waitUntil(() -> sheet(leaves) != null);
        return sheet(leaves);
    }

    static DialogFragment sheet(FragmentActivity activity) {
        DialogFragment sheet = dialog(activity, "leaveHistoryDetailsDialog");
        return sheet == null || sheet.getDialog() == null || !sheet.getDialog().isShowing() ? null : sheet;
    }

    static List<String> shown(DialogFragment dialog) {
        return texts(dialog.getDialog().getWindow().getDecorView());
    }

    /** Clicks the view under root that shows this text (or the row that holds it). */
    public static void click(View root, String text) {
        View view = find(root, text);
        assertTrue(text + " not shown", view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Answers the MyCustomDialog that shows the text with its button. */
    public static void answer(FragmentActivity activity, String text, String button) {
        dialogText(activity, text);
        click(dialog(activity, "MyCustomDialog").getDialog().getWindow().getDecorView(), button);
    }

    /** Taps a date field and picks the day in its date picker. */
    public static void pickDate(FragmentActivity activity, int field, LocalDate date) {
        activity.findViewById(field).performClick();
        waitUntil(() -> dialog(activity, "datePicker") != null && dialog(activity, "datePicker").getDialog() != null);
        DatePickerDialog picker = (DatePickerDialog) dialog(activity, "datePicker");
        picker.onDayOfMonthSelected(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getDialog().findViewById(R.id.mdtp_ok).performClick();
        waitUntil(() -> dialog(activity, "datePicker") == null);
    }

    static JsonObject leave(int id) {
        return ERP.find("leaveApplications", "leaveMasterID", id);
    }

    @Test
    public void listShowsTheYearsLeavesByStatusAndDateRange() {
        LeaveApplicationActivity leaves = openLeaves();
        assertTrue(row(leaves, "LA/000101").contains("APPROVED"));
        assertTrue(row(leaves, "LA/000109").contains("REFERRED BACK"));
        assertTrue(row(leaves, "LA/000107").contains("PENDING CANCELLATION"));
        assertTrue(row(leaves, "LA/000106").containsAll(List.of("Short Leave", "Evening")));
        assertNull("another company's leave", row(leaves, "LA/000120"));

        leaves.findViewById(R.id.imgFilter).performClick();
        waitUntil(() -> filterSheet(leaves) != null);
        RecyclerView options = filterSheet(leaves).getView().findViewById(R.id.rvFilterOptions);
        waitUntil(() -> options.getChildCount() == 6);
        click(options, "Cancelled");
        waitUntil(() -> rows(leaves).size() == 1);
        assertTrue(rows(leaves).get(0).containsAll(List.of("LA/000102", "CANCELLED")));
        assertEquals("Cancelled", ((TextView) leaves.findViewById(R.id.txtFilteredBy)).getText().toString());

        // A start date after the range's end pulls the end along: next year has no leaves yet.
        pickDate(leaves, R.id.actvStartDate, LocalDate.of(LocalDate.now().getYear() + 1, 1, 5));
        waitUntil(() -> leaves.findViewById(R.id.txtNoRecordsFound).getVisibility() == View.VISIBLE && rows(leaves).isEmpty());
        assertEquals("05 Jan " + (LocalDate.now().getYear() + 1), ((TextView) leaves.findViewById(R.id.actvEndDate)).getText().toString());
    }

    @Test
    public void detailsSheetShowsTheLeaveAndOpensItsDownloadedAttachment() throws Exception {
        LeaveApplicationActivity leaves = openLeaves();
        DialogFragment sheet = details(leaves, "LA/000101");
        String year = " " + LocalDate.now().getYear();
        assertTrue(shown(sheet).toString(), shown(sheet).containsAll(List.of("LA/000101", "Annual Leave", "13 Jan" + year, "15 Jan" + year,
                "Family visit", "Bob Manager", "tickets.pdf", "Flight tickets", "Approved", "Enjoy", "REQUEST CANCELLATION")));
        assertFalse(shown(sheet).contains("EDIT"));

        click(sheet.getDialog().getWindow().getDecorView(), "tickets.pdf");
        Intent download = shadowOf(leaves).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        forgetFileProviderRoots();
        File saved = new File(leaves.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "tickets.pdf");
        Intent view = new Intent(Intent.ACTION_VIEW, androidx.core.content.FileProvider.getUriForFile(leaves, "com.garnolor.spurerp.provider", saved));
        android.content.pm.ResolveInfo viewer = new android.content.pm.ResolveInfo();
        viewer.activityInfo = new android.content.pm.ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "Viewer";
        shadowOf(leaves.getPackageManager()).addResolveInfoForIntent(view, viewer);
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        Intent[] opened = new Intent[1];
        waitUntil(() -> (opened[0] = shadowOf(leaves.getApplication()).getNextStartedActivity()) != null);
        assertEquals(view.getData(), opened[0].getData());
        assertEquals("%PDF-1.4 flight tickets for the family visit", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void deleteRemovesADraft() {
        LeaveApplicationActivity leaves = openLeaves();
        DialogFragment sheet = details(leaves, "LA/000104");
        assertTrue(shown(sheet).containsAll(List.of("Unpaid Leave", "Not confirmed yet", "EDIT", "DELETE")));
        click(view(sheet), "DELETE");
        answer(leaves, "Do you really want to delete this leave application? This action cannot be undone", "Yes");
        waitUntil(() -> sheet(leaves) == null && row(leaves, "LA/000104") == null);
        assertNull(leave(104));
    }

    @Test
    public void referBackTakesAConfirmedLeaveOutOfApproval() {
        LeaveApplicationActivity leaves = openLeaves();
        DialogFragment sheet = details(leaves, "LA/000105");
        assertTrue(shown(sheet).containsAll(List.of("Wedding", "Carol Director", "Bob Manager", "Pending", "REFER BACK")));
        click(view(sheet), "REFER BACK");
        answer(leaves, "Do you really want to refer back this leave application?", "Yes");
        waitUntil(() -> sheet(leaves) == null && row(leaves, "LA/000105").contains("REFERRED BACK"));
        assertEquals(3, leave(105).get("confirmedYN").getAsInt());
        assertNull(CoreEndpoints.approvalOf(ERP, "LA", 105));
    }

    @Test
    public void requestCancellationSendsItForApprovalWithTheComment() {
        LeaveApplicationActivity leaves = openLeaves();
        click(view(details(leaves, "LA/000108")), "REQUEST CANCELLATION");
        waitUntil(() -> dialog(leaves, "customInputDialog") != null && dialog(leaves, "customInputDialog").getView() != null);
        View input = dialog(leaves, "customInputDialog").getView();
        ((TextView) input.findViewById(R.id.tietInput)).setText("Bank visit moved");
        input.findViewById(R.id.btnPositive).performClick();
        waitUntil(() -> sheet(leaves) == null && row(leaves, "LA/000108").contains("PENDING CANCELLATION"));
        JsonObject approval = CoreEndpoints.approvalOf(ERP, "LAC", 108);
        assertEquals("pending", approval.get("status").getAsString());
        JsonObject details = approval.getAsJsonObject("details");
        assertEquals("Bank visit moved", details.get("comment").getAsString());
        assertEquals("Morning", details.get("shift").getAsString());
        assertEquals(LocalDate.now().getYear() + "/08/04", details.get("startDate").getAsString());
    }

    @Test
    public void referBackCancellationReturnsTheLeaveToApproved() {
        LeaveApplicationActivity leaves = openLeaves();
        click(view(details(leaves, "LA/000107")), "REFER BACK CANCELLATION");
        answer(leaves, "Do you really want to refer back the cancellation request?", "Yes");
        waitUntil(() -> sheet(leaves) == null && row(leaves, "LA/000107").contains("APPROVED"));
        assertEquals(0, leave(107).get("requestForCancelYN").getAsInt());
        assertNull(CoreEndpoints.approvalOf(ERP, "LAC", 107));
    }

    @Test
    public void aLeaveNotificationOpensThatLeavesDetails() {
        logIn("alice", "alice123");
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("notificationPayload", "{\"id\":3,\"masterID\":106}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tapped).setup().get();
        LeaveApplicationActivity leaves = next(home, LeaveApplicationActivity.class);
        waitUntil(() -> sheet(leaves) != null);
        assertTrue(shown(sheet(leaves)).containsAll(List.of("LA/000106", "Short Leave", "Evening", "Dentist")));
    }

    @Test
    public void aLeaveDecidedMeanwhileIsRefusedAndShowsOnRefresh() throws Exception {
        LeaveApplicationActivity leaves = openLeaves();
        DialogFragment sheet = details(leaves, "LA/000110");
        assertEquals("Approved successfully", decideAsBob("LA", 110, 1, "Fine"));
        click(view(sheet), "REFER BACK");
        answer(leaves, "Do you really want to refer back this leave application?", "Yes");
        dialogText(leaves, "Only a confirmed leave application waiting for approval can be referred back.");
        assertTrue(row(leaves, "LA/000110").contains("CONFIRMED"));
        ((SwipeRefreshLayout.OnRefreshListener) leaves).onRefresh(); // what the pull gesture calls
        waitUntil(() -> row(leaves, "LA/000110").contains("APPROVED"));
        assertEquals(1, leave(110).get("approvedYN").getAsInt());
    }

    /** Bob decides on a leave from his own phone: logs in to the stand-in and sends update_approval. */
    static String decideAsBob(String code, int id, int status, String comment) throws Exception {
        String token = call("login", "{\"username\":\"bob\",\"password\":\"bob123\"}", null).getAsJsonObject("data").get("token").getAsString();
        return call("update_approval", "docId=" + code + "&masterid=" + id + "&level=1&status=" + status + "&comment=" + comment, token)
                .get("message").getAsString();
    }

    private static JsonObject call(String endpoint, String body, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(ERP.baseUrl() + endpoint).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", token == null ? "application/json" : "application/x-www-form-urlencoded");
        if (token != null) {
            connection.setRequestProperty("SME-API-KEY", token);
        }
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return new JsonParser().parse(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
    }

    /**
     * FileProvider keeps its roots in a static cache, made with the first test's folders; each
     * Robolectric test has folders of its own.
     */
    static void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    public static View view(DialogFragment dialog) {
        return dialog.getDialog().getWindow().getDecorView();
    }

    private static DialogFragment filterSheet(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.garnolor.spurerp.commons.filter_bottom_sheet.FilterBottomSheetDialogFragment && fragment.getView() != null) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }
}
