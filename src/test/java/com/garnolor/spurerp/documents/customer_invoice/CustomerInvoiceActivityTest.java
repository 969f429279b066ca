/*
 * Robolectric tests that drive the customer invoice list and check both the screen text and the
 * records held in ERP. Each test starts from openList, which logs in as alice, opens the list from
 * the profile row and waits for its first rows. Changes made straight through SPURService reach
 * the screen only after onRefresh. From a list row the tests open the details sheet tagged
 * cinvDetailsDialog, and its buttons lead to the edit, refer-back, delete and receipt-voucher
 * flows. The static helpers of NewCustomerInvoiceActivityTest supply a freshly made invoice where
 * a test needs one.
 */
package com.garnolor.spurerp.documents.customer_invoice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.utils.MyCommonUtils;

import com.garnolor.spurerp.documents.customer_invoice.create_receipt_voucher.CreateReceiptVoucherActivity;
import com.garnolor.spurerp.documents.customer_invoice.new_customer_invoice.NewCustomerInvoiceActivity;
import com.garnolor.spurerp.documents.receipt_voucher.ReceiptVoucherActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.time.LocalDate;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.answer;
import static com.garnolor.spurerp.TestSupport.click;
import static com.garnolor.spurerp.TestSupport.dialogText;
import static com.garnolor.spurerp.TestSupport.field;
import static com.garnolor.spurerp.TestSupport.filterSheet;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.pick;
import static com.garnolor.spurerp.TestSupport.pickDate;
import static com.garnolor.spurerp.TestSupport.screenText;
import static com.garnolor.spurerp.TestSupport.sheet;
import static com.garnolor.spurerp.TestSupport.tap;
import static com.garnolor.spurerp.TestSupport.text;
import static com.garnolor.spurerp.TestSupport.type;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static com.garnolor.spurerp.documents.customer_invoice.Screens.at;
import static com.garnolor.spurerp.documents.customer_invoice.Screens.fromProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A 3000dp tall screen lets the RecyclerView lay out many rows at once, so the text checks can see
 * rows well below the first few.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class CustomerInvoiceActivityTest {

    /**
     * Shared by both test classes; the list loads its rows asynchronously, so callers get it only
     * once at least one row is bound.
     */
    static CustomerInvoiceActivity openList() {
        CustomerInvoiceActivity list = fromProfile(R.id.llCustomerInvoice, CustomerInvoiceActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvCustomerInvoiceHistory);
        // Without this wait the first screenText call could run before the reply arrives and see
        // an empty list.
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void listFollowsTheDateRangeTheStatusFilterAndRefresh() throws Exception {
        CustomerInvoiceActivity list = openList();
        String shown = screenText(list);
        // The default date range shows only this year's documents of the logged-in user, so 901 is
        // listed and the two excluded codes below are not.
        assertTrue(shown, shown.contains("CINV000901") && shown.contains("AED 299.08") && shown.contains("CONFIRMED"));
        assertFalse("last year's draft, bob's draft", shown.contains("CINV000903") || shown.contains("CINV000904"));

        // Moving the start date two years back widens the range enough for the older draft
        // CINV000903 to come back.
        pickDate(list, R.id.actvStartDate, LocalDate.now().minusYears(2));
        waitUntil(() -> screenText(list).contains("CINV000903"));

        // The header is created through the API rather than the screen, so the open list knows
        // nothing of it until onRefresh reloads it.
        int made = SPURService.getApiService().createCustomerInvoiceHeader("DirectItem", 1, LocalDate.now().toString(), LocalDate.now().toString(),
                LocalDate.now().toString(), "ELSEWHERE", 21, 1, -1, "", "", 0, -1, "Made on another phone").execute().body().getData();
        list.onRefresh();
        // The returned id is zero-padded to six digits to form the code, so an id of 905 would be
        // shown as CINV000905.
        waitUntil(() -> screenText(list).contains(String.format("CINV%06d", made)));

        // Filtering to Approved has to drop both the confirmed 901 and the fresh draft while
        // keeping the approved 902.
        tap(filterSheet(list), "Approved");
        waitUntil(() -> !screenText(list).contains("CINV000901"));
        assertTrue(screenText(list).contains("CINV000902"));
        assertFalse(screenText(list).contains(String.format("CINV%06d", made)));
    }

    @Test
    public void detailsSheetShowsTheInvoiceAndOpensItsAttachment() throws Exception {
        CustomerInvoiceActivity list = openList();
        // The PDF bytes are uploaded through the API against document 901 of type CINV before the
        // row is tapped, so the details sheet lists "Signed copy" when it first loads.
        byte[] pdf = "%PDF-1.4 signed copy".getBytes();
        SPURService.getApiService().uploadClaimAttachment(MyCommonUtils.createPartFromString("Signed copy"), MyCommonUtils.createPartFromString("901"),
                MyCommonUtils.createPartFromString("CINV"), MyCommonUtils.createPartFromString("Customer Invoice"),
                MultipartBody.Part.createFormData("document_file", "signed.pdf", RequestBody.create(MediaType.parse("application/pdf"), pdf))).execute();
        tap(list.findViewById(R.id.rvCustomerInvoiceHistory), "CINV000901");
        View details = sheet(list, "cinvDetailsDialog");
        String shown = text(details);
        for (String expected : new String[]{"Desert Rose Hotels", "PO-7781", "HO", "Rooms supplies for March", "ITM0001 - A4 Paper Box",
                "4001 - Service Income", "294.50", "29.45", "20.00", "14.03", "AED 299.08", "Bob Manager", "Signed copy", "REFER BACK"}) {
            assertTrue(expected + " in\n" + shown, shown.contains(expected));
        }
        // A document that is already confirmed offers REFER BACK but neither EDIT nor DELETE.
        assertFalse(shown.contains("EDIT") || shown.contains("DELETE"));

        tap(details, "Signed copy");
        // Screens.download runs the download the tap started, waits for a viewer to be asked to
        // open the file, and returns the saved file, whose bytes must match the upload.
        assertEquals("%PDF-1.4 signed copy", new String(Files.readAllBytes(Screens.download(list).toPath())));
    }

    @Test
    public void confirmedInvoiceIsReferredBackEditedAndDeleted() {
        // newInvoice also sets the static list field, so the list read on the next line is the one
        // this screen was opened from.
        NewCustomerInvoiceActivity screen = NewCustomerInvoiceActivityTest.newInvoice("LIFE-1");
        CustomerInvoiceActivity list = NewCustomerInvoiceActivityTest.list;
        JsonObject invoice = NewCustomerInvoiceActivityTest.kept("LIFE-1");
        String code = invoice.get("invoiceCode").getAsString();
        click(screen, R.id.btnAddGLDetail);
        // A single 250 income line with no discount makes the grand total checked in the approval
        // record exactly 250.0.
        NewCustomerInvoiceActivityTest.saveIncome(screen, "250", "0");
        click(screen, R.id.btnConfirm);
        answer(screen, "Are you sure to confirm this document?", "Yes");
        waitUntil(screen::isFinishing);
        // Confirming leaves documentStatus at 2 and creates an approval record whose first
        // approver and first GL line are checked below.
        assertEquals(2, invoice.get("documentStatus").getAsInt());
        JsonObject approval = ERP.find("approvals", "document", code);
        assertEquals("E200", at(approval, "approverEmpIDs.0").getAsString());
        assertEquals("4001", at(approval, "details.glDetails.0.GLCode").getAsString());
        assertEquals(250.0, at(approval, "details.documentGrandTotal").getAsDouble(), 0.001);

        // The list must be reloaded before the code of a document made during this test can be
        // tapped.
        list.onRefresh();
        tap(list.findViewById(R.id.rvCustomerInvoiceHistory), code);
        tap(sheet(list, "cinvDetailsDialog"), "REFER BACK");
        answer(list, "Do you really want to refer back this customer invoice?", "Yes");
        waitUntil(() -> invoice.get("documentStatus").getAsInt() == 4);
        // Referring back sets documentStatus to 4 and removes the pending approval record for the
        // code.
        assertNull(ERP.find("approvals", "document", code));

        // The sheet from the refer-back must be gone first, or the sheet lookup after the next tap
        // could return the old, closing sheet.
        waitUntil(() -> list.getSupportFragmentManager().findFragmentByTag("cinvDetailsDialog") == null);
        tap(list.findViewById(R.id.rvCustomerInvoiceHistory), code);
        tap(sheet(list, "cinvDetailsDialog"), "EDIT");
        NewCustomerInvoiceActivity edit = next(list, NewCustomerInvoiceActivity.class);
        // The edit screen fills its GL lines asynchronously; waiting for the 4001 row shows the
        // saved data has loaded before the header fields are read.
        waitUntil(() -> text(edit.findViewById(R.id.rvCINVGLDetails)).contains("4001 - Service Income"));
        assertEquals("LIFE-1", field(edit, R.id.tietReferenceNo));
        assertEquals("HO", field(edit, R.id.actvSegment));
        type(edit, R.id.tietNarration, "Edited after refer back");
        click(edit, R.id.btnSaveAndNext);
        waitUntil(() -> invoice.get("invoiceNarration").getAsString().equals("Edited after refer back"));

        list.onRefresh();
        tap(list.findViewById(R.id.rvCustomerInvoiceHistory), code);
        tap(sheet(list, "cinvDetailsDialog"), "DELETE");
        answer(list, "Do you really want to delete this customer invoice?", "Yes");
        // Deleting from the sheet after a refresh ends with documentStatus 5.
        waitUntil(() -> invoice.get("documentStatus").getAsInt() == 5);
    }

    @Test
    public void deleteAfterARefreshThatListsAnotherInvoiceFirstDeletesTheShownOne() throws Exception {
        CustomerInvoiceActivity list = openList();
        JsonObject shown = draftElsewhere();
        list.onRefresh();
        tap(list.findViewById(R.id.rvCustomerInvoiceHistory), shown.get("invoiceCode").getAsString());
        View details = sheet(list, "cinvDetailsDialog");
        // This second draft is created while the sheet for the first is still open.
        JsonObject other = draftElsewhere(); // the last added lists first
        list.onRefresh();
        // The refresh has to have landed before DELETE is pressed, so the list positions have
        // really shifted under the open sheet.
        waitUntil(() -> screenText(list).contains(other.get("invoiceCode").getAsString()));
        tap(details, "DELETE");
        answer(list, "Do you really want to delete this customer invoice?", "Yes");
        waitUntil(() -> list.getSupportFragmentManager().findFragmentByTag("cinvDetailsDialog") == null);
        // The newer draft stays at 1 while the shown one moves to 5, so the delete went to the
        // document the sheet was showing.
        assertEquals("the other invoice", 1, other.get("documentStatus").getAsInt());
        assertEquals("the shown invoice", 5, shown.get("documentStatus").getAsInt());
    }

    /** A draft invoice of alice's, made on another phone. */
    static JsonObject draftElsewhere() throws Exception {
        // The same date is used for every date argument, so the draft always falls inside the
        // list's default range.
        String today = LocalDate.now().toString();
        int id = SPURService.getApiService().createCustomerInvoiceHeader("DirectItem", 1, today, today, today, "ELSEWHERE", 21, 1, -1, "", "", 0, -1,
                "Made on another phone").execute().body().getData();
        // The record is looked up by the id the create call returned, so callers can watch its
        // fields change as the app acts on it.
        return ERP.find("customerInvoices", "documentAutoID", id);
    }

    @Test
    public void receiptVoucherMadeFromAnInvoiceBobApprovedShowsInTheReceiptVouchers() throws Exception {
        // Bob logs in first to approve document 905 through the API; openList below logs in again
        // as alice, who then acts on the approved invoice.
        logIn("bob", "bob123");
        assertTrue(SPURService.getApiService().updateApproval("CINV", 1, 1, "Approved by phone", 905,
                "srp_erp_customerinvoicemaster", "invoiceAutoID").execute().body().getSuccess());
        CustomerInvoiceActivity list = openList();
        tap(list.findViewById(R.id.rvCustomerInvoiceHistory), "CINV000905");
        View details = sheet(list, "cinvDetailsDialog");
        assertTrue(text(details).contains("Approved by phone"));
        tap(details, "CREATE RECEIPT VOUCHER");
        CreateReceiptVoucherActivity create = next(list, CreateReceiptVoucherActivity.class);
        // The voucher screen loads the invoice balance asynchronously; the whole 400.00 must be
        // open before anything is paid.
        waitUntil(() -> text(create.findViewById(R.id.txtBalance)).equals("AED 400.00"));
        pickDate(create, R.id.actvDate, LocalDate.now());
        pick(create, R.id.actvBankOrCash, "Emirates Bank");
        type(create, R.id.tietChequeNumber, "100201");
        click(create, R.id.btnSave);
        answer(create, "Are you sure you want to create this document?", "Yes");
        answer(create, "Receipt voucher created successfully", "OK");
        waitUntil(create::isFinishing);
        // The voucher is found by its reference to the invoice code; its single detail line
        // carries the full 400 and the cheque number that was typed.
        JsonObject voucher = ERP.find("receiptVouchers", "referanceNo", "CINV000905");
        assertEquals(400.0, at(voucher, "DocumentDetails.0.totalAmount").getAsDouble(), 0.001);
        assertEquals("100201", voucher.get("RVchequeNo").getAsString());

        // The voucher list is opened through its own profile row, which shows the new document
        // code with the customer and amount.
        ReceiptVoucherActivity receipts = fromProfile(R.id.llReceiptVoucher, ReceiptVoucherActivity.class);
        waitUntil(() -> screenText(receipts).contains(voucher.get("documentCode").getAsString()));
        assertTrue(screenText(receipts).contains("Desert Rose Hotels") && screenText(receipts).contains("AED 400.00"));

        list.onRefresh();
        tap(list.findViewById(R.id.rvCustomerInvoiceHistory), "CINV000905");
        tap(sheet(list, "cinvDetailsDialog"), "CREATE RECEIPT VOUCHER");
        CreateReceiptVoucherActivity again = next(list, CreateReceiptVoucherActivity.class);
        // After the first voucher paid the whole 400, reopening the flow shows a balance of 0.00,
        // and saving it is refused with a dialog.
        waitUntil(() -> text(again.findViewById(R.id.txtBalance)).equals("AED 0.00"));
        pick(again, R.id.actvBankOrCash, "Emirates Bank");
        click(again, R.id.btnSave);
        dialogText(again, "Cannot create receipt voucher for zero invoice balance");
    }
}
