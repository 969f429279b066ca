/*
 * Robolectric tests that drive the new payment voucher form through its two steps: saving a
 * header, then adding item lines, tax lines and attachments, and finally confirming. Each test
 * seeds or reads records through ERP and asserts on the very objects the app saved there. The
 * static helpers openNew, savedId, saveCashHeader and addItem are reused by PaymentVoucherTest.
 * Each test here saves a header with Save and Next before it adds lines, taxes or attachments.
 */
package com.garnolor.spurerp.documents.payment_voucher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.documents.payment_voucher.new_payment_voucher.NewPaymentVoucherActivity;
import com.garnolor.spurerp.documents.supplier_invoice.SupplierInvoiceActivity;
import com.garnolor.spurerp.documents.supplier_invoice.create_payment_voucher.CreatePaymentVoucherActivity;
import com.garnolor.spurerp.home.HomeActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import erpstandin.CoreEndpoints;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.answer;
import static com.garnolor.spurerp.TestSupport.button;
import static com.garnolor.spurerp.TestSupport.choices;
import static com.garnolor.spurerp.TestSupport.dialog;
import static com.garnolor.spurerp.TestSupport.field;
import static com.garnolor.spurerp.TestSupport.find;
import static com.garnolor.spurerp.TestSupport.holder;
import static com.garnolor.spurerp.TestSupport.input;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.menu;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.pick;
import static com.garnolor.spurerp.TestSupport.screenText;
import static com.garnolor.spurerp.TestSupport.sheet;
import static com.garnolor.spurerp.TestSupport.tap;
import static com.garnolor.spurerp.TestSupport.type;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static com.garnolor.spurerp.documents.payment_voucher.PaymentVoucherTest.openList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new payment voucher: its header, then its lines, taxes and attachments, and confirming it. */
@RunWith(RobolectricTestRunner.class)
public class NewPaymentVoucherTest {

    /** Opens the new-voucher screen from the list's button, once its dropdowns are loaded. */
    static NewPaymentVoucherActivity openNew(PaymentVoucherActivity list) {
        // Tapping the list's add button starts the form; next returns the activity that was
        // started from the list.
        list.findViewById(R.id.fabNewRecord).performClick();
        NewPaymentVoucherActivity form = next(list, NewPaymentVoucherActivity.class);
        // The bank-or-cash dropdown getting an adapter is the sign used here that the form's lists
        // have loaded, so no pick runs before its choices exist.
        waitUntil(() -> form.<AutoCompleteTextView>findViewById(R.id.actvBankOrCash).getAdapter() != null);
        return form;
    }

    /**
     * Tests keep the returned object and later poll its fields for changes (for example the
     * narration after an update), so they rely on it being the record ERP keeps rather than a
     * snapshot.
     */
    static JsonObject voucher(int id) {
        return ERP.find("paymentVouchers", "documentAutoID", id);
    }

    /** The id the form saved its header under (the voucher the stand-in kept last). */
    static int savedId() {
        // Reads the last entry of the voucher list, so it assumes the form's save appended the
        // newest voucher at the end; with n vouchers it returns the documentAutoID at index n - 1.
        return ERP.list("paymentVouchers").get(ERP.list("paymentVouchers").size() - 1).getAsJsonObject().get("documentAutoID").getAsInt();
    }

