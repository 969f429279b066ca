/*
 * Shows one leave application in a fully expanded bottom sheet, built from a JSON-encoded Data
 * passed in through newInstance. onCreateView binds the views and decodes the JSON and position
 * from the arguments. setUI then fills in the dates, the half-day or short-leave layout, comments,
 * covering employee, confirmation state, attachments, approvals and one button per action.
 * Attachment taps come back through onLeaveAttachmentClicked, which starts DownloadService. Action
 * button taps go to an optional OnActionButtonClickListener along with the action type, the stored
 * position and the details re-encoded as JSON. The listener lives only in a field, not in the
 * arguments.
 */
package com.garnolor.spurerp.leave_application.leave_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.garnolor.spurerp.models.api.leave_application.leave_history_details.Attachment;
import com.garnolor.spurerp.models.api.leave_application.leave_history_details.Data;
import com.garnolor.spurerp.models.ui.action_button.ActionButton;
import com.garnolor.spurerp.services.DownloadService;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class LeaveHistoryDetailsDialogFragment extends BottomSheetDialogFragment implements LeaveAttachmentsAdapter.OnLeaveAttachmentClickedListener {

    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * newInstance writes these argument keys and onCreateView reads them, so the two must stay the
     * same.
     */
    private static final String KEY_LEAVE_HISTORY = "leaveHistoryDetailsGson";
    private static final String KEY_LEAVE_HISTORY_POS = "leaveHistoryPosition";

    /**
     * Decoded from the arguments on each onCreateView call; setUI and both click paths read this
     * object.
     */
    private Data leaveHistoryDetails;
    /**
     * The caller's index for this item, passed back unchanged in action button callbacks so the
     * host can find its row.
     */
    private int position;
    private LeaveAttachmentsAdapter leaveAttachmentsAdapter;

    /**
     * Receives the action type, the caller's position and the full details as JSON, so the host
     * does not need this fragment's Data object.
     */
    public interface OnActionButtonClickListener {
        void onActionButtonClicked(ActionButton.ActionType actionType, int position, String leaveHistoryJson);
    }
    /**
     * Stays null unless the host sets it, in which case button taps do nothing.
     */
    private OnActionButtonClickListener onActionButtonClickListener;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtLeaveType)
    TextView txtLeaveType;
    @BindView(R.id.txtHalfDayIndicator)
    TextView txtHalfDayIndicator;
    @BindView(R.id.txtStartDate)
    TextView txtStartDate;
    @BindView(R.id.txtEndDate)
    TextView txtEndDate;
    @BindView(R.id.imgCenterIcon)
    ImageView imgCenterIcon;
    @BindView(R.id.rvLeaveApplicationAttachments)
    RecyclerView rvLeaveApplicationAttachments;
    @BindView(R.id.txtCreatedDate)
    TextView txtCreatedDate;
    @BindView(R.id.txtConfirmedDate)
    TextView txtConfirmedDate;
    @BindView(R.id.divider6)
    View divider6;
    @BindView(R.id.rvLeaveApprovalStatuses)
    RecyclerView rvLeaveApprovalStatuses;
    @BindView(R.id.llButtonsContainer)
    LinearLayout llButtonsContainer;
    @BindView(R.id.llCoveringEmpDetails)
    LinearLayout llCoveringEmpDetails;
    @BindView(R.id.txtCoveringEmployee)
    TextView txtCoveringEmployee;
    @BindView(R.id.llApprovalDetails)
    LinearLayout llApprovalDetails;
    @BindView(R.id.llComments)
    LinearLayout llComments;
    @BindView(R.id.txtComments)
    TextView txtComments;

    /**
     * The framework recreates fragments through this no-argument constructor, so all inputs travel
     * in the Bundle built by newInstance.
     */
    public LeaveHistoryDetailsDialogFragment() {
        // Required empty public constructor
    }

    /**
     * The JSON must decode to a Data whose leave details, leave type, attachments and action
     * buttons setUI can read directly, and whose approval details it can read when the leave is
     * confirmed.
     */
    public static LeaveHistoryDetailsDialogFragment newInstance(String leaveHistoryDetailsJson, int position) {
        Bundle args = new Bundle();
        args.putString(KEY_LEAVE_HISTORY, leaveHistoryDetailsJson);
        args.putInt(KEY_LEAVE_HISTORY_POS, position);
        LeaveHistoryDetailsDialogFragment fragment = new LeaveHistoryDetailsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it is called here in
        // onCreate and not in onCreateView.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_leave_history_dialog, container, false);
        // Binding comes before setUI because setUI writes to every bound field.
        ButterKnife.bind(LeaveHistoryDetailsDialogFragment.this, view);

        // getArguments is dereferenced directly, which relies on the fragment having been built
        // through newInstance.
        leaveHistoryDetails = new Gson().fromJson(getArguments().getString(KEY_LEAVE_HISTORY), Data.class);
        position = getArguments().getInt(KEY_LEAVE_HISTORY_POS);

        setUI();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the dialog is shown, the Material sheet frame (design_bottom_sheet) is switched to
        // the expanded state, so the sheet opens at full height rather than at its peek height.
        getDialog().setOnShowListener(dialogInterface -> {
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior
                    .from((FrameLayout)((BottomSheetDialog)dialogInterface).findViewById(R.id.design_bottom_sheet));
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    public void setOnActionButtonClickListener(OnActionButtonClickListener onActionButtonClickListener) {
        this.onActionButtonClickListener = onActionButtonClickListener;
    }

    private void setUI() {
        // The application's document code serves as the sheet title.
        txtTitle.setText(leaveHistoryDetails.getLeaveDet().getDocumentCode());

        txtLeaveType.setText(leaveHistoryDetails.getLeaveType().getDescription());

        txtStartDate.setText(DisplayUtils.getFormattedDateString(leaveHistoryDetails.getLeaveDet().getStartDate(),
                "yyyy-MM-dd", "dd MMM yyyy"));

        // Takes the short layout when the leave type is a short leave or fewer than one day is
        // taken (for example 0.5). The end date is then replaced by the shift, where shift 1 shows
        // "Morning" and any other value shows "Evening".
        if(leaveHistoryDetails.getLeaveType().getIsShortLeave() == 1 || leaveHistoryDetails.getLeaveDet().getDays() < 1) {
            // Half day and short leave representation
            imgCenterIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_dash_black_24dp));
            txtEndDate.setText(leaveHistoryDetails.getLeaveDet().getShift() == 1 ? "Morning" : "Evening");
            txtEndDate.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_time_black_24dp),
                    null, null, null);
            // Show half day indicator only for half day leaves that are not short leaves
            if(leaveHistoryDetails.getLeaveDet().getIshalfDay() == 1 && leaveHistoryDetails.getLeaveType().getIsShortLeave() != 1) {
                txtHalfDayIndicator.setVisibility(View.VISIBLE);
            }
        } else {
            // Normal leave application representation
            imgCenterIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_right_black_24dp));
            txtEndDate.setText(DisplayUtils.getFormattedDateString(leaveHistoryDetails.getLeaveDet().getEndDate(),
                    "yyyy-MM-dd", "dd MMM yyyy"));
            txtEndDate.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_today_black_24dp),
                    null, null, null);
            txtHalfDayIndicator.setVisibility(View.GONE);
        }

        // The adapter gets the same list that onLeaveAttachmentClicked indexes, so a tapped
        // position maps to the right attachment.
        leaveAttachmentsAdapter = new LeaveAttachmentsAdapter(leaveHistoryDetails.getAttachments());
        leaveAttachmentsAdapter.setOnLeaveAttachmentClickedListener(LeaveHistoryDetailsDialogFragment.this);
        rvLeaveApplicationAttachments.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvLeaveApplicationAttachments.setAdapter(leaveAttachmentsAdapter);

        // Leave comments
        if(leaveHistoryDetails.getLeaveDet().getComments().trim().length() == 0) {
            llComments.setVisibility(View.GONE);
        } else {
            txtComments.setText(leaveHistoryDetails.getLeaveDet().getComments().trim());
        }

        // Covering employee
        if(leaveHistoryDetails.getLeaveDet().getCoveringEmpID() == 0 || leaveHistoryDetails.getLeaveDet().getCoveringEmpName() == null) {
            llCoveringEmpDetails.setVisibility(View.GONE);
        } else {
            txtCoveringEmployee.setText(leaveHistoryDetails.getLeaveDet().getCoveringEmpName());
        }

        // Created date
        txtCreatedDate.setText("Created on " + DisplayUtils.getFormattedDateString(leaveHistoryDetails.getLeaveDet().getEntryDate(),
                        "yyyy-MM-dd", "dd MMM yyyy"));

        // Confirmed leave applications with approvals
        if(leaveHistoryDetails.getLeaveDet().getConfirmedYN() == 1) {
            if(leaveHistoryDetails.getLeaveDet().getConfirmedDate() != null) {
                txtConfirmedDate.setText("Confirmed on " + DisplayUtils.getFormattedDateString(leaveHistoryDetails.getLeaveDet().getConfirmedDate(),
                        "yyyy-MM-dd", "dd MMM yyyy"));
            } else {
                txtConfirmedDate.setText("Unknown confirmation date");
            }

            rvLeaveApprovalStatuses.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            // A new approvals adapter is created over the list from the approval details, which
            // must be present for a confirmed leave.
            rvLeaveApprovalStatuses.setAdapter(new LeaveHistoryApprovalsAdapter(getContext(), leaveHistoryDetails.getApprovalDetails().getApprovals()));
        } else {
            // Not confirmed OR have been referred back
            txtConfirmedDate.setText(leaveHistoryDetails.getLeaveDet().getConfirmedYN() == 0 ? "Not confirmed yet" : "Referred Back");
            llApprovalDetails.setVisibility(View.GONE);
            divider6.setVisibility(View.GONE);
        }

        // Clear and refresh the dynamic action buttons section
        List<ActionButton> actionButtons = leaveHistoryDetails.getActionButtons();
        // Clears the container before adding buttons so that running setUI again does not stack up
        // duplicates.
        llButtonsContainer.removeAllViews();
        for(ActionButton actionButton : actionButtons) {
            View btnContainer = LayoutInflater.from(getContext()).inflate(R.layout.layout_action_button, llButtonsContainer, false);
            MaterialButton btnAction = btnContainer.findViewById(R.id.btnAction);
            btnAction.setText(actionButton.getTitle());
            // Each ActionButton supplies a colour and an icon as resource ids, which are resolved
            // against this fragment's context.
            btnAction.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), actionButton.getColor()));
            btnAction.setIcon(ContextCompat.getDrawable(getContext(), actionButton.getIcon()));

            // Action buttons click handler - delegates to the listener based on action type
            btnAction.setOnClickListener(view -> {
                if(onActionButtonClickListener != null) {
                    // The details are re-encoded on every tap, so the host gets the current
                    // leaveHistoryDetails along with the position from the arguments.
                    onActionButtonClickListener.onActionButtonClicked(actionButton.getActionType(), position,
                            new Gson().toJson(leaveHistoryDetails));
                }
            });

            // The container is tagged with its action type so it can later be found in
            // llButtonsContainer by that action.
            btnContainer.setTag(actionButton.getActionType());
            llButtonsContainer.addView(btnContainer);
        }
    }

    /**
     * The position comes from LeaveAttachmentsAdapter and indexes the same attachments list that
     * the adapter shows.
     */
    @Override
    public void onLeaveAttachmentClicked(int position) {
        Attachment attachment = leaveHistoryDetails.getAttachments().get(position);
        // Initiate download service to download the attachment
        Intent intent = new Intent(getContext(), DownloadService.class);
        // These extras carry the attachment's id, file name and link, and their keys must match
        // those DownloadService reads.
        intent.putExtra("downloadFileID", attachment.getId());
        intent.putExtra("downloadFileName", attachment.getFileName());
        intent.putExtra("downloadFileURL", attachment.getLink());
        // getActivity is used directly, so this requires the fragment to still be attached when
        // the tap arrives.
        getActivity().startService(intent);
    }
}
