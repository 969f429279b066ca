/*
 * Drives the Approvals tab of the home screen under Robolectric. Each test logs in, waits for a
 * document's row, taps its Approve or Refer Back button and submits the comment dialog. It then
 * checks the result dialog, the e-mail recorded in ERP and the approval rows kept in the shared
 * ERP object. The second test adds copies under new numbers so that the seeded rows it copies are
 * left as they were.
 */
package com.garnolor.spurerp.approvals;

import android.view.View;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.home.HomeActivity;
import com.garnolor.spurerp.home.approvals.ApprovalsFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import erpstandin.CoreEndpoints;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.dialogText;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.texts;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static com.garnolor.spurerp.approvals.ApprovalScreens.approvalRow;
import static com.garnolor.spurerp.approvals.ApprovalScreens.approvalsTab;
import static com.garnolor.spurerp.approvals.ApprovalScreens.comment;
import static com.garnolor.spurerp.approvals.ApprovalScreens.emailSent;
import static com.garnolor.spurerp.approvals.ApprovalScreens.ok;
import static com.garnolor.spurerp.approvals.ApprovalScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApprovalsListTest {

    @Test
    public void approveFromTheRowSendsTheEmailAndRefetchesTheListWithoutIt() throws Exception {
        HomeActivity home = logIn("bob", "bob123");
        ApprovalsFragment tab = approvalsTab(home);
        waitUntil(() -> row(tab, "PRQ/2024/9104") != null);
        assertTrue(texts(row(tab, "PRQ/2024/9104")).containsAll(java.util.Arrays.asList(
                "Alice Employee", "19 May 2024", "Chairs for the meeting room", "Level 1", "AED 780.00")));

        // An empty comment is submitted and the approval still goes through; refer back, in the
        // last test, rejects a blank one.
        row(tab, "PRQ/2024/9104").findViewById(R.id.btnApprove).performClick();
        comment(tab.getChildFragmentManager(), "");
        dialogText(home, "Document (PRQ/2024/9104) approved successfully");
        // emailSent first runs the services the app started and then polls ERP's sentEmails, so
        // the mail only appears once that service has run.
        assertEquals("Purchase Request PRQ/2024/9104 is approved", emailSent("PRQ/2024/9104", "alice@garnolor.example"));
        assertEquals("approved", approvalRow("PRQ", 9104).get("status").getAsString());
        // The approval is checked in two places: the approval row, and the approvalsOtherDocuments
        // row with the same auto ID 9104.
        assertEquals("approved", ERP.find("approvalsOtherDocuments", "documentAutoID", 9104).get("status").getAsString());

        // After OK, the row must vanish while JV/2024/9102 still shows, so the list was fetched
        // again rather than just emptied.
        ok(home);
        waitUntil(() -> row(tab, "PRQ/2024/9104") == null && row(tab, "JV/2024/9102") != null);
    }

    @Test
    public void seededRowsWithNoOwnerDocumentAreApprovedAndARefusedDecisionStoresNothing() {
        // Copies of the seeded PO and BSI rows, so that the seeded ones stay for the other tests.
        JsonObject po = approvalRow("PO", 8004).deepCopy();
        // New auto IDs and numbers keep the copies apart from the seeded 8004 and 8003 rows, which
        // stay untouched.
        po.addProperty("documentAutoID", 9907);
        po.addProperty("document", "PO009907");
        JsonObject bsi = approvalRow("BSI", 8003).deepCopy();
        bsi.addProperty("documentAutoID", 9908);
        bsi.addProperty("document", "BSI009908");
        // The third copy differs from the PO copy only by lacking noOwnerDocument, so its approval
        // takes the other path.
        JsonObject unowned = po.deepCopy();
        unowned.remove("noOwnerDocument");
        unowned.addProperty("documentAutoID", 9909);
        unowned.addProperty("document", "PO009909");
        // The rows go into ERP before logging in, so the tab's first fetch already lists them.
        ERP.list("approvals").add(po);
        ERP.list("approvals").add(bsi);
        ERP.list("approvals").add(unowned);
        HomeActivity home = logIn("bob", "bob123");
        ApprovalsFragment tab = approvalsTab(home);
        // Each row must leave the list before the next one is approved, so every dialog and
        // refetch belongs to a single document.
        for (String document : new String[]{"PO009907", "BSI009908"}) {
            waitUntil(() -> row(tab, document) != null);
            row(tab, document).findViewById(R.id.btnApprove).performClick();
            comment(tab.getChildFragmentManager(), "");
            dialogText(home, "Document (" + document + ") approved successfully");
            ok(home);
            waitUntil(() -> row(tab, document) == null);
        }

        // A snapshot is taken before the refused decision, so the later comparison shows that no
        // field of the row changed, not only its status.
        JsonObject before = unowned.deepCopy();
        row(tab, "PO009909").findViewById(R.id.btnApprove).performClick();
        comment(tab.getChildFragmentManager(), "");
        dialogText(home, "No record found.");
        assertEquals(before, approvalRow("PO", 9909));
        CoreEndpoints.withdraw(ERP, "PO", 9909);
    }

    @Test
    public void referBackFromTheRowAsksForAComment() {
        HomeActivity home = logIn("bob", "bob123");
        ApprovalsFragment tab = approvalsTab(home);
        waitUntil(() -> row(tab, "JV/2024/9102") != null);
        row(tab, "JV/2024/9102").findViewById(R.id.btnReferBack).performClick();
        // The comment is a single space. It counts as empty, so the returned dialog's view carries
        // the field error.
        View input = comment(tab.getChildFragmentManager(), " ").getView();
        assertEquals("This field is required", String.valueOf(((TextInputLayout) input.findViewById(R.id.tilInput)).getError()));
        // The row is still pending, so nothing was stored for the blank comment.
        assertEquals("pending", approvalRow("JV", 9102).get("status").getAsString());
    }
}
