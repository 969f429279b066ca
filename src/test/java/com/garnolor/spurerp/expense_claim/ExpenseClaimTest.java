/*
 * Drives the expense claim screens, reached from the profile tab's Claim Expense row, under
 * Robolectric. It checks the screens together with the JSON records held by the shared ERP object.
 * The tests cover the list and its filters, the details sheet and its buttons per state, and
 * creating a header, lines and attachments. They also cover confirming, referring back, deleting,
 * notifications and an approver's decision. Private helpers drive the screens by view id and text
 * and poll with waitUntil, since loads and saves finish after a click returns; the last group
 * reads what ERP kept.
 */
package com.garnolor.spurerp.expense_claim;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.approvals.expense_claim_approval.ExpenseClaimApprovalActivity;
import com.garnolor.spurerp.expense_claim.new_claim.NewClaimActivity;
import com.garnolor.spurerp.home.HomeActivity;
import com.garnolor.spurerp.services.DownloadService;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import erpstandin.CoreEndpoints;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.answer;
import static com.garnolor.spurerp.TestSupport.button;
import static com.garnolor.spurerp.TestSupport.dialog;
import static com.garnolor.spurerp.TestSupport.dialogText;
import static com.garnolor.spurerp.TestSupport.field;
import static com.garnolor.spurerp.TestSupport.filterSheet;
import static com.garnolor.spurerp.TestSupport.find;
import static com.garnolor.spurerp.TestSupport.holder;
import static com.garnolor.spurerp.TestSupport.input;
import static com.garnolor.spurerp.TestSupport.installViewer;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.menu;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.pick;
import static com.garnolor.spurerp.TestSupport.pickDate;
import static com.garnolor.spurerp.TestSupport.rows;
import static com.garnolor.spurerp.TestSupport.screenText;
import static com.garnolor.spurerp.TestSupport.sheet;
import static com.garnolor.spurerp.TestSupport.texts;
import static com.garnolor.spurerp.TestSupport.type;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Expense claims, from the profile tab's Claim Expense row, against the ERP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseClaimTest {

    /**
     * YEAR is read once when the class loads, and every expected code and date in these tests is
     * built from it.
     */
    private static final int YEAR = LocalDate.now().getYear();
    /**
     * These are fragment tags under which dialog and sheet find the claim details sheet and the
     * claim line sheet.
     */
    private static final String SHEET = "expenseClaimDetailsDialog";
    private static final String LINE_SHEET = "addClaimDetailDialog";

    // ---- the jobs ----

    @Test
    public void listFiltersByStatusAndDateRangeAndRefreshes() {
        // Alice's list includes codes 1 and 4 but not 5.
        ExpenseClaimActivity list = openClaims("alice");
        String all = String.join("\n", claims(list));
        assertTrue(all, all.contains(code(1)) && all.contains(code(4)) && !all.contains(code(5)));
        // Each status the activity offers is one the stand-in filters on.
        for (String status : new String[]{"Draft", "Confirmed", "Approved", "Referred Back"}) {
            // Picking a status must leave only rows showing it in capitals, e.g. "Referred Back"
            // as "REFERRED BACK". It must also put its name in txtFilteredBy.
            filter(list, status);
            List<String> rows = claims(list);
            assertFalse(status, rows.isEmpty());
            for (String row : rows) {
                assertTrue(row, row.contains(status.toUpperCase()));
            }
            assertEquals(status, field(list, R.id.txtFilteredBy));
        }
        // All removes the status filter and hides the label.
        filter(list, "All");
        assertEquals(View.GONE, list.findViewById(R.id.txtFilteredBy).getVisibility());

        // An end date of 31 January this year leaves only January claims, whose rows show dates as
        // day, " Jan " and the year.
        pickDate(list, R.id.actvEndDate, LocalDate.of(YEAR, 1, 31));
        waitLoaded(list);
        List<String> january = claims(list);
        assertTrue(january.toString(), String.join("", january).contains(code(1)));
        for (String row : january) {
            assertTrue(row, row.contains(" Jan " + YEAR));
        }

        // A start date after the end date pulls the end date up to it. Start 1 January next year
        // therefore also sets the end to "01 Jan" of next year, and nothing is found.
        pickDate(list, R.id.actvStartDate, LocalDate.of(YEAR + 1, 1, 1));
        waitLoaded(list);
        assertEquals("01 Jan " + (YEAR + 1), field(list, R.id.actvEndDate));
        assertEquals(View.VISIBLE, list.findViewById(R.id.txtNoRecordsFound).getVisibility());
        assertTrue(claims(list).isEmpty());

        // A claim that reaches the server from elsewhere shows on pull to refresh.
        copy(7103, "EC/" + (YEAR + 1) + "/0001", (YEAR + 1) + "-01-01");
        list.onRefresh();
        waitUntil(() -> claims(list).size() == 1);
        assertTrue(claims(list).get(0), claims(list).get(0).contains("EC/" + (YEAR + 1) + "/0001"));
    }

    @Test
    public void detailsSheetShowsLinesTotalApprovalsAndTheButtonsOfItsState() {
        // sheetText waits for the approver's name, "Bob Manager", before the whole text is read.
        DialogFragment sheet = openClaim(openClaims("alice"), code(2));
        String text = sheetText(sheet, "Bob Manager");
        // This confirmed claim, with lines in AED and USD, shows its total in AED and its
        // confirmation date as day, short month and year.
        for (String shown : new String[]{code(2), "Office supplies for the finance team", "HO - Head Office", "AED 118.45",
                "Stationery", "AED 45.00", "Printer cable", "USD 20.00", "Ref : AMZ-1180", "Confirmed on 04 Feb " + YEAR, "Pending"}) {
            assertTrue(shown + " in\n" + text, text.contains(shown));
        }
        // The only button a confirmed claim offers is REFER BACK.
        assertEquals(Collections.singletonList("REFER BACK"), texts(sheet.getView().findViewById(R.id.llButtonsContainer)));
    }

    @Test
    public void attachmentOfAClaimDownloadsAndOpens() throws Exception {
        ExpenseClaimActivity list = openClaims("alice");
        DialogFragment sheet = openClaim(list, code(1));
        // Claim 1 is approved and carries the taxi receipt attachment.
        assertTrue(sheetText(sheet, "taxi-receipt-TX-2231.txt").contains("Approved"));
        installViewer();

        RecyclerView attachments = sheet.getView().findViewById(R.id.rvExpenseClaimAttachments);
        holder(attachments, 0).itemView.performClick();
        // Tapping the attachment only requests DownloadService. Robolectric records started
        // services without running them, so the test builds the service from that intent and runs
        // one command.
        Intent download = shadowOf(list).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildIntentService(DownloadService.class, download).create().startCommand(0, 1);
        // A one-slot array lets the polling lambda keep the activity intent it found.
        Intent[] opened = new Intent[1];
        waitUntil(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        // The file lands in the app's external Download directory holding the stored receipt text,
        // and the view intent's data points at it.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Download"), "taxi-receipt-TX-2231.txt");
        assertEquals("Taxi TX-2231, Dubai to Sharjah, AED 85.50", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertTrue(opened[0].getData().toString(), opened[0].getData().toString().endsWith("taxi-receipt-TX-2231.txt"));
    }

    @Test
    public void newClaimCreatesItsHeaderThenUpdatesIt() {
        // The first save creates the header with today's date, the Sales segment stored as 12,
        // confirmedYN 0 and a code starting "EC/" plus this year. The button then reads Update,
        // and steps 2 and 3 and the buttons show.
        NewClaimActivity form = newClaim(openClaims("alice"), "Visit to Al Ain");
        JsonObject claim = claim("Visit to Al Ain");
        assertEquals(LocalDate.now().toString(), claim.get("expenseClaimDate").getAsString());
        assertEquals(12, claim.get("segmentID").getAsInt());
        assertEquals(0, claim.get("confirmedYN").getAsInt());
        assertTrue(claim.get("expenseClaimCode").getAsString(), claim.get("expenseClaimCode").getAsString().startsWith("EC/" + YEAR + "/"));
        assertEquals("Update", field(form, R.id.btnSaveAndNext));
        for (int step : new int[]{R.id.llECStep2, R.id.llECStep3, R.id.llButtonsContainer}) {
            assertEquals(View.VISIBLE, form.findViewById(step).getVisibility());
        }

        // The picked date shows as "02 Jan" and the year, and it is stored as year-01-02.
        pickDate(form, R.id.actvDate, LocalDate.of(YEAR, 1, 2));
        assertEquals("02 Jan " + YEAR, field(form, R.id.actvDate));
        pick(form, R.id.actvSegment, "OPS - Operations");
        type(form, R.id.tietDescription, "Visit to Al Ain, two days");
        form.findViewById(R.id.btnSaveAndNext).performClick();
        // The stored comments are polled because the update completes later. OPS - Operations is
        // stored as segment 13.
        waitUntil(() -> claim.get("comments").getAsString().equals("Visit to Al Ain, two days"));
        assertEquals(YEAR + "-01-02", claim.get("expenseClaimDate").getAsString());
        assertEquals(13, claim.get("segmentID").getAsInt());
        // Exactly one stored claim has this code, so Update changed the header instead of adding a
        // second claim.
        assertEquals(1, count(c -> c.get("expenseClaimCode").equals(claim.get("expenseClaimCode"))));
    }

    @Test
    public void claimLineIsAddedEditedAndDeleted() {
        NewClaimActivity form = newClaim(openClaims("alice"), "Client dinner");
        int id = claim("Client dinner").get("id").getAsInt();
        // addLine waits for the new row. The stored line keeps id 2 for both the picked USD
        // currency and the Meals & Entertainment category.
        addLine(form, "Meals & Entertainment", "Dinner", "RC-1", "SLS - Sales", "USD", "40");
        String row = lineRows(form).get(0);
        for (String shown : new String[]{"Dinner", "Ref : RC-1", "USD 40.00", "SLS - Sales", "Meals & Entertainment"}) {
            assertTrue(shown + " in " + row, row.contains(shown));
        }
        JsonObject line = lines(id).get(0);
        assertEquals(2, line.get("transactionCurrencyID").getAsInt());
        assertEquals(2, line.get("expenseClaimCategoriesAutoID").getAsInt());

        // Edit comes from the row's overflow menu. It reopens the line sheet titled Edit Claim
        // Detail, with the amount as first typed, "40".
        menu(holder(form.findViewById(R.id.rvExpenseClaimDetails), 0).itemView, R.id.txtOverflowMenu, R.id.action_edit_claim_detail);
        View sheet = sheet(form, LINE_SHEET);
        assertEquals("Edit Claim Detail", field(sheet, R.id.textView3));
        assertEquals("40", field(sheet, R.id.tietAmount));
        // 55.5 is stored as entered and shown with two decimals as "USD 55.50".
        type(sheet, R.id.tietAmount, "55.5");
        sheet.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> lineRows(form).get(0).contains("USD 55.50"));
        assertEquals(55.5, lines(id).get(0).get("transactionAmount").getAsDouble(), 0);

        // Delete from the same menu asks first, and after Yes both the row and the stored line are
        // gone.
        menu(holder(form.findViewById(R.id.rvExpenseClaimDetails), 0).itemView, R.id.txtOverflowMenu, R.id.action_delete_claim_detail);
        answer(form, "Do you really want to delete", "Yes");
        waitUntil(() -> lineRows(form).isEmpty());
        assertTrue(lines(id).isEmpty());
    }

    @Test
    public void photoAndDocumentAreAttachedAndOneIsDeleted() throws Exception {
        NewClaimActivity form = newClaim(openClaims("alice"), "Parking and tolls");
        int id = claim("Parking and tolls").get("id").getAsInt();

        // btnPhoto starts the cropper for a result. The cropper in turn starts its own picker for
        // a result, which is answered with the URI of the file written here.
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "parking.jpg");
        Files.write(picked.toPath(), "JPEG parking ticket".getBytes(StandardCharsets.UTF_8));
        attachmentPicker(form, R.id.btnPhoto);
        ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // The cropper's result code and intent are passed back to the form as its activity result.
        // input then answers the description prompt.
        shadowOf(form).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        input(form, "Parking ticket");
        waitUntil(() -> attachments(id).size() == 1);

        // The document picker shows a dialog whose ListView lists files from external storage, and
        // the item whose text is this file name is clicked.
        File document = new File(android.os.Environment.getExternalStorageDirectory(), "toll-statement.pdf");
        Files.write(document.toPath(), "PDF toll statement".getBytes(StandardCharsets.UTF_8));
        attachmentPicker(form, R.id.btnDocument);
        ListView files = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof ListView);
        ListAdapter names = files.getAdapter();
        for (int i = 0; i < names.getCount(); i++) {
            if (names.getItem(i).equals("toll-statement.pdf")) {
                files.performItemClick(null, i, i);
            }
        }
        input(form, "Toll statement");
        RecyclerView rows = form.findViewById(R.id.rvExpenseClaimAttachments);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Attachments keep the order they were added in, and downloading the first returns exactly
        // the bytes written for the photo.
        assertEquals(Arrays.asList("Parking ticket", "Toll statement"), descriptions(attachments(id)));
        assertEquals("JPEG parking ticket", download(attachments(id).get(0)));

        // Attachment rows use the txtOverFlowMenu id, unlike the txtOverflowMenu of claim lines.
        menu(holder(rows, 0).itemView, R.id.txtOverFlowMenu, R.id.action_delete_attachment);
        answer(form, "delete this attachment", "Yes");
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("Toll statement"), descriptions(attachments(id)));
    }

    @Test
    public void confirmedClaimLeavesDraftAndWaitsForApproval() {
        ExpenseClaimActivity list = openClaims("alice");
        NewClaimActivity form = newClaim(list, "Courier to the auditors");
        JsonObject claim = claim("Courier to the auditors");
        // The lines of 30 AED and 10 EUR give a row total of AED 70.00, so the EUR line counts as
        // 40.00 in AED.
        addLine(form, "Office Supplies", "Courier", "DHL-77", "HO - Head Office", "AED", "30");
        addLine(form, "Travel", "Taxi to the courier", "TX-8", "HO - Head Office", "EUR", "10");
        form.findViewById(R.id.btnConfirm).performClick();
        waitUntil(form::isFinishing);
        // After the form finishes, the list is resumed by hand. The resume reloads it, and
        // waitLoaded then waits for that reload.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        waitLoaded(list);
        String row = claims(list).stream().filter(r -> r.contains("Courier to the auditors")).findFirst().get();
        assertTrue(row, row.contains("CONFIRMED") && row.contains("AED 70.00"));

        // Confirming files a pending approval for "EC" and the claim id, first for employee E200.
        // It carries the 70.0 total, today's date as two-digit year, month and day, and both
        // lines.
        JsonObject approval = CoreEndpoints.approvalOf(ERP, "EC", claim.get("id").getAsInt());
        assertEquals("pending", approval.get("status").getAsString());
        assertEquals("E200", approval.getAsJsonArray("approverEmpIDs").get(0).getAsString());
        JsonObject details = approval.getAsJsonObject("details");
        assertEquals(70.0, details.get("amount").getAsDouble(), 0);
        assertEquals(LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("yy/MM/dd")), details.get("confirmedDate").getAsString());
        assertEquals(2, details.getAsJsonArray("details").size());
    }

    @Test
    public void referredBackClaimIsEditedFromTheDetailsSheet() {
        ExpenseClaimActivity list = openClaims("alice");
        // Claim 4 is referred back, so its sheet offers EDIT, which opens the form titled Edit
        // Claim.
        DialogFragment sheet = openClaim(list, code(4));
        sheetText(sheet, "Referred Back");
        button(sheet, "EDIT");
        NewClaimActivity form = next(list, NewClaimActivity.class);
        // The form counts as ready only once both the stored segment and the lines have loaded.
        waitUntil(() -> field(form, R.id.actvSegment).equals("SLS - Sales") && !lineRows(form).isEmpty());
        assertEquals("Edit Claim", form.getTitle().toString());
        assertTrue(lineRows(form).get(0), lineRows(form).get(0).contains("Hotel, two nights"));
        assertEquals("20 Mar " + YEAR, field(form, R.id.actvDate));
        type(form, R.id.tietDescription, "Conference in Riyadh, hotel invoice attached");
        form.findViewById(R.id.btnSaveAndNext).performClick();
        // Claim 4's record is id 7104, and saving keeps its Sales segment, 12.
        JsonObject claim = ERP.find("expenseClaims", "id", 7104);
        waitUntil(() -> claim.get("comments").getAsString().endsWith("hotel invoice attached"));
        assertEquals(12, claim.get("segmentID").getAsInt());
    }

    @Test
    public void draftIsDeletedFromTheDetailsSheet() {
        ExpenseClaimActivity list = openClaims("alice");
        // Draft claim 10 is deleted from its sheet. The sheet closes, the list reloads without it,
        // and record 7111 and its lines are gone from ERP.
        button(openClaim(list, code(10)), "DELETE");
        answer(list, "delete this expense claim", "Yes");
        waitUntil(() -> dialog(list, SHEET) == null);
        waitLoaded(list);
        assertFalse(String.join("\n", claims(list)).contains(code(10)));
        assertNull(ERP.find("expenseClaims", "id", 7111));
        assertTrue(lines(7111).isEmpty());
    }

    @Test
    public void deleteAfterARefreshThatListsAnotherClaimFirstDeletesTheShownOne() {
        // DELETE must act on the claim the open sheet shows. A later-dated copy that the refresh
        // lists ahead of it must survive, and the shown copy must be deleted.
        JsonObject shown = copy(7111, code(98), YEAR + "-05-19"); // of alice's draft EC/0010
        ExpenseClaimActivity list = openClaims("alice");
        DialogFragment sheet = openClaim(list, code(98));
        JsonObject other = copy(7111, code(99), YEAR + "-05-20"); // the day after: listed just before the shown claim
        list.onRefresh();
        waitUntil(() -> String.join("\n", claims(list)).contains(code(99)));
        button(sheet, "DELETE");
        answer(list, "delete this expense claim", "Yes");
        waitUntil(() -> dialog(list, SHEET) == null);
        assertNull("the shown claim is deleted", ERP.find("expenseClaims", "id", shown.get("id").getAsInt()));
        assertNotNull("the other claim is kept", ERP.find("expenseClaims", "id", other.get("id").getAsInt()));
    }

    /** Adds a copy of the stand-in's claim under a new id, with that code and date. */
    private static JsonObject copy(int id, String code, String date) {
        // The deep copy leaves the original record unchanged. The copy gets a fresh id from
        // ERP.newId and is returned so a test can read its id or compare against it.
        JsonObject copy = ERP.find("expenseClaims", "id", id).deepCopy();
        copy.addProperty("id", ERP.newId());
        copy.addProperty("expenseClaimCode", code);
        copy.addProperty("expenseClaimDate", date);
        ERP.list("expenseClaims").add(copy);
        return copy;
    }

    @Test
    public void confirmedClaimIsReferredBackFromTheDetailsSheet() {
        // Claim 9 is record 7110 and starts with an approval entry.
        assertNotNull(CoreEndpoints.approvalOf(ERP, "EC", 7110));
        ExpenseClaimActivity list = openClaims("alice");
        button(openClaim(list, code(9)), "REFER BACK");
        answer(list, "refer back this expense claim", "Yes");
        waitUntil(() -> dialog(list, SHEET) == null);
        waitLoaded(list);
        String row = claims(list).stream().filter(r -> r.contains(code(9))).findFirst().get();
        assertTrue(row, row.contains("REFERRED BACK"));
        // Referring back stores confirmedYN 3, removes the approval entry and shows REFERRED BACK
        // in the row.
        assertEquals(3, ERP.find("expenseClaims", "id", 7110).get("confirmedYN").getAsInt());
        assertNull(CoreEndpoints.approvalOf(ERP, "EC", 7110));
    }

    @Test
    public void notificationOpensThatClaim() {
        logIn("alice", "alice123");
        // The payload names only masterID 7103. HomeActivity forwards it to the claims list, which
        // opens the sheet of claim 3.
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("notificationPayload", "{\"id\":4,\"masterID\":7103}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tapped).setup().get();
        ExpenseClaimActivity list = next(home, ExpenseClaimActivity.class);
        waitUntil(() -> dialog(list, SHEET) != null && dialog(list, SHEET).getView() != null);
        String text = sheetText(dialog(list, SHEET), "IFRS handbook");
        // A draft shows "Not confirmed yet" and offers EDIT and DELETE in that order. masterID is
        // gone from the list's intent afterwards.
        assertTrue(text, text.contains(code(3)) && text.contains("Not confirmed yet"));
        assertEquals(Arrays.asList("EDIT", "DELETE"), texts(dialog(list, SHEET).getView().findViewById(R.id.llButtonsContainer)));
        assertEquals(-1, list.getIntent().getIntExtra("masterID", -1));
    }

    // ---- the rules they rest on ----

    @Test
    public void headerNeedsASegmentAndADescriptionBeforeAnythingIsSent() {
        // Bob's new claim is checked against the form's own validation, and no header is stored
        // while a field is missing.
        ExpenseClaimActivity list = openClaims("bob");
        list.findViewById(R.id.fabNewClaim).performClick();
        NewClaimActivity form = next(list, NewClaimActivity.class);
        // The segment list has to be loaded before the form is used.
        waitUntil(() -> ((AutoCompleteTextView) form.findViewById(R.id.actvSegment)).getAdapter() != null);
        int claims = ERP.list("expenseClaims").size();
        type(form, R.id.tietDescription, "Hotel in Muscat");
        form.findViewById(R.id.btnSaveAndNext).performClick();
        // With a description but no segment, the segment field shows the error. With a segment but
        // an empty description, the description field does.
        assertEquals("Please select a segment", error(form.findViewById(R.id.actvSegment)));
        pick(form, R.id.actvSegment, "HO - Head Office");
        type(form, R.id.tietDescription, "");
        form.findViewById(R.id.btnSaveAndNext).performClick();
        assertEquals("Please enter a description", error(form.findViewById(R.id.tietDescription)));
        // The number of stored claims is unchanged and step 2 stays hidden, so neither click saved
        // a header.
        assertEquals(claims, ERP.list("expenseClaims").size());
        assertEquals(View.GONE, form.findViewById(R.id.llECStep2).getVisibility());
    }

    @Test
    public void refusedLineShowsTheStandInsMessageAndCanBeCorrected() {
        NewClaimActivity form = newClaim(openClaims("bob"), "Taxi in Doha");
        int id = claim("Taxi in Doha").get("id").getAsInt();
        // With an amount of 0 the save is refused and the refusal's message shows in a dialog,
        // while nothing is stored or listed.
        openLineSheet(form, "Travel", "Taxi", "QA-1", "HO - Head Office", "AED", "0");
        sheet(form, LINE_SHEET).findViewById(R.id.btnSave).performClick();
        dialogText(form, "The amount must be more than zero.");
        assertTrue(lines(id).isEmpty());
        assertTrue(lineRows(form).isEmpty());

        // Closing the message dialog leaves the line sheet open with its entries, so only the
        // amount is retyped.
        dialog(form, "MyCustomDialog").getDialog().findViewById(R.id.btnPositive).performClick();
        type(sheet(form, LINE_SHEET), R.id.tietAmount, "25");
        sheet(form, LINE_SHEET).findViewById(R.id.btnSave).performClick();
        // Saving then closes the sheet and lists one line, stored with amount 25.0.
        waitUntil(() -> dialog(form, LINE_SHEET) == null && lineRows(form).size() == 1);
        assertEquals(25.0, lines(id).get(0).get("transactionAmount").getAsDouble(), 0);
    }

    @Test
    public void approversDecisionReachesTheClaim() {
        NewClaimActivity form = newClaim(openClaims("alice"), "Printer toner");
        // A single line of KWD 4.5 is confirmed here and later approved by bob.
        addLine(form, "Office Supplies", "Toner", "TN-5", "SLS - Sales", "KWD", "4.5");
        form.findViewById(R.id.btnConfirm).performClick();
        waitUntil(form::isFinishing);
        String code = claim("Printer toner").get("expenseClaimCode").getAsString();
        String today = LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy"));

        HomeActivity bob = logIn("bob", "bob123");
        bob.findViewById(R.id.navigation_approvals).performClick();
        RecyclerView approvals = bob.findViewById(R.id.rvApprovals);
        // A one-slot array lets the polling lambda keep the approvals row whose texts include the
        // code, and the loop stops at the first match.
        View[] row = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < approvals.getAdapter().getItemCount() && row[0] == null; i++) {
                row[0] = texts(holder(approvals, i).itemView).contains(code) ? holder(approvals, i).itemView : null;
            }
            return row[0] != null;
        });
        // Tapping the row opens the approval screen, whose buttons are awaited before its text is
        // read.
        row[0].performClick();
        ExpenseClaimApprovalActivity screen = next(bob, ExpenseClaimApprovalActivity.class);
        waitUntil(() -> screen.findViewById(R.id.clButtons).getVisibility() == View.VISIBLE);
        String shown = screenText(screen);
        // The approval screen shows KWD with three decimals, "KWD 4.500", and the claim total in
        // AED, 53.78.
        for (String text : new String[]{code, "Alice Employee", "Confirmed On : " + today, "Toner", "KWD 4.500", "AED 53.78"}) {
            assertTrue(text + " in\n" + shown, shown.contains(text));
        }
        screen.findViewById(R.id.btnApprove).performClick();
        // input answers the comment prompt with empty text.
        input(screen, "");
        dialogText(screen, "Expense claim approved successfully");

        // Back as alice, the sheet shows the approval with today's date and no buttons.
        DialogFragment sheet = openClaim(openClaims("alice"), code);
        String text = sheetText(sheet, "Bob Manager");
        assertTrue(text, text.contains("Approved") && text.contains(today));
        assertTrue(texts(sheet.getView().findViewById(R.id.llButtonsContainer)).isEmpty());
    }

    // ---- driving the screens ----

    private static ExpenseClaimActivity openClaims(String user) {
        // Each user's password is the name plus "123", e.g. alice and "alice123".
        HomeActivity home = logIn(user, user + "123");
        home.findViewById(R.id.llClaimExpense).performClick();
        ExpenseClaimActivity list = next(home, ExpenseClaimActivity.class);
        waitLoaded(list);
        return list;
    }

    private static void waitLoaded(ExpenseClaimActivity list) {
        // The list counts as loaded once its progress bar is gone.
        waitUntil(() -> list.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    /** The texts of each claim row, one string a row. */
    private static List<String> claims(ExpenseClaimActivity list) {
        // Row texts come from rows in TestSupport, read from the activity's rvExpenseClaimHistory
        // field directly.
        return rows(list.rvExpenseClaimHistory).stream().map(String::valueOf).collect(Collectors.toList());
    }

    private static List<String> lineRows(NewClaimActivity form) {
        return rows(form.findViewById(R.id.rvExpenseClaimDetails)).stream().map(String::valueOf).collect(Collectors.toList());
    }

    /**
     * Clicks the first row whose texts include the code and waits until the sheet fragment exists
     * and has a view. A code that is not listed fails with the row texts in the message.
     */
    private static DialogFragment openClaim(ExpenseClaimActivity list, String code) {
        RecyclerView view = list.findViewById(R.id.rvExpenseClaimHistory);
        for (int i = 0; i < view.getAdapter().getItemCount(); i++) {
            View row = holder(view, i).itemView;
            if (texts(row).contains(code)) {
                row.performClick();
                waitUntil(() -> dialog(list, SHEET) != null && dialog(list, SHEET).getView() != null);
                return dialog(list, SHEET);
            }
        }
        throw new AssertionError(code + " not in " + claims(list));
    }

    /**
     * Polls until the sheet's text contains expected, since parts of the sheet fill later, then
     * returns that text joined by newlines. A one-slot array carries it out of the lambda.
     */
    private static String sheetText(DialogFragment sheet, String expected) {
        String[] text = {""};
        waitUntil(() -> (text[0] = String.join("\n", texts(sheet.getDialog().getWindow().getDecorView()))).contains(expected));
        return text[0];
    }

    /**
     * Clicks the option whose text equals the name exactly, then waits for the reload and for the
     * filter sheet to close. An unknown name clicks nothing.
     */
    private static void filter(ExpenseClaimActivity list, String name) {
        RecyclerView options = filterSheet(list).findViewById(R.id.rvFilterOptions);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            TextView option = holder(options, i).itemView.findViewById(R.id.btnFilterOption);
            if (option.getText().toString().equals(name)) {
                option.performClick();
                break;
            }
        }
        waitLoaded(list);
        waitUntil(() -> !options.isShown());
    }

    /** Opens a new claim from the list's button and saves step 1 with the Sales segment. */
    private static NewClaimActivity newClaim(ExpenseClaimActivity list, String description) {
        // The segment adapter is awaited before picking, and step 2 becoming visible is the sign
        // that the header was saved.
        list.findViewById(R.id.fabNewClaim).performClick();
        NewClaimActivity form = next(list, NewClaimActivity.class);
        assertEquals("New Claim", form.getTitle().toString());
        waitUntil(() -> ((AutoCompleteTextView) form.findViewById(R.id.actvSegment)).getAdapter() != null);
        pick(form, R.id.actvSegment, "SLS - Sales");
        type(form, R.id.tietDescription, description);
        form.findViewById(R.id.btnSaveAndNext).performClick();
        waitUntil(() -> form.findViewById(R.id.llECStep2).getVisibility() == View.VISIBLE);
        return form;
    }

    /**
     * Fills the line sheet without saving, so a test can save it itself and check a refusal.
     */
    private static void openLineSheet(NewClaimActivity form, String category, String description, String reference, String segment,
                                      String currency, String amount) {
        form.findViewById(R.id.btnAddClaimDetail).performClick();
        View sheet = sheet(form, LINE_SHEET);
        pick(sheet, R.id.actvECCategory, category);
        type(sheet, R.id.tietDescription, description);
        type(sheet, R.id.tietDocRef, reference);
        pick(sheet, R.id.actvSegment, segment);
        pick(sheet, R.id.actvCurrency, currency);
        type(sheet, R.id.tietAmount, amount);
    }

    private static void addLine(NewClaimActivity form, String category, String description, String reference, String segment,
                                String currency, String amount) {
        // Counts the rows first so that it can wait for exactly one more row and for the sheet to
        // close.
        int rows = lineRows(form).size();
        openLineSheet(form, category, description, reference, segment, currency, amount);
        sheet(form, LINE_SHEET).findViewById(R.id.btnSave).performClick();
        waitUntil(() -> dialog(form, LINE_SHEET) == null && lineRows(form).size() == rows + 1);
    }

    /**
     * Opens the choice dialog from btnAddClaimAttachment and clicks btnPhoto or btnDocument in it.
     */
    private static void attachmentPicker(NewClaimActivity form, int choice) {
        form.findViewById(R.id.btnAddClaimAttachment).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(choice).performClick();
    }

    private static String error(View field) {
        // A field's TextInputLayout sits two parents up, and String.valueOf turns a missing error
        // into "null".
        return String.valueOf(((TextInputLayout) field.getParent().getParent()).getError());
    }

    // ---- what the stand-in kept ----

    /** The code of seeded claim 71nn, moved to this year. */
    private static String code(int n) {
        // Pads to four digits, e.g. n = 3 gives "EC/", the year and "/0003".
        return String.format("EC/%d/%04d", YEAR, n);
    }

    private static JsonObject claim(String comments) {
        JsonObject[] found = new JsonObject[1];
        // Polls until a claim with exactly these comments is stored, since the header is saved
        // after the click.
        waitUntil(() -> (found[0] = ERP.find("expenseClaims", "comments", comments)) != null);
        return found[0];
    }

    private static long count(java.util.function.Predicate<JsonObject> test) {
        // Counts the stored claims that pass the test.
        long n = 0;
        for (JsonElement element : ERP.list("expenseClaims")) {
            n += test.test(element.getAsJsonObject()) ? 1 : 0;
        }
        return n;
    }

    private static List<JsonObject> lines(int claimId) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement element : ERP.list("expenseClaimDetails")) {
            // Lines belong to a claim through expenseClaimMasterAutoID, compared as an int.
            if (element.getAsJsonObject().get("expenseClaimMasterAutoID").getAsInt() == claimId) {
                lines.add(element.getAsJsonObject());
            }
        }
        return lines;
    }

    private static List<JsonObject> attachments(int claimId) {
        List<JsonObject> found = new ArrayList<>();
        // Attachments are fetched through CoreEndpoints under document "EC" and the claim id.
        for (JsonElement element : CoreEndpoints.attachments(ERP, "EC", claimId)) {
            found.add(element.getAsJsonObject());
        }
        return found;
    }

    private static List<String> descriptions(List<JsonObject> attachments) {
        List<String> descriptions = new ArrayList<>();
        for (JsonObject attachment : attachments) {
            descriptions.add(attachment.get("description").getAsString());
        }
        return descriptions;
    }

    private static String download(JsonObject attachment) throws Exception {
        // Opens the stored link as a URL and decodes all its bytes as UTF-8.
        try (java.io.InputStream in = new java.net.URL(attachment.get("link").getAsString()).openStream()) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies 4096 bytes at a time until read reports end of stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
