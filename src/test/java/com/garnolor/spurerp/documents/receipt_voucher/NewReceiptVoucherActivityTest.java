/*
 * Drives the new receipt voucher screen under Robolectric and checks what ERP keeps after each
 * step. newScreen opens the form from the profile and waits for it to load. newVoucher builds on
 * it to save a fixed header and reach step 2, and addItem adds one known item line. The tests
 * chain these helpers and read the stored voucher back through kept. The static list field is
 * shared state: each newScreen call overwrites it, and ReceiptVoucherActivityTest reads it after
 * calling newVoucher.
 */
package com.garnolor.spurerp.documents.receipt_voucher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.documents.customer_invoice.Screens;
import com.garnolor.spurerp.documents.receipt_voucher.new_receipt_voucher.NewReceiptVoucherActivity;
import com.garnolor.spurerp.network.SPURService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.answer;
import static com.garnolor.spurerp.TestSupport.click;
import static com.garnolor.spurerp.TestSupport.dialogText;
import static com.garnolor.spurerp.TestSupport.field;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.pick;
import static com.garnolor.spurerp.TestSupport.pickDate;
import static com.garnolor.spurerp.TestSupport.rowMenu;
import static com.garnolor.spurerp.TestSupport.sheet;
import static com.garnolor.spurerp.TestSupport.text;
import static com.garnolor.spurerp.TestSupport.type;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static com.garnolor.spurerp.documents.customer_invoice.Screens.at;
import static com.garnolor.spurerp.documents.customer_invoice.Screens.closed;
import static com.garnolor.spurerp.documents.customer_invoice.Screens.searchAndPick;
import static org.junit.Assert.assertEquals;

