/*
 * A MaterialButton that can be checked by a tap but not unchecked by one; a checked button stays
 * checked.
 */
package com.garnolor.spurerp.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public class NoUncheckMaterialButton extends MaterialButton {
    public NoUncheckMaterialButton(Context context) {
        super(context);
    }

    public NoUncheckMaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoUncheckMaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // only allows toggling from unchecked to checked
    @Override
    public void toggle() {
        // Only toggle is blocked, so setChecked(false) from code can still uncheck the button.
        if (!isChecked()) {
            super.toggle();
        }
    }
}
