package com.garnolor.spurerp.documents.customer_invoice;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.documents.customer_invoice.new_customer_invoice.NewCustomerInvoiceActivity;
import com.google.gson.JsonObject;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import com.garnolor.spurerp.network.SPURService;
import com.google.gson.JsonElement;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static com.garnolor.spurerp.documents.customer_invoice.Screens.answer;
import static com.garnolor.spurerp.documents.customer_invoice.Screens.at;
import static com.garnolor.spurerp.documents.customer_invoice.Screens.pick;
import static com.garnolor.spurerp.documents.customer_invoice.Screens.pickDate;
import static com.garnolor.spurerp.documents.customer_invoice.Screens.rowMenu;
import static com.garnolor.spurerp.documents.customer_invoice.Screens.searchAndPick;
import static com.garnolor.spurerp.documents.customer_invoice.Screens.sheet;
import static com.garnolor.spurerp.documents.customer_invoice.Screens.text;
import static com.garnolor.spurerp.documents.customer_invoice.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class NewCustomerInvoiceActivityTest {

    /** The list the last new-invoice screen was opened from. */
    static CustomerInvoiceActivity list;

    /** The new-invoice screen, opened from the list's button, once its dropdowns are loaded. */
    static NewCustomerInvoiceActivity newScreen() {
        list = CustomerInvoiceActivityTest.openList();
        list.findViewById(R.id.fabNewRecord).performClick();
        NewCustomerInvoiceActivity screen = next(list, NewCustomerInvoiceActivity.class);
        waitUntil(() -> field(screen, R.id.actvSegment).length() > 0);
        return screen;
    }

    /** A saved draft header for Desert Rose Hotels (AED), with the given reference. */
    static NewCustomerInvoiceActivity newInvoice(String reference) {
        NewCustomerInvoiceActivity screen = newScreen();
        pick(screen.findViewById(R.id.actvCustomer), "CUS0001");
        pick(screen.findViewById(R.id.actvType), "Print Invoice Only");
        type(screen.getWindow().getDecorView(), R.id.tietReferenceNo, reference);
        screen.findViewById(R.id.btnSaveAndNext).performClick();
        waitUntil(() -> screen.findViewById(R.id.llCINVStep2).getVisibility() == View.VISIBLE);
        return screen;
    }

    static JsonObject kept(String reference) {
        return Screens.kept("customerInvoices", "referenceNo", reference);
    }

    static String field(android.app.Activity screen, int id) {
        return field(screen.getWindow().getDecorView(), id);
    }

    static String field(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Fills and saves an income line in the sheet the add button (or a row's edit) opened. */
    static void saveIncome(NewCustomerInvoiceActivity screen, String amount, String discount) {
        View gl = sheet(screen, "addDetailDialog");
        if (((TextView) gl.findViewById(R.id.actvGLCode)).length() == 0) {
            pick(gl.findViewById(R.id.actvGLCode), "4001");
            pick(gl.findViewById(R.id.actvSegment), "HO");
            type(gl, R.id.tietDescription, "Installation");
        }
        type(gl, R.id.tietAmount, amount);
        type(gl, R.id.tietDiscountPercentage, discount);
        gl.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("addDetailDialog") == null);
    }

    @Test
    public void newHeaderIsSavedThenUpdated() {
        NewCustomerInvoiceActivity screen = newScreen();
        pick(screen.findViewById(R.id.actvCustomer), "CUS0002");
        assertEquals("OMR", field(screen, R.id.actvInvoiceCurrency));
        pick(screen.findViewById(R.id.actvSalesPerson), "SP001");
        pick(screen.findViewById(R.id.actvBankOrCash), "Emirates Bank");
        pick(screen.findViewById(R.id.actvType), "Print Invoice & Delivery Note");
        screen.findViewById(R.id.actvInvoiceDueDate).performClick();
        pickDate(screen, LocalDate.now().plusDays(30));
        View root = screen.getWindow().getDecorView();
        type(root, R.id.tietReferenceNo, "PO-NEW-1");
        type(root, R.id.tietContactPerson, "Huda Nasser");
        type(root, R.id.tietTelephoneNumber, "0509990000");
        type(root, R.id.tietNarration, "Spare parts");
        screen.findViewById(R.id.btnSaveAndNext).performClick();
        waitUntil(() -> kept("PO-NEW-1") != null);

        JsonObject invoice = kept("PO-NEW-1");
        assertEquals(22, invoice.get("customerID").getAsInt());
        assertEquals(3, invoice.get("currencyID").getAsInt());
        assertEquals(501, invoice.get("bankGLAutoID").getAsInt());
        assertEquals(31, invoice.get("salesPersonID").getAsInt());
        assertEquals(1, invoice.get("isPrintDN").getAsInt());
        assertEquals(LocalDate.now().plusDays(30).toString(), invoice.get("invoiceDueDate").getAsString());
        waitUntil(() -> screen.findViewById(R.id.llCINVStep2).getVisibility() == View.VISIBLE);
        assertEquals("Update", field(screen, R.id.btnSaveAndNext));

        type(root, R.id.tietNarration, "Spare parts, second lot");
        screen.findViewById(R.id.btnSaveAndNext).performClick();
        waitUntil(() -> invoice.get("invoiceNarration").getAsString().equals("Spare parts, second lot"));
        assertEquals("one invoice, updated", invoice, kept("PO-NEW-1"));
    }

    @Test
    public void itemAndIncomeLinesAreAddedEditedAndDeleted() {
        NewCustomerInvoiceActivity screen = newInvoice("LINES-1");
        JsonObject invoice = kept("LINES-1");
        RecyclerView items = screen.findViewById(R.id.rvCINVItemDetails);

        screen.findViewById(R.id.btnAddItemDetail).performClick();
        View item = sheet(screen, "addDetailDialog");
        searchAndPick(item.findViewById(R.id.actvItemCode), "A4-P", "ITM0001");
        assertEquals("BOX - Box", field(item, R.id.actvUOM));
        pick(item.findViewById(R.id.actvWarehouse), "WH01");
        type(item, R.id.tietQuantity, "3");
        type(item, R.id.tietAmount, "20");
        type(item, R.id.tietDiscountPercentage, "10");
        pick(item.findViewById(R.id.actvTaxType), "VAT");
        type(item, R.id.tietRemarks, "Boxes for the lobby");
        assertEquals("56.70", field(item, R.id.tietNetAmount));
        item.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> text(items).contains("ITM0001 - A4 Paper Box"));
        assertEquals(56.7, at(invoice, "details.0.transactionAmount").getAsDouble(), 0.001);
        assertEquals("Total : AED 56.70", field(screen, R.id.txtItemTotal));

        rowMenu(items, "ITM0001 - A4 Paper Box", R.id.txtOverflowMenu, R.id.action_edit_item_detail);
        View edit = sheet(screen, "addDetailDialog");
        type(edit, R.id.tietQuantity, "4");
        edit.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> at(invoice, "details.0.itemCode.requestedQty").getAsInt() == 4);
        assertEquals(75.6, at(invoice, "details.0.transactionAmount").getAsDouble(), 0.001);
        waitUntil(() -> field(screen, R.id.txtItemTotal).equals("Total : AED 75.60"));

        rowMenu(items, "ITM0001 - A4 Paper Box", R.id.txtOverflowMenu, R.id.action_delete_item_detail);
        answer(screen, "Do you really want to delete this Item detail?");
        waitUntil(() -> invoice.getAsJsonArray("details").size() == 0);

        RecyclerView incomes = screen.findViewById(R.id.rvCINVGLDetails);
        screen.findViewById(R.id.btnAddGLDetail).performClick();
        saveIncome(screen, "500", "10");
        waitUntil(() -> text(incomes).contains("4001 - Service Income"));
        assertEquals(450.0, at(invoice, "details.0.transactionAmount").getAsDouble(), 0.001);

        rowMenu(incomes, "4001 - Service Income", R.id.txtOverflowMenu, R.id.action_edit_gl_detail);
        saveIncome(screen, "600", "0");
        waitUntil(() -> at(invoice, "details.0.transactionAmount").getAsDouble() == 600.0);
        assertEquals("Total : AED 600.00", field(screen, R.id.txtGLTotal));

        rowMenu(incomes, "4001 - Service Income", R.id.txtOverflowMenu, R.id.action_delete_gl_detail);
        answer(screen, "Do you really want to delete this GL detail?");
        waitUntil(() -> invoice.getAsJsonArray("details").size() == 0);
    }

    @Test
    public void itemBeyondTheWarehouseStockIsRefused() {
        NewCustomerInvoiceActivity screen = newInvoice("STOCK-1");
        screen.findViewById(R.id.btnAddItemDetail).performClick();
        View item = sheet(screen, "addDetailDialog");
        searchAndPick(item.findViewById(R.id.actvItemCode), "A4-P", "ITM0001");
        pick(item.findViewById(R.id.actvWarehouse), "WH02");
        type(item, R.id.tietQuantity, "16");
        type(item, R.id.tietAmount, "20");
        type(item, R.id.tietRemarks, "Too many");
        item.findViewById(R.id.btnSave).performClick();
        com.garnolor.spurerp.TestSupport.dialogText(screen, "Available stock : 15.0");
        assertEquals(0, kept("STOCK-1").getAsJsonArray("details").size());
    }

    @Test
    public void taxesDiscountsAndExtraChargesAreAddedAndDeleted() {
        NewCustomerInvoiceActivity screen = newInvoice("TAX-1");
        JsonObject invoice = kept("TAX-1");
        screen.findViewById(R.id.btnAddGLDetail).performClick();
        saveIncome(screen, "1000", "0");

        screen.findViewById(R.id.btnAddDiscountDetail).performClick();
        View discount = sheet(screen, "addDetailDialog");
        pick(discount.findViewById(R.id.actvDiscountType), "Trade Discount");
        type(discount, R.id.tietDiscountPercentage, "10");
        discount.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> invoice.getAsJsonArray("discount").size() == 1 && screen.getSupportFragmentManager().findFragmentByTag("addDetailDialog") == null);

        screen.findViewById(R.id.btnAddExtraChargesDetail).performClick();
        View charge = sheet(screen, "addDetailDialog");
        pick(charge.findViewById(R.id.actvExtraChargeType), "Delivery Charge");
        type(charge, R.id.tietAmount, "50");
        charge.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> invoice.getAsJsonArray("extraCharges").size() == 1 && screen.getSupportFragmentManager().findFragmentByTag("addDetailDialog") == null);

        screen.findViewById(R.id.btnAddTaxDetail).performClick();
        View tax = sheet(screen, "addDetailDialog");
        assertEquals("950.00", field(tax, R.id.tietApplicableTax));
        pick(tax.findViewById(R.id.actvTaxType), "VAT");
        tax.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> invoice.getAsJsonArray("tax").size() == 1);
        assertEquals(47.5, at(invoice, "tax.0.taxAmount").getAsDouble(), 0.001);
        waitUntil(() -> field(screen, R.id.txtGrandTotal).equals("AED 997.50"));

        rowMenu(screen.findViewById(R.id.rvCINVTaxDetails), "Value Added Tax", R.id.txtOverflowMenu, R.id.action_delete_tax_detail);
        answer(screen, "Do you really want to delete this tax detail?");
        waitUntil(() -> invoice.getAsJsonArray("tax").size() == 0);
        rowMenu(screen.findViewById(R.id.rvCINVDiscountDetails), "Trade Discount", R.id.txtOverflowMenu, R.id.action_delete_tax_detail);
        answer(screen, "Do you really want to delete this discount detail?");
        waitUntil(() -> invoice.getAsJsonArray("discount").size() == 0);
        rowMenu(screen.findViewById(R.id.rvCINVExtraChargesDetails), "Delivery Charge", R.id.txtOverflowMenu, R.id.action_delete_tax_detail);
        answer(screen, "Do you really want to delete this extra charge detail?");
        waitUntil(() -> invoice.getAsJsonArray("extraCharges").size() == 0);
        waitUntil(() -> field(screen, R.id.txtGrandTotal).equals("AED 1,000.00"));
    }

    @Test
    public void documentAndPhotoAttachmentsAreUploadedAndDeleted() throws Exception {
        NewCustomerInvoiceActivity screen = newInvoice("ATT-1");
        int id = kept("ATT-1").get("documentAutoID").getAsInt();
        File offer = new File(Environment.getExternalStorageDirectory(), "offer.pdf");
        offer.getParentFile().mkdirs();
        Files.write(offer.toPath(), "%PDF offer".getBytes());
        screen.findViewById(R.id.btnAddCINVAttachment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDocument).performClick();
        ListView files = (ListView) ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        files = files != null ? files : Screens.listView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            if (files.getAdapter().getItem(i).equals("offer.pdf")) {
                files.performItemClick(null, i, i);
            }
        }
        Screens.input(screen, "Signed offer");
        waitUntil(() -> attachments(id) == 1);

        File photo = File.createTempFile("site", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        screen.findViewById(R.id.btnAddCINVAttachment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPhoto).performClick();
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        Intent pickImage = shadowOf(cropper).getNextStartedActivityForResult().intent;
        shadowOf(cropper).receiveResult(pickImage, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Screens.input(screen, "Site photo");
        waitUntil(() -> attachments(id) == 2);
        RecyclerView list = screen.findViewById(R.id.rvCINVAttachments);
        waitUntil(() -> text(list).contains("Site photo") && text(list).contains("Signed offer"));

        rowMenu(list, "Signed offer", R.id.txtOverFlowMenu, R.id.action_delete_attachment);
        answer(screen, "Do you really want to delete this attachment?");
        waitUntil(() -> attachments(id) == 1);
        waitUntil(() -> !text(list).contains("Signed offer"));
    }

    static int attachments(int id) {
        int count = 0;
        for (JsonElement a : ERP.list("attachments")) {
            count += a.getAsJsonObject().get("documentID").getAsString().equals("CINV") && a.getAsJsonObject().get("documentSystemCode").getAsInt() == id ? 1 : 0;
        }
        return count;
    }

    @Test
    public void headerOfAnInvoiceConfirmedElsewhereIsRefusedWithTheStandInsMessage() throws Exception {
        NewCustomerInvoiceActivity screen = newInvoice("ELSE-1");
        screen.findViewById(R.id.btnAddGLDetail).performClick();
        saveIncome(screen, "80", "0");
        SPURService.getApiService().confirmCustomerInvoice(kept("ELSE-1").get("documentAutoID").getAsInt()).execute();
        screen.findViewById(R.id.btnSaveAndNext).performClick();
        com.garnolor.spurerp.TestSupport.dialogText(screen, "is confirmed and can no longer be changed.");
    }
}
