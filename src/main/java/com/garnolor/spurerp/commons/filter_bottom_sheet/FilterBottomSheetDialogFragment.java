/*
 * Shows a list of filter options in a bottom sheet and lets the user pick exactly one. newInstance
 * packs the options into the argument bundle. onCreateView unpacks them and feeds them to a
 * SingleChoiceFilterOptionsAdapter in a vertical RecyclerView, registering this fragment as the
 * adapter's click listener. A tap goes from the adapter to OnOptionSelected, which marks only that
 * option checked, refreshes the list, reports the position to the host's listener and closes the
 * sheet.
 */
package com.garnolor.spurerp.commons.filter_bottom_sheet;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.ui.filter.FilterOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing bottom sheet with provided filter options showing in a vertical list.
 */
public class FilterBottomSheetDialogFragment extends BottomSheetDialogFragment implements SingleChoiceFilterOptionsAdapter.FilterOptionsClickedListener {

    // constants
    private static final String FILTER_OPTIONS = "filterOptions";

    // variables
    private OnFilterOptionSelectedListener onFilterOptionSelectedListener;

    // fields
    @BindView(R.id.rvFilterOptions)
    RecyclerView rvFilterOptions;

    // objects
    private List<FilterOption> filterOptions = new ArrayList<>();
    private SingleChoiceFilterOptionsAdapter filterOptionsAdapter;

    public static FilterBottomSheetDialogFragment newInstance(List<FilterOption> filterOptions) {
        Bundle bundle = new Bundle();
        // The cast needs the caller's list to really be an ArrayList of Parcelable options,
        // otherwise it throws ClassCastException here.
        bundle.putParcelableArrayList(FILTER_OPTIONS, (ArrayList<? extends Parcelable>) filterOptions);
        FilterBottomSheetDialogFragment filterBottomSheetDialogFragment = new FilterBottomSheetDialogFragment();
        filterBottomSheetDialogFragment.setArguments(bundle);
        return filterBottomSheetDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setting transparent dialog style
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_bottom_sheet_dialog, container, false);
        ButterKnife.bind(this, view);

        // The adapter gets this same list instance, so checked flags changed in OnOptionSelected
        // are what the adapter draws on the next refresh.
        filterOptions = getArguments().getParcelableArrayList(FILTER_OPTIONS);
        filterOptionsAdapter = new SingleChoiceFilterOptionsAdapter(filterOptions);
        filterOptionsAdapter.setFilterOptionsClickedListener(this);
        rvFilterOptions.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvFilterOptions.setAdapter(filterOptionsAdapter);
        return view;
    }

    @Override
    public void OnOptionSelected(int position) {
        // update checked status of all the filter options
        for (FilterOption filterOption: filterOptions) {
            filterOption.setChecked(false);
        }
        // Clearing every option first and then setting one keeps exactly one option checked,
        // whatever was checked before.
        filterOptions.get(position).setChecked(true);
        // A full refresh is used because two rows change, the old choice and the new one.
        filterOptionsAdapter.notifyDataSetChanged();
        // With no listener set, the choice is still marked and the sheet still closes; only the
        // report is skipped.
        if (onFilterOptionSelectedListener != null) {
            onFilterOptionSelectedListener.onFilterOptionSelected(position);
        }
        dismiss();
    }


    /**
     * The listener is a plain field and is not in the arguments, so the host must set it again
     * after the fragment is recreated.
     */
    public void setOnFilterOptionSelectedListener(OnFilterOptionSelectedListener onFilterOptionSelectedListener) {
        this.onFilterOptionSelectedListener = onFilterOptionSelectedListener;
    }

    /*
     * Listener to interact with activity/fragment in which dialog is placed
     */
    public interface OnFilterOptionSelectedListener {

        void onFilterOptionSelected(int selectedFilterOptionPosition);
    }
}
