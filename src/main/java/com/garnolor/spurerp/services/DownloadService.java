package com.garnolor.spurerp.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.utils.MyCommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Downloads an attachment in the background and opens it. Extras: "downloadFileID" (the
 * attachment's id, only logged), "downloadFileName" (the name the file is saved under) and
 * "downloadFileURL" (its absolute link). The file goes to the app's external Downloads folder, or
 * to its internal files folder when no external storage is mounted.
 */
public class DownloadService extends IntentService {

    private static final String KEY_DOWNLOAD_FILE_ID = "downloadFileID";
    private static final String KEY_DOWNLOAD_FILE_NAME = "downloadFileName";
    private static final String KEY_DOWNLOAD_FILE_URL = "downloadFileURL";

    private Handler mainHandler;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        // The id is an int or an Integer depending on the caller's model.
        Object fileId = intent.getExtras() != null ? intent.getExtras().get(KEY_DOWNLOAD_FILE_ID) : null;
        String fileName = intent.getStringExtra(KEY_DOWNLOAD_FILE_NAME);
        String fileUrl = intent.getStringExtra(KEY_DOWNLOAD_FILE_URL);
        Timber.d("Downloading attachment " + fileId + " from " + fileUrl);

        try {
            Response<ResponseBody> response = SPURService.getApiService().downloadFile(fileUrl).execute();
            if (response.isSuccessful()) {
                File file = new File(getDownloadDirectory(), fileName);
                writeToFile(response.body(), file);
                // openFile starts an activity and may show a toast, which needs the main thread.
                mainHandler.post(() -> MyCommonUtils.openFile(getApplicationContext(), file));
            } else {
                Timber.d("Download failed with HTTP " + response.code());
                response.errorBody().close();
                showDownloadFailed();
            }
        } catch (IOException e) {
            Timber.d(e);
            showDownloadFailed();
        }
    }

    private File getDownloadDirectory() {
        File directory = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (directory == null) {
            directory = new File(getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        directory.mkdirs();
        return directory;
    }

    private void writeToFile(ResponseBody body, File file) throws IOException {
        try (InputStream inputStream = body.byteStream();
             OutputStream outputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } finally {
            body.close();
        }
    }

    private void showDownloadFailed() {
        mainHandler.post(() -> Toast.makeText(getApplicationContext(), "Download failed", Toast.LENGTH_SHORT).show());
    }
}
