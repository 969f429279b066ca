package com.garnolor.spurerp;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.spurerp.home.HomeActivity;
import com.garnolor.spurerp.login.LoginActivity;
import com.garnolor.spurerp.network.ServiceGenerator;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import erpstandin.ErpStandIn;
import okhttp3.OkHttpClient;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The one ERP stand-in of the test JVM, logging in through the real screens, waiting on the looper, and driving screens. */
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

    /** Waits until no call to the stand-in is running, then handles the replies they posted. */
    public static void waitForReplies() {
        waitUntil(() -> ((OkHttpClient) ServiceGenerator.retrofit().callFactory()).dispatcher().runningCallsCount() == 0);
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
        lastStarted = Robolectric.buildActivity(type, started[0]).setup();
        return type.cast(lastStarted.get());
    }

    /** The lifecycle of the screen that next() opened last, to stop or recreate it as the system does. */
    public static ActivityController<?> lastStarted;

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

    /** Every text shown under a view, one a line. */
    public static String text(View root) {
        return String.join("\n", texts(root));
    }

    public static String screenText(Activity activity) {
        return text(activity.getWindow().getDecorView());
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

    /** The first visible view under root that matches, or null. */
    public static View find(View root, Predicate<View> match) {
        if (root.getVisibility() != View.VISIBLE || match.test(root)) {
            return root.getVisibility() == View.VISIBLE ? root : null;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static Predicate<View> showing(String text) {
        return v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text);
    }

    /** Waits for the text under root and taps it (or the nearest parent that takes taps). */
    public static void tap(View root, String text) {
        try {
            waitUntil(() -> find(root, showing(text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in\n" + text(root));
        }
        View view = find(root, showing(text));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps the action button of a details sheet that has this title. */
    public static void button(DialogFragment sheet, String title) {
        ViewGroup buttons = sheet.getView().findViewById(R.id.llButtonsContainer);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            TextView button = buttons.getChildAt(i).findViewById(R.id.btnAction);
            if (button.getText().toString().equals(title)) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError(title + " not in " + texts(buttons));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T view(Object where, int id) {
        return (T) (where instanceof Activity ? ((Activity) where).getWindow().getDecorView() : (View) where).findViewById(id);
    }

    /** The text of a view of a screen (an Activity) or of a sheet (its View). */
    public static String field(Object where, int id) {
        return TestSupport.<TextView>view(where, id).getText().toString();
    }

    public static void type(Object where, int id, String text) {
        TestSupport.<EditText>view(where, id).setText(text);
    }

    public static void click(Object where, int id) {
        view(where, id).performClick();
    }

    /** Picks in the dropdown of a screen or sheet. */
    public static void pick(Object where, int id, String start) {
        pick(view(where, id), start);
    }

    public static List<String> choices(AutoCompleteTextView field) {
        List<String> choices = new ArrayList<>();
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            choices.add(adapter.getItem(i).toString());
        }
        return choices;
    }

    /** Opens a dropdown and taps its first entry that starts with the text (or is the text). */
    public static void pick(AutoCompleteTextView field, String start) {
        List<String> choices = choices(field);
        int at = 0;
        while (at < choices.size() && !choices.get(at).startsWith(start)) {
            at++;
        }
        assertTrue(start + " in " + choices, at < choices.size());
        field.requestFocus();
        field.showDropDown();
        waitUntil(() -> true);
        field.setListSelection(at);
        waitUntil(() -> true);
        field.performCompletion();
        waitUntil(() -> true);
        assertEquals(choices.get(at), field.getText().toString());
    }

    /** The view of the dialog or bottom sheet shown under the tag (null: one shown without a tag), once it shows. */
    public static View sheet(FragmentActivity activity, String tag) {
        DialogFragment[] found = new DialogFragment[1];
        waitUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && Objects.equals(fragment.getTag(), tag) && fragment.getView() != null) {
                    found[0] = (DialogFragment) fragment;
                }
            }
            return found[0] != null;
        });
        return found[0].getView();
    }

    /** Taps the screen's filter button and gives the filter sheet it opens. */
    public static View filterSheet(FragmentActivity activity) {
        activity.findViewById(R.id.imgFilter).performClick();
        return sheet(activity, null);
    }

    /** Types the text into the input dialog the screen shows and submits it. */
    public static void input(FragmentActivity activity, String text) {
        View dialog = sheet(activity, "inputDialog");
        type(dialog, R.id.tietInput, text);
        click(dialog, R.id.btnPositive);
    }

    /** Answers the MyCustomDialog that shows the text with its button of that label. */
    public static void answer(FragmentActivity activity, String expected, String button) {
        dialogText(activity, expected);
        tap(dialog(activity, "MyCustomDialog").getDialog().getWindow().getDecorView(), button);
        waitUntil(() -> true);
    }

    /** Taps a date field and picks the day in its date picker. */
    public static void pickDate(FragmentActivity activity, int field, LocalDate date) {
        activity.findViewById(field).performClick();
        sheet(activity, "datePicker");
        DatePickerDialog picker = (DatePickerDialog) dialog(activity, "datePicker");
        picker.onDayOfMonthSelected(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getDialog().findViewById(R.id.mdtp_ok).performClick();
        waitUntil(() -> dialog(activity, "datePicker") == null);
    }

    /** Taps the overflow button under a row and the item of the menu it opens. */
    public static void menu(View row, int overflowId, int itemId) {
        row.findViewById(overflowId).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    /** Opens the overflow menu of the list row that shows the text and chooses the item. */
    public static void rowMenu(ViewGroup list, String rowText, int overflowId, int itemId) {
        waitUntil(() -> find(list, showing(rowText)) != null);
        View row = find(list, showing(rowText));
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        menu(row, overflowId, itemId);
    }

    /** The holder of a list's row as laid out, or once scrolled to and laid out. */
    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        RecyclerView.ViewHolder[] holder = {list.findViewHolderForAdapterPosition(position)};
        if (holder[0] != null) {
            return holder[0];
        }
        waitUntil(() -> {
            list.scrollToPosition(position);
            return (holder[0] = list.findViewHolderForAdapterPosition(position)) != null;
        });
        return holder[0];
    }

    /** The texts of each row of a list, every row laid out in turn. */
    public static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(texts(holder(list, i).itemView));
        }
        return rows;
    }
}
