/*
 * Quality picker dialog: Builder packs the title, the list of qualities, the current quality,
 * button texts and the outside-touch flag into fragment arguments, and onCreateDialog reads them
 * back. Each quality is sorted by bitrate onto one of three checkboxes (low, medium, high), with a
 * fourth for auto, and a shared listener keeps exactly one box checked. The chosen Quality lives
 * in selectedQuality and goes to the DialogActionsListener on the positive button; the negative
 * button and cancel also notify the listener. onAttach must resolve that listener first, from the
 * host activity or the target fragment.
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
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import ru.welsavia.channelone.tv1player.R;
import ru.welsavia.channelone.tv1player.entities.Quality;
import ru.welsavia.channelone.tv1player.util.QualitySettingRepo;

public class SelectDialogFragment extends DialogFragment {

    /**
     * Set in onAttach; every button and cancel callback goes through it.
     */
    private DialogActionsListener mButtonClickListener;

    /**
     * Filled from the arguments in onCreateDialog; the tags on the low, medium and high boxes are
     * indexes into this list.
     */
    List<Quality> qualityList;
    /**
     * Starts as the default quality, is replaced whenever a box is checked, and is what onPositive
     * receives.
     */
    Quality selectedQuality;

    private CheckBox checkQualityAuto;
    private CheckBox checkQualityHigh;
    private CheckBox checkQualityMedium;
    private CheckBox checkQualityLow;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The activity is preferred; the target fragment is used only if the activity does not
        // implement the interface, and having neither throws, so the dialog never runs without a
        // receiver.
        if (getActivity() instanceof DialogActionsListener) {
            mButtonClickListener = (DialogActionsListener) context;
        } else if (getTargetFragment() instanceof DialogActionsListener) {
            mButtonClickListener = (DialogActionsListener) getTargetFragment();
        } else {
            throw new IllegalStateException("Activity or target fragment must implements OnDialogButtonClickListener!");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments are used without a null check, so the fragment must be created with arguments,
        // as Builder.build does.
        Bundle extras = getArguments();

        // A missing or null content list becomes an empty list, which leaves all three bitrate
        // boxes disabled.
        ArrayList content = new ArrayList<Quality>();
        if (extras.containsKey(Builder.CONTENT)) {
            content = (ArrayList) extras.getSerializable(Builder.CONTENT);
            if (content == null) {
                content = new ArrayList<>();
            }
        }

        qualityList = content;

        // The default must be non-null, because selectedQuality is dereferenced unconditionally
        // below.
        Quality defaultValue = null;
        if (extras.containsKey(Builder.CONTENT_DEFAULT)) {
            defaultValue = (Quality) extras.getSerializable(Builder.CONTENT_DEFAULT);
        }
        selectedQuality = defaultValue;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_quality_dialog, null);
        builder.setView(rootView);

        checkQualityAuto = rootView.findViewById(R.id.checkQualityAuto);
        checkQualityHigh = rootView.findViewById(R.id.checkQualityHigh);
        checkQualityMedium = rootView.findViewById(R.id.checkQualityMedium);
        checkQualityLow = rootView.findViewById(R.id.checkQualityLow);

        //Выключаем чекбоксы на отсутствующие качества
        checkQualityHigh.setEnabled(isHighQualityExist());
        checkQualityMedium.setEnabled(isMediumQualityExist());
        checkQualityLow.setEnabled(isLowQualityExist());

        //Ставим чеки в зависимости от выбранного качества
        if (selectedQuality.isAutoQualityEnable()) {
            checkQualityAuto.setChecked(true);
            checkQualityAuto.setText(getString(R.string.quality_auto) + " ("
                    + QualitySettingRepo.INSTANCE.getSelectedQualityDescription(selectedQuality)
                    + ")");
        } else if (selectedQuality.getBitrate() <= 614400) {
            checkQualityLow.setChecked(true);
            checkQualityLow.setText(getString(R.string.quality_low));
        } else if (selectedQuality.getBitrate() > 614400 && selectedQuality.getBitrate() <= 1228800) {
            checkQualityMedium.setChecked(true);
            checkQualityMedium.setText(getString(R.string.quality_medium));
        } else {
            checkQualityHigh.setChecked(true);
            checkQualityHigh.setText(getString(R.string.quality_high));
        }

        // Registered only after the initial setChecked, so that call does not fire the listener
        // and overwrite selectedQuality.
        registerCheckListeners();


        // Builder.build writes the title, positive and negative keys even when their values are
        // null, so for built fragments these branches always run.
        if (extras.containsKey(Builder.TITLE)) {
            TextView title = rootView.findViewById(R.id.fmd_title);
            String titleText = extras.getString(Builder.TITLE);
            title.setText(titleText);
        }

        if (extras.containsKey(Builder.POSITIVE_TEXT)) {
            Button buttonPositive = rootView.findViewById(R.id.positive_action);
            buttonPositive.setText(extras.getString(Builder.POSITIVE_TEXT));
            // Passes whatever selectedQuality holds at click time, then dismisses.
            buttonPositive.setOnClickListener(v -> {
                mButtonClickListener.onPositive(selectedQuality, SelectDialogFragment.this);
                dismiss();
            });

        }
        if (extras.containsKey(Builder.NEGATIVE_TEXT)) {
            Button buttonNegative = rootView.findViewById(R.id.cancel_action);
            buttonNegative.setText(extras.getString(Builder.NEGATIVE_TEXT));
            buttonNegative.setOnClickListener(v -> {
                mButtonClickListener.onNegative(SelectDialogFragment.this);
                dismiss();
            });
        }

        Dialog dialog = builder.create();
        // The default of true applies only when the key is absent; Builder always writes it, so it
        // is false unless canceledOnTouchOutside(true) was called.
        dialog.setCanceledOnTouchOutside(extras.getBoolean(Builder.CANCELED_ON_TOUCH_OUTSIDE, true));

        return dialog;
    }

    /**
     * Gives the four boxes radio-group behaviour. All listeners are detached before any
     * programmatic setChecked, so those calls do not re-enter this method, and they are reattached
     * at the end.
     */
    CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking the box that is already checked just re-checks it, so one box always
            // stays selected and selectedQuality is unchanged.
            if (!isChecked) {
                checkQualityAuto.setOnCheckedChangeListener(null);
                checkQualityHigh.setOnCheckedChangeListener(null);
                checkQualityMedium.setOnCheckedChangeListener(null);
                checkQualityLow.setOnCheckedChangeListener(null);
                buttonView.setChecked(true);
                registerCheckListeners();
                return;
            }

            checkQualityAuto.setOnCheckedChangeListener(null);
            checkQualityHigh.setOnCheckedChangeListener(null);
            checkQualityMedium.setOnCheckedChangeListener(null);
            checkQualityLow.setOnCheckedChangeListener(null);

            checkQualityAuto.setChecked(false);
            checkQualityHigh.setChecked(false);
            checkQualityMedium.setChecked(false);
            checkQualityLow.setChecked(false);

            buttonView.setChecked(true);

            // A bitrate box maps to the list through its tag: a tag of 2 selects
            // qualityList.get(2). Only enabled boxes carry a tag, and a disabled box cannot be
            // toggled by the user. Auto takes the repository's auto quality instead.
            if (buttonView.getId() != checkQualityAuto.getId()) {
                Integer tag = (Integer) buttonView.getTag();
                selectedQuality = qualityList.get(tag);
            } else {
                selectedQuality = QualitySettingRepo.INSTANCE.getAutoQuality();
            }

            registerCheckListeners();
        }
    };

    /**
     * All four boxes share the one listener instance.
     */
    private void registerCheckListeners() {
        checkQualityAuto.setOnCheckedChangeListener(listener);
        checkQualityHigh.setOnCheckedChangeListener(listener);
        checkQualityMedium.setOnCheckedChangeListener(listener);
        checkQualityLow.setOnCheckedChangeListener(listener);
    }

    /**
     * Tags the low box with the index of the first quality at or below 614400 and returns true; if
     * none matches, the box stays untagged.
     */
    private boolean isLowQualityExist() {
        for (Quality quality : qualityList) {
            if (quality.getBitrate() <= 614400) {
                checkQualityLow.setTag(qualityList.indexOf(quality));
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan for the band above 614400 and up to 1228800.
     */
    private boolean isMediumQualityExist() {
        for (Quality quality : qualityList) {
            if (quality.getBitrate() > 614400 && quality.getBitrate() <= 1228800) {
                checkQualityMedium.setTag(qualityList.indexOf(quality));
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan for bitrates above 1228800.
     */
    private boolean isHighQualityExist() {
        for (Quality quality : qualityList) {
            if (quality.getBitrate() > 1228800) {
                checkQualityHigh.setTag(qualityList.indexOf(quality));
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        mButtonClickListener.onCancel(this);
    }

    /**
     * Fields that are never set are written as null, or false for the flag.
     */
    public static class Builder {

        private final static String TITLE = "title";
        private final static String CONTENT = "content";
        private final static String CONTENT_DEFAULT = "content_default";
        private final static String POSITIVE_TEXT = "positive_text";
        private final static String NEGATIVE_TEXT = "negative_text";
        private final static String CANCELED_ON_TOUCH_OUTSIDE = "canceled_on_touch_outside";
        private ArrayList<Quality> mContent;
        private String mTitle;
        private Quality defaultValue;
        private String mPositiveText;
        private String mNegativeText;
        private boolean mCanceledOnTouchOutside;

        private Bundle mAdditionalParams;

        public Builder title(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder content(ArrayList<Quality> content) {
            this.mContent = content;
            return this;
        }

        public Builder defaultValue(Quality value) {
            this.defaultValue = value;
            return this;
        }

        public Builder positiveText(String text) {
            this.mPositiveText = text;
            return this;
        }

        public Builder negativeText(String text) {
            this.mNegativeText = text;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean value) {
            this.mCanceledOnTouchOutside = value;
            return this;
        }

        /**
         * Only the last Bundle given is kept.
         */
        public Builder addArguments(Bundle args) {
            this.mAdditionalParams = args;
            return this;
        }

        public SelectDialogFragment build() {
            SelectDialogFragment fragment = new SelectDialogFragment();
            Bundle args = new Bundle();
            args.putString(TITLE, mTitle);
            args.putSerializable(CONTENT, mContent);
            args.putSerializable(CONTENT_DEFAULT, defaultValue);
            args.putString(POSITIVE_TEXT, mPositiveText);
            args.putString(NEGATIVE_TEXT, mNegativeText);
            args.putBoolean(CANCELED_ON_TOUCH_OUTSIDE, mCanceledOnTouchOutside);

            if (mAdditionalParams != null) {
                // Put last, so keys in the extra bundle overwrite any built-in key with the same
                // name.
                args.putAll(mAdditionalParams);
            }

            fragment.setArguments(args);

            return fragment;
        }
    }

    /**
     * After the positive or negative button the matching method runs, then the dialog dismisses;
     * onCancel covers a system cancel.
     */
    public interface DialogActionsListener {
        void onPositive(Quality value, SelectDialogFragment fragment);

        void onNegative(SelectDialogFragment fragment);

        void onCancel(SelectDialogFragment fragment);
    }
}
