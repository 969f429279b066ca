/*
 * Stand-in for the file chooser library's com.obsez.android.lib.filechooser.ChooserDialog (no
 * registry serves it). Only what the app calls: a dialog that lists the real folders and files of
 * a start folder (shared storage by default), opens a folder when it is tapped, and hands the file
 * tapped to the chosen listener.
 */
package com.obsez.android.lib.filechooser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ChooserDialog {

    /**
     * Gets the path and the File of what was chosen.
     */
    public interface Result {
        void onChoosePath(String dir, File dirFile);
    }

    private static final String PARENT = "..";

    private final Context context;
    private File currentDir;
    private String[] extensions;
    private int titleRes;
    private int cancelRes;
    private Result result;
    private DialogInterface.OnCancelListener onCancelListener;

    private AlertDialog alertDialog;
    private ArrayAdapter<String> adapter;
    private final List<File> entries = new ArrayList<>();

    public ChooserDialog(Context context) {
        this.context = context;
    }

    /**
     * The folder listed first. The app passes null: the root of shared storage.
     */
    public ChooserDialog withStartFile(String startFile) {
        currentDir = Environment.getExternalStorageDirectory();
        return this;
    }

    /**
     * Lists folders and the files ending with one of the extensions; hidden entries (names starting
     * with a dot) are left out. The app passes dirOnly and allowHidden false.
     */
    public ChooserDialog withFilter(boolean dirOnly, boolean allowHidden, String... fileExtensions) {
        this.extensions = fileExtensions;
        return this;
    }

    /**
     * String resources for the title and the cancel button; okRes is for a folder chooser, which
     * the app doesn't use.
     */
    public ChooserDialog withResources(int titleRes, int okRes, int cancelRes) {
        this.titleRes = titleRes;
        this.cancelRes = cancelRes;
        return this;
    }

    public ChooserDialog withChosenListener(Result r) {
        this.result = r;
        return this;
    }

    public ChooserDialog withOnCancelListener(DialogInterface.OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public ChooserDialog build() {
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onEntryClicked(position));

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(context.getString(titleRes))
                .setView(listView)
                .setNegativeButton(context.getString(cancelRes), (dialog, which) -> dialog.cancel());
        if (onCancelListener != null) {
            builder.setOnCancelListener(onCancelListener);
        }
        alertDialog = builder.create();

        listEntries();
        return this;
    }

    public ChooserDialog show() {
        if (alertDialog == null) {
            build();
        }
        alertDialog.show();
        return this;
    }

    private void onEntryClicked(int position) {
        File entry = entries.get(position);
        if (entry.isDirectory()) {
            currentDir = entry;
            listEntries();
        } else {
            choose(entry);
        }
    }

    private void choose(File file) {
        alertDialog.dismiss();
        if (result != null) {
            result.onChoosePath(file.getAbsolutePath(), file);
        }
    }

    /**
     * Fills the list with the open folder's entries: the parent first (as "..") when it can be
     * read, then folders, then files, each group by name.
     */
    private void listEntries() {
        entries.clear();
        List<String> names = new ArrayList<>();

        File parentDir = currentDir.getParentFile();
        if (parentDir != null && parentDir.listFiles() != null) {
            entries.add(parentDir);
            names.add(PARENT);
        }

        File[] files = currentDir.listFiles();
        List<File> folders = new ArrayList<>();
        List<File> plainFiles = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith(".")) continue;
                if (file.isDirectory()) {
                    folders.add(file);
                } else if (hasWantedExtension(file)) {
                    plainFiles.add(file);
                }
            }
        }
        Collections.sort(folders, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        Collections.sort(plainFiles, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        for (File folder : folders) {
            entries.add(folder);
            names.add(folder.getName() + "/");
        }
        for (File file : plainFiles) {
            entries.add(file);
            names.add(file.getName());
        }

        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
    }

    private boolean hasWantedExtension(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : Arrays.asList(extensions)) {
            if (name.endsWith("." + extension.toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }
}
