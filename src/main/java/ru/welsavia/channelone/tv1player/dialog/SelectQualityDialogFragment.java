/*
 * Lets the user choose playback quality with auto, high, medium and low check boxes and returns
 * the choice to a listener. The Builder packs title, quality list, default, button labels,
 * outside-touch flag, current bitrate and extra arguments into the fragment arguments, and
 * onCreateDialog reads them back. Each band box is enabled only when the list holds a quality in
 * its bitrate band, and its tag stores that quality's list index. The shared check listener uses
 * that tag to set selectedQuality, where null means auto. The positive button hands
 * selectedQuality to the listener; the negative button and cancel notify it without a choice.
 */
package ru.welsavia.channelone.tv1player.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import ru.welsavia.channelone.tv1player.R;
import ru.welsavia.channelone.tv1player.entities.Quality;

public class SelectQualityDialogFragment extends DialogFragment {

    public DialogActionsListener mButtonClickListener;

    public CheckBox checkQualityAuto;
    public CheckBox checkQualityHigh;
    public CheckBox checkQualityMedium;
    public CheckBox checkQualityLow;

    public List<Quality> qualityList;
    @Nullable
    public Quality selectedQuality;
    public int currentBitrate;

    public interface DialogActionsListener {

        void onNegative(SelectQualityDialogFragment selectQualityDialogFragment);

        void onCancel(SelectQualityDialogFragment selectQualityDialogFragment);

        void onPositive(@Nullable Quality selectedQuality, SelectQualityDialogFragment selectQualityDialogFragment);
    }

    public static class Builder {

        public String mTitle;
        public ArrayList<Quality> mContent;
        public Quality defaultValue;
        public String mPositiveText;
        public String mNegativeText;
        public boolean mCanceledOnTouchOutside;
        public int mCurrentBitrate;
        public Bundle mAdditionalParams;

        public Builder() {
        }

        public Builder title(String title) {
            mTitle = title;
            return this;
        }

        public Builder content(ArrayList<Quality> content) {
            mContent = content;
            return this;
        }

        public Builder defaultValue(Quality defValue) {
            this.defaultValue = defValue;
            return this;
        }

        public Builder positiveText(String positiveText) {
            mPositiveText = positiveText;
            return this;
        }

        public Builder negativeText(String negativeText) {
            mNegativeText = negativeText;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return this;
        }

        public Builder currentBitrate(int currentBitrate) {
            mCurrentBitrate = currentBitrate;
            return this;
        }

        public Builder addArguments(Bundle args) {
            mAdditionalParams = args;
            return this;
        }

