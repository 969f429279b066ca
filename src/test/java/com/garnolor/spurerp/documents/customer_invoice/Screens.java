package com.garnolor.spurerp.documents.customer_invoice;

import android.app.Activity;
import android.content.Intent;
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

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.home.HomeActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Method;
import java.time.LocalDate;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.dialog;
import static com.garnolor.spurerp.TestSupport.dialogText;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.texts;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Driving the document screens of this area: profile rows, pickers, sheets, menus and dialogs. */
final class Screens {

    private Screens() {
    }

    /** Logs in as alice and opens a profile row's screen. */
    static <T extends Activity> T fromProfile(int rowId, Class<T> type) {
        HomeActivity home = logIn("alice", "alice123");
        View row = home.findViewById(rowId);
        waitUntil(() -> row.getVisibility() == View.VISIBLE);
        row.performClick();
        return next(home, type);
    }

    /** The visible view under root that shows exactly this text, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the text under root and taps it (or the nearest parent that takes taps). */
    static void tap(View root, String text) {
        try {
            waitUntil(() -> find(root, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in\n" + text(root));
        }
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static String text(View root) {
        return String.join("\n", texts(root));
    }

    /** The view of a dialog fragment or bottom sheet shown under the tag, once it is there. */
    static View sheet(FragmentActivity activity, String tag) {
        waitUntil(() -> dialog(activity, tag) != null && dialog(activity, tag).getDialog() != null);
        return dialog(activity, tag).getDialog().getWindow().getDecorView();
    }

    /** The last dialog fragment shown without a tag (the filter sheet). */
    static View untaggedSheet(FragmentActivity activity) {
        DialogFragment[] found = new DialogFragment[1];
        waitUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment.getTag() == null && fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    found[0] = (DialogFragment) fragment;
                }
            }
            return found[0] != null;
        });
        return found[0].getDialog().getWindow().getDecorView();
    }

    /** Picks the entry of a dropdown that starts with the text, as a tap on it does. */
    static void pick(AutoCompleteTextView view, String start) {
        ListAdapter adapter = view.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).toString().startsWith(start)) {
                view.setText(adapter.getItem(i).toString(), false);
                if (view.getOnItemClickListener() != null) {
                    view.getOnItemClickListener().onItemClick(null, view, i, i);
                }
                return;
            }
        }
        fail("no entry " + start);
    }

    /** Types into the search field of an item dropdown and picks the item found. */
    static void searchAndPick(AutoCompleteTextView view, String search, String start) {
        ((android.widget.Filterable) view.getAdapter()).getFilter().filter(search);
        waitUntil(() -> view.getAdapter().getCount() > 0);
        pick(view, start);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Answers the MyCustomDialog that shows the text with its positive button. */
    static void answer(FragmentActivity activity, String expected) {
        dialogText(activity, expected);
        dialog(activity, "MyCustomDialog").getDialog().findViewById(R.id.btnPositive).performClick();
        waitUntil(() -> true);
    }

    /** Sets the date on the date picker the screen shows. */
    static void pickDate(FragmentActivity activity, LocalDate date) {
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("datePicker") != null);
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("datePicker");
        picker.getOnDateSetListener().onDateSet(picker, date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.dismiss();
    }

    /** Opens the overflow menu of the row that shows the text and chooses the item. */
    static void rowMenu(RecyclerView list, String rowText, int overflowId, int itemId) {
        waitUntil(() -> find(list, rowText) != null);
        View row = find(list, rowText);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.findViewById(overflowId).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    /** Types the text into the input dialog the screen shows and submits it. */
    static void input(FragmentActivity activity, String text) {
        View dialog = sheet(activity, "inputDialog");
        type(dialog, R.id.tietInput, text);
        dialog.findViewById(R.id.btnPositive).performClick();
    }

    /** Runs the download service the screen started and returns the intent it opened the file with. */
    static Intent download(Activity activity) throws Exception {
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        com.garnolor.spurerp.services.DownloadService service =
                org.robolectric.Robolectric.buildIntentService(com.garnolor.spurerp.services.DownloadService.class, started).create().get();
        Method handle = com.garnolor.spurerp.services.DownloadService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, started);
        return started;
    }

    /** The stand-in's record of a list whose key holds the value. */
    static JsonObject kept(String list, String key, Object value) {
        return ERP.find(list, key, value);
    }

    static JsonElement at(JsonObject object, String path) {
        JsonElement element = object;
        for (String key : path.split("\\.")) {
            element = element.isJsonArray() ? element.getAsJsonArray().get(Integer.parseInt(key)) : element.getAsJsonObject().get(key);
        }
        return element;
    }

    static android.widget.ListView listView(View root) {
        if (root instanceof android.widget.ListView) {
            return (android.widget.ListView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.widget.ListView found = listView(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
