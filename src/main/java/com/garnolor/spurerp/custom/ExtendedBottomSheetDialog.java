/*
 * A bottom sheet dialog that opens fully expanded instead of at its peek height, by setting the
 * sheet's behavior state when the dialog is shown.
 */
package com.garnolor.spurerp.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garnolor.spurerp.R;

public class ExtendedBottomSheetDialog extends BottomSheetDialog {

    public ExtendedBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        // expand the bottom sheet fully when shown
        this.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog materialDialog = (BottomSheetDialog) dialog;
                // design_bottom_sheet is the Material library's container for the sheet content,
                // and it carries the BottomSheetBehavior used below.
                FrameLayout bottomSheet = materialDialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                // This runs on show, when the sheet view exists; tall content then opens at full
                // height rather than partly collapsed.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }
}