    @Test
    public void newSupplierVoucherPaidByChequeThenItsHeaderEditedToABankTransfer() {
        // Seeds a fresh cheque into the cheque details of the bank with GLAutoID 501, numbered
        // 200000 plus its new id, and builds the label the form should offer as "<chequeNo> - New
        // book".
        JsonObject cheque = new JsonObject();
        cheque.addProperty("chequeRegisterDetailID", ERP.newId());
        cheque.addProperty("chequeNo", 200000 + cheque.get("chequeRegisterDetailID").getAsInt());
        cheque.addProperty("description", "New book");
        ERP.find("banks", "GLAutoID", 501).getAsJsonObject("cheque_details").getAsJsonArray("detail").add(cheque);
        String offered = cheque.get("chequeNo").getAsString() + " - New book";
        NewPaymentVoucherActivity form = openNew(openList("alice", "alice123"));
        // Before any pick the form offers two voucher types and already defaults to the supplier
        // type and the HO segment.
        assertEquals("[Direct Item Payment, Supplier Item Payment]", choices(form.findViewById(R.id.actvVoucherType)).toString());
        assertEquals("Supplier Item Payment", field(form, R.id.actvVoucherType));
        assertEquals("HO", field(form, R.id.actvSegment));

        pick(form, R.id.actvSupplier, "SUP0002 - Atlas Logistics");
        // Choosing the supplier fills the payment currency on its own, so the test waits for USD
        // before touching other fields.
        waitUntil(() -> field(form, R.id.actvPaymentCurrency).equals("USD"));
        pick(form, R.id.actvSegment, "RETAIL");
        pick(form, R.id.actvBankOrCash, "Emirates Bank - Deira - EMBKAEAD - 1001002003 - Bank");
        pick(form, R.id.actvPaymentType, "Cheque");
        // The cheque another voucher took is not offered.
        assertFalse(choices(form.findViewById(R.id.actvChequeNumber)).contains("100201 - Cheque 100201"));
        pick(form, R.id.actvChequeNumber, offered);
        form.findViewById(R.id.cbPayeeOnly).performClick();
        type(form, R.id.tietReferenceNo, "ATL-800");
        type(form, R.id.tietMemo, "Freight for March");
        // Save and Next stores the header and moves to step 2; the button then reads "Update", so
        // the later click updates this same voucher instead of adding another.
        form.findViewById(R.id.btnSaveAndNext).performClick();
        waitUntil(() -> form.findViewById(R.id.llPVStep2).isShown());
        assertEquals("Update", field(form, R.id.btnSaveAndNext));

        JsonObject saved = voucher(savedId());
        assertEquals("SupplierItem", saved.get("documentType").getAsString());
        assertEquals("Atlas Logistics", saved.get("name").getAsString());
        assertEquals(12, saved.get("supplierID").getAsInt());
        assertEquals(2, saved.get("segmentID").getAsInt());
        assertEquals(2, saved.get("currencyID").getAsInt());
        // The voucher stores the cheque number itself, not the register detail id, and the date
        // saved is today in ISO form.
        assertEquals(cheque.get("chequeNo").getAsString(), saved.get("PVchequeNo").getAsString());
        assertEquals(1, saved.get("accountPayeeOnly").getAsInt());
        assertEquals("ATL-800", saved.get("referenceNo").getAsString());
        assertEquals(java.time.LocalDate.now().toString(), saved.get("documentDate").getAsString());
        // The cheque object is the one added to the bank's list above, so finding usedBy on it
        // shows the save marked that cheque as taken by this voucher.
        assertEquals(saved.get("documentAutoID"), cheque.get("usedBy"));

        // Switching to Bank Transfer hides the cheque dropdown, and the supplier bank chosen next
        // is saved under supplierBankMasterID.
        pick(form, R.id.actvPaymentType, "Bank Transfer");
        assertFalse(form.findViewById(R.id.tilChequeNumber).isShown());
        pick(form, R.id.actvSupplierBank, "Bank Muscat - OM120270001234");
        type(form, R.id.tietMemo, "Freight for March and April");
        form.findViewById(R.id.btnSaveAndNext).performClick();
        // The update finishes later, so the test waits for the new memo to reach the narration
        // before checking the other fields.
        waitUntil(() -> saved.get("narration").getAsString().endsWith("April"));
        assertEquals(2, saved.get("paymentType").getAsInt());
        assertEquals(72, saved.get("supplierBankMasterID").getAsInt());
        // Leaving the cheque payment type removes usedBy from the cheque, so another voucher can
        // take it again.
        assertFalse("cheque freed", cheque.has("usedBy"));
    }

