package com.garnolor.spurerp.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.custom.TypefaceSpan;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyCommonUtils {

    public static void checkAllCheckboxes(@NonNull CheckBox... checkBoxes) {
        for (CheckBox check : checkBoxes) {
            check.setChecked(true);
        }
    }

    /**
     * Passing true does the same as the single-argument overload. Calling with no checkboxes does
     * nothing.
     */
    public static void checkAllCheckboxes(boolean checked, @NonNull CheckBox... checkBoxes) {
        for (CheckBox check : checkBoxes) {
            check.setChecked(checked);
        }
    }

    public static boolean isAnyCheckboxesChecked(@NonNull CheckBox... checkBoxes) {
        boolean anyChecked = false;
        // Stops at the first checked box. Returns false when no checkboxes are passed.
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                anyChecked = true;
                break;
            }
        }
        return anyChecked;
    }


    public static void changeBackgroundSolidColour(@NonNull View view, int color) {
        // The background must be a GradientDrawable. A shape drawable works, while any other
        // drawable type throws ClassCastException and a missing background throws
        // NullPointerException.
        GradientDrawable shape = (GradientDrawable) view.getBackground();
        shape.setColor(color);
    }

    // Method to show text input layout error
    public static void showTextInputLayoutError(@NonNull View view, String message) {
        // The view's grandparent must be the TextInputLayout, as for an EditText placed inside
        // one; any other nesting fails this cast.
        TextInputLayout parentError = (TextInputLayout) view.getParent().getParent();
        SpannableString str = new SpannableString(message);
        Typeface font = ResourcesCompat.getFont(view.getContext(), R.font.poppins);
        // The span covers the whole message so the error text renders in the poppins font instead
        // of the default.
        str.setSpan(new TypefaceSpan(font), 0, str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        parentError.setError(str);
    }

    // Method to hide text input layout error
    public static void hideTextInputLayoutError(@NonNull View view) {
        TextInputLayout parentError = (TextInputLayout) view.getParent().getParent();
        // Disabling the error hides it and frees its reserved space. A later setError with a
        // message shows it again.
        parentError.setErrorEnabled(false);
    }


    // This method will attach a text changed listener that will clear the text input layout error when a text is changed
    public static void setErrorClearingTextWatcher(@NonNull View... views) {
        for (final View view : views) {
            // Every view passed must be an EditText, or this cast throws. Each call adds another
            // watcher, so calling twice on a view stacks listeners.
            EditText et = (EditText) view;

            et.addTextChangedListener(new TextWatcher() {
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                    // Fires on every text change, including programmatic setText, so setting text
                    // clears any shown error.
                    hideTextInputLayoutError(view);
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }


                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    // Initializes the autocomplete text view data picker
    public static <T> void initPicker(Context context, List<T> list, AutoCompleteTextView autoCompleteTextView) {
        // The item layout must hold a TextView with id text1. Each item is displayed through its
        // toString().
        ArrayAdapter<T> adapter = new ArrayAdapter<>(context,
                R.layout.layout_custom_drop_down_item,
                R.id.text1,
                list);
        autoCompleteTextView.setAdapter(adapter);
    }

    // Get the proper position of an auto complete text view item based on text
    public static <T> int getSelectionPosition(@NonNull List<T> list, String text) {
        int pos = -1;
        for (int i = 0; i < list.size(); i++) {
            // Compares against toString(), the same text the adapter displays. Returns the first
            // match, or -1 when nothing matches or text is null.
            if (list.get(i).toString().equals(text)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    // Reads a typed decimal; text that is not yet a number, such as ".", counts as 0
    public static double parseDecimal(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    // Method to create "OkHttp3 RequestBody" from a string value
    @NonNull
    public static RequestBody createPartFromString(String value) {
        // Sends the value as a plain form field typed multipart/form-data.
        return RequestBody.create(MultipartBody.FORM, value);
    }

    // We create "MultipartBody.Part" from a file
    @NonNull
    public static MultipartBody.Part prepareFilePart(String partName, @NonNull File file, String fileName, String mimeType) {
        // MultipartBody.Part is used to send also the actual file name
        RequestBody requestFile = RequestBody.create((MediaType.parse(mimeType)), file);


        // The second argument becomes the filename sent with the part; when fileName is null
        // the file's own name is used. An unparseable mimeType gives a body with no content type.
        return MultipartBody.Part.createFormData(partName, fileName == null ? file.getName() : fileName, requestFile);

    }


    //Grows or shrinks the extended FAB depending on scroll direction of a recyclerview
    public static RecyclerView.OnScrollListener extendedFabAwareScrollListener(ExtendedFloatingActionButton extendedFab) {

        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy of 0 also extends, so a layout pass that reports no scroll leaves the FAB
                // extended.
                if(dy > 0) {
                    // Scrolling down
                    extendedFab.shrink();
                } else {
                    // Scrolling up
                    extendedFab.extend();
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        };
    }

    public static boolean hasWESPermission(@NonNull Context context){
        int write_permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return write_permission== PackageManager.PERMISSION_GRANTED;
    }


    // Method that can be used to open external app to display given file Uri
    public static void openFileFromUri(@NonNull Context context, Uri uri) {
        Intent myIntent = new Intent(Intent.ACTION_VIEW);
        myIntent.setData(uri);
        // Needed when context is not an Activity, such as an application context.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The read and write grants let the receiving app open the content Uri without its own
        // storage permission.
        myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With no matching app, a toast is shown instead of startActivity throwing
        // ActivityNotFoundException.
        if (myIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(myIntent);
        } else {
            Toast.makeText(context, "This file cannot be opened", Toast.LENGTH_SHORT).show();
        }
    }

    // Method that can be used to open external app to display given file
    public static void openFile(@NonNull Context context, @NonNull File file) {
        Intent myIntent = new Intent(Intent.ACTION_VIEW);
        // The authority must match the FileProvider declared in the manifest, and the file must
        // lie within its configured paths, or this throws IllegalArgumentException.
        myIntent.setData(FileProvider.getUriForFile(context, "com.garnolor.spurerp.provider", file));
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (myIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(myIntent);
        } else {
            Toast.makeText(context, "This file cannot be opened", Toast.LENGTH_SHORT).show();
        }
    }

    // Checks if there's an internet connection
    public static boolean isInternetAvailable(@NonNull Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network. A connected network does not prove the
        // internet is reachable.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

}
