package com.garnolor.spurerp.documents.payment_voucher;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.commons.filter_bottom_sheet.FilterBottomSheetDialogFragment;
import com.garnolor.spurerp.documents.payment_voucher.new_payment_voucher.NewPaymentVoucherActivity;
import com.garnolor.spurerp.home.HomeActivity;
import com.garnolor.spurerp.services.DownloadService;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;

import erpstandin.CoreEndpoints;
import erpstandin.ErpStandIn;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.screenText;
import static com.garnolor.spurerp.TestSupport.texts;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static com.garnolor.spurerp.TestSupport.dialogText;
import static com.garnolor.spurerp.documents.payment_voucher.NewPaymentVoucherTest.field;
import static com.garnolor.spurerp.documents.payment_voucher.NewPaymentVoucherTest.pick;
import static com.garnolor.spurerp.documents.payment_voucher.NewPaymentVoucherTest.type;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The payment voucher list: opened from the profile row, filtered by status and dates, refreshed. */
@RunWith(RobolectricTestRunner.class)
public class PaymentVoucherTest {

    /** Logs in and opens the list from the profile row, once its first answer is shown. */
    public static PaymentVoucherActivity openList(String user, String password) {
        HomeActivity home = logIn(user, password);
        waitUntil(() -> home.findViewById(R.id.llPaymentVoucher) != null && home.findViewById(R.id.llPaymentVoucher).isShown());
        home.findViewById(R.id.llPaymentVoucher).performClick();
        PaymentVoucherActivity list = next(home, PaymentVoucherActivity.class);
        waitUntil(() -> rows(list).getAdapter().getItemCount() > 0);
        return list;
    }

    static RecyclerView rows(PaymentVoucherActivity list) {
        return list.findViewById(R.id.rvPaymentVoucherHistory);
    }