    @Test
    public void aCompanyWithNoChequeRegisterTakesTypedChequeNumbers() {
        // Switches to the first company in the switch dialog and waits for the home screen to name
        // it before opening the list.
        HomeActivity home = logIn("alice", "alice123");
        home.findViewById(R.id.imgSwitchCompany).performClick();
        RecyclerView companies = ShadowDialog.getLatestDialog().findViewById(R.id.rvCompanyList);
        holder(companies, 0).itemView.performClick();
        waitUntil(() -> field(home, R.id.txtCurrentCompany).equals("Garnolor Services"));
        home.findViewById(R.id.llPaymentVoucher).performClick();
        PaymentVoucherActivity list = next(home, PaymentVoucherActivity.class);
        NewPaymentVoucherActivity form = openNew(list);
        // This company's default segment is RETAIL rather than HO.
        assertEquals("RETAIL", field(form, R.id.actvSegment));
        pick(form, R.id.actvSupplier, "SUP0001 - Gulf Office Supplies");
        pick(form, R.id.actvBankOrCash, "Emirates Bank - Deira - EMBKAEAD - 1001002003 - Bank");
        pick(form, R.id.actvPaymentType, "Cheque");
        // With Cheque chosen the cheque dropdown stays hidden here, and the number is typed into a
        // free text field instead.
        assertFalse(form.findViewById(R.id.tilChequeNumber).isShown());
        type(form, R.id.tietChequeNumber, "004512");
        form.findViewById(R.id.btnSaveAndNext).performClick();
        waitUntil(() -> form.findViewById(R.id.llPVStep2).isShown());
        JsonObject saved = voucher(savedId());
        assertEquals("004512", saved.get("PVchequeNo").getAsString());
        // A typed cheque number is saved with chequeRegisterDetailID -1, because it comes from no
        // register entry.
        assertEquals(-1, saved.get("chequeRegisterDetailID").getAsInt());
        // Pull to refresh reloads the list, so the new voucher's code shows and its details sheet
        // can be opened for editing.
        list.onRefresh();
        waitUntil(() -> PaymentVoucherTest.rowTexts(list).contains(saved.get("documentCode").getAsString()));
        button(PaymentVoucherTest.openDetails(list, saved.get("documentCode").getAsString()), "EDIT");
        NewPaymentVoucherActivity edit = next(list, NewPaymentVoucherActivity.class);
        // Editing puts the typed number back into the text field and shows its input layout
        // instead of the dropdown.
        waitUntil(() -> field(edit, R.id.tietChequeNumber).equals("004512"));
        assertTrue(edit.findViewById(R.id.tilChequeNumberInput).isShown());

        // A voucher that pays an approved invoice of the company takes a typed number too.
        home.findViewById(R.id.llSupplierInvoice).performClick();
        SupplierInvoiceActivity invoices = next(home, SupplierInvoiceActivity.class);
        // Opens invoice BSI/000109 from the invoice history and starts a payment voucher from its
        // details sheet.
        tap(invoices.findViewById(R.id.rvSupplierInvoiceHistory), "BSI/000109");
        tap(sheet(invoices, "bsiDetailsDialog"), "CREATE PAYMENT VOUCHER");
        CreatePaymentVoucherActivity pay = next(invoices, CreatePaymentVoucherActivity.class);
        waitUntil(() -> pay.findViewById(R.id.llContents).isShown());
        pick(pay, R.id.actvBankOrCash, "Emirates Bank - Deira - EMBKAEAD - 1001002003 - Bank");
        pick(pay, R.id.actvPaymentType, "Cheque");
        assertFalse(pay.findViewById(R.id.tilChequeNumber).isShown());
        type(pay, R.id.tietChequeNumber, "004513");
        pay.findViewById(R.id.btnSave).performClick();
        // Saving asks for confirmation and then reports success; both dialogs are answered before
        // the voucher is read.
        answer(pay, "Are you sure you want to create this document?", "Yes");
        answer(pay, "Payment voucher created successfully", "OK");
        JsonObject paid = voucher(savedId());
        // The voucher made from the invoice records that invoice as its first merged document.
        assertEquals("BSI/000109", paid.getAsJsonArray("mergedDocDetails").get(0).getAsJsonObject().get("pulledDocCode").getAsString());
        assertEquals("004513", paid.get("PVchequeNo").getAsString());
    }

