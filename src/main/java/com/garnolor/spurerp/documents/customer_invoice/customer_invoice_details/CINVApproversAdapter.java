/*
 * Shows the approval chain of a customer invoice in a RecyclerView, one row per Approved entry.
 * onCreateViewHolder inflates the approval-status row, and the ViewHolder binds that row's views
 * through ButterKnife. onBindViewHolder then writes the level, name and status, and for approved
 * entries it also writes the comments and date. The list passed to the constructor is held as
 * given, so later changes to it show only after the caller notifies the adapter.
 */
package com.garnolor.spurerp.documents.customer_invoice.customer_invoice_details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details.Approved;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class CINVApproversAdapter extends RecyclerView.Adapter<CINVApproversAdapter.ViewHolder> {

  private List<Approved> mData;
  /**
   * Kept to resolve the status colors through ContextCompat.
   */
  private Context context;

  public CINVApproversAdapter(Context context, List<Approved> data) {
    this.mData = data;
    this.context = context;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.layout_expense_claim_approval_status_item, parent, false);
    return new ViewHolder(view);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    Approved approver = mData.get(position);
    // String.valueOf turns the level into text. If the level were an int passed bare, setText
    // would pick the overload that treats it as a string resource id.
    holder.txtLevel.setText(String.valueOf(approver.getApprovalLevelID()));
    holder.txtEmpName.setText(approver.getEname2());
    // Only the exact string "1" counts as approved; any other value, such as "0" or an empty
    // string, shows as Pending. getApprovedYN() must not return null, because equals is called on
    // it.
    if (approver.getApprovedYN().equals("1")) {
      holder.txtStatus.setText("Approved");
      holder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.m_teal_500));
      // Both branches set visibility explicitly because RecyclerView reuses holders. Without this,
      // a row recycled from an approved entry would still show that entry's date and comments
      // after being rebound to a pending one.
      holder.txtApprovedComments.setVisibility(View.VISIBLE);
      holder.txtApprovedDate.setVisibility(View.VISIBLE);
      // A null comment is shown as empty text.
      holder.txtApprovedComments.setText(approver.getApprovedComments() == null
          ? ""
          : approver.getApprovedComments());
      // DisplayUtils receives the raw approved date together with the two patterns dd-MM-yyyy and
      // dd MMM yyyy.
      holder.txtApprovedDate.setText(
          DisplayUtils.getFormattedDateString(
              approver.getApprovedDate(),
              "dd-MM-yyyy",
              "dd MMM yyyy"
          )
      );
    } else {
      holder.txtStatus.setText("Pending");
      holder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.m_orange_500));
      holder.txtApprovedComments.setVisibility(View.GONE);
      holder.txtApprovedDate.setVisibility(View.GONE);
    }

    // Only the last row hides its divider. With three approvers, positions 0 and 1 show it and
    // position 2 does not. INVISIBLE keeps the divider's space, and the VISIBLE case resets
    // holders recycled from a former last row.
    holder.divider5.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txtEmpName)
    TextView txtEmpName;
    @BindView(R.id.guideline5)
    Guideline guideline5;
    @BindView(R.id.imageView9)
    ImageView imageView9;
    @BindView(R.id.txtLevel)
    TextView txtLevel;
    @BindView(R.id.txtStatus)
    TextView txtStatus;
    @BindView(R.id.divider5)
    View divider5;
    @BindView(R.id.txtApprovedDate)
    TextView txtApprovedDate;
    @BindView(R.id.txtApprovedComments)
    TextView txtApprovedComments;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

  }

}
