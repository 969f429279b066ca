/*
 * Drives the supplier invoice screens from start to finish under Robolectric. It checks both what
 * the screens show and the JSON records held by the shared ERP object from TestSupport. Each test
 * opens the list through BsiSteps.openList and acts through TestSupport helpers such as tap,
 * answer and pick. It polls with waitUntil because loads and saves finish after a click returns.
 * Records are read back with ERP.find, BsiSteps.invoice and CoreEndpoints.approvalOf. The first
 * test depends on its order: an approval entry exists only after confirming, and edit and delete
 * follow the refer back.
 */
package com.garnolor.spurerp.documents.supplier_invoice;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.documents.payment_voucher.PaymentVoucherTest;
import com.garnolor.spurerp.documents.supplier_invoice.create_payment_voucher.CreatePaymentVoucherActivity;
import com.garnolor.spurerp.documents.supplier_invoice.new_bsi.NewSupplierInvoiceActivity;
import com.garnolor.spurerp.network.SPURService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import erpstandin.CoreEndpoints;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.answer;
import static com.garnolor.spurerp.TestSupport.dialogText;
import static com.garnolor.spurerp.TestSupport.field;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.pick;
import static com.garnolor.spurerp.TestSupport.tap;
import static com.garnolor.spurerp.TestSupport.text;
import static com.garnolor.spurerp.TestSupport.type;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.addGL;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.invoice;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.newInvoice;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.openDetails;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.openList;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class SupplierInvoiceActionsTest {

    /**
     * One invoice, created with reference LIFE-1, is confirmed, referred back, edited and deleted,
     * and each step checks both the row text and the stored status.
     */
    @Test
    public void confirmedInvoiceGoesForApprovalIsReferredBackEditedAndDeleted() {
        SupplierInvoiceActivity list = openList();
        NewSupplierInvoiceActivity form = newInvoice(list, "LIFE-1");
        // The form has already saved the header, so the record is found by its reference number.
        // Its InvoiceAutoID builds the shown code with six-digit zero padding, e.g. id 161 gives
        // "BSI/000161".
        JsonObject kept = ERP.find("supplierInvoices", "referenceNo", "LIFE-1");
        int id = kept.get("InvoiceAutoID").getAsInt();
        String code = String.format("BSI/%06d", id);
        addGL(form, "500", "0", "Desk lamps");
        // Confirming asks first. Only after Yes does the form send the request and finish, and the
        // stored status then reads "2".
        form.findViewById(R.id.btnConfirm).performClick();
        answer(form, "Are you sure to confirm this document?", "Yes");
        waitUntil(form::isFinishing);
        assertEquals("2", invoice(kept).get("status").getAsString());
        // Confirming also files an approval entry for "BSI" and this id. Its first approver is
        // E200, and its details carry the code, the 500 from the single GL line and today's date
        // as two-digit year, month and day joined by slashes.
        JsonObject approval = CoreEndpoints.approvalOf(ERP, "BSI", id);
        assertEquals("E200", approval.getAsJsonArray("approverEmpIDs").get(0).getAsString());
        assertEquals(code, approval.get("document").getAsString());
        assertEquals(500, approval.getAsJsonObject("details").get("amount").getAsDouble(), 0);
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("yy/MM/dd")),
                approval.getAsJsonObject("details").get("confirmedDate").getAsString());

        // onRefresh reloads the list so the row picks up CONFIRMED before the details sheet is
        // opened from it.
        list.onRefresh();
        waitUntil(() -> text(row(list, code)).contains("CONFIRMED"));
        // Referring back needs the row's details sheet and a Yes. Afterwards the status is "4" and
        // approvalOf returns null, so the approval entry is gone.
        tap(openDetails(list, code), "REFER BACK");
        answer(list, "refer back this supplier invoice", "Yes");
        waitUntil(() -> text(row(list, code)).contains("REFERRED BACK"));
        assertEquals("4", invoice(kept).get("status").getAsString());
        assertNull(CoreEndpoints.approvalOf(ERP, "BSI", id));

        // EDIT opens the invoice form filled from the stored invoice. The GL line list is awaited
        // before the header fields are read.
        tap(openDetails(list, code), "EDIT");
        NewSupplierInvoiceActivity edit = next(list, NewSupplierInvoiceActivity.class);
        waitUntil(() -> text(edit.findViewById(R.id.rvBSIGLDetails)).contains("Desk lamps"));
        assertEquals("SUP0001 - Gulf Office Supplies", field(edit, R.id.actvSupplier));
        assertEquals("LIFE-1", field(edit, R.id.tietReferenceNo));
        type(edit, R.id.tietNarration, "Desk lamps, second floor");
        // Saving completes later, so the stored narration is polled rather than read once.
        edit.findViewById(R.id.btnSaveAndNext).performClick();
        waitUntil(() -> invoice(kept).get("narration").getAsString().equals("Desk lamps, second floor"));

        // A deleted invoice stays in the list marked DELETED, and its stored status becomes "5".
        tap(openDetails(list, code), "DELETE");
        answer(list, "delete this supplier invoice", "Yes");
        waitUntil(() -> text(row(list, code)).contains("DELETED"));
        assertEquals("5", invoice(kept).get("status").getAsString());
    }

    /**
     * Invoice BSI/000103 is paid in full by one voucher, after which a second voucher for it is
     * refused at zero balance.
     */
    @Test
    public void paymentVoucherPaysTheApprovedInvoicesBalanceOnce() {
        SupplierInvoiceActivity list = openList();
        tap(openDetails(list, "BSI/000103"), "CREATE PAYMENT VOUCHER");
        CreatePaymentVoucherActivity pv = next(list, CreatePaymentVoucherActivity.class);
        waitUntil(() -> pv.findViewById(R.id.llContents).isShown());
        // The balance shows as currency code, grouped digits and two decimals, and the voucher's
        // reference defaults to the invoice code.
        assertEquals("USD 2,500.00", field(pv, R.id.txtBalance));
        assertEquals("BSI/000103", field(pv, R.id.tietReferenceNo));
        pick(pv, R.id.actvBankOrCash, "Emirates Bank - Deira - EMBKAEAD - 1001002003 - Bank");
        pick(pv, R.id.actvPaymentType, "Cheque");
        // This list is read only after a bank and the Cheque payment type have both been picked,
        // and the first cheque offered is the one used.
        AutoCompleteTextView cheques = pv.findViewById(R.id.actvChequeNumber);
        String cheque = cheques.getAdapter().getItem(0).toString();
        pick(cheques, cheque);
        type(pv, R.id.tietMemo, "January sea freight");
        pv.findViewById(R.id.btnSave).performClick();
        answer(pv, "Are you sure you want to create this document?", "Yes");
        answer(pv, "Payment voucher created successfully", "OK");
        waitUntil(pv::isFinishing);

        // The newest voucher is taken as the last entry in ERP's paymentVouchers list.
        JsonObject voucher = ERP.list("paymentVouchers").get(ERP.list("paymentVouchers").size() - 1).getAsJsonObject();
        JsonObject paid = voucher.getAsJsonArray("mergedDocDetails").get(0).getAsJsonObject();
        assertEquals("BSI/000103", paid.get("pulledDocCode").getAsString());
        assertEquals(2500, paid.get("totalAmount").getAsDouble(), 0);
        // In the cheque register of the bank with GLAutoID 501, the entry whose
        // chequeRegisterDetailID matches the voucher must name the voucher's documentAutoID in
        // usedBy. Other entries are skipped.
        for (com.google.gson.JsonElement detail : ERP.find("banks", "GLAutoID", 501).getAsJsonObject("cheque_details").getAsJsonArray("detail")) {
            if (detail.getAsJsonObject().get("chequeRegisterDetailID").equals(voucher.get("chequeRegisterDetailID"))) {
                assertEquals(voucher.get("documentAutoID"), detail.getAsJsonObject().get("usedBy"));
            }
        }
        // The offered text is the cheque number, " - Cheque " and the number again, e.g. "100231 -
        // Cheque 100231", so it is rebuilt from the stored PVchequeNo.
        assertEquals(cheque, voucher.get("PVchequeNo").getAsString() + " - Cheque " + voucher.get("PVchequeNo").getAsString());
        assertEquals("Atlas Logistics", voucher.get("name").getAsString());
        assertEquals("January sea freight", voucher.get("narration").getAsString());
        assertEquals(LocalDate.now().toString(), voucher.get("documentDate").getAsString());
        // The payment voucher list, opened as alice, must show the new voucher's code and the paid
        // amount.
        String vouchers = PaymentVoucherTest.rowTexts(PaymentVoucherTest.openList("alice", "alice123"));
        assertTrue(vouchers, vouchers.contains(voucher.get("documentCode").getAsString()) && vouchers.contains("USD 2,500.00"));

        // A second attempt shows a 0.00 balance, and saving with a cash account ends in a dialog
        // carrying the refusal message.
        tap(openDetails(list, "BSI/000103"), "CREATE PAYMENT VOUCHER");
        CreatePaymentVoucherActivity again = next(list, CreatePaymentVoucherActivity.class);
        waitUntil(() -> again.findViewById(R.id.llContents).isShown());
        assertEquals("USD 0.00", field(again, R.id.txtBalance));
        pick(again, R.id.actvBankOrCash, "Petty Cash - BA - Cash");
        again.findViewById(R.id.btnSave).performClick();
        dialogText(again, "Cannot create payment voucher for zero invoice balance");
    }

    /**
     * Carol approves invoice 108 directly through the API, and bob, its owner, then sees the
     * decision in his list and details sheet.
     */
    @Test
    public void anApproversDecisionShowsInTheOwnersListAndDetails() throws java.io.IOException {
        // Logging in as carol first gives SPURService the session that the direct call runs under.
        logIn("carol", "carol123");
        // execute() runs the call synchronously, and the body's success flag must be true before
        // bob's list is opened.
        assertTrue(SPURService.getApiService().updateApproval("BSI", 1, 1, "Service report attached", 108,
                "srp_erp_paysupplierinvoicemaster", "InvoiceAutoID").execute().body().getSuccess());
        SupplierInvoiceActivity list = openList("bob", "bob123");
        assertTrue(text(row(list, "BSI/000108")).contains("APPROVED"));
        String shown = text(openDetails(list, "BSI/000108"));
        // The sheet must name the approver, the decision and its comment, offer CREATE PAYMENT
        // VOUCHER and show today's date as day, short month and four-digit year.
        for (String expected : new String[]{"Carol Director", "Approved", "Service report attached", "CREATE PAYMENT VOUCHER",
                LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy"))}) {
            assertTrue(expected + " in " + shown, shown.contains(expected));
        }
    }

    @Test
    public void aRowOfAnotherTypeOpensNothingAndARefusalShowsTheStandInsMessage() {
        // A deep copy of invoice 102 is added under id 160, so this test's later status change
        // touches only the copy.
        JsonObject confirmed = ERP.find("supplierInvoices", "InvoiceAutoID", 102).deepCopy();
        confirmed.addProperty("InvoiceAutoID", 160);
        ERP.list("supplierInvoices").add(confirmed);
        SupplierInvoiceActivity list = openList();

        // BSI/000105 is of a type without a details view. Tapping it shows a toast and adds no
        // fragment tagged bsiDetailsDialog.
        row(list, "BSI/000105").performClick();
        waitUntil(() -> "Document view is not yet supported for this document type".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNull(list.getSupportFragmentManager().findFragmentByTag("bsiDetailsDialog"));

        // The sheet is opened while the copy is still confirmed, and its status is then set to "3"
        // directly in ERP. The refer back sent from the sheet is therefore refused, the server's
        // message shows in an Error dialog, and the status stays "3".
        View sheet = openDetails(list, "BSI/000160");
        confirmed.addProperty("status", "3");
        tap(sheet, "REFER BACK");
        answer(list, "refer back this supplier invoice", "Yes");
        assertTrue(dialogText(list, "Only a confirmed invoice that is not yet approved can be referred back.").contains("Error"));
        assertEquals("3", confirmed.get("status").getAsString());
    }
}
