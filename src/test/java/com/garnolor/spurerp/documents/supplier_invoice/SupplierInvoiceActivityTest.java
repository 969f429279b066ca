/*
 * Tests the supplier invoice list screen under Robolectric. It covers what the list shows, how
 * status and date filters narrow it, and pull to refresh. It also covers the details sheet with
 * its totals, approvals and attachment download, and opening an invoice from a notification. Lists
 * are read as plain text through BsiSteps. New records are added directly to the shared ERP object
 * so that a refresh or the sheet has something to find.
 */
package com.garnolor.spurerp.documents.supplier_invoice;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.home.HomeActivity;
import com.google.gson.JsonObject;

import erpstandin.ErpStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.filterSheet;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.pickDate;
import static com.garnolor.spurerp.TestSupport.sheet;
import static com.garnolor.spurerp.TestSupport.tap;
import static com.garnolor.spurerp.TestSupport.text;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.invoices;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.openDetails;
import static com.garnolor.spurerp.documents.supplier_invoice.BsiSteps.openList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class SupplierInvoiceActivityTest {

    /**
     * Starts from everything the default user sees this year, then narrows by the Approved status,
     * then by a start date, then refreshes.
     */
    @Test
    public void listShowsThisYearsInvoicesFilteredByStatusAndDatesAndRefreshes() {
        SupplierInvoiceActivity list = openList();
        String all = invoices(list);
        assertTrue(all, all.contains("BSI/000101") && all.contains("Gulf Office Supplies") && all.contains("DRAFT") && all.contains("AED 945.00"));
        assertFalse("last year's and bob's stay out", all.contains("BSI/000106") || all.contains("BSI/000107"));

        // Choosing Approved drops the draft BSI/000101 while keeping 103 and 105.
        tap(filterSheet(list), "Approved");
        waitUntil(() -> !invoices(list).contains("BSI/000101"));
        assertTrue(invoices(list), invoices(list).contains("BSI/000103") && invoices(list).contains("USD 2,500.00") && invoices(list).contains("BSI/000105"));

        // A start date of 1 March this year hides 103 but keeps 105, so their stored dates fall on
        // either side of it.
        pickDate(list, R.id.actvStartDate, LocalDate.now().withMonth(3).withDayOfMonth(1));
        waitUntil(() -> !invoices(list).contains("BSI/000103"));
        assertTrue(invoices(list), invoices(list).contains("BSI/000105"));

        // A copy of 103 dated 2 March fits both active filters, so after the refresh it must
        // appear as BSI/000150.
        JsonObject approvedElsewhere = ERP.find("supplierInvoices", "InvoiceAutoID", 103).deepCopy();
        approvedElsewhere.addProperty("InvoiceAutoID", 150);
        approvedElsewhere.addProperty("documentDate", LocalDate.now().withMonth(3).withDayOfMonth(2).toString());
        ERP.list("supplierInvoices").add(approvedElsewhere);
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipeRefresh);
        // The spinner is switched on by hand, as a pull would do, so the test can check that
        // finishing the load switches it off.
        swipe.setRefreshing(true);
        list.onRefresh();
        waitUntil(() -> invoices(list).contains("BSI/000150"));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void detailsSheetShowsTheInvoiceItsTotalsAndApprovalsAndOpensAnAttachment() {
        // An attachment record is linked to invoice 102 by documentID "BSI" and
        // documentSystemCode, the id as text. Its link is whatever ERP.store returns for the
        // uploaded bytes.
        ErpStandIn.Upload file = new ErpStandIn.Upload();
        file.fileName = "delivery-note.pdf";
        file.contentType = "application/pdf";
        file.bytes = "%PDF-1.4".getBytes();
        JsonObject attachment = new JsonObject();
        attachment.addProperty("id", ERP.newId());
        attachment.addProperty("documentID", "BSI");
        attachment.addProperty("documentSystemCode", "102");
        attachment.addProperty("fileName", file.fileName);
        attachment.addProperty("description", "Signed delivery note");
        attachment.addProperty("link", ERP.store(file));
        ERP.list("attachments").add(attachment);

        SupplierInvoiceActivity list = openList();
        View sheet = openDetails(list, "BSI/000102");
        String shown = text(sheet);
        // The figures agree as 10 X 25.0 = 250.00, plus 100.00 = 350.00, less 35.00, plus 15.75,
        // giving 330.75.
        for (String expected : new String[]{"Gulf Office Supplies", "Item Invoice", "GOS-7802", "Paper and delivery",
                "ITM0001 - A4 Paper Box", "10 X 25.0", "6002 - Freight Charges", "Total : AED 250.00", "Total : AED 100.00",
                "350.00", "35.00", "15.75", "AED 330.75", "Bob Manager", "Pending", "REFER BACK", "delivery-note.pdf"}) {
            assertTrue(expected + " in " + shown, shown.contains(expected));
        }
        // A confirmed invoice awaiting approval offers REFER BACK but neither EDIT nor DELETE.
        assertFalse(shown.contains("EDIT") || shown.contains("DELETE"));

        // Tapping the file name starts a download service whose intent carries the stored link and
        // the file name.
        tap(sheet, "delivery-note.pdf");
        android.content.Intent download = shadowOf(list).getNextStartedService();
        assertEquals(attachment.get("link").getAsString(), download.getStringExtra("downloadFileURL"));
        assertEquals("delivery-note.pdf", download.getStringExtra("downloadFileName"));
    }

    @Test
    public void notificationOfAnInvoiceOpensItsDetails() {
        logIn("alice", "alice123");
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        // The payload names document BSI and masterID 104. HomeActivity passes it on to the list,
        // which opens the sheet for BSI/000104.
        intent.putExtra("notificationPayload", "{\"id\":7,\"documentID\":\"BSI\",\"documentCode\":\"BSI/000104\",\"masterID\":104}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        SupplierInvoiceActivity list = next(home, SupplierInvoiceActivity.class);
        assertTrue(text(sheet(list, "bsiDetailsDialog")).contains("BSI/000104"));
        // After the sheet opens, the list's intent no longer has masterID, read here with -1 as
        // the default when it is absent.
        assertEquals(-1, list.getIntent().getIntExtra("masterID", -1));
    }
}
