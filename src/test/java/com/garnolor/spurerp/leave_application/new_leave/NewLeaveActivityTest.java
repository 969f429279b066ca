/*
 * Robolectric tests of the new-leave and edit-leave form, reached from the alice login's leave
 * list. They pick dates, leave type and covering employee, wait for the day calculation, add photo
 * and document attachments through the cropper activity and file chooser dialog, then save or
 * confirm. Each test checks the leave, its attachments, approvals and sent e-mails as held in ERP.
 * Other tests cover editing a draft, a calculation refused for low balance, a half-day draft that
 * needs a shift, and a Save tap that lands while new dates are being recalculated. The helpers
 * wait on the form's fields because loads and calculations answer after the triggering action.
 */
package com.garnolor.spurerp.leave_application.new_leave;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.leave_application.LeaveApplicationActivity;
import com.garnolor.spurerp.services.SendEmailRequestService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import erpstandin.CoreEndpoints;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.answer;
import static com.garnolor.spurerp.TestSupport.dialog;
import static com.garnolor.spurerp.TestSupport.dialogText;
import static com.garnolor.spurerp.TestSupport.field;
import static com.garnolor.spurerp.TestSupport.holder;
import static com.garnolor.spurerp.TestSupport.input;
import static com.garnolor.spurerp.TestSupport.menu;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.pick;
import static com.garnolor.spurerp.TestSupport.pickDate;
import static com.garnolor.spurerp.TestSupport.sheet;
import static com.garnolor.spurerp.TestSupport.tap;
import static com.garnolor.spurerp.TestSupport.texts;
import static com.garnolor.spurerp.TestSupport.type;
import static com.garnolor.spurerp.TestSupport.waitForReplies;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static com.garnolor.spurerp.leave_application.LeaveApplicationActivityTest.details;
import static com.garnolor.spurerp.leave_application.LeaveApplicationActivityTest.openLeaves;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NewLeaveActivityTest {

    /** The list's "Apply Leave" button, and the form it opens once its data is in. */
    private static NewLeaveActivity newLeave() {
        LeaveApplicationActivity leaves = openLeaves();
        leaves.findViewById(R.id.fabNewLeave).performClick();
        return loaded(next(leaves, NewLeaveActivity.class));
    }

    private static NewLeaveActivity loaded(NewLeaveActivity form) {
        // The form counts as ready once the employee name is filled and no MyCustomDialog is
        // showing.
        waitUntil(() -> field(form, R.id.actvEmployeeName).startsWith("Alice Employee") && dialog(form, "MyCustomDialog") == null);
        return form;
    }

    /** The four counts once the calculation answered: available, applied, working days, balance. */
    private static List<String> counts(Activity form, String applied) {
        // Waiting for the applied count to reach the expected value keeps the other three counts
        // from being read off an earlier calculation.
        waitUntil(() -> field(form, R.id.txtAppliedLeaveCount).equals(applied));
        return List.of(field(form, R.id.txtAvailableLeaveCount), field(form, R.id.txtAppliedLeaveCount),
                field(form, R.id.txtWorkingDaysCount), field(form, R.id.txtBalanceLeaveCount));
    }

    /** Taps the attachment row's menu and picks an item of it. */
    private static void attachmentMenu(NewLeaveActivity form, int row, int item) {
        // Finds the attachment list's view holder at position row and picks the given item from
        // its overflow menu.
        menu(holder(form.findViewById(R.id.rvLeaveApplicationAttachments), row).itemView, R.id.txtOverFlowMenu, item);
    }

    private static List<String> attachmentTexts(NewLeaveActivity form) {
        return texts(form.findViewById(R.id.rvLeaveApplicationAttachments));
    }

    /**
     * Returns the empID's leave with the highest leaveMasterID, or null when there is none. Tests
     * treat it as the leave the form just created.
     */
    private static JsonObject newest(String empID) {
        JsonObject newest = null;
        for (JsonElement element : ERP.list("leaveApplications")) {
            JsonObject leave = element.getAsJsonObject();
            if (leave.get("empID").getAsString().equals(empID) && (newest == null
                    || leave.get("leaveMasterID").getAsInt() > newest.get("leaveMasterID").getAsInt())) {
                newest = leave;
            }
        }
        return newest;
    }

    @Test
    public void applyWithAPhotoAndADocumentAndConfirm() throws Exception {
        NewLeaveActivity form = newLeave();
        // TemporalAdjusters.next is strictly after, so this is at least eight days ahead. For
        // example, from a Wednesday, +7 gives a Wednesday and the result is the next day.
        LocalDate thursday = LocalDate.now().plusDays(7).with(TemporalAdjusters.next(DayOfWeek.THURSDAY));
        pickDate(form, R.id.actvStartDate, thursday);
        pickDate(form, R.id.actvEndDate, thursday.plusDays(4));
        pick(form, R.id.actvLeaveType, "Annual Leave");
        // Thursday to Monday spans five calendar days, and without Saturday and Sunday the count
        // is 3.
        List<String> counts = counts(form, "3"); // Thursday to Monday: the weekend is not counted
        // The balance must equal available minus the 3 applied days, compared as doubles within
        // 0.01.
        assertEquals(Double.parseDouble(counts.get(0)) - 3, Double.parseDouble(counts.get(3)), 0.01);
        pick(form, R.id.actvCoveringEmployee, "\u200eCarol Director (EMP-300)");
        type(form, R.id.tietComment, "Long weekend");

        // A photo: the cropper stand-in asks for an image and hands back a copy of it.
        File picture = new File(form.getFilesDir(), "beach.jpg");
        Files.write(picture.toPath(), "JPEG beach".getBytes(StandardCharsets.UTF_8));
        form.findViewById(R.id.btnAddLeaveAttachment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPhoto).performClick();
        // The photo button starts CropImageActivity for a result. The cropper in turn starts its
        // own image request.
        ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // Answering the cropper's request with the file URI, then relaying the cropper's result
        // code and intent to the form, completes the chain as Android would.
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        shadowOf(form).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // A document: the chooser stand-in lists shared storage; tap the file, then give it a description.
        Files.write(new File(Environment.getExternalStorageDirectory(), "doctor.pdf").toPath(), "%PDF-1.4 note".getBytes(StandardCharsets.UTF_8));
        form.findViewById(R.id.btnAddLeaveAttachment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDocument).performClick();
        // The document button shows an AlertDialog whose content is a ListView of file names from
        // shared storage.
        ListView files = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        waitUntil(() -> files.getChildCount() > 0);
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            if (files.getAdapter().getItem(i).equals("doctor.pdf")) {
                // performItemClick runs the list's item listener as a real tap would.
                files.performItemClick(files.getChildAt(i), i, i);
            }
        }
        // Row 1 is the document, added after the photo at row 0.
        attachmentMenu(form, 1, R.id.action_edit_description);
        input(form, "Booking");
        waitUntil(() -> attachmentTexts(form).contains("Booking"));
        // The photo gets a generated name, Photo_ followed by digits and .jpg.
        assertTrue(attachmentTexts(form).toString(), attachmentTexts(form).get(0).matches("Photo_\\d+\\.jpg"));

        form.findViewById(R.id.btnConfirm).performClick();
        answer(form, "Leave application submitted successfully", "OK");
        // Dismissing the success message finishes the form.
        assertTrue(form.isFinishing());
        JsonObject leave = newest("E100");
        assertEquals(thursday.toString(), leave.get("startDate").getAsString());
        assertEquals(3, leave.get("days").getAsDouble(), 0);
        assertEquals(300, leave.get("coveringEmpID").getAsInt());
        assertEquals("Long weekend", leave.get("comments").getAsString());
        // confirmedYN 1 marks a submitted leave. The draft tests below expect 0.
        assertEquals(1, leave.get("confirmedYN").getAsInt());
        List<String> saved = attachmentsKept(leave.get("leaveMasterID").getAsInt());
        // Attachments are stored in the order added, and the photo, left without a description, is
        // stored with "No Description".
        assertTrue(saved.toString(), saved.get(0).matches("Photo_\\d+\\.jpg No Description") && saved.get(1).equals("doctor.pdf Booking"));
        JsonObject approval = CoreEndpoints.approvalOf(ERP, "LA", leave.get("leaveMasterID").getAsInt());
        // Confirming creates an LA approval whose first approver is E200, with the covering
        // employee's name in its details.
        assertEquals("E200", approval.getAsJsonArray("approverEmpIDs").get(0).getAsString());
        assertEquals("Carol Director", approval.getAsJsonObject("details").get("coveringEmployee").getAsString());

        // The e-mail the answer listed goes out through SendEmailRequestService.
        Intent mail = shadowOf(form).getNextStartedService();
        assertEquals(SendEmailRequestService.class.getName(), mail.getComponent().getClassName());
        int sent = ERP.list("sentEmails").size();
        Robolectric.buildService(SendEmailRequestService.class, mail).create().startCommand(0, 1);
        waitUntil(() -> ERP.list("sentEmails").size() == sent + 1);
        JsonObject email = ERP.list("sentEmails").get(sent).getAsJsonObject();
        assertEquals("bob@garnolor.example", email.get("toEmail").getAsString());
        // The subject names the leave's code, for example LA/000123 for id 123.
        assertTrue(email.get("subject").getAsString().contains(String.format("LA/%06d", leave.get("leaveMasterID").getAsInt())));
    }

    /** "fileName description" of each attachment the stand-in keeps for the leave. */
    private static List<String> attachmentsKept(int leaveMasterID) {
        List<String> texts = new java.util.ArrayList<>();
        for (JsonElement attachment : CoreEndpoints.attachments(ERP, "LA", leaveMasterID)) {
            texts.add(attachment.getAsJsonObject().get("fileName").getAsString() + " " + attachment.getAsJsonObject().get("description").getAsString());
        }
        return texts;
    }

    @Test
    public void editADraftDeletingItsSavedAttachment() {
        LeaveApplicationActivity leaves = openLeaves();
        tap(details(leaves, "LA/000103"), "EDIT");
        // EDIT on a draft opens the same form, loaded from the saved leave.
        NewLeaveActivity form = loaded(next(leaves, NewLeaveActivity.class));
        assertEquals("Edit Leave", form.getTitle().toString());
        assertEquals("\u200eBob Manager (EMP-200)", field(form, R.id.actvCoveringEmployee));
        assertEquals("Trip plan", field(form, R.id.tietComment));
        // The applied count of the saved draft is 2.
        assertEquals("2", counts(form, "2").get(1));
        assertTrue(attachmentTexts(form).contains("itinerary.pdf"));

        attachmentMenu(form, 0, R.id.action_delete_attachment);
        answer(form, "Are you sure you want to delete this attachment?", "Yes");
        waitUntil(() -> ((RecyclerView) form.findViewById(R.id.rvLeaveApplicationAttachments)).getAdapter().getItemCount() == 0);
        // Deleting a saved attachment removes it from ERP at once, before the form is saved.
        assertEquals(0, CoreEndpoints.attachments(ERP, "LA", 103).size());

        type(form, R.id.tietComment, "Trip plan, final");
        // Save rather than Confirm keeps the leave a draft, so confirmedYN stays 0.
        form.findViewById(R.id.btnSave).performClick();
        answer(form, "Leave application updated successfully", "OK");
        JsonObject leave = ERP.find("leaveApplications", "leaveMasterID", 103);
        assertEquals("Trip plan, final", leave.get("comments").getAsString());
        assertEquals(0, leave.get("confirmedYN").getAsInt());
    }

    @Test
    public void calculationRefusesMoreThanTheBalanceAndAHalfDaySavesAsDraft() {
        NewLeaveActivity form = newLeave();
        LocalDate monday = LocalDate.now().plusDays(7).with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        pickDate(form, R.id.actvStartDate, monday);
        // Eight weeks of Annual Leave is more than the balance, so the calculation is refused with
        // a message dialog.
        pickDate(form, R.id.actvEndDate, monday.plusWeeks(8));
        pick(form, R.id.actvLeaveType, "Annual Leave");
        String refused = dialogText(form, "Insufficient balance: ");
        assertTrue(refused, refused.contains("day(s) of Annual Leave available."));
        // After a refused calculation, all four counts show "-" and Save is disabled.
        assertEquals(List.of("-", "-", "-", "-"), counts(form, "-"));
        assertFalse(form.findViewById(R.id.btnSave).isEnabled());
        answer(form, "Insufficient balance: ", "OK");

        // Setting the end back to the start makes a one-day leave, which the half-day box then
        // halves to 0.5.
        pickDate(form, R.id.actvEndDate, monday);
        ((android.widget.CheckBox) form.findViewById(R.id.cbHalfDay)).setChecked(true);
        assertEquals("0.5", counts(form, "0.5").get(1));
        pick(form, R.id.actvCoveringEmployee, "\u200eBob Manager (EMP-200)");
        form.findViewById(R.id.btnSave).performClick();
        // A half day requires a shift. The error is set on the TextInputLayout two parents above
        // the shift field.
        assertEquals("Please select a shift", String.valueOf(((com.google.android.material.textfield.TextInputLayout)
                form.findViewById(R.id.actvShift).getParent().getParent()).getError()));
        pick(form, R.id.actvShift, "Morning");
        form.findViewById(R.id.btnSave).performClick();
        answer(form, "Leave application saved successfully", "OK");
        JsonObject leave = newest("E100");
        // The saved draft holds 0.5 days, the half-day flag set, shift stored as 1 after Morning
        // was picked, and confirmedYN 0.
        assertEquals(List.of(0.5, 1, 1, 0), List.of(leave.get("days").getAsDouble(), leave.get("ishalfDay").getAsInt(),
                leave.get("shift").getAsInt(), leave.get("confirmedYN").getAsInt()));
        // A draft gets no approval record.
        assertNull(CoreEndpoints.approvalOf(ERP, "LA", leave.get("leaveMasterID").getAsInt()));
    }

    @Test
    public void saveTappedWhileNewDatesAreCalculatedSendsNothing() {
        NewLeaveActivity form = newLeave();
        LocalDate thursday = LocalDate.now().plusDays(7).with(TemporalAdjusters.next(DayOfWeek.THURSDAY));
        pickDate(form, R.id.actvStartDate, thursday);
        pickDate(form, R.id.actvEndDate, thursday.plusDays(4));
        pick(form, R.id.actvLeaveType, "Annual Leave");
        pick(form, R.id.actvCoveringEmployee, "\u200eBob Manager (EMP-200)");
        counts(form, "3");
        // Counted before the late Save so the end can prove no leave was added.
        int kept = ERP.list("leaveApplications").size();
        form.findViewById(R.id.actvEndDate).performClick(); // to Tuesday, tapping Save before the new calculation answers
        sheet(form, "datePicker");
        DatePickerDialog picker = (DatePickerDialog) dialog(form, "datePicker");
        LocalDate tuesday = thursday.plusDays(5);
        // The picker takes a 0-based month, hence the minus one.
        picker.onDayOfMonthSelected(tuesday.getYear(), tuesday.getMonthValue() - 1, tuesday.getDayOfMonth());
        picker.getDialog().findViewById(R.id.mdtp_ok).performClick();
        View save = form.findViewById(R.id.btnSave); // a finger's tap, which a disabled button ignores
        // performClick would call the listener whatever the enabled state, so real touch events
        // are sent instead.
        save.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        save.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // Thursday to Tuesday counts Thursday, Friday, Monday and Tuesday, which is 4 working
        // days.
        assertEquals("4", counts(form, "4").get(1));
        // Any reply the late tap might have triggered has arrived before the record count is
        // compared.
        waitForReplies();
        assertEquals("nothing saved", kept, ERP.list("leaveApplications").size());
    }
}
