/*
 * Shows a dialog with two year pickers, from and to, over a consecutive range of years, and
 * reports the chosen pair as a YearPeriod. newInstance packs the initial period and the range
 * bounds into the fragment arguments, and onCreateView builds the year array from them and
 * preselects the matching entries. onSaveInstanceState stores the current picker selection, and
 * onCreateView prefers it over the argument period when the dialog is recreated. Pressing OK turns
 * both picker indices back into years and hands the result to the registered listener, or else to
 * a target fragment that implements the callback, then dismisses; Cancel only dismisses.
 */
package ru.valvonex.client.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.data.YearPeriod;
import ru.valvonex.client.ui.controls.SimplePicker;

public class YearDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Receives the period confirmed with the OK button, either through setOnYearsChangeListener or
     * by the target fragment implementing it.
     */
    public interface IOnYearsChanged {
        public void onSelected(YearPeriod period);
    }

    /**
     * Held only in memory and not written to any bundle, so after the fragment is recreated it is
     * null and OK falls back to the target fragment.
     */
    private IOnYearsChanged listener;
    private TextView mCancelBtn;
    private TextView mOkBtn;
    private SimplePicker mFromPicker;
    private SimplePicker mToPicker;
    /**
     * Index k holds startYear + k; both pickers share this array and their selected indices are
     * mapped back to years through it.
     */
    private int[] mYearList;
    private static final String SELECTED_PERIOD = "SELECTED_PERIOD";

    /**
     * endYear must not be less than startYear, since the array size is endYear - startYear + 1,
     * and period must be non-null because onCreateView reads its fields.
     */
    public static YearDialogFragment newInstance(YearPeriod period, int startYear, int endYear) {
        YearDialogFragment fragment = new YearDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ru.valvonex.client.Params.YearPeriod", period);
        bundle.putInt("ru.valvonex.client.Params.YearStart", startYear);
        bundle.putInt("ru.valvonex.client.Params.YearEnd", endYear);
        fragment.setArguments(bundle);
        return fragment;
    }

    public YearDialogFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_ListDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.year_dialog_fragment, container, false);
        mCancelBtn = (TextView) view.findViewById(R.id.year_dialog_fragment_cancel_btn);
        mCancelBtn.setOnClickListener(this);
        mOkBtn = (TextView) view.findViewById(R.id.year_dialog_fragment_ok_btn);
        mOkBtn.setOnClickListener(this);

        YearPeriod period = (YearPeriod) getArguments().getSerializable("ru.valvonex.client.Params.YearPeriod");
        int startYear = getArguments().getInt("ru.valvonex.client.Params.YearStart");
        int endYear = getArguments().getInt("ru.valvonex.client.Params.YearEnd");
        int i = startYear, j = 0;
        int selectedStart = 0;
        int selectedEnd = 0;
        // A selection saved before recreation replaces the argument period, so a rotation keeps
        // what the user had picked rather than the initial values.
        if (savedInstanceState != null) {
            YearPeriod savedPeriod = (YearPeriod) savedInstanceState.getSerializable(SELECTED_PERIOD);
            if (savedPeriod != null) {
                period = savedPeriod;
            }
        }

        // For a range of 2000 to 2010 this gives 11 entries, 2000 at index 0 and 2010 at index 10.
        mYearList = new int[endYear - startYear + 1];
        while (i <= endYear) {
            mYearList[j] = i;
            // With startYear 2000 and period 2005 to 2008, selectedStart becomes 5 and selectedEnd
            // 8; a year outside the range matches nothing and leaves its index at 0, which is
            // startYear.
            if (period.startPeriod == i) {
                selectedStart = j;
            }
            if (period.endPeriod == i) {
                selectedEnd = j;
            }
            i++;
            j++;
        }

        mFromPicker = (SimplePicker) view.findViewById(R.id.year_dialog_fragment_year_from);
        mFromPicker.setDataList(mYearList);
        mFromPicker.setSelectedItem(selectedStart);
        mToPicker = (SimplePicker) view.findViewById(R.id.year_dialog_fragment_year_to);
        mToPicker.setDataList(mYearList);
        mToPicker.setSelectedItem(selectedEnd);

        return view;
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Fields of ret stay at their defaults when a picker index is out of range.
        YearPeriod ret = new YearPeriod();
        int startSelIndx = mFromPicker.getSelectedIndx();
        int endSelIndx = mToPicker.getSelectedIndx();
        // Only indices inside mYearList are mapped, so -1 or a stale index leaves the field unset
        // instead of throwing.
        if (startSelIndx > -1 && startSelIndx < mYearList.length) {
            ret.startPeriod = mYearList[startSelIndx];
        }
        if (endSelIndx > -1 && endSelIndx < mYearList.length) {
            ret.endPeriod = mYearList[endSelIndx];
        }
        outState.putSerializable(SELECTED_PERIOD, ret);
    }

    public void setOnYearsChangeListener(IOnYearsChanged listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.year_dialog_fragment_cancel_btn:
                dismiss();
                break;

            case R.id.year_dialog_fragment_ok_btn:
                YearPeriod period = new YearPeriod();
                int startSelIndx = mFromPicker.getSelectedIndx();
                int endSelIndx = mToPicker.getSelectedIndx();
                // Same index-to-year mapping as in onSaveInstanceState.
                if (startSelIndx > -1 && startSelIndx < mYearList.length) {
                    period.startPeriod = mYearList[startSelIndx];
                }
                if (endSelIndx > -1 && endSelIndx < mYearList.length) {
                    period.endPeriod = mYearList[endSelIndx];
                }

                // An explicit listener takes precedence; the target fragment is used only when
                // none is set, and nothing is delivered if neither exists.
                if (listener != null) {
                    listener.onSelected(period);
                } else {
                    Fragment targetFragment = getTargetFragment();
                    if (targetFragment != null && targetFragment instanceof IOnYearsChanged) {
                        ((IOnYearsChanged) targetFragment).onSelected(period);
                    }
                }
                // The dialog closes after delivery whether or not anyone received the period.
                dismiss();

                break;
            default:
                break;
        }
    }
}