    @Test
    public void directPaymentNeedsAPayeeAndKeepsTheTypedTransferDetails() {
        NewPaymentVoucherActivity form = openNew(openList("alice", "alice123"));
        pick(form, R.id.actvVoucherType, "Direct Item Payment");
        // Choosing the direct type swaps the supplier field for a payee name field; with Bank
        // Transfer there is no supplier bank, so the transfer details are typed.
        assertTrue(form.findViewById(R.id.tilPayeeName).isShown());
        assertFalse(form.findViewById(R.id.tilSupplier).isShown());
        pick(form, R.id.actvBankOrCash, "Emirates Bank - Deira - EMBKAEAD - 1001002003 - Bank");
        pick(form, R.id.actvPaymentType, "Bank Transfer");
        assertFalse(form.findViewById(R.id.tilSupplierBank).isShown());
        type(form, R.id.tietBankTransferDetails, "IBAN AE12 0000 1111");

        // The count before saving shows that the refused save sent nothing.
        int vouchers = ERP.list("paymentVouchers").size();
        form.findViewById(R.id.btnSaveAndNext).performClick();
        // Without a payee the form sets an error on the payee field and stays on step 1.
        assertEquals("Please enter a payee name", String.valueOf(((TextInputLayout) form.findViewById(R.id.tilPayeeName)).getError()));
        assertEquals(vouchers, ERP.list("paymentVouchers").size());

        type(form, R.id.tietPayeeName, "Harbour Cafe");
        form.findViewById(R.id.btnSaveAndNext).performClick();
        // Once the payee is typed the save goes through and adds exactly one voucher.
        waitUntil(() -> ERP.list("paymentVouchers").size() == vouchers + 1);
        JsonObject saved = voucher(savedId());
        assertEquals("DirectItem", saved.get("documentType").getAsString());
        assertEquals("Harbour Cafe", saved.get("name").getAsString());
        assertEquals("IBAN AE12 0000 1111", saved.get("bankTransferDetails").getAsString());
        // A direct payment keeps the typed payee as its name and saves a JSON null supplier.
        assertTrue(saved.get("supplierID").isJsonNull());
    }

    /** Saves the header of a cash payment to the payee and returns its id in the stand-in. */
    static int saveCashHeader(NewPaymentVoucherActivity form, String payee) {
        // The direct type is used so that a typed payee name is enough, and petty cash needs no
        // payment type or bank details.
        pick(form, R.id.actvVoucherType, "Direct Item Payment");
        type(form, R.id.tietPayeeName, payee);
        pick(form, R.id.actvBankOrCash, "Petty Cash - BA - Cash");
        form.findViewById(R.id.btnSaveAndNext).performClick();
        // Step 2 appearing marks the end of the save, so the id read next belongs to this header.
        waitUntil(() -> form.findViewById(R.id.llPVStep2).isShown());
        return savedId();
    }

    /** Adds an item line through the sheet: the item found by a search, a warehouse, quantity and price. */
    static void addItem(NewPaymentVoucherActivity form, String search, String item, String quantity, String price) {
        // Opens the detail sheet, searches for the item, then fills warehouse, quantity, price and
        // remarks before saving.
        form.findViewById(R.id.btnAddItemDetail).performClick();
        View sheet = sheet(form, "addDetailDialog");
        AutoCompleteTextView code = sheet.findViewById(R.id.actvItemCode);
        // The code field is focused before its text is set, as when a user types; the wait then
        // lets the matching items arrive as choices.
        code.requestFocus();
        code.setText(search);
        waitUntil(() -> choices(code).contains(item));
        pick(code, item);
        pick(sheet, R.id.actvWarehouse, "WH01 - Main Warehouse, Jebel Ali");
        type(sheet, R.id.tietQuantity, quantity);
        type(sheet, R.id.tietAmount, price);
        type(sheet, R.id.tietRemarks, "For the " + item);
        sheet.findViewById(R.id.btnSave).performClick();
        // The sheet closing is taken as the end of the save, so callers can read the new line
        // right after.
        waitUntil(() -> dialog(form, "addDetailDialog") == null);
    }

