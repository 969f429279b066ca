/*
 * Robolectric tests of the payment voucher list: opening it, filtering by status and start date,
 * refreshing, and its details sheet with refer back, edit and delete. Rows are read as text, one
 * line per row with cells joined by " | ", and both assertions and openDetails search that text.
 * voucherLike adds copies of seeded vouchers to ERP while the list is closed or open, so a refresh
 * can show them. openList, rowTexts and openDetails are also used by NewPaymentVoucherTest.
 */
package com.garnolor.spurerp.documents.payment_voucher;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.documents.payment_voucher.new_payment_voucher.NewPaymentVoucherActivity;
import com.garnolor.spurerp.home.HomeActivity;
import com.garnolor.spurerp.services.DownloadService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

import erpstandin.CoreEndpoints;
import erpstandin.ErpStandIn;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.answer;
import static com.garnolor.spurerp.TestSupport.button;
import static com.garnolor.spurerp.TestSupport.dialog;
import static com.garnolor.spurerp.TestSupport.dialogText;
import static com.garnolor.spurerp.TestSupport.field;
import static com.garnolor.spurerp.TestSupport.filterSheet;
import static com.garnolor.spurerp.TestSupport.holder;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.pick;
import static com.garnolor.spurerp.TestSupport.pickDate;
import static com.garnolor.spurerp.TestSupport.rows;
import static com.garnolor.spurerp.TestSupport.screenText;
import static com.garnolor.spurerp.TestSupport.texts;
import static com.garnolor.spurerp.TestSupport.type;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The payment voucher list: opened from the profile row, filtered by status and dates, refreshed. */
@RunWith(RobolectricTestRunner.class)
public class PaymentVoucherTest {

    /** Logs in and opens the list from the profile row, once its first answer is shown. */
    public static PaymentVoucherActivity openList(String user, String password) {
        HomeActivity home = logIn(user, password);
        // The profile row is waited for until it exists and is shown before it is tapped.
        waitUntil(() -> home.findViewById(R.id.llPaymentVoucher) != null && home.findViewById(R.id.llPaymentVoucher).isShown());
        home.findViewById(R.id.llPaymentVoucher).performClick();
        PaymentVoucherActivity list = next(home, PaymentVoucherActivity.class);
        // The list is returned only after at least one row has loaded.
        waitUntil(() -> !rowTexts(list).isEmpty());
        return list;
    }

    /** The texts of the list's rows, one line per row. */
    public static String rowTexts(PaymentVoucherActivity list) {
        StringBuilder text = new StringBuilder();
        // Each row's texts are joined with " | " and ended with a newline, so a row reads like
        // "PV-APRIL | Supplier Item Payment | 20 Apr".
        for (List<String> row : rows(list.findViewById(R.id.rvPaymentVoucherHistory))) {
            text.append(String.join(" | ", row)).append('\n');
        }
        return text.toString();
    }

    @Test
    public void listShowsTheUsersVouchersByStatusAndDatesAndRefreshes() {
        // Adds a copy of voucher 90002 dated 20 April of the current year, which the Confirmed
        // filter and the May start date act on below.
        voucherLike(90002, "PV-APRIL", LocalDate.now().withMonth(4).withDayOfMonth(20));
        PaymentVoucherActivity list = openList("alice", "alice123");
        String shown = rowTexts(list);
        assertTrue(shown, shown.contains("PV090001 | Direct Item Payment") && shown.contains("DRAFT") && shown.contains("AED 262.50"));
        assertTrue(shown, shown.contains("PV090003") && shown.contains("APPROVED") && shown.contains("USD 1,200.00"));
        // The list does not show PV090004 for this user.
        assertFalse("Bob's voucher", shown.contains("PV090004"));

        RecyclerView options = filterSheet(list).findViewById(R.id.rvFilterOptions);
        // Picks the third filter option, at index 2, which the filter label then shows as
        // Confirmed; PV090001 drops out and the April copy stays.
        holder(options, 2).itemView.findViewById(R.id.btnFilterOption).performClick();
        waitUntil(() -> !rowTexts(list).contains("PV090001"));
        assertTrue(rowTexts(list).contains("PV-APRIL | Supplier Item Payment | 20 Apr"));
        assertEquals("Confirmed", ((TextView) list.findViewById(R.id.txtFilteredBy)).getText().toString());

        // From 1 May the voucher of April is out of the range.
        pickDate(list, R.id.actvStartDate, LocalDate.now().withMonth(5).withDayOfMonth(1));
        waitUntil(() -> !rowTexts(list).contains("PV-APRIL"));
        assertTrue(screenText(list).contains("01 May"));

        // A voucher confirmed meanwhile shows after pull to refresh.
        voucherLike(90002, "PV-JUNE", LocalDate.now().withMonth(6).withDayOfMonth(2));
        // onRefresh is called directly as pull to refresh would, reloading the rows from ERP.
        list.onRefresh();
        waitUntil(() -> rowTexts(list).contains("PV-JUNE"));
    }

