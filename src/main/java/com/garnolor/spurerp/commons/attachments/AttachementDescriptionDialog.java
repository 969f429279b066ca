/*
 * Shows a dialog that displays one attachment's name and current description and lets the user
 * type a new description. newInstance copies the attachment's type, name and description, plus its
 * list position, into the fragment arguments. onViewCreated reads them back into views that
 * ButterKnife bound in onCreateView, and wires the two buttons. The positive button hands the
 * typed text and the unchanged position to the registered listener and then dismisses; the
 * negative button only dismisses. The listener lives in a plain field rather than in the
 * arguments, so a fragment recreated by the system has none until it is set again.
 */
package com.garnolor.spurerp.commons.attachments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.ui.attachment_draft.Attachment;
import com.garnolor.spurerp.models.ui.attachment_draft.AttachmentType;

public class AttachementDescriptionDialog extends DialogFragment {

    /**
     * Argument keys written by newInstance and read by onViewCreated; each value must be stored
     * and read under the same constant.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_NAME = "name";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_POSITION = "position";
    @BindView (R.id.imgAttachmentType)
    ImageView imgAttachmentType;

    @BindView (R.id.txtAttachmentName)
    TextView txtAttachmentName;

    @BindView (R.id.txtAttachmentDescription)
    TextView txtAttachmentDescription;

    @BindView (R.id.txtOverFlowMenu)
    TextView txtOverFlowMenu;

    @BindView (R.id.txtDialogTitle)
    TextView txtDialogTitle;

    @BindView (R.id.llDialogMessage)
    LinearLayout llDialogMessage;

    @BindView (R.id.llDialogActions)
    LinearLayout llDialogActions;

    @BindView (R.id.btnNegative)
    MaterialButton btnNegative;

    @BindView (R.id.btnPositive)
    MaterialButton btnPositive;

    @BindView (R.id.tietDescription)
    TextInputEditText tietDescription;
    /**
     * Position taken from the arguments and passed back unchanged on submit, so the caller can
     * find the edited item.
     */
    private int position;
    /**
     * Optional; while null, the positive button only dismisses.
     */
    private OnDescriptionSubmitListener onDescriptionSubmitListener;


    public void setOnDescriptionSubmitListener(OnDescriptionSubmitListener onDescriptionSubmitListener) {
        this.onDescriptionSubmitListener = onDescriptionSubmitListener;
    }

    /**
     * Only the attachment's type, name and description are copied into the bundle, not the
     * Attachment itself, so edits go back through the listener rather than through a shared
     * object.
     */
    public static AttachementDescriptionDialog newInstance(Attachment attachment, int position) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_TYPE, attachment.getAttachmentType());
        args.putString(KEY_NAME, attachment.getName());
        args.putString(KEY_DESCRIPTION, attachment.getDescription());
        args.putInt(KEY_POSITION, position);
        AttachementDescriptionDialog fragment = new AttachementDescriptionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attachement_description_dialog, container, false);
        ButterKnife.bind(this, view);
        // requestFeature only works before the window's content is set, which is why the title bar
        // is removed here rather than in a later callback.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the inflated layout's own background define how the
        // dialog looks.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both back presses and outside touches are blocked, so the two buttons are the only way
        // to close the dialog.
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

        // Runs after super.onStart(), which shows the dialog; the window is made full width, with
        // its height wrapping the content.
        getDialog().getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String attachmentName = getArguments().getString(KEY_NAME);
        String description = getArguments().getString(KEY_DESCRIPTION);
        AttachmentType attachmentType = (AttachmentType) getArguments().getSerializable(KEY_TYPE);
        position = getArguments().getInt(KEY_POSITION);
        // Hidden because the dialog offers no menu actions.
        txtOverFlowMenu.setVisibility(View.GONE);
        txtAttachmentName.setText(attachmentName);
        // Expects a non-null description; a blank or whitespace-only one, such as "  ", trims to
        // length 0 and shows the placeholder instead.
        if (description.trim().length() == 0) {
            txtAttachmentDescription.setText("No description");
        } else {
            txtAttachmentDescription.setText(description);
        }
        // The edit field gets the raw description, not the placeholder, so confirming without
        // typing returns the original value; for example, "" stays "".
        tietDescription.setText(description);
        btnNegative.setOnClickListener(v -> dismiss());
        // The listener is called before dismiss, with the text exactly as typed (not trimmed).
        btnPositive.setOnClickListener(v -> {
            if (onDescriptionSubmitListener != null)
                onDescriptionSubmitListener.onDescriptionSubmitted(tietDescription.getText().toString(), position);
            dismiss();
        });
        tietDescription.requestFocus();
    }

    /**
     * Callback for a confirmed edit; adapterPosition is the value that was passed to newInstance.
     */
    public interface OnDescriptionSubmitListener {
        void onDescriptionSubmitted (String description, int adapterPosition);
    }

}
