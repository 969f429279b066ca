package com.garnolor.spurerp;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garnolor.spurerp.home.HomeActivity;
import com.garnolor.spurerp.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import erpstandin.ErpStandIn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The one ERP stand-in of the test JVM, logging in through the real screens, and waiting on the looper. */
public final class TestSupport {

    public static final ErpStandIn ERP = startStandIn();

    private TestSupport() {
    }

    private static ErpStandIn startStandIn() {
        // The host's part: on a device Retrofit sees Android's VM and answers on the main looper.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Also the host's part, which Robolectric leaves out here: create the content providers
            // that the manifest declares (Picasso's gives Picasso.get() its context).
            android.content.Context app = RuntimeEnvironment.getApplication();
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
            ErpStandIn erp = new ErpStandIn();
            erp.start(0);
            System.setProperty("spurerp.baseUrl", erp.baseUrl());
            return erp;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, advancing its clock, until the condition holds (the stand-in answers on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        ShadowLooper looper = shadowOf(getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            looper.idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        looper.idle();
    }

    /** Installs a viewer app for the content Uris the app opens with ACTION_VIEW, as a device has one. */
    public static void installViewer() {
        android.content.ComponentName viewer = new android.content.ComponentName("com.example.viewer", "com.example.viewer.ViewActivity");
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(viewer);
        for (String type : new String[]{null, "*/*"}) {
            android.content.IntentFilter filter = new android.content.IntentFilter(android.content.Intent.ACTION_VIEW);
            filter.addCategory(android.content.Intent.CATEGORY_DEFAULT);
            filter.addDataScheme("content");
            if (type != null) {
                try {
                    filter.addDataType(type);
                } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
                    throw new IllegalStateException(e);
                }
            }
            packages.addIntentFilterForActivity(viewer, filter);
        }
    }

    /** Types the credentials on a new login screen and taps Login. */
    public static LoginActivity typeLogin(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.tietUsername)).setText(username);
        ((EditText) login.findViewById(R.id.tietPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /** Logs in through the login screen and returns the home screen it opens. */
    public static HomeActivity logIn(String username, String password) {
        forgetFileProviderRoots();
        return next(typeLogin(username, password), HomeActivity.class);
    }

    /**
     * FileProvider keeps the roots it first read in a static cache, made with the folders of the JVM's
     * first test; each Robolectric test has folders of its own.
     */
    private static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the activity that the given one starts next, and builds it from that intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        android.content.Intent[] started = new android.content.Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertTrue(started[0].getComponent().getClassName(), started[0].getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Every text shown under a view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    public static String screenText(Activity activity) {
        return String.join("\n", texts(activity.getWindow().getDecorView()));
    }

    /** The texts of the MyCustomDialog the activity shows, once they hold the expected text. */
    public static String dialogText(FragmentActivity activity, String expected) {
        String[] text = {""};
        waitUntil(() -> {
            DialogFragment dialog = dialog(activity, "MyCustomDialog");
            text[0] = dialog == null || dialog.getDialog() == null ? "" : String.join("\n", texts(dialog.getDialog().getWindow().getDecorView()));
            return text[0].contains(expected);
        });
        return text[0];
    }

    /** The dialog fragment on top of an activity with the given tag, or null. */
    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
    }
}
