package com.garnolor.spurerp.documents.customer_invoice;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.home.HomeActivity;
import com.garnolor.spurerp.services.DownloadService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.find;
import static com.garnolor.spurerp.TestSupport.input;
import static com.garnolor.spurerp.TestSupport.installViewer;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.pick;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Driving the document screens of this area: profile rows, item search, downloads, attachments. */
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

    /** Whether the screen's add-line sheet is closed. */
    public static boolean closed(FragmentActivity screen) {
        return screen.getSupportFragmentManager().findFragmentByTag("addDetailDialog") == null;
    }

    /** Types into the search field of an item dropdown and picks the item found. */
    public static void searchAndPick(AutoCompleteTextView view, String search, String start) {
        ((Filterable) view.getAdapter()).getFilter().filter(search);
        waitUntil(() -> view.getAdapter().getCount() > 0);
        pick(view, start);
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
