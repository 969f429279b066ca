/*
 * Drives a form for creating a new leave application or editing an existing one, then sending it
 * to the server either as a saved draft or as a confirmed submission. onCreate reads the mode from
 * the intent (in edit mode, a JSON copy of the existing leave and its dates), wires the listeners
 * and loads the form's reference data; setUI fills the fields only once that data arrives. Every
 * change to the leave type, the dates or the half-day box reruns calculateLeaves, which asks the
 * server for balances and is the only place that enables the Save and Confirm buttons. Both
 * buttons run validateLeaveApplicationDetails and then build a multipart request from the widgets,
 * the shared start and end dates and the attachments held by the adapter, where an id of -1 marks
 * a local file.
 */
package com.garnolor.spurerp.leave_application.new_leave;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.obsez.android.lib.filechooser.ChooserDialog;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.commons.attachments.AttachmentsAdapter;
import com.garnolor.spurerp.custom.ExtendedBottomSheetDialog;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.custom.my_custom_input_dialog.MyCustomInputDialogFragment;
import com.garnolor.spurerp.models.api.leave_application.delete_leave_application_attachment.DeleteLeaveAttachmentResponse;
import com.garnolor.spurerp.models.api.leave_application.leave_calculation.Data;
import com.garnolor.spurerp.models.api.leave_application.leave_calculation.LeaveCalculationResponse;
import com.garnolor.spurerp.models.api.leave_application.leave_form_initial_data.CoveringEmployee;
import com.garnolor.spurerp.models.api.leave_application.leave_form_initial_data.LeaveFormInitialDataResponse;
import com.garnolor.spurerp.models.api.leave_application.leave_form_initial_data.LeaveType;
import com.garnolor.spurerp.models.api.leave_application.submit_leave_application.SubmitLeaveApplicationResponse;
import com.garnolor.spurerp.models.api.leave_application.update_leave_application.Email;
import com.garnolor.spurerp.models.api.leave_application.update_leave_application.UpdateLeaveApplicationResponse;
import com.garnolor.spurerp.models.ui.attachment_draft.Attachment;
import com.garnolor.spurerp.models.ui.attachment_draft.AttachmentType;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.services.DownloadService;
import com.garnolor.spurerp.services.SendEmailRequestService;
import com.garnolor.spurerp.sharedprefs.SharedPrefsHandler;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.garnolor.spurerp.utils.MyCommonUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import static com.garnolor.spurerp.utils.MyCommonUtils.createPartFromString;
import static com.garnolor.spurerp.utils.MyCommonUtils.getSelectionPosition;
import static com.garnolor.spurerp.utils.MyCommonUtils.prepareFilePart;

/**
 * Serves as its attachment list's listener for edit, delete and open actions, so the adapter calls
 * back here with an item position.
 */
public class NewLeaveActivity extends AppCompatActivity implements AttachmentsAdapter.OnPopUpMenuItemsClickedListener, AttachmentsAdapter.OnAttachmentClickedListener {

    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final String TAG_DATE_PICKER_DIALOG = "datePicker";
    private static final String TAG_INPUT_DIALOG = "inputDialog";
    /**
     * Intent extra key for a boolean; when true the form opens in edit mode and also expects
     * TAG_LEAVE_DETAILS.
     */
    public static final String TAG_LEAVE_EDIT_MODE = "leaveEditMode";
    /**
     * Intent extra key holding the existing leave as a JSON string, which handleIntentExtras
     * parses with Gson into the leave history details model.
     */
    public static final String TAG_LEAVE_DETAILS = "leaveDetails";

    /**
     * Decides between the create and update endpoints on Save and Confirm, and whether setUI
     * prefills from leaveHistoryDetails; it is switched to EDIT only in onCreate.
     */
    private FormMode formMode = FormMode.NEW;
    /**
     * Shift options; a shift is sent as its position plus one, so Morning is 1, Evening is 2 and
     * no selection is 0, and edit mode reads a stored 1 back as Morning and any other value as
     * Evening.
     */
    private List<String> SHIFTS = Arrays.asList("Morning", "Evening");

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;

    @BindView(R.id.actvEmployeeName)
    AutoCompleteTextView actvEmployeeName;

    @BindView(R.id.actvLeaveType)
    AutoCompleteTextView actvLeaveType;
    @BindView(R.id.tietComment)
    TextInputEditText tietComment;
    @BindView(R.id.tilEndDate)
    TextInputLayout tilEndDate;
    @BindView(R.id.tilStartDate)
    TextInputLayout tilStartDate;
    @BindView(R.id.actvStartDate)
    AutoCompleteTextView actvStartDate;
    @BindView(R.id.actvEndDate)
    AutoCompleteTextView actvEndDate;

    @BindView(R.id.cbHalfDay)
    CheckBox cbHalfDay;

    @BindView(R.id.txtAvailableLeaveCount)
    TextView txtAvailableLeaveCount;
    @BindView(R.id.txtAppliedLeaveCount)
    TextView txtAppliedLeaveCount;
    @BindView(R.id.txtWorkingDaysCount)
    TextView txtWorkingDaysCount;
    @BindView(R.id.txtBalanceLeaveCount)
    TextView txtBalanceLeaveCount;

    @BindView(R.id.actvShift)
    AutoCompleteTextView actvShift;
    @BindView(R.id.actvCoveringEmployee)
    AutoCompleteTextView actvCoveringEmployee;

    @BindView(R.id.btnAddLeaveAttachment)
    MaterialButton btnAddLeaveAttachment;
    @BindView(R.id.rvLeaveApplicationAttachments)
    RecyclerView rvLeaveApplicationAttachments;

    @BindView(R.id.btnSave)
    MaterialButton btnSave;
    @BindView(R.id.btnConfirm)
    MaterialButton btnConfirm;

