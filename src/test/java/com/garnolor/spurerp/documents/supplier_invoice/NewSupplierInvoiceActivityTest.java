/*
 * Exercises the new supplier invoice form under Robolectric: saving and updating the header, GL,
 * item, discount and tax lines, and photo and document attachments. Each test opens the list and a
 * new form through BsiSteps and acts through the form's sheets and menus. It then checks both the
 * on-screen totals and the records in ERP. The small helpers at the end write test files, reach
 * the first row of a list and read an invoice's stored lines.
 */
package com.garnolor.spurerp.documents.supplier_invoice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.documents.supplier_invoice.new_bsi.NewSupplierInvoiceActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.answer;
import static com.garnolor.spurerp.TestSupport.field;
import static com.garnolor.spurerp.TestSupport.find;
import static com.garnolor.spurerp.TestSupport.holder;
import static com.garnolor.spurerp.TestSupport.input;
import static com.garnolor.spurerp.TestSupport.menu;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.pick;
import static com.garnolor.spurerp.TestSupport.pickDate;
import static com.garnolor.spurerp.TestSupport.sheet;
import static com.garnolor.spurerp.TestSupport.text;
import static com.garnolor.spurerp.TestSupport.type;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.addGL;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.invoice;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.newInvoice;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.openList;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.saveHeader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 400dp by 2400dp screen gives the form a phone width with enough height for all its sections.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class NewSupplierInvoiceActivityTest {

    /**
     * The form starts with AED as its currency, and picking a supplier with another currency
     * switches it to USD before the header is saved. The stored record keeps the picked date as
     * both document and due date, with a status of "1" held as a string. The button then turns to
     * Update, so the second click edits the narration.
     */
    @Test
    public void newHeaderTakesTheSuppliersCurrencyAndIsUpdated() {
        SupplierInvoiceActivity list = openList();
        list.findViewById(R.id.fabNewRecord).performClick();
        NewSupplierInvoiceActivity form = next(list, NewSupplierInvoiceActivity.class);
        waitUntil(() -> field(form, R.id.actvSupplierCurrency).equals("AED"));
        // withDayOfMonth(1) keeps the picked date inside the current month.
        LocalDate date = LocalDate.now().withDayOfMonth(1);
        pickDate(form, R.id.actvDate, date);
        JsonObject kept = saveHeader(form, "SUP0002 - Atlas Logistics", "ATL-2001", "Customs clearance");
        assertEquals("USD", field(form, R.id.actvSupplierCurrency));
        assertEquals(12, kept.get("supplierID").getAsInt());
        assertEquals(2, kept.get("currencyID").getAsInt());
        assertEquals("1", kept.get("status").getAsString());
        assertEquals(date.toString(), kept.get("documentDate").getAsString());
        assertEquals(date.toString(), kept.get("invoiceDueDate").getAsString());
        assertEquals(1, kept.get("segmentID").getAsInt());
        assertEquals("Update", field(form, R.id.btnSaveAndNext));

        type(form, R.id.tietNarration, "Customs clearance, port fees");
        form.findViewById(R.id.btnSaveAndNext).performClick();
        waitUntil(() -> invoice(kept).get("narration").getAsString().equals("Customs clearance, port fees"));
        // The update is also confirmed by the text of the latest toast.
        waitUntil(() -> "Supplier Invoice Updated".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A GL line of 200 with a 10 percent discount totals 180.00, and editing its amount to 300
     * gives 270.00. An item of 4 at 25 adds 100.00 for a grand total of 370.00, and raising its
     * quantity to 6 makes 150.00. Both kinds of line are stored in one lines array, GL at index 0
     * and the item at index 1, so deleting the GL line leaves one entry.
     */
    @Test
    public void glAndItemLinesAreAddedEditedAndDeleted() {
        NewSupplierInvoiceActivity form = newInvoice(openList(), "LINES-1");
        JsonObject kept = ERP.find("supplierInvoices", "referenceNo", "LINES-1");
        addGL(form, "200", "10", "Printer paper");
        assertEquals("Total : AED 180.00", field(form, R.id.txtGLTotal));

        menu(firstRow(form, R.id.rvBSIGLDetails), R.id.txtOverflowMenu, R.id.action_edit_gl_detail);
        View gl = sheet(form, "addDetailDialog");
        type(gl, R.id.tietAmount, "."); // an amount begun with its decimal point
        type(gl, R.id.tietAmount, "300");
        gl.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> field(form, R.id.txtGLTotal).equals("Total : AED 270.00"));
        assertEquals(300, lines(kept).get(0).getAsJsonObject().get("amount").getAsDouble(), 0);

        form.findViewById(R.id.btnAddItemDetail).performClick();
        View item = sheet(form, "addDetailDialog");
        // Typing part of the code fills the suggestions asynchronously, so the adapter is polled
        // before picking; the UOM then fills in from the chosen item.
        AutoCompleteTextView itemCode = item.findViewById(R.id.actvItemCode);
        itemCode.setText("A4-");
        waitUntil(() -> itemCode.getAdapter().getCount() > 0);
        pick(itemCode, "ITM0001 - A4 Paper Box");
        assertEquals("BOX - Box", field(item, R.id.actvUOM));
        pick(item, R.id.actvWarehouse, "WH01 - Main Warehouse, Jebel Ali");
        type(item, R.id.tietQuantity, "4");
        type(item, R.id.tietAmount, "25");
        type(item, R.id.tietRemarks, "Paper boxes");
        item.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> field(form, R.id.txtItemTotal).equals("Total : AED 100.00"));
        assertEquals("AED 370.00", field(form, R.id.txtGrandTotal));

        menu(firstRow(form, R.id.rvBSIItemDetails), R.id.txtOverflowMenu, R.id.action_edit_item_detail);
        type(sheet(form, "addDetailDialog"), R.id.tietQuantity, "6");
        sheet(form, "addDetailDialog").findViewById(R.id.btnSave).performClick();
        waitUntil(() -> field(form, R.id.txtItemTotal).equals("Total : AED 150.00"));
        assertEquals(6, lines(kept).get(1).getAsJsonObject().get("qty").getAsInt());

        menu(firstRow(form, R.id.rvBSIGLDetails), R.id.txtOverflowMenu, R.id.action_delete_gl_detail);
        answer(form, "delete this GL detail", "Yes");
        waitUntil(() -> lines(kept).size() == 1);
        menu(firstRow(form, R.id.rvBSIItemDetails), R.id.txtOverflowMenu, R.id.action_delete_item_detail);
        answer(form, "delete this Item detail", "Yes");
        waitUntil(() -> lines(kept).size() == 0);
        assertEquals("AED 0.00", field(form, R.id.txtGrandTotal));
    }

    /**
     * One GL line of 1000 gets a 10 percent general discount of 100.00. A 5 percent VAT on the
     * remaining 900 adds 45.00, for a grand total of 945.00. Deleting the tax and then the
     * discount brings the grand total back to 1,000.00, shown with a grouping separator.
     */
    @Test
    public void discountAndTaxAreTakenOnTheLinesAndDeleted() {
        NewSupplierInvoiceActivity form = newInvoice(openList(), "TAX-1");
        JsonObject kept = ERP.find("supplierInvoices", "referenceNo", "TAX-1");
        addGL(form, "1000", "0", "Chairs");

        form.findViewById(R.id.btnAddDiscountDetail).performClick();
        View discount = sheet(form, "addDetailDialog");
        type(discount, R.id.tietDiscountPercentage, "10");
        discount.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> field(form, R.id.txtDiscountTotal).equals("Total : AED 100.00"));

        form.findViewById(R.id.btnAddTaxDetail).performClick();
        View tax = sheet(form, "addDetailDialog");
        pick(tax, R.id.actvTaxType, "VAT - Value Added Tax (5.0%)");
        tax.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> field(form, R.id.txtTaxTotal).equals("Total : AED 45.00"));
        assertEquals("AED 945.00", field(form, R.id.txtGrandTotal));
        assertEquals(10, invoice(kept).get("generalDiscountPercentage").getAsDouble(), 0);
        assertEquals(5, invoice(kept).getAsJsonArray("taxes").get(0).getAsJsonObject().get("percentage").getAsDouble(), 0);

        menu(firstRow(form, R.id.rvBSITaxDetails), R.id.txtOverflowMenu, R.id.action_delete_tax_detail);
        answer(form, "delete this tax detail", "Yes");
        waitUntil(() -> invoice(kept).getAsJsonArray("taxes").size() == 0);
        // The discount is a single card rather than a list, so its menu is opened on
        // clDiscountDetail itself.
        menu(form.findViewById(R.id.clDiscountDetail), R.id.txtOverflowMenu, R.id.action_delete_discount_detail);
        answer(form, "delete this discount detail", "Yes");
        waitUntil(() -> invoice(kept).get("generalDiscountPercentage").getAsDouble() == 0);
        waitUntil(() -> field(form, R.id.txtGrandTotal).equals("AED 1,000.00"));
    }

    /**
     * Writes a PDF-named file and a JPEG-named file to external storage, then attaches each in
     * turn through the add-attachment dialog and deletes it again. Both must be stored with the
     * invoice's InvoiceAutoID as documentSystemCode. The photo's stored name starts with Photo_,
     * while the document keeps its file name.
     */
    @Test
    public void photoAndDocumentAreUploadedWithTheInvoicesIdAndDeleted() throws IOException {
        File pdf = write(new File(Environment.getExternalStorageDirectory(), "quote.pdf"), "%PDF-1.4 quote");
        File jpg = write(new File(Environment.getExternalStorageDirectory(), "receipt.jpg"), "JFIF receipt");
        NewSupplierInvoiceActivity form = newInvoice(openList(), "ATT-1");
        String id = ERP.find("supplierInvoices", "referenceNo", "ATT-1").get("InvoiceAutoID").getAsString();

        form.findViewById(R.id.btnAddBSIAttachment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPhoto).performClick();
        // The photo button starts the cropper for a result. The test builds the cropper from that
        // intent and answers the cropper's own picker request with the JPEG file. It then hands
        // the cropper's result code and intent back to the form as if the crop had finished.
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(jpg)));
        shadowOf(form).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The form then asks for a description; the answer Receipt is also how the stored
        // attachment is found.
        input(form, "Receipt");
        waitUntil(() -> ERP.find("attachments", "description", "Receipt") != null);
        assertTrue(ERP.find("attachments", "description", "Receipt").get("fileName").getAsString().startsWith("Photo_"));
        assertEquals(id, ERP.find("attachments", "description", "Receipt").get("documentSystemCode").getAsString());
        menu(firstRow(form, R.id.rvBSIAttachments), R.id.txtOverFlowMenu, R.id.action_delete_attachment);
        answer(form, "delete this attachment", "Yes");
        waitUntil(() -> ERP.find("attachments", "description", "Receipt") == null);

        form.findViewById(R.id.btnAddBSIAttachment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDocument).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // The document button shows a list of files, and the loop clicks the row whose item equals
        // quote.pdf.
        ListView files = (ListView) find(chooser.getWindow().getDecorView(), v -> v instanceof ListView);
        for (int i = 0; i < files.getCount(); i++) {
            if (files.getItemAtPosition(i).equals("quote.pdf")) {
                files.performItemClick(null, i, i);
            }
        }
        input(form, "Supplier quote");

        // The photo was deleted above, so the lookup by invoice id now finds the document.
        waitUntil(() -> ERP.find("attachments", "documentSystemCode", id) != null);
        JsonObject attachment = ERP.find("attachments", "documentSystemCode", id);
        assertEquals("BSI", attachment.get("documentID").getAsString());
        assertEquals("quote.pdf", attachment.get("fileName").getAsString());
        assertEquals("Supplier quote", attachment.get("description").getAsString());
        waitUntil(() -> text(form.findViewById(R.id.rvBSIAttachments)).contains("quote.pdf"));

        menu(firstRow(form, R.id.rvBSIAttachments), R.id.txtOverFlowMenu, R.id.action_delete_attachment);
        answer(form, "delete this attachment", "Yes");
        waitUntil(() -> ERP.find("attachments", "documentSystemCode", id) == null);
        assertTrue(text(form.findViewById(R.id.rvBSIAttachments)).isEmpty());
    }

    /**
     * try-with-resources closes the stream before the file is returned, and the text is written in
     * the platform's default charset.
     */
    private static File write(File file, String content) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes());
        }
        return file;
    }

    /**
     * Returns the item view of the list's view holder at position 0.
     */
    private static View firstRow(NewSupplierInvoiceActivity form, int list) {
        return holder(form.findViewById(list), 0).itemView;
    }

    /**
     * Reads the stored invoice again and returns its lines array, which holds both GL and item
     * lines.
     */
    private static JsonArray lines(JsonObject kept) {
        return invoice(kept).getAsJsonArray("lines");
    }
}
