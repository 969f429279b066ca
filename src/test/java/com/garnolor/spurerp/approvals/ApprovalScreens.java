package com.garnolor.spurerp.approvals;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.home.HomeActivity;
import com.garnolor.spurerp.home.approvals.ApprovalsFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.dialog;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the approvals tests share: the list rows, the comment dialog, the started services. */
final class ApprovalScreens {

    private ApprovalScreens() {
    }

    static void assertShows(String shown, String... texts) {
        for (String text : texts) {
            assertTrue(text + " in\n" + shown, shown.contains(text));
        }
    }

    static ApprovalsFragment approvalsTab(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ApprovalsFragment) {
                return (ApprovalsFragment) fragment;
            }
        }
        throw new AssertionError("no Approvals tab");
    }

    /** The list row showing this document number, scrolled into view, or null. */
    static View row(ApprovalsFragment tab, String document) {
        RecyclerView list = tab.getView().findViewById(R.id.rvApprovals);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView code = holder == null ? null : holder.itemView.findViewById(R.id.txtDocumentCode);
            if (code != null && code.getText().toString().equals(document)) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** Opens the document's screen from its row on the Approvals tab, once its details show. */
    static <T extends Activity> T open(HomeActivity home, String document, Class<T> screen) {
        ApprovalsFragment tab = approvalsTab(home);
        waitUntil(() -> row(tab, document) != null);
        row(tab, document).performClick();
        T activity = next(home, screen);
        waitUntil(() -> activity.findViewById(R.id.clButtons).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Types the comment in the open Approve / Refer Back dialog and submits it; gives the dialog. */
    static DialogFragment comment(FragmentManager manager, String comment) {
        DialogFragment[] input = new DialogFragment[1];
        waitUntil(() -> (input[0] = (DialogFragment) manager.findFragmentByTag("inputDialog")) != null && input[0].getView() != null);
        ((EditText) input[0].getView().findViewById(R.id.tietInput)).setText(comment);
        input[0].getView().findViewById(R.id.btnPositive).performClick();
        return input[0];
    }

    /** Taps Approve or Refer Back on a detail screen and submits the comment. */
    static void decide(FragmentActivity screen, boolean approve, String comment) {
        screen.findViewById(approve ? R.id.btnApprove : R.id.btnReferBack).performClick();
        comment(screen.getSupportFragmentManager(), comment);
    }

    /** Taps OK on the MyCustomDialog on top. */
    static void ok(FragmentActivity activity) {
        dialog(activity, "MyCustomDialog").getDialog().findViewById(R.id.btnPositive).performClick();
    }

    /** Runs the services the app started (DownloadService, SendEmailRequestService), as the system would. */
    static void runStartedServices() throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        }
    }

    /** Waits for the e-mail the stand-in was sent about this document, to this address; gives its subject. */
    static String emailSent(String document, String toEmail) throws ClassNotFoundException {
        runStartedServices();
        String[] subject = new String[1];
        waitUntil(() -> {
            synchronized (ERP) {
                for (JsonElement element : ERP.list("sentEmails")) {
                    JsonObject mail = element.getAsJsonObject();
                    if (document.equals(mail.get("documentCode").getAsString()) && toEmail.equals(mail.get("toEmail").getAsString())) {
                        subject[0] = mail.get("subject").getAsString();
                    }
                }
            }
            return subject[0] != null;
        });
        return subject[0];
    }

    /** The document's approval row as the stand-in keeps it. */
    static JsonObject approvalRow(String documentID, int documentAutoID) {
        synchronized (ERP) {
            return erpstandin.CoreEndpoints.approvalOf(ERP, documentID, documentAutoID);
        }
    }
}
