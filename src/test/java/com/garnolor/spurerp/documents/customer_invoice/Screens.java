package com.garnolor.spurerp.documents.customer_invoice;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.home.HomeActivity;
import com.garnolor.spurerp.services.DownloadService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.function.Predicate;

import static com.garnolor.spurerp.TestSupport.installViewer;
import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.dialog;
import static com.garnolor.spurerp.TestSupport.dialogText;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.texts;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Driving the document screens of this area: profile rows, pickers, sheets, menus, dialogs, attachments. */
public final class Screens {

    private Screens() {
    }

    /** Logs in as alice and opens a profile row's screen. */
    public static <T extends Activity> T fromProfile(int rowId, Class<T> type) {
        HomeActivity home = logIn("alice", "alice123");
        View row = home.findViewById(rowId);
        waitUntil(() -> row.getVisibility() == View.VISIBLE);
        row.performClick();
        return next(home, type);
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

    static Predicate<View> showing(String text) {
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
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static String text(View root) {
        return String.join("\n", texts(root));
    }

    /** The text of a view of a screen (an Activity) or of a sheet (its View). */
    public static String field(Object where, int id) {
        return Screens.<TextView>view(where, id).getText().toString();
    }

    public static void type(Object where, int id, String text) {
        Screens.<TextView>view(where, id).setText(text);
    }

    /** Picks in the dropdown of a screen or sheet. */
    public static void pick(Object where, int id, String start) {
        pick((AutoCompleteTextView) view(where, id), start);
    }

    public static void click(Object where, int id) {
        view(where, id).performClick();
    }

    /** Whether the screen's add-line sheet is closed. */
    public static boolean closed(FragmentActivity screen) {
        return screen.getSupportFragmentManager().findFragmentByTag("addDetailDialog") == null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T view(Object where, int id) {
        return (T) (where instanceof Activity ? ((Activity) where).getWindow().getDecorView() : (View) where).findViewById(id);
    }

    /** The view of a dialog fragment or bottom sheet shown under the tag (null: the filter sheet), once it is there. */
    public static View sheet(FragmentActivity activity, String tag) {
        DialogFragment[] found = new DialogFragment[1];
        waitUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (String.valueOf(fragment.getTag()).equals(String.valueOf(tag)) && fragment instanceof DialogFragment
                        && ((DialogFragment) fragment).getDialog() != null) {
                    found[0] = (DialogFragment) fragment;
                }
            }
            return found[0] != null;
        });
        return found[0].getDialog().getWindow().getDecorView();
    }

    /** Picks the entry of a dropdown that starts with the text, as a tap on it does. */
    public static void pick(AutoCompleteTextView view, String start) {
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
    public static void searchAndPick(AutoCompleteTextView view, String search, String start) {
        ((Filterable) view.getAdapter()).getFilter().filter(search);
        waitUntil(() -> view.getAdapter().getCount() > 0);
        pick(view, start);
    }

    /** Answers the MyCustomDialog that shows the text with its positive button. */
    public static void answer(FragmentActivity activity, String expected) {
        dialogText(activity, expected);
        dialog(activity, "MyCustomDialog").getDialog().findViewById(R.id.btnPositive).performClick();
        waitUntil(() -> true);
    }

    /** Sets the date on the date picker the screen shows. */
    public static void pickDate(FragmentActivity activity, LocalDate date) {
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("datePicker") != null);
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("datePicker");
        picker.getOnDateSetListener().onDateSet(picker, date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.dismiss();
    }

    /** Opens the overflow menu of the list row that shows the text and chooses the item. */
    public static void rowMenu(ViewGroup list, String rowText, int overflowId, int itemId) {
        waitUntil(() -> find(list, showing(rowText)) != null);
        View row = find(list, showing(rowText));
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.findViewById(overflowId).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    /** Types the text into the input dialog the screen shows and submits it. */
    public static void input(FragmentActivity activity, String text) {
        View dialog = sheet(activity, "inputDialog");
        type(dialog, R.id.tietInput, text);
        dialog.findViewById(R.id.btnPositive).performClick();
    }

    /** Runs the download service the screen started and returns the file it saved, once the app asked a viewer to open it. */
    public static File download(Activity activity) throws Exception {
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        installViewer();

        DownloadService service = Robolectric.buildIntentService(DownloadService.class, started).create().get();
        Method handle = DownloadService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, started);
        Intent[] opened = new Intent[1];
        waitUntil(() -> (opened[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        return new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), started.getStringExtra("downloadFileName"));
    }

    /** Attaches a document with the screen's add-attachment button: picks the file in the chooser, then describes it. */
    public static void attachDocument(FragmentActivity screen, int buttonId, String name, String description) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("%PDF " + description).getBytes());
        screen.findViewById(buttonId).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDocument).performClick();
        ListView files = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof ListView);
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            if (files.getAdapter().getItem(i).equals(name)) {
                files.performItemClick(null, i, i);
            }
        }
        input(screen, description);
    }

    /** Attaches a photo with the screen's add-attachment button: the cropper's picker hands back an image, then it is described. */
    public static void attachPhoto(FragmentActivity screen, int buttonId, String description) throws Exception {
        File photo = File.createTempFile("site", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        screen.findViewById(buttonId).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPhoto).performClick();
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        Intent pick = shadowOf(cropper).getNextStartedActivityForResult().intent;
        shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        input(screen, description);
    }

    /** How many attachments the stand-in keeps for the document. */
    public static int attachments(String documentID, int id) {
        int count = 0;
        for (JsonElement a : ERP.list("attachments")) {
            JsonObject attachment = a.getAsJsonObject();
            count += attachment.get("documentID").getAsString().equals(documentID) && attachment.get("documentSystemCode").getAsInt() == id ? 1 : 0;
        }
        return count;
    }

    /** The value at a dotted path (keys and list indexes) of a stand-in record. */
    public static JsonElement at(JsonObject object, String path) {
        JsonElement element = object;
        for (String key : path.split("\\.")) {
            element = element.isJsonArray() ? element.getAsJsonArray().get(Integer.parseInt(key)) : element.getAsJsonObject().get(key);
        }
        return element;
    }
}
