/*
 * Logs in, taps the profile header on home and checks that ProfileActivity shows the stored user's
 * name and designation, followed by five labelled details in order.
 */
package com.garnolor.spurerp.profile;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.texts;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProfileActivityTest {

    @Test
    public void profileHeaderOpensTheDetailsOfTheStoredProfile() {
        HomeActivity home = logIn("alice", "alice123");
        home.findViewById(R.id.clProfileHeader).performClick();
        ProfileActivity profile = next(home, ProfileActivity.class);
        // Ten texts are five label and value pairs; waiting for all ten means every row is bound
        // before the assertions read them.
        waitUntil(() -> texts(profile.findViewById(R.id.rvProfileDetails)).size() == 10);
        assertEquals(Arrays.asList("Alice Employee", "Accountant"),
                Arrays.asList(texts(profile.findViewById(R.id.txtUserFullName)).get(0), texts(profile.findViewById(R.id.txtDesignation)).get(0)));
        assertEquals(Arrays.asList("Employee Code", "EMP-100", "Company", "Garnolor Trading LLC", "Date Joined", "10 Mar 2019",
                "Email", "alice@garnolor.example", "Mobile", "+971 50 100 1000"), texts(profile.findViewById(R.id.rvProfileDetails)));
    }
}
