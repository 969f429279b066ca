package com.garnolor.spurerp.documents.supplier_invoice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.addGL;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.answerYes;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.invoice;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.menu;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.newInvoice;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.openList;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.pick;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.pickDate;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.saveHeader;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.sheet;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class NewSupplierInvoiceActivityTest {

    @Test
    public void newHeaderTakesTheSuppliersCurrencyAndIsUpdated() {
        SupplierInvoiceActivity list = openList();
        list.findViewById(R.id.fabNewRecord).performClick();
        NewSupplierInvoiceActivity form = next(list, NewSupplierInvoiceActivity.class);
        waitUntil(() -> text(form, R.id.actvSupplierCurrency).equals("AED"));
        LocalDate date = LocalDate.now().withDayOfMonth(1);
        form.findViewById(R.id.actvDate).performClick();
        pickDate(form, date);
        JsonObject kept = saveHeader(form, "SUP0002 - Atlas Logistics", "ATL-2001", "Customs clearance");
        assertEquals("USD", text(form, R.id.actvSupplierCurrency));
        assertEquals(12, kept.get("supplierID").getAsInt());
        assertEquals(2, kept.get("currencyID").getAsInt());
        assertEquals("1", kept.get("status").getAsString());
        assertEquals(date.toString(), kept.get("documentDate").getAsString());
        assertEquals(date.toString(), kept.get("invoiceDueDate").getAsString());
        assertEquals(1, kept.get("segmentID").getAsInt());
        assertEquals("Update", text(form, R.id.btnSaveAndNext));

        type(form.getWindow().getDecorView(), R.id.tietNarration, "Customs clearance, port fees");
        form.findViewById(R.id.btnSaveAndNext).performClick();
        waitUntil(() -> invoice(kept).get("narration").getAsString().equals("Customs clearance, port fees"));
        waitUntil(() -> "Supplier Invoice Updated".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void glAndItemLinesAreAddedEditedAndDeleted() {
        NewSupplierInvoiceActivity form = newInvoice(openList(), "LINES-1");
        JsonObject kept = ERP.find("supplierInvoices", "referenceNo", "LINES-1");
        addGL(form, "200", "10", "Printer paper");
        assertEquals("Total : AED 180.00", text(form, R.id.txtGLTotal));

        menu(firstRow(form, R.id.rvBSIGLDetails), R.id.action_edit_gl_detail);
        View gl = sheet(form, "addDetailDialog");
        type(gl, R.id.tietAmount, "300");
        gl.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> text(form, R.id.txtGLTotal).equals("Total : AED 270.00"));
        assertEquals(300, lines(kept).get(0).getAsJsonObject().get("amount").getAsDouble(), 0);

        form.findViewById(R.id.btnAddItemDetail).performClick();
        View item = sheet(form, "addDetailDialog");
        AutoCompleteTextView itemCode = item.findViewById(R.id.actvItemCode);
        itemCode.setText("A4-");
        waitUntil(() -> itemCode.getAdapter().getCount() > 0);
        pick(itemCode, "ITM0001 - A4 Paper Box");
        assertEquals("BOX - Box", text(item, R.id.actvUOM));
        pick(item.findViewById(R.id.actvWarehouse), "WH01 - Main Warehouse, Jebel Ali");
        type(item, R.id.tietQuantity, "4");
        type(item, R.id.tietAmount, "25");
        type(item, R.id.tietRemarks, "Paper boxes");
        item.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> text(form, R.id.txtItemTotal).equals("Total : AED 100.00"));
        assertEquals("AED 370.00", text(form, R.id.txtGrandTotal));

        menu(firstRow(form, R.id.rvBSIItemDetails), R.id.action_edit_item_detail);
        type(sheet(form, "addDetailDialog"), R.id.tietQuantity, "6");
        sheet(form, "addDetailDialog").findViewById(R.id.btnSave).performClick();
        waitUntil(() -> text(form, R.id.txtItemTotal).equals("Total : AED 150.00"));
        assertEquals(6, lines(kept).get(1).getAsJsonObject().get("qty").getAsInt());

        menu(firstRow(form, R.id.rvBSIGLDetails), R.id.action_delete_gl_detail);
        answerYes(form, "delete this GL detail");
        waitUntil(() -> lines(kept).size() == 1);
        menu(firstRow(form, R.id.rvBSIItemDetails), R.id.action_delete_item_detail);
        answerYes(form, "delete this Item detail");
        waitUntil(() -> lines(kept).size() == 0);
        assertEquals("AED 0.00", text(form, R.id.txtGrandTotal));
    }

    @Test
    public void discountAndTaxAreTakenOnTheLinesAndDeleted() {
        NewSupplierInvoiceActivity form = newInvoice(openList(), "TAX-1");
        JsonObject kept = ERP.find("supplierInvoices", "referenceNo", "TAX-1");
        addGL(form, "1000", "0", "Chairs");

        form.findViewById(R.id.btnAddDiscountDetail).performClick();
        View discount = sheet(form, "addDetailDialog");
        type(discount, R.id.tietDiscountPercentage, "10");
        discount.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> text(form, R.id.txtDiscountTotal).equals("Total : AED 100.00"));

        form.findViewById(R.id.btnAddTaxDetail).performClick();
        View tax = sheet(form, "addDetailDialog");
        pick(tax.findViewById(R.id.actvTaxType), "VAT - Value Added Tax (5.0%)");
        tax.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> text(form, R.id.txtTaxTotal).equals("Total : AED 45.00"));
        assertEquals("AED 945.00", text(form, R.id.txtGrandTotal));
        assertEquals(10, invoice(kept).get("generalDiscountPercentage").getAsDouble(), 0);
        assertEquals(5, invoice(kept).getAsJsonArray("taxes").get(0).getAsJsonObject().get("percentage").getAsDouble(), 0);

        menu(firstRow(form, R.id.rvBSITaxDetails), R.id.action_delete_tax_detail);
        answerYes(form, "delete this tax detail");
        waitUntil(() -> invoice(kept).getAsJsonArray("taxes").size() == 0);
        menu(form.findViewById(R.id.clDiscountDetail), R.id.action_delete_discount_detail);
        answerYes(form, "delete this discount detail");
        waitUntil(() -> invoice(kept).get("generalDiscountPercentage").getAsDouble() == 0);
        waitUntil(() -> text(form, R.id.txtGrandTotal).equals("AED 1,000.00"));
    }

    @Test
    public void photoAndDocumentAreUploadedWithTheInvoicesIdAndDeleted() throws IOException {
        File pdf = write(new File(Environment.getExternalStorageDirectory(), "quote.pdf"), "%PDF-1.4 quote");
        File jpg = write(new File(Environment.getExternalStorageDirectory(), "receipt.jpg"), "JFIF receipt");
        NewSupplierInvoiceActivity form = newInvoice(openList(), "ATT-1");
        String id = ERP.find("supplierInvoices", "referenceNo", "ATT-1").get("InvoiceAutoID").getAsString();

        form.findViewById(R.id.btnAddBSIAttachment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPhoto).performClick();
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(jpg)));
        shadowOf(form).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        View photo = sheet(form, "inputDialog");
        type(photo, R.id.tietInput, "Receipt");
        photo.findViewById(R.id.btnPositive).performClick();
        waitUntil(() -> ERP.find("attachments", "description", "Receipt") != null);
        assertTrue(ERP.find("attachments", "description", "Receipt").get("fileName").getAsString().startsWith("Photo_"));
        assertEquals(id, ERP.find("attachments", "description", "Receipt").get("documentSystemCode").getAsString());
        menu(firstRow(form, R.id.rvBSIAttachments), R.id.txtOverFlowMenu, R.id.action_delete_attachment);
        answerYes(form, "delete this attachment");
        waitUntil(() -> ERP.find("attachments", "description", "Receipt") == null);

        form.findViewById(R.id.btnAddBSIAttachment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDocument).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        ListView files = listView(chooser.getWindow().getDecorView());
        for (int i = 0; i < files.getCount(); i++) {
            if (files.getItemAtPosition(i).equals("quote.pdf")) {
                files.performItemClick(null, i, i);
            }
        }
        View input = sheet(form, "inputDialog");
        type(input, R.id.tietInput, "Supplier quote");
        input.findViewById(R.id.btnPositive).performClick();

        waitUntil(() -> ERP.find("attachments", "documentSystemCode", id) != null);
        JsonObject attachment = ERP.find("attachments", "documentSystemCode", id);
        assertEquals("BSI", attachment.get("documentID").getAsString());
        assertEquals("quote.pdf", attachment.get("fileName").getAsString());
        assertEquals("Supplier quote", attachment.get("description").getAsString());
        waitUntil(() -> BsiSteps.screen(form.findViewById(R.id.rvBSIAttachments)).contains("quote.pdf"));

        menu(firstRow(form, R.id.rvBSIAttachments), R.id.txtOverFlowMenu, R.id.action_delete_attachment);
        answerYes(form, "delete this attachment");
        waitUntil(() -> ERP.find("attachments", "documentSystemCode", id) == null);
        assertTrue(BsiSteps.screen(form.findViewById(R.id.rvBSIAttachments)).isEmpty());
    }

    private static File write(File file, String content) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes());
        }
        return file;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(NewSupplierInvoiceActivity form, int id) {
        return text(form.getWindow().getDecorView(), id);
    }

    private static View firstRow(NewSupplierInvoiceActivity form, int list) {
        RecyclerView rv = form.findViewById(list);
        waitUntil(() -> rv.getChildCount() > 0);
        return rv.getChildAt(0);
    }

    private static ListView listView(View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ListView found = listView(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JsonArray lines(JsonObject kept) {
        return invoice(kept).getAsJsonArray("lines");
    }
}