    @Test
    public void itemLinesFoundBySearchAreAddedEditedAndDeleted() {
        NewPaymentVoucherActivity form = openNew(openList("alice", "alice123"));
        JsonObject saved = voucher(saveCashHeader(form, "Print Hub"));

        // Searching "a4-p" finds the paper item; 2.5 boxes at 40 give a line total of 2.5 × 40 =
        // 100.
        addItem(form, "a4-p", "ITM0001 - A4 Paper Box", "2.5", "40");
        JsonObject line = saved.getAsJsonArray("itemDetails").get(0).getAsJsonObject();
        assertEquals(2.5, line.get("requestedQty").getAsDouble(), 0);
        assertEquals(100.0, line.get("totalAmount").getAsDouble(), 0);
        // The warehouse and unit of measure picked in the sheet are saved as ids 41 and 1.
        assertEquals(41, line.get("wareHouseAutoID").getAsInt());
        assertEquals(1, line.get("unitOfMeasureID").getAsInt());
        // The full screen text is the assert message, so a failure shows what the form did
        // display.
        assertTrue(screenText(form), screenText(form).contains("2.5 X 40.0") && screenText(form).contains("Total : AED 100.00"));

        // Edits the first line through its overflow menu; the sheet reopens with the line's unit
        // already filled in.
        menu(holder(form.findViewById(R.id.rvPVItemDetails), 0).itemView, R.id.txtOverflowMenu, R.id.action_edit_item_detail);
        View sheet = sheet(form, "addDetailDialog");
        assertEquals("BOX - Box", field(sheet, R.id.actvUOM));
        type(sheet, R.id.tietQuantity, "3");
        type(sheet, R.id.tietAmount, "40.5");
        sheet.findViewById(R.id.btnSave).performClick();
        // After the update, 3 × 40.5 = 121.5 is both the saved line total and the total shown.
        waitUntil(() -> line.get("requestedQty").getAsDouble() == 3);
        assertEquals(121.5, line.get("totalAmount").getAsDouble(), 0);
        waitUntil(() -> screenText(form).contains("Total : AED 121.50"));

        // Deleting the only line asks for confirmation, empties itemDetails and brings the total
        // back to 0.00.
        menu(holder(form.findViewById(R.id.rvPVItemDetails), 0).itemView, R.id.txtOverflowMenu, R.id.action_delete_item_detail);
        answer(form, "delete this Item detail", "Yes");
        waitUntil(() -> saved.getAsJsonArray("itemDetails").size() == 0);
        waitUntil(() -> screenText(form).contains("Total : AED 0.00"));
    }

    @Test
    public void aTaxLineOnTheItemTotalIsAddedAndDeleted() {
        NewPaymentVoucherActivity form = openNew(openList("alice", "alice123"));
        JsonObject saved = voucher(saveCashHeader(form, "Toner World"));
        // One toner line at 2 × 100 gives an item total of 200.
        addItem(form, "toner", "ITM0002 - Printer Toner", "2", "100");

        form.findViewById(R.id.btnAddTaxDetail).performClick();
        View sheet = sheet(form, "addDetailDialog");
        // The tax sheet starts from the item total of 200.00; choosing 5% VAT gives 200 × 0.05 =
        // 10.00.
        assertEquals("200.00", field(sheet, R.id.tietApplicableTax));
        pick(sheet, R.id.actvTaxType, "VAT - Value Added Tax (5.0%)");
        assertEquals("10.00", field(sheet, R.id.tietTaxAmount));
        sheet.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> dialog(form, "addDetailDialog") == null);
        JsonObject tax = saved.getAsJsonArray("taxDetails").get(0).getAsJsonObject();
        assertEquals(1, tax.get("taxMasterAutoID").getAsInt());
        assertEquals(5.0, tax.get("taxPercentage").getAsDouble(), 0);
        // The shown total then becomes 200 + 10 = 210.00.
        waitUntil(() -> screenText(form).contains("AED 210.00"));

