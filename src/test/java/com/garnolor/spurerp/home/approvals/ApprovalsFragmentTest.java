/*
 * Robolectric tests for the approvals tab of HomeActivity. They compare the list with the server's
 * approvals for the logged-in approver, check grouping by date and by type, a pull to refresh, the
 * empty message, and which screen each row tap opens. The helpers find a row by its document code,
 * the ApprovalsFragment, and the header rows, which are rows with a single text. The very tall
 * screen qualifier lets the RecyclerView lay out every row as a child view, which row's child scan
 * depends on.
 */
package com.garnolor.spurerp.home.approvals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.approvals.document_approval.other_approvals.DocumentApprovalActivityNew;
import com.garnolor.spurerp.approvals.document_approval.supplier_invoice.SupplierInvoiceApprovalActivity;
import com.garnolor.spurerp.approvals.expense_claim_approval.ExpenseClaimApprovalActivity;
import com.garnolor.spurerp.approvals.leave_approval.LeaveApprovalActivity;
import com.garnolor.spurerp.home.HomeActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import erpstandin.CoreEndpoints;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.rows;
import static com.garnolor.spurerp.TestSupport.texts;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h8000dp")
public class ApprovalsFragmentTest {

    /** Logs in and opens the approvals tab; waits until the list (or its empty message) shows. */
    private static HomeActivity approvalsTab(String user, String password) {
        HomeActivity home = logIn(user, password);
        home.findViewById(R.id.navigation_approvals).performClick();
        // Either condition ends the wait, because an empty list never gets rows and shows its
        // message instead.
        waitUntil(() -> rows(home.findViewById(R.id.rvApprovals)).size() > 0 || home.findViewById(R.id.txtNoRecordsFound).getVisibility() == View.VISIBLE);
        return home;
    }

    private static View row(HomeActivity home, String documentCode) {
        RecyclerView list = home.findViewById(R.id.rvApprovals);
        // Only attached child views are searched, so a row scrolled off screen would count as not
        // shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(documentCode)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(documentCode + " not shown");
    }

    private static ApprovalsFragment fragment(HomeActivity home) {
        for (androidx.fragment.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ApprovalsFragment) {
                return (ApprovalsFragment) fragment;
            }
        }
        throw new AssertionError("no approvals tab");
    }

    private static List<String> headers(HomeActivity home) {
        List<String> headers = new ArrayList<>();
        for (List<String> row : rows(home.findViewById(R.id.rvApprovals))) {
            // A header row carries exactly one text, for example "All Approvals". Data rows carry
            // several.
            if (row.size() == 1) {
                headers.add(row.get(0));
            }
        }
        return headers;
    }

    @Test
    public void listIsFetchedOnResumeAndOnRefreshAndGroupedByDateOrType() {
        HomeActivity home = approvalsTab("bob", "bob123");
        // The expected count is every pending approval whose approver at its current level is
        // E200. The level is 1-based, so level 2 with approverEmpIDs ["E100","E200"] reads index
        // 1, "E200", and counts 1.
        int waiting = 0;
        for (JsonElement row : ERP.list("approvals")) {
            JsonObject approval = row.getAsJsonObject();
            waiting += "pending".equals(approval.get("status").getAsString()) && approval.get("approverEmpIDs").getAsJsonArray()
                    .get(approval.get("level").getAsInt() - 1).getAsString().equals("E200") ? 1 : 0;
        }
        // The extra 1 is the single "All Approvals" header above the rows.
        assertEquals(waiting + 1, rows(home.findViewById(R.id.rvApprovals)).size());
        assertEquals(Arrays.asList("All Approvals"), headers(home));
        // The first six texts come in this order: code, date, employee, narration, level, then
        // currency and amount.
        assertEquals(Arrays.asList("EC000902", "06 May 2024", "Alice Employee", "Client visit taxi fares", "Level 1", "AED 185.50"),
                texts(row(home, "EC000902")).subList(0, 6));
        assertTrue(texts(row(home, "PO000904")).contains("No Narration"));

        // Grouping by date adds one header per distinct date, so more than one header means the
        // regrouping has shown.
        home.findViewById(R.id.mbDate).performClick();
        waitUntil(() -> headers(home).size() > 1);
        assertTrue(headers(home).containsAll(Arrays.asList("06 May 2024", "03 May 2024")));
        home.findViewById(R.id.mbType).performClick();
        waitUntil(() -> headers(home).contains("Purchase Order"));
        assertTrue(headers(home).containsAll(Arrays.asList("Leave Application", "Expense Claim", "Supplier Invoice", "Purchase Order")));

        // A document confirmed meanwhile shows after a pull to refresh.
        JsonObject added = CoreEndpoints.approvalOf(ERP, "EC", 8002).deepCopy();
        added.addProperty("documentAutoID", 9906);
        added.addProperty("document", "EC009906");
        ERP.list("approvals").add(added);
        // The finally block withdraws the added approval even if an assertion fails, so later
        // tests see the original list.
        try {
            SwipeRefreshLayout swipe = home.findViewById(R.id.swipeRefresh);
            // Setting refreshing by hand stands for the pull gesture. The fetch started by
            // onRefresh must clear it again.
            swipe.setRefreshing(true);
            fragment(home).onRefresh();
            waitUntil(() -> texts(home.findViewById(R.id.rvApprovals)).contains("EC009906"));
            assertFalse(swipe.isRefreshing());
        } finally {
            CoreEndpoints.withdraw(ERP, "EC", 9906);
        }
    }

    @Test
    public void emptyListShowsItsMessage() {
        HomeActivity home = approvalsTab("alice", "alice123");
        // alice is the approver of none of the pending approvals, so no rows are shown.
        assertEquals(0, rows(home.findViewById(R.id.rvApprovals)).size());
        assertEquals("No records found", String.join("", texts(home.findViewById(R.id.txtNoRecordsFound))));
    }

    @Test
    public void tappingARowOpensTheScreenItsTypeNames() {
        HomeActivity home = approvalsTab("bob", "bob123");
        // Each case lists the row's code, the expected activity, documentAutoID, documentID, and
        // the document name it should pass on.
        Object[][] cases = {
                {"LA000901", LeaveApprovalActivity.class, 8001, "LA", "Leave Application"},
                {"EC000902", ExpenseClaimApprovalActivity.class, 8002, "EC", "Expense Claim"},
                {"BSI000903", SupplierInvoiceApprovalActivity.class, 8003, "BSI", "Supplier Invoice"},
                {"PO000904", DocumentApprovalActivityNew.class, 8004, "PO", "Purchase Order"}};
        for (Object[] c : cases) {
            row(home, (String) c[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // the start caused by its own tap.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), started.getComponent().getClassName());
            assertEquals(c[2], started.getIntExtra("documentAutoID", -1));
            assertEquals(c[0], started.getStringExtra("documentCode"));
            assertEquals(c[3], started.getStringExtra("documentID"));
            assertEquals(c[4], started.getStringExtra("document"));
        }
    }
}