    /** The texts of the list's rows (bound by its adapter, as when scrolled to), one line per row. */
    @SuppressWarnings("unchecked")
    public static String rowTexts(PaymentVoucherActivity list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows(list).getAdapter();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rows(list), 0);
            adapter.bindViewHolder(holder, i);
            text.append(String.join(" | ", texts(holder.itemView))).append('\n');
        }
        return text.toString();
    }

    @Test
    public void listShowsTheUsersVouchersByStatusAndDatesAndRefreshes() {
        voucherLike(90002, "PV-APRIL", LocalDate.now().withMonth(4).withDayOfMonth(20));
        PaymentVoucherActivity list = openList("alice", "alice123");
        String shown = rowTexts(list);
        assertTrue(shown, shown.contains("PV090001 | Direct Item Payment") && shown.contains("DRAFT") && shown.contains("AED 262.50"));
        assertTrue(shown, shown.contains("PV090003") && shown.contains("APPROVED") && shown.contains("USD 1,200.00"));
        assertFalse("Bob's voucher", shown.contains("PV090004"));

        list.findViewById(R.id.imgFilter).performClick();
        waitUntil(() -> filterSheet(list) != null && filterSheet(list).getDialog() != null);
        RecyclerView options = filterSheet(list).getDialog().findViewById(R.id.rvFilterOptions);
        waitUntil(() -> options.findViewHolderForAdapterPosition(2) != null);
        options.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btnFilterOption).performClick();
        waitUntil(() -> !rowTexts(list).contains("PV090001"));
        assertTrue(rowTexts(list).contains("PV-APRIL | Supplier Item Payment | 20 Apr"));
        assertEquals("Confirmed", ((TextView) list.findViewById(R.id.txtFilteredBy)).getText().toString());

        // From 1 May the voucher of April is out of the range.
        list.findViewById(R.id.actvStartDate).performClick();
        waitUntil(() -> list.getSupportFragmentManager().findFragmentByTag("datePicker") != null);
        DatePickerDialog picker = (DatePickerDialog) list.getSupportFragmentManager().findFragmentByTag("datePicker");
        picker.onDayOfMonthSelected(LocalDate.now().getYear(), 4, 1);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        waitUntil(() -> !rowTexts(list).contains("PV-APRIL"));
        assertTrue(screenText(list).contains("01 May"));

        // A voucher confirmed meanwhile shows after pull to refresh.
        voucherLike(90002, "PV-JUNE", LocalDate.now().withMonth(6).withDayOfMonth(2));
        list.onRefresh();
        waitUntil(() -> rowTexts(list).contains("PV-JUNE"));
    }

    /** Keeps a copy of a seeded voucher under a new id, code and date, as if made elsewhere. */
    static JsonObject voucherLike(int seeded, String code, LocalDate date) {
        JsonObject copy = ERP.find("paymentVouchers", "documentAutoID", seeded).deepCopy();
        copy.addProperty("documentAutoID", ERP.newId());
        copy.addProperty("documentCode", code);
        copy.addProperty("documentDate", date.toString());
        ERP.list("paymentVouchers").add(copy);
        return copy;
    }

    @Test
    public void detailsSheetShowsLinesTaxesTotalsApprovalsAndOpensAnAttachment() throws Exception {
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
        String shown = String.join("\n", texts(sheet.getView()));
        for (String expected : new String[]{"Quick Print Services", "Direct Item Payment", "ITM0001 - A4 Paper Box", "10.0 X 25.0",
                "Paper for March", "250.00", "12.50", "AED 262.50", "Not confirmed yet", "receipt.pdf", "Paper receipt", "EDIT", "DELETE"}) {
            assertTrue(expected + " in\n" + shown, shown.contains(expected));
        }
        assertFalse(shown.contains("Approvals"));

        RecyclerView attachments = sheet.getView().findViewById(R.id.rvPVAttachments);
        waitUntil(() -> attachments.findViewHolderForAdapterPosition(0) != null);
        attachments.findViewHolderForAdapterPosition(0).itemView.performClick();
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
        assertEquals(0, ((ViewGroup) sheet.getView().findViewById(R.id.llButtonsContainer)).getChildCount());
    }

    @Test
    public void referBackEditAndDeleteFromTheDetailsSheet() {
        PaymentVoucherActivity list = openList("alice", "alice123");
        NewPaymentVoucherActivity form = NewPaymentVoucherTest.openNew(list);
        pick(field(form, R.id.actvSupplier), "SUP0001 - Gulf Office Supplies");
        waitUntil(() -> field(form, R.id.actvSupplierBank).getAdapter() != null);
        pick(field(form, R.id.actvBankOrCash), "Emirates Bank - Deira - EMBKAEAD - 1001002003 - Bank");
        pick(field(form, R.id.actvPaymentType), "Bank Transfer");
        pick(field(form, R.id.actvSupplierBank), "Emirates Bank - AE070331234567890");
        type(form, R.id.tietMemo, "Chairs");
        form.findViewById(R.id.btnSaveAndNext).performClick();
        waitUntil(() -> form.findViewById(R.id.llPVStep2).isShown());
        JsonObject voucher = NewPaymentVoucherTest.voucher(NewPaymentVoucherTest.savedId());
        NewPaymentVoucherTest.addItem(form, "toner", "ITM0002 - Printer Toner", "1", "80");
        form.findViewById(R.id.btnConfirm).performClick();
        NewPaymentVoucherTest.answerYes(form, "confirm this document");
        waitUntil(form::isFinishing);
        String code = voucher.get("documentCode").getAsString();

        list.onRefresh();
        waitUntil(() -> rowTexts(list).contains(code));
        tap(openDetails(list, code), "REFER BACK");
        NewPaymentVoucherTest.answerYes(list, "refer back this payment voucher");
        waitUntil(() -> voucher.get("status").getAsInt() == 4);
        assertNull(CoreEndpoints.approvalOf(ERP, "PV", voucher.get("documentAutoID").getAsInt()));
        waitUntil(() -> sheet(list) == null && rowTexts(list).contains(code + " | Supplier Item Payment | " + today() + " | REFERRED BACK"));

        DialogFragment sheet = openDetails(list, code);
        assertTrue(texts(sheet.getView()).contains("Referred Back"));
        tap(sheet, "EDIT");
        NewPaymentVoucherActivity edit = next(list, NewPaymentVoucherActivity.class);
        waitUntil(() -> field(edit, R.id.actvSupplierBank).getText().length() > 0);
        assertEquals("SUP0001 - Gulf Office Supplies", field(edit, R.id.actvSupplier).getText().toString());
        assertEquals("Bank Transfer", field(edit, R.id.actvPaymentType).getText().toString());
        assertEquals("Emirates Bank - AE070331234567890", field(edit, R.id.actvSupplierBank).getText().toString());
        assertTrue(screenText(edit).contains("1.0 X 80.0"));
        type(edit, R.id.tietMemo, "Chairs and desks");
        edit.findViewById(R.id.btnSaveAndNext).performClick();
        waitUntil(() -> voucher.get("narration").getAsString().equals("Chairs and desks"));

        tap(openDetails(list, code), "DELETE");
        NewPaymentVoucherTest.answerYes(list, "delete this payment voucher");
        waitUntil(() -> voucher.get("status").getAsInt() == 5);
        waitUntil(() -> rowTexts(list).contains(code + " | Supplier Item Payment | " + today() + " | DELETED"));
    }

    @Test
    public void aRefusedDeleteShowsTheStandInsMessage() {
        JsonObject copy = voucherLike(90001, "PV-OTHER-DEVICE", LocalDate.now());
        PaymentVoucherActivity list = openList("alice", "alice123");
        DialogFragment sheet = openDetails(list, "PV-OTHER-DEVICE");
        copy.addProperty("status", 2);
        tap(sheet, "DELETE");
        NewPaymentVoucherTest.answerYes(list, "delete this payment voucher");
        dialogText(list, "This payment voucher is confirmed and can no longer be changed.");
        assertEquals(2, copy.get("status").getAsInt());
    }

    static String today() {
        return LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy"));
    }

    static void tap(DialogFragment sheet, String button) {
        ViewGroup buttons = sheet.getView().findViewById(R.id.llButtonsContainer);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            TextView action = buttons.getChildAt(i).findViewById(R.id.btnAction);
            if (action.getText().toString().equals(button)) {
                action.performClick();
                return;
            }
        }
        throw new AssertionError(button + " not shown");
    }

    /** Taps the row of a voucher and waits for its details sheet. */
    static DialogFragment openDetails(PaymentVoucherActivity list, String code) {
        String[] lines = rowTexts(list).split("\n");
        int position = 0;
        while (!lines[position].contains(code)) {
            position++;
        }
        int at = position;
        rows(list).scrollToPosition(at);
        waitUntil(() -> rows(list).findViewHolderForAdapterPosition(at) != null);
        rows(list).findViewHolderForAdapterPosition(at).itemView.performClick();
        waitUntil(() -> sheet(list) != null && sheet(list).getView() != null && texts(sheet(list).getView()).contains(code));
        return sheet(list);
    }

    static DialogFragment sheet(PaymentVoucherActivity list) {
        return (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("pvDetailsDialog");
    }

    static DialogFragment filterSheet(PaymentVoucherActivity list) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FilterBottomSheetDialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }
}
