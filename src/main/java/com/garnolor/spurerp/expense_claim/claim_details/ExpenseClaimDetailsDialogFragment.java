/*
 * Shows one expense claim in a bottom sheet dialog that opens fully expanded. The caller passes
 * the claim as a JSON string and its list position in the fragment arguments. onCreateView binds
 * the views, parses the JSON into Data, and then setUI fills the header texts, three lists (items,
 * attachments, approvals) and one button per action. A button tap hands its action type, the
 * stored position and the claim re-serialised to JSON to the listener set through
 * setOnActionButtonClickListener. An attachment tap starts DownloadService with that attachment's
 * id, name and link.
 */
package com.garnolor.spurerp.expense_claim.claim_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.expense_claim.expense_claim_history_details.Attachment;
import com.garnolor.spurerp.models.api.expense_claim.expense_claim_history_details.Data;
import com.garnolor.spurerp.models.ui.action_button.ActionButton;
import com.garnolor.spurerp.services.DownloadService;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

/**
 * Receives attachment-row clicks because setUI registers this fragment as the
 * ClaimAttachmentsAdapter listener.
 */
public class ExpenseClaimDetailsDialogFragment extends BottomSheetDialogFragment
        implements ClaimAttachmentsAdapter.OnClaimAttachmentClickedListener {

    /**
     * Argument keys that newInstance writes and onCreateView reads back.
     */
    private static final String KEY_EXPENSE_CLAIM = "expenseClaimDetailsGson";
    private static final String KEY_EXPENSE_CLAIM_POS = "expenseClaimPosition";

    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Parsed claim, set in onCreateView and read by setUI and both click handlers, so it is null
     * until the view is created.
     */
    private Data expenseClaimDetails;
    /**
     * Caller's list position; it is only echoed back in action button callbacks.
     */
    private int position;
    /**
     * May stay null, in which case button taps do nothing.
     */
    private OnActionButtonClickListener onActionButtonClickListener;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtComments)
    TextView txtComments;
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    @BindView(R.id.txtSegment)
    TextView txtSegment;
    @BindView(R.id.rvExpenseClaimItems)
    RecyclerView rvExpenseClaimItems;
    @BindView(R.id.rvExpenseClaimAttachments)
    RecyclerView rvExpenseClaimAttachments;
    @BindView(R.id.txtCreatedDate)
    TextView txtCreatedDate;
    @BindView(R.id.txtConfirmedDate)
    TextView txtConfirmedDate;
    @BindView(R.id.rvECApprovalStatus)
    RecyclerView rvECApprovalStatus;
    @BindView(R.id.llButtonsContainer)
    LinearLayout llButtonsContainer;
    @BindView(R.id.divider6)
    View divider6;
    @BindView(R.id.llApprovalDetails)
    LinearLayout llApprovalDetails;
    @BindView(R.id.llComments)
    LinearLayout llComments;

    public ExpenseClaimDetailsDialogFragment() {
    }

    /**
     * The data goes into arguments rather than fields so it survives when the system recreates the
     * fragment through the empty constructor.
     */
    public static ExpenseClaimDetailsDialogFragment newInstance(String expenseClaimDetails, int expenseClaimPosition) {
        Bundle args = new Bundle();
        args.putString(KEY_EXPENSE_CLAIM, expenseClaimDetails);
        args.putInt(KEY_EXPENSE_CLAIM_POS, expenseClaimPosition);

        ExpenseClaimDetailsDialogFragment dialogFragment = new ExpenseClaimDetailsDialogFragment();
        dialogFragment.setArguments(args);

        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is built, because setStyle only takes effect when called
        // before onCreateDialog.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expense_claim_history_details, container, false);
        // Binding has to come before setUI, which writes to the bound fields.
        ButterKnife.bind(this, view);
        Gson gson = new Gson();
        // getArguments() is dereferenced, so the fragment must come from newInstance; a missing
        // JSON string makes fromJson return null, and setUI then throws.
        expenseClaimDetails = gson.fromJson(getArguments().getString(KEY_EXPENSE_CLAIM), Data.class);
        position = getArguments().getInt(KEY_EXPENSE_CLAIM_POS);
        setUI();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The sheet container only exists once the dialog is shown, so the expanded state is set
        // in the show listener; otherwise a tall sheet would open at its collapsed peek height.
        getDialog().setOnShowListener(dialogInterface -> {
            BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
            FrameLayout frameLayout = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    /**
     * The button lambdas read this field at click time, so setting it after setUI still takes
     * effect.
     */
    public void setOnActionButtonClickListener(OnActionButtonClickListener onActionButtonClickListener) {
        this.onActionButtonClickListener = onActionButtonClickListener;
    }

    private void setUI() {
        txtTitle.setText(expenseClaimDetails.getMasterData().getExpenseClaimCode());
        txtComments.setText(expenseClaimDetails.getMasterData().getComments());
        txtSegment.setText(expenseClaimDetails.getMasterData().getSegmentCode()
                + " - " + expenseClaimDetails.getMasterData().getSegmentDesc());
        // With a reporting currency, the amount is formatted with that currency's code and decimal
        // count; without one, the number's plain string form is shown, e.g. 1250.5 becomes
        // "1250.5".
        if (expenseClaimDetails.getMasterData().getReportingCurrency() != null) {
            txtAmount.setText(DisplayUtils.getFormattedPriceString(
                    expenseClaimDetails.getMasterData().getAmount().doubleValue(),
                    expenseClaimDetails.getMasterData().getReportingCurrency().getCode(),
                    expenseClaimDetails.getMasterData().getReportingCurrency().getDecimals().intValue()
            ));
        } else {
            txtAmount.setText(String.valueOf(expenseClaimDetails.getMasterData().getAmount()));
        }
        rvExpenseClaimItems.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvExpenseClaimItems.setAdapter(new ExpenseClaimDetailsAdapter(expenseClaimDetails.getDetails()));
        // The adapter calls onClaimAttachmentClicked with an index into this same attachments
        // list, and that method looks the attachment up again.
        ClaimAttachmentsAdapter attachmentsAdapter = new ClaimAttachmentsAdapter(expenseClaimDetails.getAttachments());
        attachmentsAdapter.setOnClaimAttachmentClickedListener(this);
        rvExpenseClaimAttachments.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvExpenseClaimAttachments.setAdapter(attachmentsAdapter);
        // The claim date is a plain date, while the confirmed date below also carries a time, so
        // the two use different input patterns but share the output pattern.
        txtCreatedDate.setText("Created on " + DisplayUtils.getFormattedDateString(
                expenseClaimDetails.getMasterData().getExpenseClaimDate(),
                "yyyy-MM-dd", "dd MMM yyyy"
        ));
        // A value of 1 shows the confirmed date and the approval list; 0 shows "Not confirmed
        // yet", and any other value shows "Referred Back", and both of those hide the approval
        // section and its divider.
        if (expenseClaimDetails.getMasterData().getConfirmedYN() == 1) {
            txtConfirmedDate.setText("Confirmed on " + DisplayUtils.getFormattedDateString(
                    expenseClaimDetails.getMasterData().getConfirmedDate(),
                    "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy"
            ));
            rvECApprovalStatus.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rvECApprovalStatus.setAdapter(new ECHistoryApprovalsAdapter(getContext(), expenseClaimDetails.getApprovalDetails().getApprovals()));
        } else {
            String status = "";
            if (expenseClaimDetails.getMasterData().getConfirmedYN() == 0)
                status = "Not confirmed yet";
            else
                status = "Referred Back";
            txtConfirmedDate.setText(status);
            llApprovalDetails.setVisibility(View.GONE);
            divider6.setVisibility(View.GONE);
        }

        List<ActionButton> buttons = expenseClaimDetails.getActionButtons();
        // Cleared first so that running setUI again does not stack duplicate buttons.
        llButtonsContainer.removeAllViews();
        for (ActionButton button : buttons) {
            View actionButtonView = LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_action_button, llButtonsContainer, false);
            MaterialButton btnAction = actionButtonView.findViewById(R.id.btnAction);
            btnAction.setText(button.getTitle());
            // getColor and getIcon are used as resource ids, not as colour or drawable values.
            btnAction.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), button.getColor()));
            btnAction.setIcon(ContextCompat.getDrawable(getContext(), button.getIcon()));
            // The claim is serialised when the button is clicked, so the listener gets a fresh
            // JSON string of the current expenseClaimDetails.
            btnAction.setOnClickListener(v -> {
                if (onActionButtonClickListener != null) {
                    onActionButtonClickListener.onActionButtonClicked(
                            button.getActionType(),
                            position,
                            new Gson().toJson(expenseClaimDetails));
                }
            });
            // The tag holds the action type, so a button view in the container can be found with
            // findViewWithTag.
            actionButtonView.setTag(button.getActionType());
            llButtonsContainer.addView(actionButtonView);
        }
    }

    @Override
    public void onClaimAttachmentClicked(int position) {
        // This parameter is the attachment index and hides the claim position field; an index
        // outside the list throws.
        Attachment attachment = expenseClaimDetails.getAttachments().get(position);
        // run download service
        Intent downloadIntent = new Intent(getContext(), DownloadService.class);
        downloadIntent.putExtra("downloadFileID", attachment.getId());
        downloadIntent.putExtra("downloadFileName", attachment.getFileName());
        downloadIntent.putExtra("downloadFileURL", attachment.getLink());
        // getActivity() is dereferenced, so this must run while the fragment is attached, which
        // holds for clicks coming from its own list.
        getActivity().startService(downloadIntent);
    }

    /**
     * Implemented by the host to act on a tapped button; expenseClaim is the claim as JSON, in the
     * same form that newInstance accepts.
     */
    public interface OnActionButtonClickListener {
        void onActionButtonClicked(ActionButton.ActionType actionType, int position, String expenseClaim);
    }
}
