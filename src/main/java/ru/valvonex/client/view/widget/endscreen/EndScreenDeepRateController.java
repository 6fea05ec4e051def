/*
 * Builds a "deep rate" end screen with a grid of checkboxes, one per entry of a string array
 * resource, and reports the ticked entries to the listener. init lays the boxes out four per row
 * and records each box's array index as its view id. onCheckedChanged uses that id to keep
 * mSelectedItems in step with the boxes, and after each change it shows either the skip button
 * (nothing ticked) or the rate button (at least one tick). The rate button hands the whole
 * selection to the listener, and hide unticks everything and empties the selection.
 */
package ru.valvonex.client.view.widget.endscreen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.media.endscreen.IEndScreenListener;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.models.content.Video;
import ru.valvonex.utils.ArrayUtils;

public final class EndScreenDeepRateController extends EndScreenViewController implements CompoundButton.OnCheckedChangeListener {
    private View mSkipAndWatchButton;
    private View mRateAndWatchButton;

    /**
     * The three fields below start null because the base constructor calls init before this class
     * is otherwise set up; on later reinit calls they are kept, so the item list, the old boxes
     * and the selection survive the rebuild.
     */
    private String[] mDeepRateItems;
    private CheckBox[] mCheckBoxes;
    private List<String> mSelectedItems;

    public EndScreenDeepRateController(ViewGroup layout, IEndScreenListener listener) {
        super(layout, listener);
    }

    @Override
    protected void init() {
        super.init();

        mLayout.findViewById(R.id.ses_divider).setVisibility(BaseUtils.isTablet() && BaseUtils.isLand() ? View.VISIBLE : View.GONE);
        mSkipAndWatchButton = mLayout.findViewById(R.id.ses_skip_to_next_content);
        mRateAndWatchButton = mLayout.findViewById(R.id.ses_rate_button);

        // The items are loaded only once, so rebuilt boxes keep the same text and the same
        // index-to-item mapping.
        if (mDeepRateItems == null) {
            mDeepRateItems = mResources.getStringArray(R.array.deep_rate_items);
        }

        if (mCheckBoxes == null) {
            mCheckBoxes = new CheckBox[mDeepRateItems.length];
        }

        if (mSelectedItems == null) {
            mSelectedItems = new ArrayList<>();
        }

        final ViewGroup deepRateContainer = (ViewGroup) mLayout.findViewById(R.id.ses_deep_rate_container);
        final int checkBoxesInRow = 4;
        LinearLayout checkBoxesRow = null;

        final LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final int marginValue = mResources.getDimensionPixelSize(R.dimen.ses_deep_rate_item_margin);
        final LinearLayout.LayoutParams inflateParams = new LinearLayout.LayoutParams(mResources.getDimensionPixelSize(R.dimen.ses_deep_rate_item_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        inflateParams.setMargins(marginValue, marginValue, marginValue, marginValue);
        CheckBox checkbox;
        // This is evaluated after the array is allocated, so on a reinit it sees the boxes from
        // the previous layout and lets their checked state be copied.
        final boolean checkBoxesIsNull = ArrayUtils.isEmpty(mCheckBoxes);

        for (int i = 0; i < mDeepRateItems.length; i++) {
            // A new horizontal row starts at every fourth index: 10 items give rows at i = 0, 4
            // and 8 holding 4, 4 and 2 boxes. The row is created at i = 0, so checkBoxesRow is set
            // before the first addView.
            if (i % checkBoxesInRow == 0) {
                checkBoxesRow = new LinearLayout(mLayout.getContext());
                checkBoxesRow.setOrientation(LinearLayout.HORIZONTAL);
                checkBoxesRow.setLayoutParams(rowParams);
                deepRateContainer.addView(checkBoxesRow);
            }

            checkbox = (CheckBox) ViewGroup.inflate(mLayout.getContext(), R.layout.ses_check_box_layout, null);
            checkbox.setLayoutParams(inflateParams);
            // The id is the item's index, which onCheckedChanged uses to look up the item text.
            checkbox.setId(i);
            checkbox.setText(mDeepRateItems[i]);
            // The restored state is set before the listener is attached, so restoring it does not
            // add the item to mSelectedItems a second time; the selection list already holds it.
            if (!checkBoxesIsNull && mCheckBoxes[i] != null) {
                checkbox.setChecked(mCheckBoxes[i].isChecked());
            }
            checkbox.setOnCheckedChangeListener(this);
            checkBoxesRow.addView(checkbox);
            // The array slot is overwritten with the new box, so the old box is only read here and
            // is otherwise dropped.
            mCheckBoxes[i] = checkbox;
        }

        mSkipAndWatchButton.setOnClickListener(this);
        mRateAndWatchButton.setOnClickListener(this);
        mLayout.findViewById(R.id.ses_progress_bar_layout).setVisibility(View.GONE);
        // Brings the button pair in line with a selection that may already be non-empty after a
        // reinit.
        switchSkipAndRateButtons();
    }

    public void setData(Video currentVideo, Video nextVideo) {
        setContentTitles(currentVideo.title, nextVideo.title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ses_rate_button:
                // The listener receives the live selection list, not a copy.
                if (mEndScreenListener != null) mEndScreenListener.onDeepRatingChanged(mSelectedItems);
                break;

            case R.id.ses_skip_to_next_content:
                if (mEndScreenListener != null) mEndScreenListener.onSkipClicked();
                break;

            case R.id.ses_close_button:
                if (mEndScreenListener != null) mEndScreenListener.onCloseClicked();
                break;

            case R.id.ses_next_content_info:
                if (mEndScreenListener != null) mEndScreenListener.onPlayNextClicked();
                break;

            case R.id.ses_current_content_title:
                if (mEndScreenListener != null) mEndScreenListener.onCurrentContentTitleClicked();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mSelectedItems.add(mDeepRateItems[buttonView.getId()]);
            if (mEndScreenListener != null) mEndScreenListener.onCheckBoxChecked(mDeepRateItems[buttonView.getId()]);
        } else {
            mSelectedItems.remove(mDeepRateItems[buttonView.getId()]);
        }

        switchSkipAndRateButtons();
    }

    @Override
    public void hide() {
        for (final CheckBox checkBox : mCheckBoxes) {
            checkBox.setChecked(false);
        }
        mSelectedItems.clear();
        super.hide();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ses_deep_rate_layout;
    }

    /**
     * With an empty selection only skip is visible; with one or more items only the rate button is
     * visible, so exactly one of the two is ever shown.
     */
    private void switchSkipAndRateButtons() {
        if (mSelectedItems.isEmpty()) {
            mSkipAndWatchButton.setVisibility(View.VISIBLE);
            mRateAndWatchButton.setVisibility(View.GONE);
        } else {
            mSkipAndWatchButton.setVisibility(View.GONE);
            mRateAndWatchButton.setVisibility(View.VISIBLE);
        }
    }
}
