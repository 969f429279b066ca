/*
 * Opens an expense claim and a supplier invoice from the Approvals tab and checks the texts each
 * detail screen shows. It then refers the claim back and approves the invoice, checking the result
 * dialog, the e-mail to the document's owner and the stored approval status.
 */
package com.garnolor.spurerp.approvals;

import com.garnolor.spurerp.approvals.document_approval.supplier_invoice.SupplierInvoiceApprovalActivity;
import com.garnolor.spurerp.approvals.expense_claim_approval.ExpenseClaimApprovalActivity;
import com.garnolor.spurerp.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.garnolor.spurerp.TestSupport.dialogText;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.screenText;
import static com.garnolor.spurerp.approvals.ApprovalScreens.approvalRow;
import static com.garnolor.spurerp.approvals.ApprovalScreens.assertShows;
import static com.garnolor.spurerp.approvals.ApprovalScreens.decide;
import static com.garnolor.spurerp.approvals.ApprovalScreens.emailSent;
import static com.garnolor.spurerp.approvals.ApprovalScreens.open;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ClaimAndInvoiceApprovalTest {

    @Test
    public void referBackAnExpenseClaimWithItsLinesAndAttachments() throws Exception {
        HomeActivity home = logIn("bob", "bob123");
        ExpenseClaimApprovalActivity claim = open(home, "EC/2024/9003", ExpenseClaimApprovalActivity.class);
        // The claim lines add up: 150.00 plus 300.00 gives the 450.00 total.
        assertShows(screenText(claim), "Expense Claim", "EC/2024/9003", "Alice Employee", "EMP-100", "Confirmed On : 14 May 2024",
                "Taxi to client office", "Travel", "Ref : TX-881", "AED 150.00", "Lunch with client", "Meals", "AED 300.00", "AED 450.00",
                "taxi-receipt.txt", "Taxi receipt");
        // The claim screen sends status 0 to refer back.
        decide(claim, false, "Attach the lunch receipt");
        dialogText(claim, "Expense claim referred back successfully");
        // The e-mail goes to the claimant's address, not to the approver who decided.
        assertEquals("Expense Claim EC/2024/9003 is referred back", emailSent("EC/2024/9003", "alice@garnolor.example"));
        // The claim's row is found by document ID EC and auto ID 9003, the number in its code.
        assertEquals("referred back", approvalRow("EC", 9003).get("status").getAsString());
    }

    @Test
    public void approveASupplierInvoiceWithItsLinesTaxAndTotals() throws Exception {
        HomeActivity home = logIn("bob", "bob123");
        SupplierInvoiceApprovalActivity invoice = open(home, "BSI/2024/9004", SupplierInvoiceApprovalActivity.class);
        // The figures agree: 1,000.00 + 200.00 + 300.00 = 1,500.00, less 150.00 leaves 1,350.00,
        // 5% of that is 67.50, and 1,350.00 + 67.50 = 1,417.50, the total shown.
        assertShows(screenText(invoice), "Supplier Invoice", "BSI/2024/9004", "Desert Stationery Co.", "14 Jun 2024", "DS-5521", "12 May 2024",
                "May supplies", "Created on 13 May 2024", "Confirmed on 15 May 2024",
                "ITM-011 - A4 Paper Ream", "A4 paper", "Ream", "50 X 20.0", "6100 - Freight Expense", "Delivery", "ITM-012 - Toner Cartridge",
                "1,000.00", "200.00", "300.00", "1,500.00", "150.00", "67.50", "AED 1,417.50", "invoice-DS-5521.txt");
        // An empty comment is enough to approve.
        decide(invoice, true, "");
        dialogText(invoice, "Supplier invoice approved successfully");
        assertEquals("Supplier Invoice BSI/2024/9004 is approved", emailSent("BSI/2024/9004", "alice@garnolor.example"));
        // The status is read back from ERP, so the test shows the decision was stored and not only
        // reported by the dialog.
        assertEquals("approved", approvalRow("BSI", 9004).get("status").getAsString());
    }
}
