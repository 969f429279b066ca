/*
 * Robolectric tests of the new customer invoice screen: the header form, its line sheets and
 * attachments, with each result checked against the record kept in ERP. The static helpers are
 * shared with CustomerInvoiceActivityTest and build on each other: newScreen opens the form from
 * the list and remembers that list, newInvoice saves a draft header and waits for the second step,
 * and saveIncome fills the add-line sheet. Tests find the saved record with kept, by its reference
 * number, and watch that same JsonObject change as the screen saves.
 */
package com.garnolor.spurerp.documents.customer_invoice;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.TestSupport;
import com.garnolor.spurerp.documents.customer_invoice.new_customer_invoice.NewCustomerInvoiceActivity;
import com.google.gson.JsonObject;

import com.garnolor.spurerp.network.SPURService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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
import static com.garnolor.spurerp.TestSupport.waitForReplies;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static com.garnolor.spurerp.documents.customer_invoice.Screens.at;
import static com.garnolor.spurerp.documents.customer_invoice.Screens.closed;
import static com.garnolor.spurerp.documents.customer_invoice.Screens.searchAndPick;
import static org.junit.Assert.assertEquals;

/**
 * The tall-screen qualifier keeps the long form and its detail lists laid out, so rows can be
 * found by their text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class NewCustomerInvoiceActivityTest {

    /** The list the last new-invoice screen was opened from. */
    static CustomerInvoiceActivity list;

    /** The new-invoice screen, opened from the list's button, once its dropdowns are loaded. */
    static NewCustomerInvoiceActivity newScreen() {
        // Stored in the static field so callers such as the refer-back test can return to the same
        // list after this screen finishes.
        list = CustomerInvoiceActivityTest.openList();
        click(list, R.id.fabNewRecord);
        NewCustomerInvoiceActivity screen = next(list, NewCustomerInvoiceActivity.class);
        // A filled segment field shows that the dropdowns have loaded their choices, so the picks
        // that follow can find their entries.
        waitUntil(() -> field(screen, R.id.actvSegment).length() > 0);
        return screen;
    }

    /** A saved draft header for Desert Rose Hotels (AED), with the given reference. */
    static NewCustomerInvoiceActivity newInvoice(String reference) {
        NewCustomerInvoiceActivity screen = newScreen();
        pick(screen, R.id.actvCustomer, "CUS0001");
        pick(screen, R.id.actvType, "Print Invoice Only");
        type(screen, R.id.tietReferenceNo, reference);
        click(screen, R.id.btnSaveAndNext);
        // The second step, where lines are added, only becomes visible once the header save has
        // replied.
        waitUntil(() -> screen.findViewById(R.id.llCINVStep2).getVisibility() == View.VISIBLE);
        return screen;
    }

    /**
     * Returns null while no record has the reference yet, which the first test polls on.
     */
    static JsonObject kept(String reference) {
        return ERP.find("customerInvoices", "referenceNo", reference);
    }

    /** Fills and saves an income line in the sheet the add button (or a row's edit) opened. */
    static void saveIncome(NewCustomerInvoiceActivity screen, String amount, String discount) {
        View gl = sheet(screen, "addDetailDialog");
        // An empty GL code marks a new line; when a row's edit opens the sheet these fields are
        // already filled, so only the amount and discount are retyped.
        if (field(gl, R.id.actvGLCode).isEmpty()) {
            pick(gl, R.id.actvGLCode, "4001");
            pick(gl, R.id.actvSegment, "HO");
            type(gl, R.id.tietDescription, "Installation");
        }
        type(gl, R.id.tietAmount, amount);
        type(gl, R.id.tietDiscountPercentage, discount);
        click(gl, R.id.btnSave);
        // Waiting until the sheet is gone means the save reply has been handled before the caller
        // checks the record.
        waitUntil(() -> closed(screen));
    }

    @Test
    public void newHeaderIsSavedThenUpdated() {
        NewCustomerInvoiceActivity screen = newScreen();
        pick(screen, R.id.actvCustomer, "CUS0002");
        // Picking CUS0002 fills the invoice currency from the customer, here OMR.
        assertEquals("OMR", field(screen, R.id.actvInvoiceCurrency));
        pick(screen, R.id.actvSalesPerson, "SP001");
        pick(screen, R.id.actvBankOrCash, "Emirates Bank");
        pick(screen, R.id.actvType, "Print Invoice & Delivery Note");
        pickDate(screen, R.id.actvInvoiceDueDate, LocalDate.now().plusDays(30));
        type(screen, R.id.tietReferenceNo, "PO-NEW-1");
        type(screen, R.id.tietContactPerson, "Huda Nasser");
        type(screen, R.id.tietTelephoneNumber, "0509990000");
        type(screen, R.id.tietNarration, "Spare parts");
        click(screen, R.id.btnSaveAndNext);
        waitUntil(() -> kept("PO-NEW-1") != null);

        JsonObject invoice = kept("PO-NEW-1");
        // The values are joined in this key order, each followed by one space, so the expected
        // string ends with a trailing space.
        String[] keys = {"customerID", "currencyID", "bankGLAutoID", "salesPersonID", "isPrintDN", "invoiceDueDate", "contactPersonNumber"};
        StringBuilder kept = new StringBuilder();
        for (String key : keys) {
            kept.append(invoice.get(key).getAsString()).append(' ');
        }
        assertEquals("22 3 501 31 1 " + LocalDate.now().plusDays(30) + " 0509990000 ", kept.toString());
        waitUntil(() -> screen.findViewById(R.id.llCINVStep2).getVisibility() == View.VISIBLE);
        // Once the header is saved, the same button reads Update and saves over the existing
        // header.
        assertEquals("Update", field(screen, R.id.btnSaveAndNext));

        type(screen, R.id.tietNarration, "Spare parts, second lot");
        click(screen, R.id.btnSaveAndNext);
        waitUntil(() -> invoice.get("invoiceNarration").getAsString().equals("Spare parts, second lot"));
        // The lookup by reference must still return a record equal to the one whose narration
        // changed.
        assertEquals("one invoice, updated", invoice, kept("PO-NEW-1"));
    }

    @Test
    public void itemAndIncomeLinesAreAddedEditedAndDeleted() {
        NewCustomerInvoiceActivity screen = newInvoice("LINES-1");
        JsonObject invoice = kept("LINES-1");
        RecyclerView items = screen.findViewById(R.id.rvCINVItemDetails);

        click(screen, R.id.btnAddItemDetail);
        View item = sheet(screen, "addDetailDialog");
        // The item dropdown is filtered by a search text before ITM0001 can be picked; picking it
        // fills the unit of measure on its own.
        searchAndPick(item.findViewById(R.id.actvItemCode), "A4-P", "ITM0001");
        assertEquals("BOX - Box", field(item, R.id.actvUOM));
        pick(item, R.id.actvWarehouse, "WH01");
        type(item, R.id.tietQuantity, "3");
        type(item, R.id.tietAmount, "20");
        type(item, R.id.tietDiscountPercentage, "10");
        pick(item, R.id.actvTaxType, "VAT");
        type(item, R.id.tietRemarks, "Boxes for the lobby");
        // 3 boxes at 20 come to 60; less 10% that is 54.00; VAT adds 2.70, so the net shown is
        // 56.70 before anything is saved.
        assertEquals("56.70", field(item, R.id.tietNetAmount));
        click(item, R.id.btnSave);
        waitUntil(() -> text(items).contains("ITM0001 - A4 Paper Box"));
        assertEquals(56.7, at(invoice, "details.0.transactionAmount").getAsDouble(), 0.001);
        assertEquals("Total : AED 56.70", field(screen, R.id.txtItemTotal));

        rowMenu(items, "ITM0001 - A4 Paper Box", R.id.txtOverflowMenu, R.id.action_edit_item_detail);
        View edit = sheet(screen, "addDetailDialog");
        type(edit, R.id.tietQuantity, "4");
        click(edit, R.id.btnSave);
        // Raising the quantity to 4 gives 80, less 10% is 72.00, plus VAT 3.60, which is the 75.6
        // checked next.
        waitUntil(() -> at(invoice, "details.0.itemCode.requestedQty").getAsInt() == 4);
        assertEquals(75.6, at(invoice, "details.0.transactionAmount").getAsDouble(), 0.001);
        waitUntil(() -> field(screen, R.id.txtItemTotal).equals("Total : AED 75.60"));

        rowMenu(items, "ITM0001 - A4 Paper Box", R.id.txtOverflowMenu, R.id.action_delete_item_detail);
        answer(screen, "Do you really want to delete this Item detail?", "Yes");
        // Emptying the details list lets the income line below be read again as details.0.
        waitUntil(() -> invoice.getAsJsonArray("details").size() == 0);

        RecyclerView incomes = screen.findViewById(R.id.rvCINVGLDetails);
        click(screen, R.id.btnAddGLDetail);
        saveIncome(screen, "500", "10");
        waitUntil(() -> text(incomes).contains("4001 - Service Income"));
        // An amount of 500 with a 10% discount is kept as 450.0.
        assertEquals(450.0, at(invoice, "details.0.transactionAmount").getAsDouble(), 0.001);

        rowMenu(incomes, "4001 - Service Income", R.id.txtOverflowMenu, R.id.action_edit_gl_detail);
        // Opened from the row's edit, the sheet keeps its GL code, so saveIncome only retypes the
        // amount and discount, here 600 with none.
        saveIncome(screen, "600", "0");
        waitUntil(() -> at(invoice, "details.0.transactionAmount").getAsDouble() == 600.0);
        assertEquals("Total : AED 600.00", field(screen, R.id.txtGLTotal));

        rowMenu(incomes, "4001 - Service Income", R.id.txtOverflowMenu, R.id.action_delete_gl_detail);
        answer(screen, "Do you really want to delete this GL detail?", "Yes");
        waitUntil(() -> invoice.getAsJsonArray("details").size() == 0);
    }

    @Test
    public void itemBeyondTheWarehouseStockIsRefused() {
        NewCustomerInvoiceActivity screen = newInvoice("STOCK-1");
        click(screen, R.id.btnAddItemDetail);
        View item = sheet(screen, "addDetailDialog");
        searchAndPick(item.findViewById(R.id.actvItemCode), "A4-P", "ITM0001");
        pick(item, R.id.actvWarehouse, "WH02");
        // Warehouse WH02 holds 15 of this item, so asking for 16 is refused.
        type(item, R.id.tietQuantity, "16");
        type(item, R.id.tietAmount, "20");
        type(item, R.id.tietRemarks, "Too many");
        click(item, R.id.btnSave);
        dialogText(screen, "Available stock : 15.0");
        // The refused line must not have reached the record, which keeps zero details.
        assertEquals(0, kept("STOCK-1").getAsJsonArray("details").size());
    }

    @Test
    public void taxesDiscountsAndExtraChargesAreAddedAndDeleted() {
        NewCustomerInvoiceActivity screen = newInvoice("TAX-1");
        JsonObject invoice = kept("TAX-1");
        click(screen, R.id.btnAddGLDetail);
        saveIncome(screen, "1000", "0");

        click(screen, R.id.btnAddDiscountDetail);
        View discount = sheet(screen, "addDetailDialog");
        pick(discount, R.id.actvDiscountType, "Trade Discount");
        // A lone "." is typed first, before the real percentage replaces it.
        type(discount, R.id.tietDiscountPercentage, ".");
        type(discount, R.id.tietDiscountPercentage, "10");
        click(discount, R.id.btnSave);
        waitUntil(() -> invoice.getAsJsonArray("discount").size() == 1 && closed(screen));

        click(screen, R.id.btnAddExtraChargesDetail);
        View charge = sheet(screen, "addDetailDialog");
        pick(charge, R.id.actvExtraChargeType, "Delivery Charge");
        type(charge, R.id.tietAmount, "50");
        click(charge, R.id.btnSave);
        waitUntil(() -> invoice.getAsJsonArray("extraCharges").size() == 1 && closed(screen));

        click(screen, R.id.btnAddTaxDetail);
        View tax = sheet(screen, "addDetailDialog");
        // The 1000 income less the 10% trade discount is 900; the 50 delivery charge brings the
        // amount the tax applies to up to 950.00.
        assertEquals("950.00", field(tax, R.id.tietApplicableTax));
        pick(tax, R.id.actvTaxType, "VAT");
        click(tax, R.id.btnSave);
        waitUntil(() -> invoice.getAsJsonArray("tax").size() == 1);
        // VAT on 950 comes to 47.5, so the grand total is 900 + 50 + 47.5 = 997.50.
        assertEquals(47.5, at(invoice, "tax.0.taxAmount").getAsDouble(), 0.001);
        waitUntil(() -> field(screen, R.id.txtGrandTotal).equals("AED 997.50"));

        rowMenu(screen.findViewById(R.id.rvCINVTaxDetails), "Value Added Tax", R.id.txtOverflowMenu, R.id.action_delete_tax_detail);
        answer(screen, "Do you really want to delete this tax detail?", "Yes");
        waitUntil(() -> invoice.getAsJsonArray("tax").size() == 0);
        // The discount and extra-charge rows are deleted with the same menu item id as the tax
        // row.
        rowMenu(screen.findViewById(R.id.rvCINVDiscountDetails), "Trade Discount", R.id.txtOverflowMenu, R.id.action_delete_tax_detail);
        answer(screen, "Do you really want to delete this discount detail?", "Yes");
        waitUntil(() -> invoice.getAsJsonArray("discount").size() == 0);
        rowMenu(screen.findViewById(R.id.rvCINVExtraChargesDetails), "Delivery Charge", R.id.txtOverflowMenu, R.id.action_delete_tax_detail);
        answer(screen, "Do you really want to delete this extra charge detail?", "Yes");
        waitUntil(() -> invoice.getAsJsonArray("extraCharges").size() == 0);
        // With the tax, discount and charge all gone, the total goes back to the 1000 income line
        // alone.
        waitUntil(() -> field(screen, R.id.txtGrandTotal).equals("AED 1,000.00"));
    }

    @Test
    public void discountSavedAsTheScreenStopsOrIsRecreatedIsKept() {
        NewCustomerInvoiceActivity screen = newInvoice("STOP-1");
        // The controller of the screen started last is used to drive its lifecycle by hand while a
        // save is still waiting for its reply.
        ActivityController<?> lifecycle = TestSupport.lastStarted;
        JsonObject invoice = kept("STOP-1");
        click(screen, R.id.btnAddGLDetail);
        saveIncome(screen, "1000", "0");
        Runnable saveDiscount = () -> {
            click(screen, R.id.btnAddDiscountDetail);
            View discount = sheet(screen, "addDetailDialog");
            pick(discount, R.id.actvDiscountType, "Trade Discount");
            type(discount, R.id.tietDiscountPercentage, "10");
            click(discount, R.id.btnSave);
        };
        saveDiscount.run();
        lifecycle.pause().saveInstanceState(new Bundle()).stop(); // the user leaves while it saves
        // The first discount has to reach the record and the sheet has to close even though the
        // screen was stopped before the reply came.
        waitUntil(() -> invoice.getAsJsonArray("discount").size() == 1 && closed(screen));
        lifecycle.restart().resume();
        saveDiscount.run();
        lifecycle.recreate(); // the screen is turned while it saves
        // After the recreate, waitForReplies lets the pending save finish, and both discounts must
        // be kept.
        waitForReplies();
        assertEquals(2, invoice.getAsJsonArray("discount").size());
    }

    @Test
    public void documentAndPhotoAttachmentsAreUploadedAndDeleted() throws Exception {
        NewCustomerInvoiceActivity screen = newInvoice("ATT-1");
        // Attachments are counted by document type CINV and this header's documentAutoID, so each
        // upload should raise the count by one.
        int id = kept("ATT-1").get("documentAutoID").getAsInt();
        Screens.attachDocument(screen, R.id.btnAddCINVAttachment, "offer.pdf", "Signed offer");
        waitUntil(() -> Screens.attachments("CINV", id) == 1);
        Screens.attachPhoto(screen, R.id.btnAddCINVAttachment, "Site photo");
        waitUntil(() -> Screens.attachments("CINV", id) == 2);
        RecyclerView list = screen.findViewById(R.id.rvCINVAttachments);
        // Both descriptions must show in the attachment list, not only in the records.
        waitUntil(() -> text(list).contains("Site photo") && text(list).contains("Signed offer"));

        rowMenu(list, "Signed offer", R.id.txtOverFlowMenu, R.id.action_delete_attachment);
        answer(screen, "Do you really want to delete this attachment?", "Yes");
        // Deleting one attachment lowers the count back to 1 and takes only its row off the list.
        waitUntil(() -> Screens.attachments("CINV", id) == 1);
        waitUntil(() -> !text(list).contains("Signed offer"));
    }

    @Test
    public void headerOfAnInvoiceConfirmedElsewhereIsRefusedWithTheStandInsMessage() throws Exception {
        NewCustomerInvoiceActivity screen = newInvoice("ELSE-1");
        click(screen, R.id.btnAddGLDetail);
        saveIncome(screen, "80", "0");
        // The invoice is confirmed through the API behind the screen's back, so the open form
        // still allows editing.
        SPURService.getApiService().confirmCustomerInvoice(kept("ELSE-1").get("documentAutoID").getAsInt()).execute();
        click(screen, R.id.btnSaveAndNext);
        // Saving the header again is refused, and the dialog carries the reply's message saying
        // the document is confirmed.
        dialogText(screen, "is confirmed and can no longer be changed.");
    }
}