        // Deleting the tax line empties taxDetails, and the shown total no longer includes the
        // tax.
        menu(holder(form.findViewById(R.id.rvBSITaxDetails), 0).itemView, R.id.txtOverflowMenu, R.id.action_delete_tax_detail);
        answer(form, "delete this tax detail", "Yes");
        waitUntil(() -> saved.getAsJsonArray("taxDetails").size() == 0);
        waitUntil(() -> !screenText(form).contains("AED 210.00"));
    }

    @Test
    public void aDocumentAndAPhotoAreAttachedAndOneDeleted() throws Exception {
        NewPaymentVoucherActivity form = openNew(openList("alice", "alice123"));
        int id = saveCashHeader(form, "Quote Corner");
        // The quote file is named after the voucher id and written into external storage so the
        // document chooser lists it.
        File quote = new File(Environment.getExternalStorageDirectory(), "quote-" + id + ".pdf");
        Files.write(quote.toPath(), "the quote".getBytes(StandardCharsets.UTF_8));

        form.findViewById(R.id.btnAddPVAttachment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDocument).performClick();
        // The chooser is the first ListView found in the latest dialog's window; the test waits
        // until it has entries.
        ListView chooser = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof ListView);
        waitUntil(() -> chooser.getAdapter().getCount() > 0);
        int at = 0;
        // Walks the chooser's entries until one shows the quote's file name; the loop has no bound
        // of its own.
        while (!chooser.getAdapter().getItem(at).toString().equals(quote.getName())) {
            at++;
        }
        shadowOf(chooser).performItemClick(at);
        // After a file is chosen the form asks for a description, and the attachment is uploaded
        // under document "PV" with this id.
        input(form, "Supplier quote");
        waitUntil(() -> CoreEndpoints.attachments(ERP, "PV", id).size() == 1);

        File photo = new File(form.getFilesDir(), "shop-front.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        form.findViewById(R.id.btnAddPVAttachment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPhoto).performClick();
        // The photo button starts a crop screen for a result; the test runs that screen itself
        // with the same intent.
        Intent cropping = shadowOf(form).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropping).setup().get();
        // The crop screen is fed the photo file as the result of the activity it started, and its
        // own result is then handed back to the form as the answer to the cropping request.
        shadowOf(crop).receiveResult(shadowOf(crop).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(form).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        input(form, "Shop front");
        waitUntil(() -> CoreEndpoints.attachments(ERP, "PV", id).size() == 2);
        // The photo is the second attachment kept for this voucher, at index 1.
        JsonObject kept = CoreEndpoints.attachments(ERP, "PV", id).get(1).getAsJsonObject();
        assertEquals("Shop front", kept.get("description").getAsString());
        waitUntil(() -> screenText(form).contains("Supplier quote") && screenText(form).contains("Shop front"));

        // Deleting the first attachment, the quote, leaves only the photo, and its description
        // disappears from the screen.
        menu(holder(form.findViewById(R.id.rvPVAttachments), 0).itemView, R.id.txtOverFlowMenu, R.id.action_delete_attachment);
        answer(form, "delete this attachment", "Yes");
        waitUntil(() -> CoreEndpoints.attachments(ERP, "PV", id).size() == 1);
        assertEquals("Shop front", CoreEndpoints.attachments(ERP, "PV", id).get(0).getAsJsonObject().get("description").getAsString());
        waitUntil(() -> !screenText(form).contains("Supplier quote"));
    }

    @Test
    public void confirmingSendsTheVoucherForApproval() {
        NewPaymentVoucherActivity form = openNew(openList("alice", "alice123"));
        int id = saveCashHeader(form, "Stationery Mart");
        addItem(form, "a4-p", "ITM0001 - A4 Paper Box", "4", "25");

        // Confirming asks for confirmation and then closes the form.
        form.findViewById(R.id.btnConfirm).performClick();
        answer(form, "Are you sure to confirm this document?", "Yes");
        waitUntil(form::isFinishing);
        JsonObject saved = voucher(id);
        // The voucher's status becomes 2 and an approval row is created with status pending for
        // approver E200.
        assertEquals(2, saved.get("status").getAsInt());
        JsonObject row = CoreEndpoints.approvalOf(ERP, "PV", id);
        assertEquals("pending", row.get("status").getAsString());
        assertEquals("[\"E200\"]", row.get("approverEmpIDs").toString());
        assertEquals(saved.get("documentCode"), row.get("document"));
        // The approval amount and grand total are 4 × 25 = 100, and the row's details hold the
        // header, item lines and total.
        assertEquals(100.0, row.get("amount").getAsDouble(), 0);
        JsonObject details = row.getAsJsonObject("details");
        assertEquals("Stationery Mart", details.getAsJsonObject("header").get("name").getAsString());
        assertEquals("ITM0001", details.getAsJsonArray("itemDetails").get(0).getAsJsonObject().get("itemSystemCode").getAsString());
        assertEquals(100.0, details.get("documentGrandTotal").getAsDouble(), 0);
    }
}
