package com.garnolor.spurerp.approvals;

import android.view.View;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.home.HomeActivity;
import com.garnolor.spurerp.home.approvals.ApprovalsFragment;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

        row(tab, "PRQ/2024/9104").findViewById(R.id.btnApprove).performClick();
        comment(tab.getChildFragmentManager(), "");
        dialogText(home, "Document (PRQ/2024/9104) approved successfully");
        assertEquals("Purchase Request PRQ/2024/9104 is approved", emailSent("PRQ/2024/9104", "alice@garnolor.example"));
        assertEquals("approved", approvalRow("PRQ", 9104).get("status").getAsString());
        assertEquals("approved", ERP.find("approvalsOtherDocuments", "documentAutoID", 9104).get("status").getAsString());

        ok(home);
        waitUntil(() -> row(tab, "PRQ/2024/9104") == null && row(tab, "JV/2024/9102") != null);
    }

    @Test
    public void referBackFromTheRowAsksForAComment() {
        HomeActivity home = logIn("bob", "bob123");
        ApprovalsFragment tab = approvalsTab(home);
        waitUntil(() -> row(tab, "JV/2024/9102") != null);
        row(tab, "JV/2024/9102").findViewById(R.id.btnReferBack).performClick();
        View input = comment(tab.getChildFragmentManager(), " ").getView();
        assertEquals("This field is required", String.valueOf(((TextInputLayout) input.findViewById(R.id.tilInput)).getError()));
        assertEquals("pending", approvalRow("JV", 9102).get("status").getAsString());
    }
}