    /** Keeps a copy of a seeded voucher under a new id, code and date, as if made elsewhere. */
    static JsonObject voucherLike(int seeded, String code, LocalDate date) {
        // The copy is deep, so changing its id, code and date leaves the seeded voucher unchanged;
        // it is appended at the end of the list.
        JsonObject copy = ERP.find("paymentVouchers", "documentAutoID", seeded).deepCopy();
        copy.addProperty("documentAutoID", ERP.newId());
        copy.addProperty("documentCode", code);
        copy.addProperty("documentDate", date.toString());
        ERP.list("paymentVouchers").add(copy);
        return copy;
    }

    @Test
    public void detailsSheetShowsLinesTaxesTotalsApprovalsAndOpensAnAttachment() throws Exception {
        // Stores a file through ERP and records an attachment for document "PV" with system code
        // "90001" whose link is the stored file's address.
        ErpStandIn.Upload file = new ErpStandIn.Upload();
        file.fileName = "receipt.pdf";
        file.bytes = "paper receipt".getBytes(StandardCharsets.UTF_8);
        JsonObject attachment = new JsonObject();
        attachment.addProperty("id", ERP.newId());
        attachment.addProperty("documentID", "PV");
        attachment.addProperty("documentSystemCode", "90001");
        attachment.addProperty("fileName", "receipt.pdf");
        attachment.addProperty("description", "Paper receipt");
        attachment.addProperty("link", ERP.store(file));
        ERP.list("attachments").add(attachment);

        PaymentVoucherActivity list = openList("alice", "alice123");
        DialogFragment sheet = openDetails(list, "PV090001");
        // All texts in the sheet are joined with newlines so each expected piece can be found in
        // one string.
        String shown = String.join("\n", texts(sheet.getView()));
        for (String expected : new String[]{"Quick Print Services", "Direct Item Payment", "ITM0001 - A4 Paper Box", "10.0 X 25.0",
                "Paper for March", "250.00", "12.50", "AED 262.50", "Not confirmed yet", "receipt.pdf", "Paper receipt", "EDIT", "DELETE"}) {
            assertTrue(expected + " in\n" + shown, shown.contains(expected));
        }
        // The sheet of the unconfirmed voucher has no Approvals section.
        assertFalse(shown.contains("Approvals"));

        // Tapping the attachment starts DownloadService with the attachment's link; the test runs
        // the service itself and reads the file it wrote to the app's downloads folder.
        holder(sheet.getView().findViewById(R.id.rvPVAttachments), 0).itemView.performClick();
        Intent download = shadowOf(list).getNextStartedService();
        assertEquals(attachment.get("link").getAsString(), download.getStringExtra("downloadFileURL"));
        Robolectric.buildIntentService(DownloadService.class, download).create().handleIntent();
        File saved = new File(list.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "receipt.pdf");
        assertEquals("paper receipt", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        sheet.dismiss();
        sheet = openDetails(list, "PV090003");
        shown = String.join("\n", texts(sheet.getView()));
        for (String expected : new String[]{"Atlas Logistics", "Supplier Invoice Payment", "BSI/090101", "Ref : ATL-7731", "USD 1,200.00",
                "Bob Manager", "Approved", "Confirmed on 21 Feb"}) {
            assertTrue(expected + " in\n" + shown, shown.contains(expected));
        }
        // The approved voucher's sheet has an empty buttons container, so it offers no actions.
        assertEquals(0, ((ViewGroup) sheet.getView().findViewById(R.id.llButtonsContainer)).getChildCount());
    }

    @Test
    public void referBackEditAndDeleteFromTheDetailsSheet() {
        PaymentVoucherActivity list = openList("alice", "alice123");
        NewPaymentVoucherActivity form = NewPaymentVoucherTest.openNew(list);
        pick(form, R.id.actvSupplier, "SUP0001 - Gulf Office Supplies");
        // The supplier bank dropdown loads after the supplier is chosen, so the test waits for its
        // adapter before picking from it.
        waitUntil(() -> form.<AutoCompleteTextView>findViewById(R.id.actvSupplierBank).getAdapter() != null);
        pick(form, R.id.actvBankOrCash, "Emirates Bank - Deira - EMBKAEAD - 1001002003 - Bank");
        pick(form, R.id.actvPaymentType, "Bank Transfer");
        pick(form, R.id.actvSupplierBank, "Emirates Bank - AE070331234567890");
        type(form, R.id.tietMemo, "Chairs");
        form.findViewById(R.id.btnSaveAndNext).performClick();
        waitUntil(() -> form.findViewById(R.id.llPVStep2).isShown());
        // The voucher object is taken right after the header save and polled through refer back,
        // edit and delete below.
        JsonObject voucher = NewPaymentVoucherTest.voucher(NewPaymentVoucherTest.savedId());
        NewPaymentVoucherTest.addItem(form, "toner", "ITM0002 - Printer Toner", "1", "80");
        form.findViewById(R.id.btnConfirm).performClick();
        answer(form, "confirm this document", "Yes");
        waitUntil(form::isFinishing);
        String code = voucher.get("documentCode").getAsString();

        list.onRefresh();
        waitUntil(() -> rowTexts(list).contains(code));
        button(openDetails(list, code), "REFER BACK");
        answer(list, "refer back this payment voucher", "Yes");
        // Referring back sets status 4 and removes the voucher's approval row.
        waitUntil(() -> voucher.get("status").getAsInt() == 4);
        assertNull(CoreEndpoints.approvalOf(ERP, "PV", voucher.get("documentAutoID").getAsInt()));
        // The wait needs both the sheet closed and the row redrawn with today's date and REFERRED
        // BACK.
        waitUntil(() -> dialog(list, "pvDetailsDialog") == null && rowTexts(list).contains(code + " | Supplier Item Payment | " + today() + " | REFERRED BACK"));

        DialogFragment sheet = openDetails(list, code);
        assertTrue(texts(sheet.getView()).contains("Referred Back"));
        button(sheet, "EDIT");
        NewPaymentVoucherActivity edit = next(list, NewPaymentVoucherActivity.class);
        // The supplier bank fills last on edit, so the test waits for it before checking the other
        // header fields and the saved line.
        waitUntil(() -> field(edit, R.id.actvSupplierBank).length() > 0);
        assertEquals("SUP0001 - Gulf Office Supplies", field(edit, R.id.actvSupplier));
        assertEquals("Bank Transfer", field(edit, R.id.actvPaymentType));
        assertEquals("Emirates Bank - AE070331234567890", field(edit, R.id.actvSupplierBank));
        assertTrue(screenText(edit).contains("1.0 X 80.0"));
        type(edit, R.id.tietMemo, "Chairs and desks");
        edit.findViewById(R.id.btnSaveAndNext).performClick();
        waitUntil(() -> voucher.get("narration").getAsString().equals("Chairs and desks"));

        button(openDetails(list, code), "DELETE");
        answer(list, "delete this payment voucher", "Yes");
        // Deleting sets status 5 and the row shows DELETED instead of leaving the list.
        waitUntil(() -> voucher.get("status").getAsInt() == 5);
        waitUntil(() -> rowTexts(list).contains(code + " | Supplier Item Payment | " + today() + " | DELETED"));
    }

    @Test
    public void aRefusedDeleteShowsTheStandInsMessage() {
        JsonObject copy = voucherLike(90001, "PV-OTHER-DEVICE", LocalDate.now());
        PaymentVoucherActivity list = openList("alice", "alice123");
        DialogFragment sheet = openDetails(list, "PV-OTHER-DEVICE");
        // The status changes only after the sheet has opened, so the sheet still offers DELETE
        // while ERP now sees a confirmed voucher.
        copy.addProperty("status", 2);
        button(sheet, "DELETE");
        answer(list, "delete this payment voucher", "Yes");
        // ERP refuses the delete, its message is shown in a dialog, and the status stays 2.
        dialogText(list, "This payment voucher is confirmed and can no longer be changed.");
        assertEquals(2, copy.get("status").getAsInt());
    }

    static String today() {
        // The pattern gives a two-digit day, a short month name and a four-digit year, as the list
        // rows show dates.
        return LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy"));
    }

    /** Taps the row of a voucher and waits for its details sheet. */
    static DialogFragment openDetails(PaymentVoucherActivity list, String code) {
        // Finds the first row whose text holds the code; rowTexts has one line per row in order,
        // so the line index is also the adapter position.
        String[] lines = rowTexts(list).split("\n");
        int position = 0;
        while (!lines[position].contains(code)) {
            position++;
        }
        holder(list.findViewById(R.id.rvPaymentVoucherHistory), position).itemView.performClick();
        // Waits until the details sheet exists, has a view and shows the code, so the caller gets
        // the sheet of this voucher.
        waitUntil(() -> dialog(list, "pvDetailsDialog") != null && dialog(list, "pvDetailsDialog").getView() != null
                && texts(dialog(list, "pvDetailsDialog").getView()).contains(code));
        return dialog(list, "pvDetailsDialog");
    }
}
