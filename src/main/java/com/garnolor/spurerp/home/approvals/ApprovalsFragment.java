/*
 * Shows the user's pending approvals as a list with headers, grouped by date, by document type or
 * all together, and lets the user open or act on each entry. Every resume and every
 * swipe-to-refresh fetches the list from the API into approvals. groupApprovals then rebuilds
 * approvalsList, the list given to the adapter, and notifies the adapter. Approve and refer-back
 * go through an input dialog to updateApproval, which on success starts the email service for each
 * returned entry and fetches again when the user taps OK. The hosting activity must implement
 * OnApprovalCountFetchedListener, which receives the count after each successful fetch.
 */
package com.garnolor.spurerp.home.approvals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.gson.Gson;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.approvals.document_approval.other_approvals.DocumentApprovalActivityNew;
import com.garnolor.spurerp.approvals.document_approval.supplier_invoice.SupplierInvoiceApprovalActivity;
import com.garnolor.spurerp.approvals.expense_claim_approval.ExpenseClaimApprovalActivity;
import com.garnolor.spurerp.approvals.leave_approval.LeaveApprovalActivity;
import com.garnolor.spurerp.custom.NoUncheckMaterialButton;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.custom.my_custom_input_dialog.MyCustomInputDialogFragment;
import com.garnolor.spurerp.models.api.approvals.approvals_list.ApprovalsListResponse;
import com.garnolor.spurerp.models.api.approvals.approvals_list.Datum;
import com.garnolor.spurerp.models.api.approvals.update_approval.Data;
import com.garnolor.spurerp.models.api.approvals.update_approval.UpdateApprovalResponse;
import com.garnolor.spurerp.models.ui.approvals.ApprovalListHeader;
import com.garnolor.spurerp.models.ui.approvals.ApprovalListItem;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.services.SendEmailRequestService;
import com.garnolor.spurerp.utils.MyViewAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ApprovalsFragment extends Fragment
                               implements ApprovalsListAdapter.OnApprovalListItemClickedListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tag under which the comment dialog is shown in the child fragment manager.
     */
    private static final String TAG_INPUT_DIALOG = "inputDialog";
    /**
     * Intent extra keys under which onApprovalListItemClicked passes the chosen document's fields
     * to the activity it starts.
     */
    public static final String KEY_DOCUMENT_AUTO_ID = "documentAutoID";
    public static final String KEY_DOCUMENT_CODE = "documentCode";
    public static final String KEY_DOCUMENT_ID = "documentID";
    public static final String KEY_DOCUMENT = "document";

    @BindView(R.id.mbtGroupBy)
    MaterialButtonToggleGroup mbtGroupBy;
    @BindView(R.id.mbDate)
    NoUncheckMaterialButton mbDate;
    @BindView(R.id.mbType)
    NoUncheckMaterialButton mbType;
    @BindView(R.id.rvApprovals)
    RecyclerView rvApprovals;
    @BindView(R.id.txtNoRecordsFound)
    TextView txtNoRecordsFound;
    @BindView(R.id.progressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private ApprovalsListAdapter approvalsListAdapter;
    private OnApprovalCountFetchedListener onApprovalCountFetchedListener;
    /**
     * Raw API results, replaced on each successful fetch; grouping always works from this list, so
     * switching groups needs no new request.
     */
    private List<Datum> approvals = new ArrayList<>();
    /**
     * The flat rows the adapter renders, headers mixed with items. It is only changed in place
     * with clear and add and never reassigned, and each rebuild ends with a notify.
     */
    private List<ApprovalListItem> approvalsList = new ArrayList<>();

    /**
     * ALL is also the fallback when no toggle button is checked.
     */
    private enum GroupType {
        DATE, TYPE, ALL
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_approvals, container, false);
        // Binding must come first because initViews and setOnClickListeners both use the bound
        // views.
        ButterKnife.bind(this, view);

        initViews();
        setOnClickListeners();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is fetched on every resume, so coming back from an activity opened from this
        // list reloads it.
        fetchApprovals(false);
    }

    /**
     * isRefresh is true when the swipe spinner is already showing, so the progress bar is not
     * faded in and only one indicator appears.
     */
    private void fetchApprovals(boolean isRefresh) {
        txtNoRecordsFound.setVisibility(View.GONE);

        if(!isRefresh) {
            MyViewAnimator.FadeIn(materialProgressBar);
        }

        SPURService.getApiService().getAllApprovals().enqueue(new Callback<ApprovalsListResponse>() {
            @Override
            public void onResponse(Call<ApprovalsListResponse> call, Response<ApprovalsListResponse> response) {
                // Both callbacks stop whichever indicator is running before they report a result
                // or an error.
                if(materialProgressBar.getVisibility() == View.VISIBLE) {
                    MyViewAnimator.FadeOut(materialProgressBar);
                }

                if(swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }

                if(response.isSuccessful()) {
                    // An HTTP success can still carry an API-level failure, which the body's
                    // success flag and message report.
                    if(response.body().getSuccess()) {
                        approvals.clear();
                        approvals = response.body().getData();

                        // The count is the number of raw entries, without headers, and is sent
                        // even when it is zero.
                        onApprovalCountFetchedListener.onApprovalCountFetched(approvals.size());

                        // An empty result still goes through groupApprovals, which leaves
                        // approvalsList empty and so clears rows from an earlier fetch.
                        if(approvals.size() == 0) {
                            MyViewAnimator.FadeIn(txtNoRecordsFound);
                        }

                        groupApprovals();
                    } else {
                        showFetchApprovalsError(response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    // For a non-2xx response, ErrorUtils reads the message from the error body.
                    String message = ErrorUtils.parseError(response).getMessage();
                    showFetchApprovalsError(message);
                    Timber.d(message);
                }
            }

            @Override
            public void onFailure(Call<ApprovalsListResponse> call, Throwable t) {
                if(materialProgressBar.getVisibility() == View.VISIBLE) {
                    MyViewAnimator.FadeOut(materialProgressBar);
                }

                if(swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }

                showFetchApprovalsError(t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }

    /**
     * Tells the user the approvals could not be loaded. The current list is kept.
     */
    private void showFetchApprovalsError(String message) {
        // The no-records text appears only if no data was loaded earlier, so a failed refresh
        // leaves an existing list on screen.
        if(approvals.isEmpty()) {
            MyViewAnimator.FadeIn(txtNoRecordsFound);
        }

        // While Home is not showing the dialog is skipped; onResume fetches again.
        if(isResumed()) {
            MyCustomDialog.simpleErrorDialog(getContext(), "Error", message);
        }
    }

    /**
     * Maps the checked toggle button to a grouping mode. When no button is checked, the ID matches
     * neither case and ALL is used.
     */
    private GroupType getGroupType() {
        switch (mbtGroupBy.getCheckedButtonId()) {
            case R.id.mbDate:
                return GroupType.DATE;
            case R.id.mbType:
                return GroupType.TYPE;
            default:
                return GroupType.ALL;
        }
    }

    /**
     * Rebuilds approvalsList from approvals for the current mode. ALL gives one "All Approvals"
     * header followed by every item. DATE or TYPE gives one header per distinct key, each followed
     * by its items.
     */
    private void groupApprovals() {
        GroupType groupType = getGroupType();

        if(groupType == GroupType.ALL) {
            approvalsList.clear();
            approvalsList.addAll(approvals);
            if(approvalsList.size() > 0) {
                // The header is added only when there are items, so an empty result shows no
                // header at all.
                approvalsList.add(0, new ApprovalListHeader("All Approvals"));
            }
            approvalsListAdapter.notifyDataSetChanged();
        } else {
            Map<String, List<Datum>> map = new HashMap<String, List<Datum>>();
            // Keeps the groups in the order they first appear
            List<String> keysList = new ArrayList<>();
            String key;

            // Example with TYPE and entries named A, B, A: the keys become [A, B] and the rows
            // [header A, A1, A2, header B, B1].
            for(Datum item : approvals) {
                key = groupType == GroupType.TYPE ? item.getDocumentName() : item.getFormattedDate();
                // An entry whose key was already seen joins that group, even when other groups
                // came in between.
                if(map.containsKey(key)) {
                    map.get(key).add(item);
                } else {
                    List<Datum> tempList = new ArrayList<>();
                    tempList.add(item);
                    map.put(key, tempList);
                    keysList.add(key);
                }
            }

            approvalsList.clear();
            for(String k : keysList) {
                approvalsList.add(new ApprovalListHeader(k));
                approvalsList.addAll(map.get(k));
            }
            // The whole set is notified because rows and headers can change completely between
            // groupings.
            approvalsListAdapter.notifyDataSetChanged();
        }
    }

    private void initViews() {
        materialProgressBar.setVisibility(View.GONE);
        txtNoRecordsFound.setVisibility(View.GONE);

        // The adapter gets approvalsList before any fetch, so it starts empty.
        approvalsListAdapter = new ApprovalsListAdapter(getContext());
        approvalsListAdapter.setApprovalsList(approvalsList);
        approvalsListAdapter.setOnApprovalListItemClickedListener(this);
        rvApprovals.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvApprovals.setAdapter(approvalsListAdapter);

        // A swipe calls onRefresh, which fetches with isRefresh set to true.
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(
                R.color.spur_color_4,
                R.color.spur_color_5,
                R.color.spur_color_6,
                R.color.spur_color_7,
                R.color.spur_color_8,
                R.color.spur_color_1,
                R.color.spur_color_2,
                R.color.spur_color_3);
    }

    private void setOnClickListeners() {
        // The listener runs on checks and unchecks alike. Each call regroups the current approvals
        // without a new request, so repeated calls give the same rows.
        mbtGroupBy.addOnButtonCheckedListener((group, checkedId, isChecked) -> groupApprovals());
    }

    @Override
    public void onApprovalListItemClicked(Datum data) {
        Intent intent;
        // The document ID picks the screen: "EC" opens the expense claim screen, "LA" and "LAC"
        // open leave, "BSI" opens supplier invoice, and any other ID opens the general document
        // screen.
        switch (data.getDocumentID()) {
            case "EC":
                intent = new Intent(getContext(), ExpenseClaimApprovalActivity.class);
                break;
            case "LA":
            case "LAC":
                intent = new Intent(getContext(), LeaveApprovalActivity.class);
                break;
            case "BSI":
                intent = new Intent(getContext(), SupplierInvoiceApprovalActivity.class);
                break;
            default:
                intent = new Intent(getContext(), DocumentApprovalActivityNew.class);
                break;
        }

        intent.putExtra(KEY_DOCUMENT_AUTO_ID, data.getDocumentAutoID());
        intent.putExtra(KEY_DOCUMENT_CODE, data.getDocumentCode());
        intent.putExtra(KEY_DOCUMENT_ID, data.getDocumentID());
        intent.putExtra(KEY_DOCUMENT, data.getDocumentName());
        startActivity(intent);
    }

    @Override
    public void onApprovalButtonsClicked(final Datum data, final boolean isApproved) {
        // The title and the comment hint depend on the action; isApproved is also passed as the
        // last argument.
        MyCustomInputDialogFragment inputDialog = MyCustomInputDialogFragment.newInstance(
                isApproved ? "Approve" : "Refer Back",
                isApproved ? "Comment (Optional)" : "Comment",
                null,
                isApproved);

        // The submitted text becomes the comment sent with the update.
        inputDialog.setOnInputSubmitListener(input ->
                updateApproval(data, isApproved, input));

        inputDialog.show(getChildFragmentManager(), TAG_INPUT_DIALOG);
    }

    private void updateApproval(final Datum data, final boolean isApproved, String comment) {
        // The status sent is 1 for approve and 2 for refer back. Level, table name and field name
        // all come from the list entry.
        Call<UpdateApprovalResponse> call = SPURService.getApiService().updateApproval(
                data.getDocumentID(),
                data.getLevel(),
                isApproved ? 1 : 2,
                comment,
                data.getDocumentAutoID(),
                data.getTableName(),
                data.getFieldName());

        MyCustomDialog loadingDialog = MyCustomDialog.Builder(getContext())
                .title("Please wait")
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .body("Updating approval...")
                .build();
        // The progress dialog is shown before the request is queued, and each callback dismisses
        // it first.
        loadingDialog.show();

        call.enqueue(new Callback<UpdateApprovalResponse>() {
            @Override
            public void onResponse(Call<UpdateApprovalResponse> call, Response<UpdateApprovalResponse> response) {
                loadingDialog.dismiss();
                // If the fragment was detached while the request ran, getContext is null and no
                // dialog can be built, so handling stops after the dismiss.
                if (getContext() == null) return;

                if(response.isSuccessful()) {
                    if(response.body().getSuccess()) {
                        // The returned data list may be null or empty, and email requests are sent
                        // only when it has entries.
                        if(response.body().getData() != null && response.body().getData().size() > 0) {
                            sendEmailRequest(response.body().getData());
                        }

                        MyCustomDialog.Builder(getContext())
                                .type(MyCustomDialog.DialogType.TYPE_SUCCESS)
                                .title("Success")
                                .body("Document (" + data.getDocumentCode() + ") " + (isApproved ? "approved" : "referred back") + " successfully")
                                .positiveText("OK")
                                .onPositiveClicked(view -> fetchApprovals(false))
                                .show();
                    } else {
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(getContext(), "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<UpdateApprovalResponse> call, Throwable t) {
                loadingDialog.dismiss();
                if (getContext() == null) return;
                MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }

    /**
     * Starts the email service once for each entry, passing that entry as JSON under "emailData".
     */
    private void sendEmailRequest(List<Data> emailData) {
        for(Data data : emailData) {
            Intent emailIntent = new Intent(getContext(), SendEmailRequestService.class);
            emailIntent.putExtra("emailData", new Gson().toJson(data));
            getContext().startService(emailIntent);
        }
    }

    @Override
    public void onRefresh() {
        // Passing true keeps the progress bar hidden while the swipe spinner shows.
        fetchApprovals(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The fetch callback calls this listener without a null check, so a host that does not
        // implement it fails here with a clear message.
        try {
            onApprovalCountFetchedListener = (OnApprovalCountFetchedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnApprovalCountFetchedListener");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Implemented by the hosting activity; it is called after each successful fetch with the
     * number of entries.
     */
    public interface OnApprovalCountFetchedListener {
        public void onApprovalCountFetched(int count);
    }

}
