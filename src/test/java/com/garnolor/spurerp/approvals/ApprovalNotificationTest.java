package com.garnolor.spurerp.approvals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.approvals.document_approval.other_approvals.DocumentApprovalActivityNew;
import com.garnolor.spurerp.approvals.leave_approval.LeaveApprovalActivity;
import com.garnolor.spurerp.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.garnolor.spurerp.TestSupport.dialogText;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.approvals.ApprovalScreens.decide;
import static com.garnolor.spurerp.approvals.ApprovalScreens.open;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ApprovalNotificationTest {

    /** The approval screen that a tapped notification opens through the home screen. */
    private static <T extends Activity> T notified(String payload, Class<T> screen) {
        // HomeActivity reads the payload from the "notificationPayload" extra and starts the
        // approval screen itself. next() waits for that start and asserts that the started class
        // is screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("notificationPayload", payload);
        return next(Robolectric.buildActivity(HomeActivity.class, intent).setup().get(), screen);
    }

    @Test
    public void aDocumentWithNoApprovalAndAStaleDecisionShowTheStandInsMessage() {
        HomeActivity home = logIn("bob", "bob123");
        LeaveApprovalActivity none = notified("{\"id\":1,\"documentCode\":\"LA/2024/0001\",\"documentID\":\"LA\",\"masterID\":1}", LeaveApprovalActivity.class);
        dialogText(none, "This document is not in the approvals.");
        // The test expects INVISIBLE, not GONE, so the hidden buttons still keep their space in
        // the layout.
        assertEquals(View.INVISIBLE, none.findViewById(R.id.clButtons).getVisibility());

        // The same document open twice: approved on the second screen, then again on the first.
        DocumentApprovalActivityNew first = open(home, "DO/2024/9105", DocumentApprovalActivityNew.class);
        DocumentApprovalActivityNew second = open(home, "DO/2024/9105", DocumentApprovalActivityNew.class);
        decide(second, true, "");
        dialogText(second, "Document (DO/2024/9105) approved successfully");
        decide(first, true, "");
        dialogText(first, "This document is not waiting for your approval.");
    }
}
