/*
 * Displays a non-cancelable dialog whose type, title, body and button texts arrive through its
 * arguments bundle, built by newInstance. onCreateView inflates and binds the layout and strips
 * the window title and background. onStart stretches the window to full width, and onViewCreated
 * fills in the texts and picks a colour or progress mode from the type. The click listeners are
 * stored through package-private setters and must be set before the view is created, since
 * onViewCreated attaches whatever is stored at that moment.
 */
package com.garnolor.spurerp.custom.my_custom_dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.garnolor.spurerp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class MyCustomDialogFragment extends DialogFragment {
    private static final String KEY_TYPE = "type";
    private static final String KEY_TITLE = "title";
    private static final String KEY_BODY = "body";
    private static final String KEY_POS_TEXT = "positiveText";
    private static final String KEY_NEG_TEXT = "negativeText";

    @BindView(R.id.txtDialogTitle)
    TextView txtDialogTitle;
    @BindView(R.id.txtDialogMessage)
    TextView txtDialogMessage;
    @BindView(R.id.llDialogActions)
    LinearLayout llDialogActions;
    @BindView(R.id.btnNegative)
    MaterialButton btnNegative;
    @BindView(R.id.btnPositive)
    MaterialButton btnPositive;
    @BindView(R.id.progressBar)
    MaterialProgressBar progressBar;

    private View.OnClickListener onPositiveClicked, onNegativeClicked;

    /**
     * Any argument may be null; a null type leaves the default colour, and null button texts are
     * handled in onViewCreated.
     */
    public static MyCustomDialogFragment newInstance(MyCustomDialog.DialogType type, String title, String body,
                                                     String positiveText, String negativeText) {
        MyCustomDialogFragment fragment = new MyCustomDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, type);
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_BODY, body);
        bundle.putString(KEY_POS_TEXT, positiveText);
        bundle.putString(KEY_NEG_TEXT, negativeText);
        fragment.setArguments(bundle);
        return fragment;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The two-argument inflate attaches the view to container whenever container is non-null.
        View view = inflater.inflate(R.layout.fragment_my_custom_dialog, container);
        ButterKnife.bind(this, view);
        // requestFeature must run before the dialog's content is set, which is why it runs here,
        // before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both calls are needed: the first blocks back-press cancelling, the second blocks taps
        // outside the window.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = getArguments().getString(KEY_TITLE);
        String body = getArguments().getString(KEY_BODY);
        String txtPositive = getArguments().getString(KEY_POS_TEXT);
        String txtNegative = getArguments().getString(KEY_NEG_TEXT);

        MyCustomDialog.DialogType dialogType =
                (MyCustomDialog.DialogType)getArguments().getSerializable(KEY_TYPE);
        // A missing negative text hides that button, so the "NO" fallback below only ever lands on
        // a hidden button.
        if (txtNegative == null) {
            btnNegative.setVisibility(View.GONE);
        }

        txtDialogTitle.setText(title);
        txtDialogMessage.setText(body);
        btnNegative.setText(txtNegative == null ? "NO" : txtNegative);
        // With no positive text the button reads "YES".
        btnPositive.setText(txtPositive == null ? "YES" : txtPositive);
        // Hidden by default; only TYPE_PROGRESS shows it again.
        progressBar.setVisibility(View.GONE);

        // If a setter was never called the stored field is null, so that button neither calls back
        // nor dismisses.
        btnPositive.setOnClickListener(onPositiveClicked);
        btnNegative.setOnClickListener(onNegativeClicked);

        // Stays colorPrimary for a null type and for TYPE_PROGRESS. For example, TYPE_WARNING
        // picks orange, while TYPE_PROGRESS keeps the primary tint, shows the spinner and hides
        // the whole action row.
        int colorRscId = R.color.colorPrimary;
        if (dialogType != null) {
            switch (dialogType) {
                case TYPE_SUCCESS:
                    colorRscId = R.color.m_green_500;
                    break;
                case TYPE_WARNING:
                    colorRscId = R.color.m_orange_500;
                    break;
                case TYPE_ERROR:
                    colorRscId = R.color.m_red_500;
                    break;
                case TYPE_PROGRESS:
                    progressBar.setVisibility(View.VISIBLE);
                    llDialogActions.setVisibility(View.GONE);
                    break;
            }
        }

        // The chosen colour tints the title's background rather than its text.
        txtDialogTitle.setBackgroundTintList(
                ContextCompat.getColorStateList(getContext(), colorRscId));
    }

    /**
     * Wraps the caller's listener so that it runs first and then the dialog always dismisses; a
     * null listener means the click only dismisses.
     */
    void setOnPositiveClicked(View.OnClickListener onPositiveClicked) {
        this.onPositiveClicked = view -> {
            if (onPositiveClicked != null) {
                onPositiveClicked.onClick(view);
            }
            dismiss();
        };
    }

    /**
     * Same wrapping as the positive side: the optional callback runs first, then dismiss.
     */
    void setOnNegativeClicked(View.OnClickListener onNegativeClicked) {
        this.onNegativeClicked = view -> {
            if (onNegativeClicked != null) {
                onNegativeClicked.onClick(view);
            }
            dismiss();
        };
    }
}
