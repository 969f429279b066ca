/*
 * Robolectric tests that log in through TestSupport and then drive HomeActivity. They check that
 * the bottom navigation and the ViewPager stay in step, and that the approvals badge matches the
 * fetched list. They also check that logout clears stored data and the server session, and that a
 * notification payload picks a tab and a screen. The third test logs in first and then builds
 * fresh activities with open, so those activities start from the stored login.
 */
package com.garnolor.spurerp.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.approvals.leave_approval.LeaveApprovalActivity;
import com.garnolor.spurerp.documents.supplier_invoice.SupplierInvoiceActivity;
import com.garnolor.spurerp.login.LoginActivity;
import com.garnolor.spurerp.network.ServiceGenerator;
import com.garnolor.spurerp.sharedprefs.SharedPrefsHandler;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.answer;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void tabsFollowTheBottomNavigationAndTheBadgeShowsTheFetchedCount() {
        HomeActivity home = logIn("bob", "bob123");
        BottomNavigationView navigation = home.findViewById(R.id.navigationView);
        ViewPager pager = home.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, home.findViewById(R.id.imgLogout).getVisibility());
        RecyclerView list = home.findViewById(R.id.rvApprovals);
        // The badge and the list both fill asynchronously, so the test waits for both before
        // comparing them.
        waitUntil(() -> navigation.getBadge(R.id.navigation_approvals) != null && list.getAdapter().getItemCount() > 0);
        // The list holds one "All Approvals" header above the rows it fetched.
        assertEquals(list.getAdapter().getItemCount() - 1, navigation.getBadge(R.id.navigation_approvals).getNumber());

        home.findViewById(R.id.navigation_approvals).performClick();
        waitUntil(() -> pager.getCurrentItem() == 0 && home.findViewById(R.id.imgLogout).getVisibility() != View.VISIBLE);
        pager.setCurrentItem(1);
        waitUntil(() -> navigation.getSelectedItemId() == R.id.navigation_profile);
        assertEquals(View.VISIBLE, home.findViewById(R.id.imgLogout).getVisibility());
    }

    @Test
    public void logOutClearsTheStoredDataAndOpensLogin() throws Exception {
        HomeActivity home = logIn("alice", "alice123");
        // The token is read before logout because the login data is null afterwards, and the token
        // is still needed to check the server's sessions.
        String token = SharedPrefsHandler.getLoginData().getToken();
        home.findViewById(R.id.imgLogout).performClick();
        // The confirmation dialog is matched by its message and answered with its "Yes" button.
        answer(home, "Do you really want to logout?", "Yes");
        next(home, LoginActivity.class);
        assertTrue(home.isFinishing());
        assertNull(SharedPrefsHandler.getLoginData());
        assertNull(SharedPrefsHandler.getProfileData());
        assertFalse(ERP.sessions().containsKey(token));

        // A later request through the app's client carries no token.
        String[] sent = {"unsent"};
        // The client is built from the app's own Retrofit client so its interceptors still apply.
        // A network interceptor sees the request exactly as it is sent.
        OkHttpClient client = ((OkHttpClient) ServiceGenerator.retrofit().callFactory()).newBuilder()
                .addNetworkInterceptor(chain -> {
                    sent[0] = chain.request().header("SME-API-KEY");
                    return chain.proceed(chain.request());
                }).build();
        try (okhttp3.Response later = client.newCall(new Request.Builder().url(ERP.baseUrl() + "profile").build()).execute()) {
            // A 401 shows the server now rejects the call without a valid token.
            assertEquals(401, later.code());
        }
        assertNull(sent[0]);
    }

    @Test
    public void aNotificationSelectsItsTabAndOpensTheScreenItsIdNames() {
        logIn("bob", "bob123");
        // A payload with documentID "LA" must select the approvals tab (page 0) and start
        // LeaveApprovalActivity, with masterID 9001 passed on as documentAutoID.
        HomeActivity home = open("{\"id\":1,\"documentCode\":\"LA000901\",\"documentID\":\"LA\",\"masterID\":9001}");
        assertEquals(R.id.navigation_approvals, ((BottomNavigationView) home.findViewById(R.id.navigationView)).getSelectedItemId());
        assertEquals(0, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(LeaveApprovalActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(9001, started.getIntExtra("documentAutoID", -1));
        assertEquals("LA000901", started.getStringExtra("documentCode"));
        assertEquals("LA", started.getStringExtra("documentID"));

        // A "BSI" payload instead selects the profile tab and starts SupplierInvoiceActivity,
        // which receives masterID 9003 under the key "masterID".
        home = open("{\"id\":7,\"documentCode\":\"BSI000903\",\"documentID\":\"BSI\",\"masterID\":9003}");
        assertEquals(R.id.navigation_profile, ((BottomNavigationView) home.findViewById(R.id.navigationView)).getSelectedItemId());
        started = shadowOf(home).getNextStartedActivity();
        assertEquals(SupplierInvoiceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(9003, started.getIntExtra("masterID", -1));
    }

    /** Starts home as a tapped push notification does. */
    private static HomeActivity open(String payload) {
        // setup() runs create, start and resume, so the payload is handled just as on a launch
        // from the notification.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeActivity.class);
        return Robolectric.buildActivity(HomeActivity.class, intent.putExtra("notificationPayload", payload)).setup().get();
    }
}
