/*
 * Shows a non-cancelable dialog with a title, an optional caller-supplied header view and one text
 * field, then reports the entered text to a listener. Title, hint, initial text, the empty-input
 * rule and the input type come from the arguments bundle written by one of the two newInstance
 * overloads. The header view and listener are plain instance fields, so they must be set before
 * the view is created. The positive button validates the field, calls back with the raw text and
 * dismisses; the negative button only dismisses.
 */
package com.garnolor.spurerp.custom.my_custom_input_dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.utils.MyCommonUtils;

public class MyCustomInputDialogFragment extends DialogFragment {
    private static final String KEY_TITLE = "title";
    private static final String KEY_INPUT = "input";
    private static final String KEY_INPUT_HINT = "hint";
    private static final String KEY_ALLOW_EMPTY_INPUT = "allowEmptyInput";
    private static final String KEY_INPUT_TYPE = "inputType";

    @BindView(R.id.txtDialogTitle)
    TextView txtDialogTitle;
    @BindView(R.id.llHeaderViewContainer)
    LinearLayout llHeaderViewContainer;
    @BindView(R.id.tilInput)
    TextInputLayout tilInput;
    @BindView(R.id.tietInput)
    TextInputEditText tietInput;
    @BindView(R.id.llDialogActions)
    LinearLayout llDialogActions;
    @BindView(R.id.btnNegative)
    MaterialButton btnNegative;
    @BindView(R.id.btnPositive)
    MaterialButton btnPositive;

    /**
     * Kept only on this instance, not in the bundle; null hides the header container.
     */
    private View headerView = null;
    /**
     * Both defaults are overwritten from the arguments in onViewCreated.
     */
    private boolean allowEmptyInput = true;
    private int inputType = InputType.TYPE_CLASS_TEXT;

    private OnInputSubmitListener onInputSubmitListener;

    public void setOnInputSubmitListener(OnInputSubmitListener onInputSubmitListener) {
        this.onInputSubmitListener = onInputSubmitListener;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    /**
     * Omits the input type, so onViewCreated falls back to TYPE_CLASS_TEXT.
     */
    public static MyCustomInputDialogFragment newInstance(String title, String hint, String input, boolean allowEmptyInput) {
        MyCustomInputDialogFragment myCustomInputDialogFragment = new MyCustomInputDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_INPUT_HINT, hint);
        // A null input is left out of the bundle and later shown as an empty field.
        if (input != null) {
            bundle.putString(KEY_INPUT, input);
        }
        bundle.putBoolean(KEY_ALLOW_EMPTY_INPUT, allowEmptyInput);
        myCustomInputDialogFragment.setArguments(bundle);
        return myCustomInputDialogFragment;
    }

    public static MyCustomInputDialogFragment newInstance(String title, String hint, String input,
                                                          boolean allowEmptyInput, int inputType) {
        MyCustomInputDialogFragment myCustomInputDialogFragment = new MyCustomInputDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_INPUT_HINT, hint);
        if (input != null) {
            bundle.putString(KEY_INPUT, input);
        }
        bundle.putBoolean(KEY_ALLOW_EMPTY_INPUT, allowEmptyInput);
        bundle.putInt(KEY_INPUT_TYPE, inputType);
        myCustomInputDialogFragment.setArguments(bundle);
        return myCustomInputDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching; the dialog attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_custom_input_dialog, container, false);
        ButterKnife.bind(this, view);
        // Called before the content is set, as requestFeature requires.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        allowEmptyInput = getArguments().getBoolean(KEY_ALLOW_EMPTY_INPUT);
        // The fallback covers the first factory, which writes no input type.
        inputType = getArguments().getInt(KEY_INPUT_TYPE, InputType.TYPE_CLASS_TEXT);

        txtDialogTitle.setText(getArguments().getString(KEY_TITLE));
        if (headerView != null) {
            // Clears any earlier header before adding the current one.
            llHeaderViewContainer.removeAllViews();
            llHeaderViewContainer.addView(headerView);
        } else {
            llHeaderViewContainer.setVisibility(View.GONE);
        }
        tilInput.setHint(getArguments().getString(KEY_INPUT_HINT));
        tietInput.setText(getArguments().getString(KEY_INPUT) == null ? "" : getArguments().getString(KEY_INPUT));
        tietInput.setInputType(inputType);
        MyCommonUtils.setErrorClearingTextWatcher(tietInput);

        // Cancels without calling the submit listener.
        btnNegative.setOnClickListener(sender -> {
            dismiss();
        });
        btnPositive.setOnClickListener(sender -> {
            // Blank input is rejected only when allowEmptyInput is false, and trimming makes
            // whitespace count as empty: "  " trims to length 0, so the error shows and the dialog
            // stays open, while " a " passes.
            if (!allowEmptyInput && tietInput.getText().toString().trim().length() == 0) {
                tilInput.setError("This field is required");
                return;
            }
            if (onInputSubmitListener != null) {
                // The untrimmed text is delivered, spaces included.
                onInputSubmitListener.onInputSubmitted(tietInput.getText().toString());
            }
            dismiss();
        });

        // Focus goes to the field so typing can start at once.
        tietInput.requestFocus();
    }

    /**
     * Receives the field's text exactly as entered when the positive button is accepted.
     */
    public interface OnInputSubmitListener {
        void onInputSubmitted(String text);
    }
}
