/*
 * Reads a purchase order, a journal voucher and a supplier payment on the tabbed document approval
 * screen, each opened from its row on the Approvals tab. The tabs helper pages through the
 * ViewPager and flattens each page into its title plus the texts it shows, and the tests match
 * those pieces. One test then approves the order. Another opens an attachment by running the
 * download service the app starts and catching the view intent that follows.
 */
package com.garnolor.spurerp.approvals;

import android.content.Intent;
import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.approvals.document_approval.other_approvals.DocumentApprovalActivityNew;
import com.garnolor.spurerp.commons.TabPagerAdapter;
import com.garnolor.spurerp.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.garnolor.spurerp.TestSupport.installViewer;
import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.dialogText;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.texts;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static com.garnolor.spurerp.approvals.ApprovalScreens.assertShows;
import static com.garnolor.spurerp.approvals.ApprovalScreens.decide;
import static com.garnolor.spurerp.approvals.ApprovalScreens.emailSent;
import static com.garnolor.spurerp.approvals.ApprovalScreens.open;
import static com.garnolor.spurerp.approvals.ApprovalScreens.runStartedServices;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// A tall screen, so that each tab lays out all its rows.
@Config(qualifiers = "h1000dp")
@RunWith(RobolectricTestRunner.class)
public class DocumentApprovalTest {

    /** The tab titles, each followed by the texts its page shows. */
    private static List<String> tabs(DocumentApprovalActivityNew screen) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        TabPagerAdapter adapter = (TabPagerAdapter) pager.getAdapter();
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Selecting the page first makes the pager create its fragment, and the loop then
            // waits for that fragment's view. This relies on getItem returning the same fragment
            // the pager shows.
            pager.setCurrentItem(i);
            Fragment page = adapter.getItem(i);
            waitUntil(() -> page.getView() != null);
            // Texts are joined with " | ", so a label and its value read as "Name | value", the
            // form the assertions use.
            tabs.add(adapter.getPageTitle(i) + ": " + String.join(" | ", texts(page.getView())));
        }
        return tabs;
    }

    @Test
    public void approveAPurchaseOrderAfterReadingItsTabs() throws Exception {
        HomeActivity home = logIn("bob", "bob123");
        DocumentApprovalActivityNew order = open(home, "PO/2024/9101", DocumentApprovalActivityNew.class);
        assertEquals("Purchase Order", order.getTitle().toString());
        List<String> tabs = tabs(order);
        // A purchase order has five tabs, the voucher below two and the payment three, so the tab
        // count depends on the document type.
        assertEquals(5, tabs.size());
        // The header total works out as items 6,480.00 + tax 295.30 + charges 50.00 − discount
        // 324.00 = 6,501.30.
        assertShows(tabs.get(0), "Information: ", "Name | Gulf Computers LLC", "Address | Al Quoz, Dubai", "Document Date | 16 May 2024",
                "Segment | FIN", "Currency | AED", "Confirmed By | Alice Employee", "Confirmed On | 16 May 2024",
                "Narration | Laptops for the finance team", "Warehouse | Main Store", "AED 6,501.30", "quotation.txt");
        // Line amounts: 2 × 3,000.00 = 6,000.00, plus 300.00 tax gives 6,300.00. A 10% discount of
        // 20.00 leaves the bag at 180.00. Together they come to 6,480.00.
        assertShows(tabs.get(1), "Item Details: ", "ITM-201", "Laptop 14 inch", "Nos", "2.0 X 3000.0", "Tax - 300.00", "6,300.00",
                "Laptop Bag", "Discount - (10.00%) 20.00", "180.00", "AED 6,480.00");
        // Tax applies to items less their own tax, plus taxable charges, less discounts: 6000 + 180 + 50 - 324 = 5906.
        assertShows(tabs.get(2), "Tax Details: ", "Value Added Tax", "5.00%", "295.30", "AED 295.30");
        // The volume discount is 5% of the 6,480.00 item total, which is 324.00.
        assertShows(tabs.get(3), "Discount Details: ", "Volume discount", "5.00%", "324.00", "AED 324.00");
        assertShows(tabs.get(4), "Extra Charges Details: ", "Delivery", "50.00", "AED 50.00");

        // This time a comment is typed before submitting. The order's status is then read from
        // approvalsOtherDocuments by auto ID 9101.
        decide(order, true, "Within budget");
        dialogText(order, "Document (PO/2024/9101) approved successfully");
        assertEquals("Purchase Order PO/2024/9101 is approved", emailSent("PO/2024/9101", "alice@garnolor.example"));
        assertEquals("approved", ERP.find("approvalsOtherDocuments", "documentAutoID", 9101).get("status").getAsString());
    }

    @Test
    public void journalVoucherShowsDebitsAndCreditsAndAPaymentItsAdvanceAndMergedDocuments() {
        HomeActivity home = logIn("bob", "bob123");
        List<String> voucher = tabs(open(home, "JV/2024/9102", DocumentApprovalActivityNew.class));
        // Only the second tab, GL Details, is checked. Debits and credits both total 12,000.00, so
        // the voucher balances.
        assertEquals(2, voucher.size());
        assertShows(voucher.get(1), "GL Details: ", "6200 - Rent Expense", "Office rent May", "Debit - 12,000.00", "Credit - 0.00",
                "2100 - Accrued Rent", "Credit - 12,000.00", "Debit Total - AED 12,000.00", "Credit Total - AED 12,000.00");

        List<String> payment = tabs(open(home, "SP/2024/9103", DocumentApprovalActivityNew.class));
        assertEquals(3, payment.size());
        // The payment's 2,300.00 equals the 1,800.00 of merged documents plus the 500.00 advance.
        assertShows(payment.get(0), "From Bank | Emirates Bank - Current", "Cheque No | 000457", "Cheque Date | 20 May 2024", "AED 2,300.00");
        assertShows(payment.get(1), "Advance Details: ", "Advance for June order", "500.00", "AED 500.00");
        assertShows(payment.get(2), "Document Details: ", "BSI/2024/0071", "02 May 2024", "Ref : DS-5480", "1,200.00",
                "BSI/2024/0075", "AED 1,800.00");
    }

    @Test
    public void attachmentIsDownloadedAndOpened() throws Exception {
        // This is set up before logging in. The attachment ends in an ACTION_VIEW intent, which
        // the test reads below.
        installViewer();
        HomeActivity home = logIn("bob", "bob123");
        DocumentApprovalActivityNew payment = open(home, "SP/2024/9103", DocumentApprovalActivityNew.class);
        // The attachment list sits on the Information page, the pager's first item.
        Fragment information = ((TabPagerAdapter) ((ViewPager) payment.findViewById(R.id.viewPager)).getAdapter()).getItem(0);
        RecyclerView attachments = information.getView().findViewById(R.id.rvAttachments);
        waitUntil(() -> attachments.findViewHolderForAdapterPosition(0) != null);
        attachments.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click only starts the download service. Robolectric does not run started services
        // itself, so runStartedServices creates and runs it here.
        runStartedServices();

        Intent[] opened = new Intent[1];
        // The app's view intent is recorded on the application's shadow, so that is polled until
        // an activity start appears.
        waitUntil(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals("remittance-advice.txt", opened[0].getData().getLastPathSegment());
        // The file must land in the app's external Downloads directory under the attachment's name
        // and hold exactly the expected single line.
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "remittance-advice.txt");
        assertEquals(Arrays.asList("Paid BSI/2024/0071 and BSI/2024/0075 by cheque 000457."), Files.readAllLines(saved.toPath()));
    }
}
