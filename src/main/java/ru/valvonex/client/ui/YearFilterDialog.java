/*
 * A year-range filter dialog: a list of named preset periods sits beside two pickers for the start
 * and end year. Tapping a preset moves both pickers to its years, and moving a picker unchecks the
 * preset. Done builds a new YearPeriod from the picker positions and passes it to the listener.
 * The constructor takes both lists; setPeriod and the listener should be set before showing,
 * because onCreate builds the views and onStart restores the selection each time the dialog
 * appears.
 */
package ru.valvonex.client.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.data.YearPeriod;
import ru.valvonex.client.ui.controls.SimplePicker;

public class YearFilterDialog extends AlertDialog {

    /**
     * Both pickers get the same year array, so a picker index is also an index into mYearList.
     */
    private SimplePicker mStartPeriodPicker;
    private SimplePicker mEndPeriodPicker;
    private ListView mPeriodListView;
    private Button mDoneBtn;
    private Button mCancelBtn;

    /**
     * Set only by setPeriod, never by user choices, so each onStart restores this period rather
     * than the last one picked.
     */
    private YearPeriod mSelectedPeriod;

    /**
     * Row positions in the list view match indexes here, because the adapter is built from these
     * names in the same order.
     */
    private List<YearPeriod> mPeriodList;
    private List<Integer> mYearList;

    private IOnYearPeriodSelected listener;



    private View.OnClickListener mBtnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.year_filter_dialog_done_btn:
                    // With no listener set, Done only dismisses.
                    if (listener != null) {
                        // A field of ret keeps its YearPeriod default when its picker index is out
                        // of range, such as -1; ret gets no name.
                        YearPeriod ret = new YearPeriod();
                        int startSelIndx = mStartPeriodPicker.getSelectedIndx();
                        int endSelIndx = mEndPeriodPicker.getSelectedIndx();

                        // Years [2000, 2005, 2010] with start index 1 give a startPeriod of 2005.
                        if (startSelIndx > -1 && startSelIndx < mYearList.size())
                            ret.startPeriod = mYearList.get(startSelIndx);

                        if (endSelIndx > -1 && endSelIndx < mYearList.size())
                            ret.endPeriod = mYearList.get(endSelIndx);

                        listener.onSelected(ret);
                    }
                    dismiss();
                    break;
                case R.id.year_filter_dialog_cancel_btn:
                    dismiss();
                    break;
                default:
                    break;
            }

        }
    };

    private SimplePicker.IOnPickerChangeListener mPickerChangeListener = new SimplePicker.IOnPickerChangeListener() {

        @Override
        public void onChange() {
            // Checking position -1 leaves no preset row marked, since the pickers no longer match
            // a preset.
            mPeriodListView.setItemChecked(-1, true);
        }
    };



    /**
     * Both lists are kept by reference. periods must be non-empty unless setPeriod is called,
     * because initPeriod then reads element 0.
     */
    public YearFilterDialog(Context context, List<YearPeriod> periods, List<Integer> years) {
        super(context);
        mYearList = years;
        mPeriodList = periods;
    }

    public void setPeriod(YearPeriod selected) {
        mSelectedPeriod = selected;
    }

    public void setOnPeriodSelectedListener(IOnYearPeriodSelected listener) {
        this.listener = listener;
    }

    /**
     * Runs on each show, after onCreate has found the views that initPeriod uses.
     */
    @Override
    protected void onStart() {
        initPeriod();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.year_filter_layout);

        mStartPeriodPicker = (SimplePicker) findViewById(R.id.year_filter_dialog_start_picket);
        mEndPeriodPicker = (SimplePicker) findViewById(R.id.year_filter_dialog_end_picket);
        mPeriodListView = (ListView) findViewById(R.id.year_filter_dialog_period_list);
        mDoneBtn = (Button) findViewById(R.id.year_filter_dialog_done_btn);
        mCancelBtn = (Button) findViewById(R.id.year_filter_dialog_cancel_btn);

        mDoneBtn.setOnClickListener(mBtnClickListener);
        mCancelBtn.setOnClickListener(mBtnClickListener);

        mPeriodListView.setDivider(getContext().getResources().getDrawable(R.drawable.filter_list_divider));
        mPeriodListView.setDividerHeight(1);

        List<String> periods = new ArrayList<String>();
        int i;
        for (i = 0; i < mPeriodList.size(); i++) {
            periods.add(mPeriodList.get(i).name);
        }

        mPeriodListView.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.year_dialog_item, periods));
        mPeriodListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mPeriodListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedPeriod(mPeriodList.get(position));
            }
        });

        // Unboxes the years into an int array for the pickers; a null element would throw
        // NullPointerException.
        int size = mYearList.size();
        int []years = new int[size];
        for (i = 0; i < size; i++) {
            years[i] = mYearList.get(i);
        }
        mStartPeriodPicker.setDataList(years);
        mEndPeriodPicker.setDataList(years);

        mStartPeriodPicker.setOnChangeListener(mPickerChangeListener);
        mEndPeriodPicker.setOnChangeListener(mPickerChangeListener);

    }

    /**
     * indexOf matches with equals, so a period not found in the list leaves no row checked, but
     * its years are still applied to the pickers.
     */
    private void initPeriod() {
        if (mSelectedPeriod != null) { //already set
            int selIndx = mPeriodList.indexOf(mSelectedPeriod);
            if (selIndx > -1 && selIndx < mPeriodList.size())
                mPeriodListView.setItemChecked(selIndx, true);
            else
                mPeriodListView.setItemChecked(-1, true);

            setSelectedPeriod(mSelectedPeriod);
        } else {
            mPeriodListView.setItemChecked(0, true);
            setSelectedPeriod(mPeriodList.get(0));
        }
    }

    /**
     * A year missing from mYearList leaves that picker where it was. With years [2000, 2010], a
     * period from 1990 to 2000 moves only the end picker, to index 0.
     */
    private void setSelectedPeriod(YearPeriod period) {
        int startIndx = mYearList.indexOf(period.startPeriod);
        int endIndx = mYearList.indexOf(period.endPeriod);

        if (startIndx > -1)
            mStartPeriodPicker.setSelectedItem(startIndx);
        if (endIndx > -1)
            mEndPeriodPicker.setSelectedItem(endIndx);
    }

    /**
     * Receives a fresh YearPeriod where only startPeriod and endPeriod may be set, not an element
     * of the period list.
     */
    public interface IOnYearPeriodSelected {
        void onSelected(YearPeriod period);
    }

}
