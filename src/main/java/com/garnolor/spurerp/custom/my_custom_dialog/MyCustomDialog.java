/*
 * Collects a dialog's texts, type and click listeners through a fluent builder and shows them as a
 * MyCustomDialogFragment added to the activity's support fragment manager under one fixed tag.
 * dismiss later looks that same tag up again. The stored Context is cast to AppCompatActivity in
 * both show and dismiss, so it must be one, or a ClassCastException is thrown. Builder values left
 * unset stay null, and the fragment supplies its own defaults for them.
 */
package com.garnolor.spurerp.custom.my_custom_dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public class MyCustomDialog {
    private String title, body, positiveText, negativeText;
    private View.OnClickListener onPositiveClickedListener, onNegativeClickedListener;
    private DialogType dialogType;
    /**
     * Shared by show and dismiss; every dialog uses this same tag, so dismiss finds a dialog by
     * tag rather than by this particular instance.
     */
    private static final String TAG_CUSTOM_DIALOG = "MyCustomDialog";
    /**
     * Used only to reach the support fragment manager, through a cast to AppCompatActivity.
     */
    private Context context = null;

    public enum DialogType {
        TYPE_SUCCESS, TYPE_WARNING, TYPE_ERROR, TYPE_PROGRESS
    }
    /**
     * Copies every builder value once, so later builder calls do not change an already built
     * dialog.
     */
    private MyCustomDialog(MyCustomDialogBuilder builder) {
        this.title = builder.title;
        this.body = builder.body;
        this.positiveText = builder.positiveText;
        this.negativeText = builder.negativeText;
        this.onPositiveClickedListener = builder.onPositiveClickedListener;
        this.onNegativeClickedListener = builder.onNegativeClickedListener;
        this.dialogType = builder.dialogType;
        this.context = builder.context;
    }

    /**
     * Texts and type travel in the fragment's arguments bundle, while the listeners are only set
     * on this fragment instance.
     */
    public void show() {
        MyCustomDialogFragment dialogFragment =
                MyCustomDialogFragment.newInstance(dialogType, title, body, positiveText, negativeText);
        // The fragment wraps each listener so that a click also dismisses the dialog, even when
        // the listener passed here is null.
        dialogFragment.setOnPositiveClicked(onPositiveClickedListener);
        dialogFragment.setOnNegativeClicked(onNegativeClickedListener);
        ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction().add(dialogFragment, TAG_CUSTOM_DIALOG).commitAllowingStateLoss();
    }

    /**
     * Does nothing when no fragment with the tag is currently in the manager.
     */
    public void dismiss() {
        Fragment dialog = ((AppCompatActivity)context)
                .getSupportFragmentManager()
                .findFragmentByTag(TAG_CUSTOM_DIALOG);
        if (dialog != null) {
            DialogFragment dialogFragment = (DialogFragment)dialog;
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Static entry point that starts a builder bound to the given context.
     */
    public static MyCustomDialogBuilder Builder(@NonNull Context context) {
        return new MyCustomDialogBuilder(context);
    }

    /**
     * Shows an error-typed dialog with a single "OK" button: no negative text is given, so the
     * fragment hides that button, and the null positive listener means a click only dismisses.
     */
    public static void simpleErrorDialog(@NonNull Context context, String title, String body) {
        MyCustomDialog.Builder(context).type(DialogType.TYPE_ERROR)
                .title(title)
                .body(body)
                .positiveText("OK")
                .show();
    }

    /**
     * Every field starts null and is set only by the matching chained call; the context is
     * required up front.
     */
    public static class MyCustomDialogBuilder {
        private String title = null, body = null, positiveText = null, negativeText = null;
        private Context context = null;
        private DialogType dialogType = null;
        private View.OnClickListener onPositiveClickedListener = null, onNegativeClickedListener = null;

        public MyCustomDialogBuilder(Context context) {
            this.context = context;
        }

        public MyCustomDialogBuilder title(String title) {
            this.title = title;
            return this;
        }

        public MyCustomDialogBuilder body(String body) {
            this.body = body;
            return this;
        }

        public MyCustomDialogBuilder positiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public MyCustomDialogBuilder negativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public MyCustomDialogBuilder type(DialogType dialogType) {
            this.dialogType = dialogType;
            return this;
        }

        public MyCustomDialogBuilder onPositiveClicked(View.OnClickListener onPositiveClickedListener) {
            this.onPositiveClickedListener = onPositiveClickedListener;
            return this;
        }

        public MyCustomDialogBuilder onNegativeClicked(View.OnClickListener onNegativeClickedListener) {
            this.onNegativeClickedListener = onNegativeClickedListener;
            return this;
        }

        /**
         * Returns the dialog without showing it, so the caller can show and dismiss it later.
         */
        public MyCustomDialog build() {
            return new MyCustomDialog(this);
        }

        /**
         * Builds and shows in one step; no instance is returned.
         */
        public void show() {
            MyCustomDialog myCustomDialog = new MyCustomDialog(this);
            myCustomDialog.show();
        }
    }
}
