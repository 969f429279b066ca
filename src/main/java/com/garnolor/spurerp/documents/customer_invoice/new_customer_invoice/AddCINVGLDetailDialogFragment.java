/*
 * Bottom-sheet form that adds a GL line to a customer invoice, or edits an existing one, and sends
 * it to the server. newInstance packs the dropdown data, currency, invoice ID and an optional
 * existing line into the arguments as JSON, and onCreateView unpacks them, fills the form and
 * attaches listeners. Two text watchers keep the discount and net amounts derived from the typed
 * amount and percentage. Save validates the form, builds or updates a GLDetail and calls the add
 * or update endpoint. On success the listener is told and the sheet closes.
 */
package com.garnolor.spurerp.documents.customer_invoice.new_customer_invoice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Currency;
import com.garnolor.spurerp.models.api.documents.customer_invoice.add_update_gl_detail.AddGLDetailResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data.Data;
import com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data.GLCode;
import com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data.Segment;
import com.garnolor.spurerp.models.payloads.documents.customer_invoice.gl_detail.GLDetail;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.garnolor.spurerp.utils.MyCommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCINVGLDetailDialogFragment extends BottomSheetDialogFragment {
  /**
   * Argument keys, shared by newInstance when writing and onCreateView when reading.
   */
  private static final String KEY_CINV_DETAILS_DROP_DATA = "bsiDetailsDropsData";
  private static final String KEY_CURRENCY = "currency";
  private static final String KEY_MASTER_ID = "masterId";
  private static final String KEY_GL_DETAIL = "glDetail";
  /**
   * GL codes and segments offered in the two pickers. Save looks up the chosen entries by position
   * in these same lists.
   */
  private Data cinvDetailsDropsData;
  private Currency currency;
  private int masterId;
  /**
   * Null in add mode. In edit mode it is decoded from the arguments, then changed in place by save
   * before the update call.
   */
  private GLDetail glDetail;

  /**
   * Each object goes into the Bundle as a Gson JSON string. glDetail is stored only when non-null,
   * and a missing key is what makes onCreateView open in add mode.
   */
  public static AddCINVGLDetailDialogFragment newInstance(
      Data cinvDetailsDropsData, Currency currency, int masterId, GLDetail glDetail) {
    Bundle args = new Bundle();
    args.putString(KEY_CINV_DETAILS_DROP_DATA, new Gson().toJson(cinvDetailsDropsData));
    args.putString(KEY_CURRENCY, new Gson().toJson(currency));
    args.putInt(KEY_MASTER_ID, masterId);
    if (glDetail != null) args.putString(KEY_GL_DETAIL, new Gson().toJson(glDetail));
    AddCINVGLDetailDialogFragment fragment = new AddCINVGLDetailDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Held only in memory, not in the arguments, so callers set it after newInstance. Both callbacks
   * check it for null before use.
   */
  private OnGLDetailAddedListener onGLDetailAddedListener;

  public void setOnGLDetailAddedListener(
      OnGLDetailAddedListener onGLDetailAddedListener) {
    this.onGLDetailAddedListener = onGLDetailAddedListener;
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Binding must come before setUI and the listener setup, since all of them touch the bound
    // views.
    View view = inflater.inflate(R.layout.fragment_add_gl_detail_dialog, container, false);
    ButterKnife.bind(this, view);
    // Arguments are parsed before setUI because setUI reads the currency and the dropdown lists.
    cinvDetailsDropsData =
        new Gson().fromJson(getArguments().getString(KEY_CINV_DETAILS_DROP_DATA), Data.class);
    currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);
    masterId = getArguments().getInt(KEY_MASTER_ID);
    if (getArguments().getString(KEY_GL_DETAIL) != null)
      glDetail = new Gson().fromJson(getArguments().getString(KEY_GL_DETAIL), GLDetail.class);
    // setUI writes the initial field texts before the amount watchers are attached. Those writes
    // therefore do not rerun the discount math, and in edit mode the saved discount and net
    // amounts show unchanged.
    setUI();
    setOnItemClickListeners();
    setTextChangedListeners();
    setOnClickListeners();
    return view;
  }

  private void setTextChangedListeners() {
    tietDiscountPercentage.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty field counts as 0, so clearing the percentage shows the full amount as net.
            if (s.length() > 0) discountPercentage = MyCommonUtils.parseDecimal(s.toString());
            else discountPercentage = 0.0;

            // Only an in-range percentage updates the derived fields: an amount of 200 at 15 gives
            // a discount of 30 and a net of 170. When the percentage is out of range, the last
            // valid discount and net stay on screen while the out-of-range percentage is kept, and
            // areAllInputsValid rejects it.
            if (discountPercentage >= 0.0 && discountPercentage <= 100.0) {
              discountAmount = amount * (discountPercentage / 100.0);
              netAmount = amount - discountAmount;
              tietDiscountAmount.setText(
                  DisplayUtils.getFormattedPriceString(discountAmount, currency.getDecimalPlaces()));
              tietNetAmount.setText(
                  DisplayUtils.getFormattedPriceString(netAmount, currency.getDecimalPlaces()));
            } else {
              MyCommonUtils.showTextInputLayoutError(
                  tietDiscountPercentage, "Discount percentage should be within 0 to 100");
            }
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });

    tietAmount.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs the same recalculation with the new amount and the last parsed percentage, so
            // either field can be edited first.
            if (s.length() > 0) amount = MyCommonUtils.parseDecimal(s.toString());
            else amount = 0.0;

            if (discountPercentage >= 0.0 && discountPercentage <= 100.0) {
              discountAmount = amount * (discountPercentage / 100.0);
              netAmount = amount - discountAmount;
              tietDiscountAmount.setText(
                  DisplayUtils.getFormattedPriceString(discountAmount, currency.getDecimalPlaces()));
              tietNetAmount.setText(
                  DisplayUtils.getFormattedPriceString(netAmount, currency.getDecimalPlaces()));
            } else {
              // The range error goes on the percentage field even though the amount changed, since
              // the percentage is what blocks the recalculation.
              MyCommonUtils.showTextInputLayoutError(
                  tietDiscountPercentage, "Discount percentage should be within 0 to 100");
            }
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });
  }

  private void setOnClickListeners() {
    btnSave.setOnClickListener(
        v -> {
          // Validation ensures both picker texts match an entry, so the two get calls below
          // receive positions that were found.
          if (areAllInputsValid()) {
            GLCode glCode =
                cinvDetailsDropsData
                    .getGLCode()
                    .get(
                        MyCommonUtils.getSelectionPosition(
                            cinvDetailsDropsData.getGLCode(), actvGLCode.getText().toString()));
            Segment segment =
                cinvDetailsDropsData
                    .getSegment()
                    .get(
                        MyCommonUtils.getSelectionPosition(
                            cinvDetailsDropsData.getSegment(), actvSegment.getText().toString()));
            // Add mode builds a new line from the current selections and computed amounts. Its
            // detail ID is filled in from the server reply in addGLDetail.
            if (glDetail == null) {
              addGLDetail(
                  new GLDetail(
                      masterId,
                      -1,
                      glCode.getGLAutoID(),
                      glCode.getGLSecondaryCode(),
                      glCode.getGLDescription(),
                      segment.getSegmentID(),
                      segment.getSegmentCode(),
                      amount,
                      discountPercentage,
                      discountAmount,
                      netAmount,
                      tietDescription.getText().toString()));
            } else {
              // Edit mode overwrites the stored line field by field but keeps its invoice detail
              // ID, which the update call passes to address the line. This object was decoded from
              // the arguments, so the caller sees the changes only through onGLDetailUpdated.
              glDetail.setInvoiceAutoID(masterId);
              glDetail.setgLAutoID(glCode.getGLAutoID());
              glDetail.setgLSecondaryCode(glCode.getGLSecondaryCode());
              glDetail.setgLDescription(glCode.getGLDescription());
              glDetail.setSegmentID(segment.getSegmentID());
              glDetail.setSegmentCode(segment.getSegmentCode());
              glDetail.setAmount(amount);
              glDetail.setDiscountPercentage(discountPercentage);
              glDetail.setDiscountAmount(discountAmount);
              glDetail.setNetAmount(netAmount);
              glDetail.setDescription(tietDescription.getText().toString());
              updateGLDetail(glDetail);
            }
          }
        });
  }

  private void updateGLDetail(GLDetail glDetail) {
    // A progress dialog covers the sheet until the request finishes. Each callback dismisses it
    // before doing anything else.
    MyCustomDialog myCustomDialog =
        MyCustomDialog.Builder(getContext())
            .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
            .title("Please wait")
            .body("Updating GL Detail...")
            .build();
    myCustomDialog.show();
    // Only the IDs, amount, percentage and description are sent. The discount and net amounts are
    // not sent.
    SPURService.getApiService()
        .updateCustomerInvoiceGLDetail(
            glDetail.getInvoiceAutoID(),
            glDetail.getInvoiceDetailID(),
            glDetail.getgLAutoID(),
            glDetail.getSegmentID(),
            glDetail.getAmount(),
            glDetail.getDiscountPercentage(),
            glDetail.getDescription())
        .enqueue(
            new Callback<AddGLDetailResponse>() {
              @Override
              public void onResponse(Call<AddGLDetailResponse> call, Response<AddGLDetailResponse> response) {
                myCustomDialog.dismiss();
                // Retrofit callbacks can arrive after the fragment has detached. With no context,
                // the result is dropped without toasts or dialogs.
                if (getContext() == null) return;
                if (response.isSuccessful()) {
                  // A 2xx reply can still carry success false. Its message is shown in an error
                  // dialog and the sheet stays open for another try.
                  if (response.body().getSuccess()) {
                    Toast.makeText(getContext(), "GL Detail Updated", Toast.LENGTH_SHORT).show();
                    if (onGLDetailAddedListener != null)
                      onGLDetailAddedListener.onGLDetailUpdated(glDetail);
                    // dismissAllowingStateLoss avoids the exception a plain dismiss would throw if
                    // the reply lands after the host's state was saved.
                    dismissAllowingStateLoss();
                  } else {
                    MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                  }
                } else {
                  // For a non-2xx reply, ErrorUtils parses the error body to get the message
                  // shown.
                  MyCustomDialog.simpleErrorDialog(
                      getContext(), "Error", ErrorUtils.parseError(response).getMessage());
                }
              }

              @Override
              public void onFailure(Call<AddGLDetailResponse> call, Throwable t) {
                myCustomDialog.dismiss();
                if (getContext() == null) return;
                // Network or conversion failures show the throwable's localized message.
                MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
              }
            });
  }

  private void addGLDetail(GLDetail glDetail) {
    MyCustomDialog myCustomDialog =
        MyCustomDialog.Builder(getContext())
            .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
            .title("Please wait")
            .body("Adding GL Detail...")
            .build();
    myCustomDialog.show();
    // Same request as the update, without a detail ID.
    SPURService.getApiService()
        .addCustomerInvoiceGLDetail(
            glDetail.getInvoiceAutoID(),
            glDetail.getgLAutoID(),
            glDetail.getSegmentID(),
            glDetail.getAmount(),
            glDetail.getDiscountPercentage(),
            glDetail.getDescription())
        .enqueue(
            new Callback<AddGLDetailResponse>() {
              @Override
              public void onResponse(Call<AddGLDetailResponse> call, Response<AddGLDetailResponse> response) {
                myCustomDialog.dismiss();
                if (getContext() == null) return;
                if (response.isSuccessful()) {
                  if (response.body().getSuccess()) {
                    Toast.makeText(getContext(), "GL Detail Added", Toast.LENGTH_SHORT).show();
                    // The new line's ID comes from the response data and is set before the
                    // listener runs, so the caller gets a line it can later open for editing.
                    glDetail.setInvoiceDetailID(response.body().getData().getInvoiceDetailAutoID());
                    if (onGLDetailAddedListener != null) onGLDetailAddedListener.onGLDetailAdded(glDetail);
                    dismissAllowingStateLoss();
                  } else {
                    MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                  }
                } else {
                  MyCustomDialog.simpleErrorDialog(
                      getContext(), "Error", ErrorUtils.parseError(response).getMessage());
                }
              }

              @Override
              public void onFailure(Call<AddGLDetailResponse> call, Throwable t) {
                myCustomDialog.dismiss();
                if (getContext() == null) return;
                MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
              }
            });
  }

  /**
   * Checks run in form order and stop at the first failure, so only one error shows at a time, on
   * the failing field. A picker counts as chosen only when its text matches a list entry, so typed
   * text that matches nothing is rejected.
   */
  private boolean areAllInputsValid() {
    int selectedGLCodePosition =
        MyCommonUtils.getSelectionPosition(cinvDetailsDropsData.getGLCode(), actvGLCode.getText().toString());
    if (selectedGLCodePosition == -1) {
      MyCommonUtils.showTextInputLayoutError(actvGLCode, "Please select a GL code");
      return false;
    }
    int selectedSegmentPosition =
        MyCommonUtils.getSelectionPosition(
            cinvDetailsDropsData.getSegment(), actvSegment.getText().toString());
    if (selectedSegmentPosition == -1) {
      MyCommonUtils.showTextInputLayoutError(actvSegment, "Please select a segment");
      return false;
    }
    // Only emptiness is checked here; the watcher does the parsing. Add mode starts the field at
    // "0.0", which passes this check.
    if (tietAmount.getText().toString().trim().length() == 0) {
      MyCommonUtils.showTextInputLayoutError(tietAmount, "Please enter an amount");
      return false;
    }
    if (tietDiscountPercentage.getText().toString().trim().length() == 0) {
      MyCommonUtils.showTextInputLayoutError(tietDiscountPercentage, "Please enter a discount percentage");
      return false;
    }
    // Uses the watcher's last parsed value rather than parsing the text again.
    if (discountPercentage < 0.0 || discountPercentage > 100.0) {
      MyCommonUtils.showTextInputLayoutError(
          tietDiscountPercentage, "Discount percentage should be within 0 to 100");
      return false;
    }
    if (tietDescription.getText().toString().trim().length() == 0) {
      MyCommonUtils.showTextInputLayoutError(tietDescription, "Please enter a description");
      return false;
    }
    return true;
  }

  private void setOnItemClickListeners() {
    // Choosing an item from either picker clears that picker's error.
    actvGLCode.setOnItemClickListener(
        (parent, view, position, id) -> MyCommonUtils.hideTextInputLayoutError(actvGLCode));
    actvSegment.setOnItemClickListener(
        (parent, view, position, id) -> MyCommonUtils.hideTextInputLayoutError(actvSegment));
  }

  /**
   * Working values shared by the watchers, setUI and save. The two derived values are written only
   * by the watchers, and by setUI in edit mode.
   */
  private double amount = 0.0;
  private double discountPercentage = 0.0;
  private double discountAmount = 0.0;
  private double netAmount = 0.0;

  private void setUI() {
    if (glDetail != null) {
      // Edit mode selects the stored GL code and segment by ID. If no entry matches, the picker
      // stays empty and save asks for a choice.
      for (GLCode glCode : cinvDetailsDropsData.getGLCode()) {
        if (glCode.getGLAutoID().equals(glDetail.getgLAutoID())) {
          actvGLCode.setText(glCode.toString());
          break;
        }
      }
      for (Segment segment : cinvDetailsDropsData.getSegment()) {
        if (segment.getSegmentID().equals(glDetail.getSegmentID())) {
          actvSegment.setText(segment.toString());
          break;
        }
      }
      // Discount and net are copied from the stored line rather than recomputed, so they show
      // exactly what was saved.
      amount = glDetail.getAmount();
      discountPercentage = glDetail.getDiscountPercentage();
      discountAmount = glDetail.getDiscountAmount();
      netAmount = glDetail.getNetAmount();
      tietDescription.setText(glDetail.getDescription());
      textView3.setText("Edit GL Detail");
    }
    MyCommonUtils.initPicker(getContext(), cinvDetailsDropsData.getGLCode(), actvGLCode);
    MyCommonUtils.initPicker(getContext(), cinvDetailsDropsData.getSegment(), actvSegment);
    // The edit text's grandparent is its TextInputLayout, which owns the hint
    ((TextInputLayout) tietAmount.getParent().getParent())
        .setHint("Amount (" + currency.getCurrencyCode() + ")");
    ((TextInputLayout) tietDiscountAmount.getParent().getParent())
        .setHint("Discount Amount (" + currency.getCurrencyCode() + ")");
    ((TextInputLayout) tietNetAmount.getParent().getParent())
        .setHint("Net Amount (" + currency.getCurrencyCode() + ")");
    // Amount and percentage show the raw String.valueOf text, while the derived fields are
    // formatted to the currency's decimal places.
    tietAmount.setText(String.valueOf(amount));
    tietDiscountPercentage.setText(String.valueOf(discountPercentage));
    tietDiscountAmount.setText(
        DisplayUtils.getFormattedPriceString(discountAmount, currency.getDecimalPlaces()));
    tietNetAmount.setText(
        DisplayUtils.getFormattedPriceString(netAmount, currency.getDecimalPlaces()));
    // A null key listener blocks keyboard input, so these two fields stay display-only and change
    // only through the watchers.
    tietDiscountAmount.setKeyListener(null);
    tietNetAmount.setKeyListener(null);
    MyCommonUtils.setErrorClearingTextWatcher(tietDescription);
    MyCommonUtils.setErrorClearingTextWatcher(tietDiscountAmount);
    MyCommonUtils.setErrorClearingTextWatcher(tietDiscountPercentage);
    MyCommonUtils.setErrorClearingTextWatcher(tietAmount);
    MyCommonUtils.setErrorClearingTextWatcher(tietNetAmount);
  }

  @BindView(R.id.textView3)
  TextView textView3;

  @BindView(R.id.actvGLCode)
  AutoCompleteTextView actvGLCode;

  @BindView(R.id.actvSegment)
  AutoCompleteTextView actvSegment;

  @BindView(R.id.tietAmount)
  TextInputEditText tietAmount;

  @BindView(R.id.tietDiscountPercentage)
  TextInputEditText tietDiscountPercentage;

  @BindView(R.id.tietDiscountAmount)
  TextInputEditText tietDiscountAmount;

  @BindView(R.id.tietNetAmount)
  TextInputEditText tietNetAmount;

  @BindView(R.id.tietDescription)
  TextInputEditText tietDescription;

  @BindView(R.id.btnSave)
  MaterialButton btnSave;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Applies the transparent bottom-sheet style before the dialog is created.
    setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Each time the sheet is shown, it is set to the expanded state so the whole form is visible
    // at once.
    getDialog()
        .setOnShowListener(
            di -> {
              BottomSheetDialog d = (BottomSheetDialog) di;
              FrameLayout bottomSheet =
                  d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
              BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            });
  }

  /**
   * Host callback. onGLDetailAdded fires after a successful add, with the server-assigned ID set.
   * onGLDetailUpdated fires after a successful update. Neither fires on failure.
   */
  public interface OnGLDetailAddedListener {
    void onGLDetailAdded(GLDetail glDetail);

    void onGLDetailUpdated(GLDetail glDetail);
  }
}