    /**
     * Reference data from the initial-form request: leave types, covering employees and whether a
     * covering employee is required. It stays null until that request succeeds, and most helpers
     * below read it, so they assume setUI has already run.
     */
    private com.garnolor.spurerp.models.api.leave_application.leave_form_initial_data.Data leaveFormInitialData;
    /**
     * Result of the last successful calculation; the request builders read its working days, and
     * they are reached only after a successful calculation has enabled the buttons.
     */
    private Data leaveCalculationData;
    /**
     * Most recent calculation request; the callbacks compare against it so that a reply to an
     * older request, sent before the user changed something, is dropped.
     */
    private Call<LeaveCalculationResponse> leaveCalculationCall;
    /**
     * Existing leave being edited, parsed from the intent; it is null in new mode, so only
     * EDIT-mode paths read it.
     */
    private com.garnolor.spurerp.models.api.leave_application.leave_history_details.Data leaveHistoryDetails;

    private AttachmentsAdapter attachmentsAdapter;


    /**
     * Selected period shared by both date pickers, the calculation and the request builders. Both
     * start as today, or as the stored dates in edit mode, and the pickers keep the start from
     * passing the end.
     */
    private LocalDate dateStart, dateEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_leave);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle("New Leave");

        // Both dates default to today, a single-day period; edit mode overwrites them next.
        dateEnd = dateStart = LocalDate.now();

        attachmentsAdapter = new AttachmentsAdapter(this);

        // Edit mode must be detected and the stored leave parsed here, before setUI runs, because
        // setUI reads leaveHistoryDetails and the parsed dates.
        if (getIntent().getBooleanExtra(TAG_LEAVE_EDIT_MODE, false)) {
            formMode = FormMode.EDIT;
            setTitle("Edit Leave");
            handleIntentExtras();
        }

        // Listeners are attached before the data loads; setUI later sets widget values in code, so
        // the half-day listener can fire during prefill.
        initViews();
        setOnCheckChangedListeners();
        setOnClickListeners();
        setOnItemClickListeners();
        setOnTextChangedListeners();

        // The form fields are populated only when this asynchronous request succeeds.
        fetchInitialFormData();

    }

    /**
     * Parses the JSON leave from the intent and takes its start and end dates, which are stored as
     * yyyy-MM-dd text. Dates in any other format make LocalDate.parse throw here, which ends
     * onCreate.
     */
    private void handleIntentExtras() {
        leaveHistoryDetails = new Gson().fromJson(getIntent().getStringExtra(TAG_LEAVE_DETAILS), com.garnolor.spurerp.models.api.leave_application.leave_history_details.Data.class);
        dateStart = LocalDate.parse(leaveHistoryDetails.getLeaveDet().getStartDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        dateEnd = LocalDate.parse(leaveHistoryDetails.getLeaveDet().getEndDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));

    }

    /**
     * Shows a blocking progress dialog, then loads the leave types and covering employees. On
     * success the data is stored and setUI fills the form. On a false success flag, an HTTP error
     * or a network failure, an error dialog is shown and the form is not populated, with Save and
     * Confirm still disabled from initViews.
     */
    private void fetchInitialFormData() {

        MyCustomDialog customDialog = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Loading data...")
                .build();

        customDialog.show();

        Call<LeaveFormInitialDataResponse> call = SPURService.getApiService().leaveFormInitialData();

        call.enqueue(new Callback<LeaveFormInitialDataResponse>() {
            @Override
            public void onResponse(Call<LeaveFormInitialDataResponse> call, Response<LeaveFormInitialDataResponse> response) {

                customDialog.dismiss();

                if (response.isSuccessful()) {
                    // A 2xx reply can still report failure through its success flag; the server's
                    // message is shown in that case.
                    if (response.body().getSuccess()) {
                        leaveFormInitialData = response.body().getData();
                        setUI();
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    // Non-2xx replies have their error body parsed by ErrorUtils for a message.
                    MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<LeaveFormInitialDataResponse> call, Throwable throwable) {
                customDialog.dismiss();
                MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", throwable.getLocalizedMessage());
                Timber.d(throwable);
            }
        });
    }

    /**
     * Fills the form once the reference data is loaded. Dates are shown as dd MMM yyyy by building
     * a d/M/yyyy string and reformatting it, so day 5 of month 3 is built as 5/3 plus the year
     * before reformatting. In edit mode it copies the stored leave into the widgets and starts a
     * calculation; in both modes it then binds the pickers, the employee name and the attachment
     * list.
     */
    private void setUI() {


        actvStartDate.setText(DisplayUtils.getFormattedDateString(dateStart.getDayOfMonth() + "/" + dateStart.getMonthValue() + "/" + dateStart.getYear(), "d/M/yyyy", "dd MMM yyyy"));
        actvEndDate.setText(DisplayUtils.getFormattedDateString(dateEnd.getDayOfMonth() + "/" + dateEnd.getMonthValue() + "/" + dateEnd.getYear(), "d/M/yyyy", "dd MMM yyyy"));
        // Runs before the leave type text is set, so in edit mode it reflects only the dates; it
        // is repeated below once the type is known.
        enableOrDisableHalfDaySelection();

        if (formMode == FormMode.EDIT) {
            actvLeaveType.setText(leaveHistoryDetails.getLeaveType().getDescription());
            tietComment.setText(leaveHistoryDetails.getLeaveDet().getComments());
            // Checking the box here fires the half-day listener at once: it enables the shift
            // field, clears it and starts a calculation. That is why the stored shift is written
            // only after this line.
            cbHalfDay.setChecked(leaveHistoryDetails.getLeaveDet().getIshalfDay() == 1);

            // The shift field opens for short leaves or half days; a stored shift of 1 maps to
            // Morning and any other value to Evening.
            if (leaveHistoryDetails.getLeaveType().getIsShortLeave() == 1 || leaveHistoryDetails.getLeaveDet().getIshalfDay().equals(1)) {
                ((TextInputLayout) actvShift.getParent().getParent()).setEnabled(true);
                actvShift.setText(leaveHistoryDetails.getLeaveDet().getShift() == 1 ? "Morning" : "Evening");
            }

            // An id of 0 means no covering employee; an id not found among the loaded employees
            // leaves the field empty.
            if (leaveHistoryDetails.getLeaveDet().getCoveringEmpID() != 0) {
                if (findCoveringEmployeeById(leaveHistoryDetails.getLeaveDet().getCoveringEmpID()) != null)
                    actvCoveringEmployee.setText(findCoveringEmployeeById(leaveHistoryDetails.getLeaveDet().getCoveringEmpID()).toString());
            }

            // Stored attachments go into the same adapter list as files picked later; elsewhere an
            // id of -1 marks a local file, and any other id is handled as a server file.
            for (com.garnolor.spurerp.models.api.leave_application.leave_history_details.Attachment attachment : leaveHistoryDetails.getAttachments()) {
                attachmentsAdapter.addAttachment(attachment.getFormAttachment());
            }


            // Repeated now that the leave type text is set, so the half-day rule sees the stored
            // type before the calculation request reads the box.
            enableOrDisableHalfDaySelection();
            calculateLeaves();
        }


        // Employee is shown as the name followed by the employee code in parentheses, both read
        // from the stored profile.
        actvEmployeeName.setText(SharedPrefsHandler.getProfileData().getUser().getName2() + " (" + SharedPrefsHandler.getProfileData().getUser().getEmpCode() + ")");
        // The leave type adapter is attached only here, so the type list exists only after the
        // initial data has loaded.
        actvLeaveType.setAdapter(new CustomLeaveTypePickerAdapter(this, leaveFormInitialData.getLeaveTypes()));

        MyCommonUtils.initPicker(this, leaveFormInitialData.getCoveringEmployees(), actvCoveringEmployee);
        MyCommonUtils.initPicker(this, SHIFTS, actvShift);

        rvLeaveApplicationAttachments.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvLeaveApplicationAttachments.setAdapter(attachmentsAdapter);
        // Registers this activity for the adapter's edit, delete and open callbacks.
        attachmentsAdapter.setOnPopUpMenuItemsClickedListener(this);
        attachmentsAdapter.setOnAttachmentClickedListener(this);

    }

    /**
     * Linear search that compares the decimal text of the numeric id with each employee's string
     * id and returns the first match, or null. For id 42 it looks for an id string of exactly
     * "42", so "042" would not match.
     */
    private CoveringEmployee findCoveringEmployeeById(Integer eIdNo) {
        for (CoveringEmployee coveringEmployee : leaveFormInitialData.getCoveringEmployees()) {
            if (coveringEmployee.getEIdNo().equals(String.valueOf(eIdNo))) {
                return coveringEmployee;
            }
        }
        return null;
    }

    /**
     * Handles picks from the three dropdowns. Choosing a leave type recomputes half-day
     * availability and clears any shift. For a short leave it then opens the shift field and
     * collapses the period to the start day; otherwise it ties the shift field to the half-day
     * box. Either way it recalculates.
     */
    private void setOnItemClickListeners() {

        actvLeaveType.setOnItemClickListener((parent, view, position, id) -> {

            enableOrDisableHalfDaySelection();
            clearShiftSelection();

            if (isLeaveTypeShortLeave()) {
                ((TextInputLayout) actvShift.getParent().getParent()).setEnabled(true);
                // A short leave covers one day, so the end date snaps to the start date and the
                // end field is redrawn.
                dateEnd = dateStart;
                actvEndDate.setText(DisplayUtils.getFormattedDateString(dateEnd.getDayOfMonth() + "/" + dateEnd.getMonthValue() + "/" + dateEnd.getYear(), "d/M/yyyy", "dd MMM yyyy"));
            } else {
                ((TextInputLayout) actvShift.getParent().getParent()).setEnabled(cbHalfDay.isChecked());
            }

            calculateLeaves();
        });

        actvCoveringEmployee.setOnItemClickListener((parent, view, position, id) -> {
            // Clears an earlier "select a covering employee" error and shows a clear-text icon so
            // the choice can be removed; with empty text the request sends 0.
            MyCommonUtils.hideTextInputLayoutError(actvCoveringEmployee);
            ((TextInputLayout) actvCoveringEmployee.getParent().getParent()).setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
        });

        actvShift.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvShift);
        });

    }

    /**
     * True only when the current leave type text matches a loaded type whose short-leave flag is
     * the string "1". Any exception, such as unmatched text giving index -1 or data not yet
     * loaded, is swallowed and read as false.
     */
    private boolean isLeaveTypeShortLeave() {

        boolean isShortLeave = false;
        try {
            isShortLeave = getSelectedLeaveType().getIsShortLeave().equals("1");
        } catch (Exception ex) {

        }
        return isShortLeave;
    }

    /**
     * Empties the shift text and rebinds the two shift options, so a change of leave type or half
     * day always asks for a fresh shift choice.
     */
    private void clearShiftSelection() {
        actvShift.setText("");
        MyCommonUtils.initPicker(this, SHIFTS, actvShift);
    }

    /**
     * Disables Save and Confirm and forgets the previous request before anything else, so the
     * buttons stay off until a reply to this exact request succeeds. If the text matches no leave
     * type, nothing is sent and the buttons stay disabled.
     */
    private void calculateLeaves() {
        setActionButtonsStatus(false);
        leaveCalculationCall = null;
        if (MyCommonUtils.getSelectionPosition(leaveFormInitialData.getLeaveTypes(), actvLeaveType.getText().toString()) != -1) {


            int selectedLeaveTypePosition = MyCommonUtils.getSelectionPosition(leaveFormInitialData.getLeaveTypes(), actvLeaveType.getText().toString());

            LeaveType leaveType = leaveFormInitialData.getLeaveTypes().get(selectedLeaveTypePosition);

            // The type's flags arrive as strings and only "1" counts as set. For a type with
            // short-leave "1", allow-minus "0" and an unchecked half-day box, the call sends
            // isShortLeave 1, isAllowMinus 0 and isHalfDay 0. Ids go through Integer.parseInt,
            // which throws on non-numeric text.
            int leaveTypeId = Integer.parseInt(leaveType.getLeaveTypeID());
            int isHalfDay = cbHalfDay.isChecked() ? 1 : 0;
            int isShortLeave = leaveType.getIsShortLeave().equals("1") ? 1 : 0;
            // Dates go to the server as ISO yyyy-MM-dd.
            String startDate = dateStart.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            String endDate = dateEnd.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            int isAllowMinus = leaveType.getIsAllowMinus().equals("1") ? 1 : 0;
            int isCalenderDays = leaveType.getIsCalenderDays().equals("1") ? 1 : 0;
            int policyMasterId = Integer.parseInt(leaveType.getPolicyMasterID());

            Call<LeaveCalculationResponse> call = SPURService.getApiService().leaveCalculation(leaveTypeId, isHalfDay, isShortLeave, startDate, endDate, isAllowMinus, isCalenderDays, policyMasterId);
            // Stored before enqueue so the callbacks can tell whether they belong to the latest
            // request.
            leaveCalculationCall = call;

            call.enqueue(new Callback<LeaveCalculationResponse>() {
                @Override
                public void onResponse(Call<LeaveCalculationResponse> call, Response<LeaveCalculationResponse> response) {
                    // A newer calculateLeaves has replaced or cleared the field, so this stale
                    // reply must not touch the buttons or the balances.
                    if (call != leaveCalculationCall) return;
                    if (response.isSuccessful()) {
                        // Success needs both the success flag and a zero error code in the data.
                        // Anything else shows the message, keeps the buttons off and resets the
                        // balances to dashes.
                        if (response.body().getSuccess() && response.body().getData().getError() == 0) {
                            setActionButtonsStatus(true);
                            leaveCalculationData = response.body().getData();
                            setLeaveBalances(leaveCalculationData);
                        } else {
                            MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", response.body().getMessage());
                            Timber.d(response.body().getMessage());
                            setActionButtonsStatus(false);
                            setLeaveBalances(null);

                        }
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                        Timber.d(ErrorUtils.parseError(response).getMessage());
                        setActionButtonsStatus(false);
                        setLeaveBalances(null);
                    }
                }

                @Override
                public void onFailure(Call<LeaveCalculationResponse> call, Throwable throwable) {
                    if (call != leaveCalculationCall) return;
                    MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", throwable.getLocalizedMessage());
                    Timber.d(throwable);
                    setActionButtonsStatus(false);
                    setLeaveBalances(null);
                }
            });


        }
    }

    /**
     * Shows the four counts with at most one decimal place and no trailing zero, so 2.0 displays
     * as 2 and 1.5 as 1.5; a null argument puts a dash in every field.
     */
    private void setLeaveBalances(Data leaveCalculation) {
        DecimalFormat decimalFormat = new DecimalFormat("0.#");
        txtAvailableLeaveCount.setText(leaveCalculation == null ? "-" : decimalFormat.format(leaveCalculation.getAvailable()));
        txtAppliedLeaveCount.setText(leaveCalculation == null ? "-" : decimalFormat.format(leaveCalculation.getAppliedLeave()));
        txtWorkingDaysCount.setText(leaveCalculation == null ? "-" : decimalFormat.format(leaveCalculation.getWorkingDays()));
        txtBalanceLeaveCount.setText(leaveCalculation == null ? "-" : decimalFormat.format(leaveCalculation.getLeaveBlance()));
    }

    /**
     * Enabling and tinting happen together so that disabled buttons look greyed; green and blue
     * mark Save and Confirm as active.
     */
    private void setActionButtonsStatus(boolean status) {
        btnSave.setBackgroundTintList(ContextCompat.getColorStateList(this, status ? R.color.m_green_500 : R.color.m_grey_900_a25));
        btnConfirm.setBackgroundTintList(ContextCompat.getColorStateList(this, status ? R.color.m_blue_500 : R.color.m_grey_900_a25));
        btnSave.setEnabled(status);
        btnConfirm.setEnabled(status);
    }

    /**
     * Half day is allowed only for a single-day period that is not a short leave; otherwise the
     * box is greyed and unchecked. Unchecking a checked box fires the half-day listener, which
     * disables the shift field, clears it and recalculates.
     */
    private void enableOrDisableHalfDaySelection() {
        boolean isEnable = (dateStart.isEqual(dateEnd)) && !isLeaveTypeShortLeave();
        cbHalfDay.setEnabled(isEnable);
        cbHalfDay.setButtonTintList(ContextCompat.getColorStateList(this, isEnable ? R.color.colorPrimary : R.color.m_grey_900_a25));

        if (!isEnable)
            cbHalfDay.setChecked(false);
    }

    /**
     * Both the text field and its end icon open each date picker. Save and Confirm share the
     * validation and differ only in isSubmit, which the request sends as isConfirm 0 for Save and
     * 1 for Confirm.
     */
    private void setOnClickListeners() {
        actvStartDate.setOnClickListener(v -> showStartDatePicker());
        tilStartDate.setEndIconOnClickListener(v -> showStartDatePicker());
        actvEndDate.setOnClickListener(v -> showEndDatePicker());
        tilEndDate.setEndIconOnClickListener(v -> showEndDatePicker());
        btnAddLeaveAttachment.setOnClickListener(v -> showAttachmentTypePickerView());

        btnSave.setOnClickListener(v -> {
            if (validateLeaveApplicationDetails()) {
                if (formMode == FormMode.EDIT) {
                    updateLeaveApplication(false);
                } else {
                    submitLeaveApplication(false);
                }
            }
        });
        btnConfirm.setOnClickListener(v -> {
            if (validateLeaveApplicationDetails()) {
                if (formMode == FormMode.EDIT) {
                    updateLeaveApplication(true);
                } else {
                    submitLeaveApplication(true);
                }
            }
        });
    }

    /**
     * Sends the edited leave under its existing master id. Only a confirmed update starts one
     * email request per returned email. In either case a success dialog closes the activity when
     * OK is pressed, while errors leave the form open for another try.
     */
    private void updateLeaveApplication(boolean isSubmit) {
        Call<UpdateLeaveApplicationResponse> call = updateLeaveApplicationCall(isSubmit);
        MyCustomDialog myCustomDialog = MyCustomDialog.Builder(this)
                .title("Please wait")
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .body("Updating leave application...")
                .build();
        myCustomDialog.show();
        call.enqueue(new Callback<UpdateLeaveApplicationResponse>() {
            @Override
            public void onResponse(Call<UpdateLeaveApplicationResponse> call, Response<UpdateLeaveApplicationResponse> response) {

                myCustomDialog.dismiss();

                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {


                        // Null or empty email lists are skipped.
                        if (isSubmit && response.body().getData().getEmails() != null && response.body().getData().getEmails().size() > 0) {
                            for (Email email : response.body().getData().getEmails()) {
                                sendEmailRequest(email);
                            }
                        }

                        MyCustomDialog.Builder(NewLeaveActivity.this)
                                .type(MyCustomDialog.DialogType.TYPE_SUCCESS)
                                .title("Success")
                                .body("Leave application updated successfully")
                                .positiveText("OK")
                                .onPositiveClicked(v -> {
                                    finish();
                                })
                                .show();

                    } else {
                        MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }

            }

            @Override
            public void onFailure(Call<UpdateLeaveApplicationResponse> call, Throwable throwable) {

                myCustomDialog.dismiss();
                MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", throwable.getLocalizedMessage());
                Timber.d(throwable);
            }
        });
    }

    /**
     * Passes one email to SendEmailRequestService as a JSON string under the emailData extra;
     * startService returns at once, so the form does not wait for the email.
     */
    private void sendEmailRequest(Email emailData) {
        Intent intent = new Intent(NewLeaveActivity.this, SendEmailRequestService.class);
        intent.putExtra("emailData", new Gson().toJson(emailData));
        startService(intent);
    }

    /**
     * Same flow as updateLeaveApplication but for a new leave; the success text says submitted or
     * saved according to isSubmit.
     */
    private void submitLeaveApplication(boolean isSubmit) {
        Call<SubmitLeaveApplicationResponse> call = createLeaveApplicationCall(isSubmit);

        MyCustomDialog myCustomDialog = MyCustomDialog.Builder(this)
                .title("Please wait")
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .body("Submitting leave application...")
                .build();
        myCustomDialog.show();
        call.enqueue(new Callback<SubmitLeaveApplicationResponse>() {
            @Override
            public void onResponse(Call<SubmitLeaveApplicationResponse> call, Response<SubmitLeaveApplicationResponse> response) {

                myCustomDialog.dismiss();

                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {

                        if (isSubmit && response.body().getData().getEmails() != null && response.body().getData().getEmails().size() > 0) {
                            for (Email email : response.body().getData().getEmails()) {
                                sendEmailRequest(email);
                            }
                        }

                        MyCustomDialog.Builder(NewLeaveActivity.this)
                                .type(MyCustomDialog.DialogType.TYPE_SUCCESS)
                                .title("Success")
                                .body("Leave application " + (isSubmit ? "submitted" : "saved") + " successfully")
                                .positiveText("OK")
                                .onPositiveClicked(v -> {
                                    finish();
                                })
                                .show();

                    } else {
                        MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }

            }

            @Override
            public void onFailure(Call<SubmitLeaveApplicationResponse> call, Throwable throwable) {

                myCustomDialog.dismiss();
                MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", throwable.getLocalizedMessage());
                Timber.d(throwable);
            }
        });
    }


    /**
     * Builds the multipart parts for a new leave from the current widgets and uploads every
     * attached file. It needs a selected leave type and a prior successful calculation, since it
     * reads leaveCalculationData.
     */
    private Call<SubmitLeaveApplicationResponse> createLeaveApplicationCall(boolean isSubmit) {

        RequestBody leaveType = createPartFromString(getSelectedLeaveType().getLeaveTypeID());

        // Not sent with the request
        RequestBody fromTPM = createPartFromString("0");
        RequestBody endTPM = createPartFromString("0");

        // The typed text is matched against the loaded employees; a match sends that employee's id
        // and text that matches none sends "0".
        RequestBody coveringEmployee = getSelectionPosition(leaveFormInitialData.getCoveringEmployees(), actvCoveringEmployee.getText().toString()) != -1 ? createPartFromString(leaveFormInitialData.getCoveringEmployees().get(getSelectionPosition(leaveFormInitialData.getCoveringEmployees(), actvCoveringEmployee.getText().toString())).getEIdNo()) : createPartFromString("0");

        RequestBody leaveStartDate = createPartFromString(dateStart.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        RequestBody leaveEndDate = createPartFromString(dateEnd.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        RequestBody comment = createPartFromString(tietComment.getText() == null ? "" : tietComment.getText().toString());
        // isConfirm is "1" for Confirm and "0" for Save.
        RequestBody isConfirm = createPartFromString(isSubmit ? "1" : "0");
        RequestBody policyMasterId = createPartFromString(getSelectedLeaveType().getPolicyMasterID());
        RequestBody workingDays = createPartFromString(String.valueOf(leaveCalculationData.getWorkingDays()));
        // The type's short-leave flag is passed on as its raw string.
        RequestBody isShortLeave = createPartFromString(getSelectedLeaveType().getIsShortLeave());

        List<MultipartBody.Part> fileParts = new ArrayList<>();
        List<RequestBody> fileDescriptions = new ArrayList<>();
        List<Attachment> attachmentsList = attachmentsAdapter.getAttachments();
        // Each file goes out as a "file[]" part, with its description at the same position in a
        // parallel list, so the i-th description belongs to the i-th file. A blank or
        // whitespace-only description is sent as "No Description".
        for (int i = 0; i < attachmentsList.size(); i++) {
            Attachment attachment = attachmentsList.get(i);
            MultipartBody.Part filePart = prepareFilePart("file[]", attachment.getFile(), attachment.getName(), attachment.getMimeType());
            fileParts.add(filePart);
            fileDescriptions.add(createPartFromString(attachment.getDescription().trim().length() == 0 ? "No Description" : attachment.getDescription()));
        }

        RequestBody isHalfDay = createPartFromString(cbHalfDay.isChecked() ? "1" : "0");
        // Shift code is the SHIFTS position plus one: Morning sends "1", Evening "2" and no match
        // "0".
        RequestBody shift = getSelectionPosition(SHIFTS, actvShift.getText().toString()) != -1 ? createPartFromString(String.valueOf(getSelectionPosition(SHIFTS, actvShift.getText().toString()) + 1)) : createPartFromString(String.valueOf(0));

        return SPURService.getApiService().submitEmployeeLeave(leaveType, coveringEmployee, leaveStartDate, leaveEndDate, comment, isConfirm, policyMasterId, isHalfDay, shift, isShortLeave, fileDescriptions, fileParts);
    }

    /**
     * Like createLeaveApplicationCall but for an existing leave: it adds the leave master id from
     * leaveHistoryDetails and skips attachments already on the server, uploading only those marked
     * -1.
     */
    private Call<UpdateLeaveApplicationResponse> updateLeaveApplicationCall(boolean isSubmit) {

        RequestBody leaveType = createPartFromString(getSelectedLeaveType().getLeaveTypeID());

        // Not sent with the request
        RequestBody fromTPM = createPartFromString("0");
        RequestBody endTPM = createPartFromString("0");

        RequestBody coveringEmployee = getSelectionPosition(leaveFormInitialData.getCoveringEmployees(), actvCoveringEmployee.getText().toString()) != -1 ? createPartFromString(leaveFormInitialData.getCoveringEmployees().get(getSelectionPosition(leaveFormInitialData.getCoveringEmployees(), actvCoveringEmployee.getText().toString())).getEIdNo()) : createPartFromString("0");

        RequestBody leaveStartDate = createPartFromString(dateStart.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        RequestBody leaveEndDate = createPartFromString(dateEnd.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        RequestBody comment = createPartFromString(tietComment.getText() == null ? "" : tietComment.getText().toString());
        RequestBody isConfirm = createPartFromString(isSubmit ? "1" : "0");
        RequestBody policyMasterId = createPartFromString(getSelectedLeaveType().getPolicyMasterID());
        RequestBody workingDays = createPartFromString(String.valueOf(leaveCalculationData.getWorkingDays()));
        RequestBody isShortLeave = createPartFromString(getSelectedLeaveType().getIsShortLeave());

        // Identifies which stored leave the update replaces; it exists only in edit mode.
        RequestBody leaveMasterId = createPartFromString(String.valueOf(leaveHistoryDetails.getLeaveDet().getLeaveMasterID()));

        List<MultipartBody.Part> fileParts = new ArrayList<>();
        List<RequestBody> fileDescriptions = new ArrayList<>();
        List<Attachment> attachmentsList = attachmentsAdapter.getAttachments();
        for (int i = 0; i < attachmentsList.size(); i++) {
            Attachment attachment = attachmentsList.get(i);
            if (attachment.getId() == -1) {
                // Only new local files are uploaded along with the leave application
                MultipartBody.Part filePart = prepareFilePart("file[]", attachment.getFile(), attachment.getName(), attachment.getMimeType());
                fileParts.add(filePart);
                fileDescriptions.add(createPartFromString(attachment.getDescription().trim().length() == 0 ? "No Description" : attachment.getDescription()));
            }
        }

        RequestBody isHalfDay = createPartFromString(cbHalfDay.isChecked() ? "1" : "0");
        RequestBody shift = getSelectionPosition(SHIFTS, actvShift.getText().toString()) != -1 ? createPartFromString(String.valueOf(getSelectionPosition(SHIFTS, actvShift.getText().toString()) + 1)) : createPartFromString(String.valueOf(0));

        return SPURService.getApiService().updateEmployeeLeave(leaveMasterId, leaveType, coveringEmployee, leaveStartDate, leaveEndDate, comment, isConfirm, policyMasterId, isHalfDay, shift, isShortLeave, fileDescriptions, fileParts);
    }

    /**
     * Offers photo or document in a bottom sheet; each choice starts its chooser and closes the
     * sheet. Results arrive later: photos through onActivityResult and documents through the
     * chooser's listener.
     */
    private void showAttachmentTypePickerView() {

        View view = LayoutInflater.from(this).inflate(R.layout.layout_attachment_type_picker_view, null, false);

        MaterialButton btnPhoto, btnDocument;

        btnPhoto = view.findViewById(R.id.btnPhoto);
        btnDocument = view.findViewById(R.id.btnDocument);

        ExtendedBottomSheetDialog bottomSheetDialog = new ExtendedBottomSheetDialog(NewLeaveActivity.this, R.style.TransparentBottomSheetDialog);
        bottomSheetDialog.setContentView(view);

        btnDocument.setOnClickListener(v -> {
            launchDocChooser();
            bottomSheetDialog.dismiss();
        });

        btnPhoto.setOnClickListener(v -> {
            launchPhotoChooser();
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.show();

    }

    /**
     * Starts the image crop flow with this activity as the result target; the result is handled in
     * onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void launchPhotoChooser() {
        CropImage.activity().start(NewLeaveActivity.this);
    }

    /**
     * File browser limited to the pdf, docx, xls and doc extensions; the chosen file is added
     * under its own name with an empty description and the document type.
     */
    private void launchDocChooser() {
        new ChooserDialog(this)
                .withStartFile(null)
                .withFilter(false, false, "pdf", "docx", "xls", "doc")
                // to handle the result(s)
                .withChosenListener((path, pathFile) -> {
                    Timber.d(pathFile.getAbsolutePath());
                    // The empty description is sent as No Description unless the user edits it.
                    attachmentsAdapter.addAttachment(new Attachment(pathFile.getName(), pathFile, "", AttachmentType.TYPE_DOCUMENT));
                })
                .withOnCancelListener(dialog -> dialog.cancel())
                .withResources(R.string.title_choose_file, R.string.title_choose, R.string.dialog_cancel)
                .build()
                .show();
    }

    /**
     * Picks the end date. The picker opens on the current end date, refuses days before the start
     * date and highlights the start date.
     */
    private void showEndDatePicker() {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    // The picker reports months from 0, so 1 is added before building the
                    // LocalDate: picking March gives 2, which is stored as 3. The same offset is
                    // subtracted when the picker opens.
                    monthOfYear += 1;
                    dateEnd = LocalDate.of(year, monthOfYear, dayOfMonth);
                    actvEndDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/" + monthOfYear + "/" + year, "d/M/yyyy", "dd MMM yyyy"));

                    // For a short leave the start follows the end, so the period stays a single
                    // day.
                    if (isLeaveTypeShortLeave()) {
                        dateStart = dateEnd;
                        actvStartDate.setText(DisplayUtils.getFormattedDateString(dateStart.getDayOfMonth() + "/" + dateStart.getMonthValue() + "/" + dateStart.getYear(), "d/M/yyyy", "dd MMM yyyy"));
                    }
                    // A date change can enable or disable half day, and that must settle before
                    // the calculation reads the box.
                    enableOrDisableHalfDaySelection();

                    calculateLeaves();
                },
                dateEnd.getYear(),
                dateEnd.getMonthValue() - 1,
                dateEnd.getDayOfMonth()
        );

        // Calendar months are also 0-based, hence the -1.
        Calendar c = Calendar.getInstance();
        c.set(dateStart.getYear(), dateStart.getMonthValue() - 1, dateStart.getDayOfMonth());
        datePickerDialog.setMinDate(c);

        Calendar[] monthCalendar = new Calendar[1];

        monthCalendar[0] = c;

        datePickerDialog.setHighlightedDays(monthCalendar);

        datePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    /**
     * Picks the start date with no lower bound; the current end date is highlighted.
     */
    private void showStartDatePicker() {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    monthOfYear += 1;
                    dateStart = LocalDate.of(year, monthOfYear, dayOfMonth);

                    actvStartDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/" + monthOfYear + "/" + year, "d/M/yyyy", "dd MMM yyyy"));

                    // Moving the start past the end drags the end along: a start moved to the 12th
                    // while the end is the 10th sets the end to the 12th as well. Short leaves
                    // always copy the start to the end.
                    if (dateStart.isAfter(dateEnd) || isLeaveTypeShortLeave()) {
                        dateEnd = dateStart;
                        actvEndDate.setText(DisplayUtils.getFormattedDateString(dateEnd.getDayOfMonth() + "/" + dateEnd.getMonthValue() + "/" + dateEnd.getYear(), "d/M/yyyy", "dd MMM yyyy"));
                    }
                    enableOrDisableHalfDaySelection();

                    calculateLeaves();
                },
                dateStart.getYear(),
                dateStart.getMonthValue() - 1,
                dateStart.getDayOfMonth()
        );

        Calendar c = Calendar.getInstance();
        c.set(dateEnd.getYear(), dateEnd.getMonthValue() - 1, dateEnd.getDayOfMonth());

        Calendar[] monthCalendar = new Calendar[1];

        monthCalendar[0] = c;

        datePickerDialog.setHighlightedDays(monthCalendar);
        datePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    /**
     * The shift field stays disabled until a short leave or half day opens it, and both action
     * buttons stay off until a calculation succeeds.
     */
    private void initViews() {
        ((TextInputLayout) actvShift.getParent().getParent()).setEnabled(false);
        setActionButtonsStatus(false);
    }

    private void setOnTextChangedListeners() {


    }

    /**
     * Toggling half day, by the user or in code, opens or closes the shift field, clears the shift
     * and recalculates, because the half-day flag is part of the calculation request.
     */
    private void setOnCheckChangedListeners() {

        cbHalfDay.setOnCheckedChangeListener((compoundButton, b) -> {
            ((TextInputLayout) actvShift.getParent().getParent()).setEnabled(b);
            clearShiftSelection();
            calculateLeaves();
        });

    }

    /**
     * The toolbar's up arrow acts like back; the event still goes on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the crop result. Success adds the cropped file as a photo attachment with an empty
     * description, and a crop error shows a toast. A cancelled crop matches neither branch and
     * does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                File file = new File(resultUri.getPath());
                attachmentsAdapter.addAttachment(new Attachment(generateFileName(resultUri), file, "", AttachmentType.TYPE_PHOTO));
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, result.getError().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Names the photo after its cropped file with every "cropped" substring removed, so a file
     * called cropped123.jpg becomes Photo_123.jpg.
     */
    private String generateFileName(Uri uri) {
        return "Photo_" + new File(uri.getPath()).getName().replace("cropped", "");
    }

    /**
     * Opens an input dialog prefilled with the description and headed by a preview of the
     * attachment. On submit it replaces the description at the same position and redraws that row;
     * the position is fixed when the dialog opens.
     */
    @Override
    public void onEditDescriptionClickedListener(int position) {
        Attachment attachment = attachmentsAdapter.getAttachments().get(position);


        MyCustomInputDialogFragment myCustomInputDialogFragment = MyCustomInputDialogFragment.newInstance("Edit Description", "Description", attachment.getDescription(), true);
        myCustomInputDialogFragment.setHeaderView(createAttachmentHeaderView(attachment));
        myCustomInputDialogFragment.setOnInputSubmitListener(text -> {
            attachmentsAdapter.getAttachments().get(position).setDescription(text);
            attachmentsAdapter.notifyItemChanged(position);
        });

        myCustomInputDialogFragment.show(getSupportFragmentManager(), TAG_INPUT_DIALOG);

    }

    /**
     * Inflates the attachment row layout, unattached, as the dialog header. It shows the name and
     * the description, or No Description when the description is empty.
     */
    private View createAttachmentHeaderView(Attachment attachment) {

        View view = LayoutInflater.from(this).inflate(R.layout.layout_attachment_item, null, false);

        TextView txtFileName, txtFileDescription;

        txtFileName = view.findViewById(R.id.txtFileName);
        txtFileDescription = view.findViewById(R.id.txtDescription);

        txtFileName.setText(attachment.getName());
        txtFileDescription.setText(attachment.getDescription().length() == 0 ? "No Description" : attachment.getDescription());

        return view;
    }

    /**
     * Asks for confirmation first. A local file (id -1) is simply removed from the list; a stored
     * one is deleted on the server first and removed only if that succeeds.
     */
    @Override
    public void onDeleteAttachmentClickedListener(int position) {
        MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_WARNING)
                .title("Delete?")
                .body("Are you sure you want to delete this attachment?")
                .positiveText("Yes")
                .onPositiveClicked(v -> {
                    if (attachmentsAdapter.getAttachments().get(position).getId() == -1) {
                        attachmentsAdapter.deleteAttachment(position);
                    } else {
                        deleteAttachmentFromServer(position);
                    }
                })
                .negativeText("No")
                .show();
    }

    /**
     * Local files open directly; stored ones go to DownloadService with their id, name and link as
     * extras.
     */
    @Override
    public void onAttachmentClicked(int position) {
        Attachment attachment = attachmentsAdapter.getAttachments().get(position);
        if (attachment.getId() == -1) {
            // Open local file
            MyCommonUtils.openFile(this, attachment.getFile());
        } else {
            // Download file
            Intent intent = new Intent(this, DownloadService.class);
            intent.putExtra("downloadFileID", attachment.getId());
            intent.putExtra("downloadFileName", attachment.getName());
            intent.putExtra("downloadFileURL", attachment.getLink());
            startService(intent);
        }
    }

    /**
     * Deletes the stored attachment by id, then removes the row at the same position on success.
     * The position is captured when the delete starts, so the list must not change while the
     * request runs.
     */
    private void deleteAttachmentFromServer(int position) {
        Call<DeleteLeaveAttachmentResponse> call = SPURService.getApiService().deleteLeaveApplicationAttachment(attachmentsAdapter.getAttachments().get(position).getId());

        MyCustomDialog myCustomDialog = MyCustomDialog.Builder(this)
                .title("Please wait")
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .body("Deleting attachment...")
                .build();
        myCustomDialog.show();
        call.enqueue(new Callback<DeleteLeaveAttachmentResponse>() {
            @Override
            public void onResponse(Call<DeleteLeaveAttachmentResponse> call, Response<DeleteLeaveAttachmentResponse> response) {
                myCustomDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        attachmentsAdapter.deleteAttachment(position);
                        Toast.makeText(NewLeaveActivity.this, "Attachment Deleted", Toast.LENGTH_SHORT).show();
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<DeleteLeaveAttachmentResponse> call, Throwable throwable) {
                myCustomDialog.dismiss();
                MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", throwable.getLocalizedMessage());
                Timber.d(throwable);
            }
        });
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, so only one error shows. A
     * short leave needs a shift, a covering employee is needed when the loaded data requires one,
     * a half day needs a shift, and a leave type flagged as needing attachments needs at least one
     * item in the adapter.
     */
    private boolean validateLeaveApplicationDetails() {

        if (isLeaveTypeShortLeave() && getSelectionPosition(SHIFTS, actvShift.getText().toString()) == -1) {
            MyCommonUtils.showTextInputLayoutError(actvShift, "Please select a shift");
            return false;
        }

        if (isCoveringEmployeeRequired()) {
            if (getSelectionPosition(leaveFormInitialData.getCoveringEmployees(), actvCoveringEmployee.getText().toString()) == -1) {
                MyCommonUtils.showTextInputLayoutError(actvCoveringEmployee, "Please select a covering employee");
                return false;
            }
        }

        if (cbHalfDay.isChecked() && getSelectionPosition(SHIFTS, actvShift.getText().toString()) == -1) {
            MyCommonUtils.showTextInputLayoutError(actvShift, "Please select a shift");
            return false;
        }

        if (getSelectedLeaveType().getAttachmentRequired() == 1 && attachmentsAdapter.getItemCount() == 0) {
            MyCustomDialog.simpleErrorDialog(this, "Error", "You need to upload at least one attachment to apply for " + getSelectedLeaveType().getDescription());
            return false;
        }

        return true;
    }

    /**
     * Looks the type up by the current text; text that matches no entry gives index -1 and the
     * list lookup throws, so callers need a valid selection.
     */
    private LeaveType getSelectedLeaveType() {
        return leaveFormInitialData.getLeaveTypes().get(getSelectionPosition(leaveFormInitialData.getLeaveTypes(), actvLeaveType.getText().toString()));
    }

    /**
     * Flag from the loaded data; only the value 1 makes a covering employee mandatory.
     */
    private boolean isCoveringEmployeeRequired() {
        return leaveFormInitialData.getIsCoveringEmployeeRequired() == 1;
    }

    private enum FormMode {
        NEW, EDIT
    }

}
