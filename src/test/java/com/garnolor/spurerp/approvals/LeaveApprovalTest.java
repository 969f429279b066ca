/*
 * Approves a leave application and refers back a leave cancellation from their detail screens.
 * Each step checks the texts shown, the result dialog, who gets the e-mail and how the approval
 * row changes. The second document is opened from the same home screen once the first screen is
 * finishing.
 */
package com.garnolor.spurerp.approvals;

import com.garnolor.spurerp.approvals.leave_approval.LeaveApprovalActivity;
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
import static com.garnolor.spurerp.approvals.ApprovalScreens.ok;
import static com.garnolor.spurerp.approvals.ApprovalScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LeaveApprovalTest {

    @Test
    public void approveALeaveApplicationAndReferBackALeaveCancellation() throws Exception {
        HomeActivity home = logIn("bob", "bob123");
        LeaveApprovalActivity leave = open(home, "LA/2024/9001", LeaveApprovalActivity.class);
        // The balance figures fit: 20 less 3 leaves 17.
        assertShows(screenText(leave), "Leave Application", "LA/2024/9001", "Alice Employee", "EMP-100", "Family trip", "Created On : 02 May 2024",
                "Confirmed On : 03 May 2024", "Annual Leave", "20", "3", "17", "10 Jun 2024", "12 Jun 2024", "Carol Director", "flight-ticket.txt");
        decide(leave, true, "Enjoy");
        dialogText(leave, "Leave application approved successfully");
        // Bob is level 1 of 2: the leave now waits for Carol, who is told so.
        assertEquals("Leave Application LA/2024/9001 waits for your approval", emailSent("LA/2024/9001", "carol@garnolor.example"));
        // Instead of a status, the row's level moves from 1 to 2.
        assertEquals(2, approvalRow("LA", 9001).get("level").getAsInt());
        // Tapping OK on the result dialog closes the approval screen.
        ok(leave);
        assertTrue(leave.isFinishing());

        LeaveApprovalActivity cancellation = open(home, "LA/2024/9002", LeaveApprovalActivity.class);
        // This is a half-day cancellation: it shows 0.5 and 9.5 along with No Attachments.
        assertShows(screenText(cancellation), "Leave Cancellation", "Sick Leave", "20 May 2024", "Morning", "No Attachments", "0.5", "9.5");
        decide(cancellation, false, "Keep the leave");
        dialogText(cancellation, "Leave cancellation referred back successfully");
        assertEquals("Leave Cancellation LA/2024/9002 is referred back", emailSent("LA/2024/9002", "alice@garnolor.example"));
        // The cancellation's row is stored under document ID LAC, not the LA of its code.
        assertEquals("referred back", approvalRow("LAC", 9002).get("status").getAsString());
    }
}