        public SelectQualityDialogFragment build() {
            SelectQualityDialogFragment fragment = new SelectQualityDialogFragment();

            Bundle args = new Bundle();
            args.putString("title", mTitle);
            args.putSerializable("content", mContent);
            args.putSerializable("content_default", defaultValue);
            args.putString("positive_text", mPositiveText);
            args.putString("negative_text", mNegativeText);
            args.putBoolean("canceled_on_touch_outside", mCanceledOnTouchOutside);
            args.putInt("current_bitrate", mCurrentBitrate);

            if (mAdditionalParams != null) {
                // Extra arguments are added last, so any key they share with the built arguments
                // overrides the built value.
                args.putAll(mAdditionalParams);
            }
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is tried before the target fragment; if neither implements
        // DialogActionsListener, attaching fails with an exception.
        if (getActivity() instanceof DialogActionsListener) {
            mButtonClickListener = (DialogActionsListener) activity;
        } else if (getTargetFragment() instanceof DialogActionsListener) {
            mButtonClickListener = (DialogActionsListener) getTargetFragment();
        } else {
            throw new IllegalStateException("Activity or target fragment must implements " +
                    "OnDialogButtonClickListener!");
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs when the dialog is cancelled rather than dismissed by a button, so the listener
        // learns that no choice was made.
        mButtonClickListener.onCancel(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        ArrayList<Quality> content;
        if (arguments.containsKey("content")) {
            content = (ArrayList<Quality>) arguments.getSerializable("content");
            // A missing or null list becomes empty; all three band boxes are then disabled and
            // only auto remains usable.
            content = content == null ? new ArrayList<>() : content;
        } else {
            content = new ArrayList<>();
        }
        qualityList = content;

        // selectedQuality == null means auto mode
        selectedQuality = arguments.containsKey("content_default") ? (Quality)
                arguments.getSerializable("content_default") : null;

        // -1 means unknown and removes the band suffix from the auto label. The Builder always
        // writes this key, so -1 appears only if the caller passes it.
        currentBitrate = arguments.getInt("current_bitrate", -1);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_quality_dialog, null);
        builder.setView(v);

        checkQualityAuto = (CheckBox) v.findViewById(R.id.checkQualityAuto);
        checkQualityHigh = (CheckBox) v.findViewById(R.id.checkQualityHigh);
        checkQualityMedium = (CheckBox) v.findViewById(R.id.checkQualityMedium);
        checkQualityLow = (CheckBox) v.findViewById(R.id.checkQualityLow);

        boolean isEnable = false;

        // Bands: high is above 1228800, medium is above 614400 up to 1228800, and low is 614400 or
        // less. For bitrates [2000000, 800000, 300000], high gets tag 0, medium tag 1 and low tag
        // 2. Only the first match in each band is used.
        for (Quality value : qualityList) {
            if (value.getBitrate() > 1228800) {
                checkQualityHigh.setTag(qualityList.indexOf(value));
                isEnable = true;
                break;
            }
        }
        checkQualityHigh.setEnabled(isEnable);

        isEnable = false;

        for (Quality value : qualityList) {
            if (value.getBitrate() > 614400 && value.getBitrate() <= 1228800) {
                checkQualityMedium.setTag(qualityList.indexOf(value));
                isEnable = true;
                break;
            }
        }
        checkQualityMedium.setEnabled(isEnable);

        isEnable = false;

        for (Quality value : qualityList) {
            if (value.getBitrate() <= 614400) {
                checkQualityLow.setTag(qualityList.indexOf(value));
                isEnable = true;
                break;
            }
        }
        checkQualityLow.setEnabled(isEnable);

        if (selectedQuality == null) {
            checkQualityAuto.setChecked(true);
        }

        // The suffix is shown only in auto mode with a known bitrate. For example, 900000 is above
        // 614400 and at most 1228800, so the lowercased medium name is bracketed; otherwise the
        // suffix is empty.
        checkQualityAuto.setText(getString(R.string.quality_auto,
                (currentBitrate != -1 && selectedQuality == null ?
                        currentBitrate <= 614400 ?
                                getString(R.string.quality_brackets, getString(R.string.quality_low).toLowerCase()) :
                                currentBitrate <= 1228800 ?
                                        getString(R.string.quality_brackets, getString(R.string.quality_medium).toLowerCase()) :
                                        getString(R.string.quality_brackets, getString(R.string.quality_high).toLowerCase()) : "")));

        // The initial check follows the default's Quality subclass, not its bitrate band. A
        // default that is none of these subclasses leaves every box unchecked.
        if (selectedQuality instanceof Quality.Low) {
            checkQualityLow.setChecked(true);
        }
        if (selectedQuality instanceof Quality.Middle) {
            checkQualityMedium.setChecked(true);
        }
        if (selectedQuality instanceof Quality.High) {
            checkQualityHigh.setChecked(true);
        }

        // Listeners are attached only after the initial setChecked calls, because setChecked fires
        // the listener and would otherwise run the selection logic during setup.
        registerCheckListeners();

        if (arguments.containsKey("title")) {
            TextView textView = (TextView) v.findViewById(R.id.fmd_title);
            String title = arguments.getString("title");
            textView.setText(title);
        }

        if (arguments.containsKey("positive_text")) {
            Button btn = (Button) v.findViewById(R.id.positive_action);
            String text = arguments.getString("positive_text");
            btn.setText(text);
            btn.setOnClickListener(v1 -> {
                // Passes null when auto is chosen, following the field's convention.
                mButtonClickListener.onPositive(selectedQuality, SelectQualityDialogFragment.this);
                dismiss();
            });
        }

        if (arguments.containsKey("negative_text")) {
            Button btn = (Button) v.findViewById(R.id.cancel_action);
            String text = arguments.getString("negative_text");
            btn.setText(text);
            btn.setOnClickListener(v12 -> {
                mButtonClickListener.onNegative(this);
                dismiss();
            });
        }

        Dialog dialog = builder.create();
        // The fallback of true applies only when the key is absent; the Builder always writes it,
        // with false unless canceledOnTouchOutside was set.
        dialog.setCanceledOnTouchOutside(arguments.getBoolean("canceled_on_touch_outside", true));

        return dialog;
    }

    /**
     * Attaches the one shared listener to all four boxes. It is called at setup and again after
     * each listener pass, which detaches them all.
     */
    public final void registerCheckListeners() {
        checkQualityAuto.setOnCheckedChangeListener(listener);
        checkQualityHigh.setOnCheckedChangeListener(listener);
        checkQualityMedium.setOnCheckedChangeListener(listener);
        checkQualityLow.setOnCheckedChangeListener(listener);
    }

    /**
     * Makes the four boxes act like radio buttons. Checking a box unchecks the others and updates
     * selectedQuality. Unchecking is undone at once, so tapping the checked box leaves it checked.
     */
    public CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {

                // Listeners are removed before the programmatic setChecked calls below, which
                // would otherwise re-enter this method.
                checkQualityAuto.setOnCheckedChangeListener(null);
                checkQualityHigh.setOnCheckedChangeListener(null);
                checkQualityMedium.setOnCheckedChangeListener(null);
                checkQualityLow.setOnCheckedChangeListener(null);

                checkQualityAuto.setChecked(false);
                checkQualityHigh.setChecked(false);
                checkQualityMedium.setChecked(false);
                checkQualityLow.setChecked(false);

                compoundButton.setChecked(true);

                if (compoundButton.getId() != checkQualityAuto.getId()) {
                    // The tag is the list index stored in onCreateDialog. Only enabled band boxes
                    // can be tapped, and each of those received a tag.
                    selectedQuality = qualityList.get((Integer) compoundButton.getTag());
                } else {
                    selectedQuality = null;
                }

                registerCheckListeners();
            } else {
                checkQualityAuto.setOnCheckedChangeListener(null);
                checkQualityHigh.setOnCheckedChangeListener(null);
                checkQualityMedium.setOnCheckedChangeListener(null);
                checkQualityLow.setOnCheckedChangeListener(null);

                // Re-checks the box the user just unchecked, so the current choice cannot be
                // cleared by tapping it again.
                compoundButton.setChecked(true);

                registerCheckListeners();
            }
        }
    };
}
