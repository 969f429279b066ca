/*
 * Checks the receipt voucher list and its details sheet, then walks one voucher through confirm,
 * refer back, edit and delete. Some tests change ERP records directly through SPURService before
 * acting on the screen, then refresh the list or reopen a sheet to see the change. The lifecycle
 * test reuses the helpers and the static list field of NewReceiptVoucherActivityTest, so it
 * depends on newVoucher having opened the form from that list.
 */
package com.garnolor.spurerp.documents.receipt_voucher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.documents.customer_invoice.Screens;
import com.garnolor.spurerp.documents.receipt_voucher.new_receipt_voucher.NewReceiptVoucherActivity;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.utils.MyCommonUtils;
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
import static com.garnolor.spurerp.TestSupport.field;
import static com.garnolor.spurerp.TestSupport.filterSheet;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ReceiptVoucherActivityTest {

    /**
     * Opens the list from the profile and waits until the history adapter holds at least one row,
     * so callers can read the screen text at once.
     */
    static ReceiptVoucherActivity openList() {
        ReceiptVoucherActivity list = Screens.fromProfile(R.id.llReceiptVoucher, ReceiptVoucherActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvReceiptVoucherHistory);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * The default date range hides RV000954, as the first checks prove, and moving the start date
     * two years back brings it in. A voucher created through the API appears after onRefresh. The
     * Confirmed filter then hides both that voucher and RV000952 while keeping RV000951.
     */
    @Test
    public void listFollowsTheDateRangeTheStatusFilterAndRefresh() throws Exception {
        ReceiptVoucherActivity list = openList();
        String shown = screenText(list);
        assertTrue(shown, shown.contains("RV000951") && shown.contains("OMR 26.250") && shown.contains("CONFIRMED") && shown.contains("RV000952"));
        assertFalse("last year's voucher, bob's voucher", shown.contains("RV000954") || shown.contains("RV000953"));

        pickDate(list, R.id.actvStartDate, LocalDate.now().minusYears(2));
        waitUntil(() -> screenText(list).contains("RV000954"));

        // The header date is sent in dd-MM-yyyy form, and getData() returns the new voucher's id.
        int made = SPURService.getApiService().createReceiptVoucherHeader("DirectItem", 1, LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                "ELSEWHERE", -1, "Phone buyer", 1, 502, 0, "", "", "", "Made on another phone").execute().body().getData();
        list.onRefresh();
        // The list shows a voucher as RV followed by its id zero-padded to six digits, so an id of
        // 953 reads RV000953.
        waitUntil(() -> screenText(list).contains(String.format("RV%06d", made)));

        tap(filterSheet(list), "Confirmed");
        waitUntil(() -> !screenText(list).contains("RV000952"));
        assertTrue(screenText(list).contains("RV000951"));
        assertFalse(screenText(list).contains(String.format("RV%06d", made)));
    }

    /**
     * Uploads an attachment for voucher 951 directly before opening its details, so the sheet
     * lists it and tapping it downloads the uploaded bytes. A second voucher's sheet is then
     * checked for its invoice link, its reference and the EDIT and DELETE actions.
     */
    @Test
    public void detailsSheetShowsTheVoucherAndOpensItsAttachment() throws Exception {
        ReceiptVoucherActivity list = openList();
        SPURService.getApiService().uploadClaimAttachment(MyCommonUtils.createPartFromString("Bank slip"), MyCommonUtils.createPartFromString("951"),
                MyCommonUtils.createPartFromString("RV"), MyCommonUtils.createPartFromString("Receipt Voucher"),
                MultipartBody.Part.createFormData("document_file", "slip.pdf", RequestBody.create(MediaType.parse("application/pdf"), "%PDF slip".getBytes()))).execute();
        tap(list.findViewById(R.id.rvReceiptVoucherHistory), "RV000951");
        View details = sheet(list, "rvDetailsDialog");
        String shown = text(details);
        for (String expected : new String[]{"Muscat Trading Co", "Customer Item Receipt", "MT-CHQ-88", "Emirates Bank - Bank", "RETAIL",
                "Paper sold to Muscat Trading", "ITM0001 - A4 Paper Box", "2 X 12.5", "25.000", "1.250", "OMR 26.250", "Bob Manager", "Bank slip", "REFER BACK"}) {
            // Each expected text is checked on its own, and the failure message prints the whole
            // sheet text so a failure shows what was there instead.
            assertTrue(expected + " in\n" + shown, shown.contains(expected));
        }
        tap(details, "Bank slip");
        // The downloaded file must hold exactly the bytes sent in the upload part.
        assertEquals("%PDF slip", new String(Files.readAllBytes(Screens.download(list).toPath())));

        ((com.google.android.material.bottomsheet.BottomSheetDialogFragment) list.getSupportFragmentManager().findFragmentByTag("rvDetailsDialog")).dismiss();
        // Waiting until the first sheet is gone keeps the next sheet lookup by the same tag from
        // returning the dismissed one.
        waitUntil(() -> list.getSupportFragmentManager().findFragmentByTag("rvDetailsDialog") == null);
        tap(list.findViewById(R.id.rvReceiptVoucherHistory), "RV000952");
        String received = text(sheet(list, "rvDetailsDialog"));
        for (String expected : new String[]{"CINV000902", "Ref : MT-2210", "250.000", "Customer Invoice Receipt", "EDIT", "DELETE"}) {
            assertTrue(expected + " in\n" + received, received.contains(expected));
        }
    }

    /**
     * Builds a voucher with one item line through the new-voucher helpers and follows its status:
     * 2 after confirming, 4 after referring back and 5 after deleting. Confirming also stores an
     * approval that carries the item lines and the 60.0 grand total, and referring back removes
     * that approval.
     */
    @Test
    public void confirmedVoucherIsReferredBackEditedAndDeleted() {
        NewReceiptVoucherActivity screen = NewReceiptVoucherActivityTest.newVoucher("RV-LIFE-1");
        // Set by the newVoucher call above; this is the list the form was opened from.
        ReceiptVoucherActivity list = NewReceiptVoucherActivityTest.list;
        JsonObject voucher = NewReceiptVoucherActivityTest.kept("RV-LIFE-1");
        String code = voucher.get("documentCode").getAsString();
        NewReceiptVoucherActivityTest.addItem(screen);
        click(screen, R.id.btnConfirm);
        answer(screen, "Are you sure to confirm this document?", "Yes");
        waitUntil(screen::isFinishing);
        assertEquals(2, voucher.get("status").getAsInt());
        JsonObject approval = ERP.find("approvals", "document", code);
        assertEquals("RV", approval.get("documentCode").getAsString());
        assertEquals("ITM0001", at(approval, "details.itemDetails.0.itemSystemCode").getAsString());
        assertEquals(60.0, at(approval, "details.documentGrandTotal").getAsDouble(), 0.001);

        // Refreshed so that the row for the confirmed voucher is loaded before the test taps it.
        list.onRefresh();
        tap(list.findViewById(R.id.rvReceiptVoucherHistory), code);
        View details = sheet(list, "rvDetailsDialog");
        assertTrue(text(details).contains("Petty Cash - Cash"));
        tap(details, "REFER BACK");
        answer(list, "Do you really want to refer back", "Yes");
        waitUntil(() -> voucher.get("status").getAsInt() == 4);
        assertNull(ERP.find("approvals", "document", code));

        // The test waits for the details sheet to go away after the refer back before tapping the
        // row again.
        waitUntil(() -> list.getSupportFragmentManager().findFragmentByTag("rvDetailsDialog") == null);
        tap(list.findViewById(R.id.rvReceiptVoucherHistory), code);
        tap(sheet(list, "rvDetailsDialog"), "EDIT");
        NewReceiptVoucherActivity edit = next(list, NewReceiptVoucherActivity.class);
        waitUntil(() -> text(edit.findViewById(R.id.rvRVItemDetails)).contains("ITM0001 - A4 Paper Box"));
        assertEquals("Walk-in buyer", field(edit, R.id.tietCustomerName));
        pick(edit, R.id.actvBankOrCash, "Emirates Bank");
        pick(edit, R.id.actvPaymentType, "Bank Transfer");
        type(edit, R.id.tietBankTransferDetails, "TT-2002");
        click(edit, R.id.btnSaveAndNext);
        // The edit saves into the existing record, so the wait reads the new payment mode on the
        // same stored object.
        waitUntil(() -> voucher.get("modeOfPayment").getAsInt() == 2);
        assertEquals("TT-2002", voucher.get("bankTransferDetails").getAsString());

        // A second edit screen is opened to check that the saved payment type and transfer details
        // load back into the form.
        list.onRefresh();
        tap(list.findViewById(R.id.rvReceiptVoucherHistory), code);
        tap(sheet(list, "rvDetailsDialog"), "EDIT");
        NewReceiptVoucherActivity again = next(list, NewReceiptVoucherActivity.class);
        waitUntil(() -> field(again, R.id.tietBankTransferDetails).equals("TT-2002"));
        assertEquals("Bank Transfer", field(again, R.id.actvPaymentType));

        tap(list.findViewById(R.id.rvReceiptVoucherHistory), code);
        tap(sheet(list, "rvDetailsDialog"), "DELETE");
        answer(list, "Do you really want to delete this receipt voucher?", "Yes");
        // The wait expects status 5 on the stored record after the delete is confirmed.
        waitUntil(() -> voucher.get("status").getAsInt() == 5);
    }
}
