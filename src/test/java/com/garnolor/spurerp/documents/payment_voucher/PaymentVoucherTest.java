package com.garnolor.spurerp.documents.payment_voucher;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.commons.filter_bottom_sheet.FilterBottomSheetDialogFragment;
import com.garnolor.spurerp.home.HomeActivity;
import com.garnolor.spurerp.services.DownloadService;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Map;

import erpstandin.ErpStandIn;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.screenText;
import static com.garnolor.spurerp.TestSupport.texts;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The payment voucher list: opened from the profile row, filtered by status and dates, refreshed. */
@RunWith(RobolectricTestRunner.class)
public class PaymentVoucherTest {

    /** Logs in and opens the list from the profile row, once its first answer is shown. */
    static PaymentVoucherActivity openList(String user, String password) {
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
    static String rowTexts(PaymentVoucherActivity list) {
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
        assertTrue(rowTexts(list).contains("PV090002"));
        assertEquals("Confirmed", ((android.widget.TextView) list.findViewById(R.id.txtFilteredBy)).getText().toString());

        // From 1 May the confirmed voucher of April is out of the range.
        list.findViewById(R.id.actvStartDate).performClick();
        waitUntil(() -> list.getSupportFragmentManager().findFragmentByTag("datePicker") != null);
        DatePickerDialog picker = (DatePickerDialog) list.getSupportFragmentManager().findFragmentByTag("datePicker");
        picker.onDayOfMonthSelected(LocalDate.now().getYear(), 4, 1);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        waitUntil(() -> list.findViewById(R.id.txtNoRecordsFound).isShown());
        assertTrue(screenText(list).contains("01 May"));

        // A voucher confirmed meanwhile shows after pull to refresh.
        JsonObject copy = ERP.find("paymentVouchers", "documentAutoID", 90002).deepCopy();
        copy.addProperty("documentAutoID", ERP.newId());
        copy.addProperty("documentCode", "PV-REFRESH");
        copy.addProperty("documentDate", LocalDate.now().withMonth(6).withDayOfMonth(2).toString());
        ERP.list("paymentVouchers").add(copy);
        list.onRefresh();
        waitUntil(() -> rowTexts(list).contains("PV-REFRESH"));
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
        // FileProvider keeps its roots in a static map across tests; each Robolectric test has new dirs.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Robolectric.buildIntentService(DownloadService.class, download).create().handleIntent();
        File saved = new File(list.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "receipt.pdf");
        assertEquals("paper receipt", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        sheet.dismiss();
        sheet = openDetails(list, "PV090003");
        shown = String.join("\n", texts(sheet.getView()));
        for (String expected : new String[]{"Atlas Logistics", "Supplier Invoice Payment", "BSI090101", "Ref : ATL-7731", "USD 1,200.00",
                "Bob Manager", "Approved", "Confirmed on 21 Feb"}) {
            assertTrue(expected + " in\n" + shown, shown.contains(expected));
        }
        assertEquals(0, ((ViewGroup) sheet.getView().findViewById(R.id.llButtonsContainer)).getChildCount());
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