/**
 * Every test runs with a 3000dp screen height qualifier, which gives the long two-step form
 * vertical room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class NewReceiptVoucherActivityTest {

    /** The list the last new-voucher screen was opened from. */
    static ReceiptVoucherActivity list;

    /**
     * Opens the voucher list and taps the new-record button, then returns the form only once the
     * segment field has text, so callers never type into a form that is still loading.
     */
    static NewReceiptVoucherActivity newScreen() {
        // Overwritten on every call, so a caller that needs the list must read it right after
        // opening the form.
        list = Screens.fromProfile(R.id.llReceiptVoucher, ReceiptVoucherActivity.class);
        click(list, R.id.fabNewRecord);
        NewReceiptVoucherActivity screen = next(list, NewReceiptVoucherActivity.class);
        waitUntil(() -> field(screen, R.id.actvSegment).length() > 0);
        return screen;
    }

    /** A saved draft header: a direct receipt from a walk-in buyer, paid in cash. */
    static NewReceiptVoucherActivity newVoucher(String reference) {
        NewReceiptVoucherActivity screen = newScreen();
        pick(screen, R.id.actvVoucherType, "Direct Item Receipt");
        type(screen, R.id.tietCustomerName, "Walk-in buyer");
        pick(screen, R.id.actvBankOrCash, "Petty Cash");
        type(screen, R.id.tietReferenceNo, reference);
        click(screen, R.id.btnSaveAndNext);
        // Callers use kept(reference) straight after this method returns without waiting again, so
        // this wait for the step 2 section is what tells them the header has been stored.
        waitUntil(() -> screen.findViewById(R.id.llRVStep2).getVisibility() == View.VISIBLE);
        return screen;
    }

    /**
     * Returns the stored voucher whose referanceNo matches, or null while the save is still
     * pending, which is why the tests wait for it to be non-null before reading its fields.
     */
    static JsonObject kept(String reference) {
        return ERP.find("receiptVouchers", "referanceNo", reference);
    }

    /** Adds 3 boxes of A4 paper at 20 from the main warehouse. */
    static void addItem(NewReceiptVoucherActivity screen) {
        // The item sheet is found by its fragment tag, and searchAndPick types the partial code
        // A4-P and chooses ITM0001 from the suggestions. Quantity 3 at amount 20 gives the 60.0
        // line total that the item and tax tests assert.
        click(screen, R.id.btnAddItemDetail);
        View item = sheet(screen, "addDetailDialog");
        searchAndPick(item.findViewById(R.id.actvItemCode), "A4-P", "ITM0001");
        pick(item, R.id.actvWarehouse, "WH01");
        type(item, R.id.tietQuantity, "3");
        type(item, R.id.tietAmount, "20");
        type(item, R.id.tietRemarks, "Boxes for a walk-in buyer");
        click(item, R.id.btnSave);
        // Waiting for the sheet to close keeps the caller from acting while the line is still
        // being saved.
        waitUntil(() -> closed(screen));
    }

    /**
     * Saves a header for an existing customer and checks the stored fields, then switches the
     * payment type and updates the same record. The receipt currency is filled in from the picked
     * customer before any save happens.
     */
    @Test
    public void newHeaderIsSavedThenUpdatedWithItsPaymentMode() {
        NewReceiptVoucherActivity screen = newScreen();
        pick(screen, R.id.actvCustomer, "CUS0002");
        assertEquals("OMR", field(screen, R.id.actvReceiptCurrency));
        pick(screen, R.id.actvSegment, "RETAIL");
        pickDate(screen, R.id.actvDate, LocalDate.now().minusDays(2));
        pick(screen, R.id.actvBankOrCash, "Emirates Bank");
        pick(screen, R.id.actvPaymentType, "Bank Transfer");
        type(screen, R.id.tietBankTransferDetails, "TT-9001");
        type(screen, R.id.tietReferenceNo, "RV-NEW-1");
        type(screen, R.id.tietMemo, "Advance for paper");
        click(screen, R.id.btnSaveAndNext);
        // Saving is asynchronous, so the test polls for the record before reading its fields.
        waitUntil(() -> kept("RV-NEW-1") != null);
        JsonObject voucher = kept("RV-NEW-1");
        assertEquals(22, voucher.get("customerID").getAsInt());
        assertEquals(2, voucher.get("segmentID").getAsInt());
        assertEquals(LocalDate.now().minusDays(2).toString(), voucher.get("documentDate").getAsString());
        assertEquals(2, voucher.get("paymentType").getAsInt());
        assertEquals(2, voucher.get("modeOfPayment").getAsInt());
        assertEquals("TT-9001", voucher.get("bankTransferDetails").getAsString());
        // The save button reads Update once the header exists, so the second click below changes
        // this voucher instead of creating another.
        waitUntil(() -> field(screen, R.id.btnSaveAndNext).equals("Update"));

        // No cheque date is picked, so the last assertion expects the cheque date to stay at
        // today.
        pick(screen, R.id.actvPaymentType, "Cheque");
        type(screen, R.id.tietChequeNumber, "100202");
        click(screen, R.id.btnSaveAndNext);
        // The wait reads the voucher object fetched above, so it passes only if ERP changes that
        // stored object in place.
        waitUntil(() -> voucher.get("paymentType").getAsInt() == 1);
        assertEquals("100202", voucher.get("RVchequeNo").getAsString());
        assertEquals(LocalDate.now().toString(), voucher.get("RVchequeDate").getAsString());
    }

    /**
     * Adds, edits and deletes one item line, checking both the stored line and the grand total.
     * Adding 3 at 20 stores 60.0, and editing to 5 at 20.5 gives 102.50.
     */
    @Test
    public void itemLinesAreAddedEditedAndDeleted() {
        NewReceiptVoucherActivity screen = newVoucher("RV-LINES-1");
        JsonObject voucher = kept("RV-LINES-1");
        RecyclerView items = screen.findViewById(R.id.rvRVItemDetails);
        addItem(screen);
        waitUntil(() -> text(items).contains("ITM0001 - A4 Paper Box"));
        assertEquals(60.0, at(voucher, "itemDetails.0.totalAmount").getAsDouble(), 0.001);
        assertEquals("AED 60.00", field(screen, R.id.txtGrandTotal));

        // The row is found by its text and its overflow menu opens the chosen action. The edit
        // sheet comes back with the line's other values kept, so only quantity and amount are
        // retyped.
        rowMenu(items, "ITM0001 - A4 Paper Box", R.id.txtOverflowMenu, R.id.action_edit_item_detail);
        View edit = sheet(screen, "addDetailDialog");
        type(edit, R.id.tietQuantity, "5");
        type(edit, R.id.tietAmount, "20.5");
        click(edit, R.id.btnSave);
        waitUntil(() -> at(voucher, "itemDetails.0.requestedQty").getAsInt() == 5);
        waitUntil(() -> field(screen, R.id.txtGrandTotal).equals("AED 102.50"));

        rowMenu(items, "ITM0001 - A4 Paper Box", R.id.txtOverflowMenu, R.id.action_delete_item_detail);
        answer(screen, "Do you really want to delete this Item detail?", "Yes");
        waitUntil(() -> voucher.getAsJsonArray("itemDetails").size() == 0);
    }

    /**
     * An amount of 0 is refused with a message, and the sheet stays open with its other fields
     * kept. Only the amount is typed again, and the second save stores 3 at 10, a 30.0 line total.
     */
    @Test
    public void itemRefusedByTheServerIsAddedWhenSavedAgain() {
        NewReceiptVoucherActivity screen = newVoucher("RV-RETRY-1");
        click(screen, R.id.btnAddItemDetail);
        View item = sheet(screen, "addDetailDialog");
        searchAndPick(item.findViewById(R.id.actvItemCode), "A4-P", "ITM0001");
        pick(item, R.id.actvWarehouse, "WH01");
        type(item, R.id.tietQuantity, "3");
        type(item, R.id.tietAmount, "0");
        type(item, R.id.tietRemarks, "Boxes for a walk-in buyer");
        click(item, R.id.btnSave);
        answer(screen, "an amount more than 0", "OK");
        type(item, R.id.tietAmount, "10");
        click(item, R.id.btnSave);
        waitUntil(() -> closed(screen));
        assertEquals(30.0, at(kept("RV-RETRY-1"), "itemDetails.0.totalAmount").getAsDouble(), 0.001);
        waitUntil(() -> text(screen.findViewById(R.id.rvRVItemDetails)).contains("ITM0001 - A4 Paper Box"));
    }

    /**
     * The tax sheet opens with the items total of 60.00 as its applicable amount. Picking VAT
     * stores a 3.0 tax line and raises the grand total to 63.00, and deleting that line brings the
     * total back to 60.00.
     */
    @Test
    public void taxLinesAreAddedAndDeleted() {
        NewReceiptVoucherActivity screen = newVoucher("RV-TAX-1");
        JsonObject voucher = kept("RV-TAX-1");
        addItem(screen);
        click(screen, R.id.btnAddTaxDetail);
        View tax = sheet(screen, "addDetailDialog");
        assertEquals("60.00", field(tax, R.id.tietApplicableTax));
        pick(tax, R.id.actvTaxType, "VAT");
        click(tax, R.id.btnSave);
        waitUntil(() -> voucher.getAsJsonArray("addonTax").size() == 1);
        assertEquals(3.0, at(voucher, "addonTax.0.taxAmount").getAsDouble(), 0.001);
        waitUntil(() -> field(screen, R.id.txtGrandTotal).equals("AED 63.00"));

        // The tax row is matched by the tax type's full description rather than its short code.
        rowMenu(screen.findViewById(R.id.rvRVTaxDetails), "Value Added Tax", R.id.txtOverflowMenu, R.id.action_delete_tax_detail);
        answer(screen, "Do you really want to delete this tax detail?", "Yes");
        waitUntil(() -> voucher.getAsJsonArray("addonTax").size() == 0);
        waitUntil(() -> field(screen, R.id.txtGrandTotal).equals("AED 60.00"));
    }

    /**
     * Screens.attachments counts the attachments for type RV and this voucher's documentAutoID. A
     * document and then a photo go through the same add button, each raising the count by one.
     * Deleting the document row by its description lowers the count back to one.
     */
    @Test
    public void documentAndPhotoAttachmentsAreUploadedAndDeleted() throws Exception {
        NewReceiptVoucherActivity screen = newVoucher("RV-ATT-1");
        int id = kept("RV-ATT-1").get("documentAutoID").getAsInt();
        Screens.attachDocument(screen, R.id.btnAddRVAttachment, "receipt.pdf", "Signed receipt");
        waitUntil(() -> Screens.attachments("RV", id) == 1);
        Screens.attachPhoto(screen, R.id.btnAddRVAttachment, "Cash photo");
        waitUntil(() -> Screens.attachments("RV", id) == 2);
        RecyclerView attachments = screen.findViewById(R.id.rvRVAttachments);
        waitUntil(() -> text(attachments).contains("Cash photo") && text(attachments).contains("Signed receipt"));

        rowMenu(attachments, "Signed receipt", R.id.txtOverFlowMenu, R.id.action_delete_attachment);
        answer(screen, "Do you really want to delete this attachment?", "Yes");
        waitUntil(() -> Screens.attachments("RV", id) == 1);
    }

    /**
     * Confirms the voucher through the API directly while the form is still open. Saving the
     * header again must then show a dialog saying the voucher is confirmed and can no longer
     * change.
     */
    @Test
    public void headerOfAVoucherConfirmedElsewhereIsRefusedWithTheStandInsMessage() throws Exception {
        NewReceiptVoucherActivity screen = newVoucher("RV-ELSE-1");
        addItem(screen);
        SPURService.getApiService().confirmReceiptVoucher(kept("RV-ELSE-1").get("documentAutoID").getAsInt()).execute();
        click(screen, R.id.btnSaveAndNext);
        dialogText(screen, "is confirmed and can no longer be changed.");
    }
}
