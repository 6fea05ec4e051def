/*
 * Shows a standard alert dialog. The fragment's arguments Bundle, filled by the nested Builder,
 * supplies the title, message, positive and negative buttons and the outside-touch behaviour.
 * onAttach finds the receiver of button and cancel events, trying the host activity first and then
 * the target fragment, and stores it in mButtonClickListener. onCreateDialog and onCancel later
 * forward events to it. Builder.build() must have set the arguments before the framework calls
 * onCreateDialog.
 */
package ru.welsavia.channelone.tv1player.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Диалоговое окно с стандартным набором действий
 */
public class SimpleDialogFragment extends DialogFragment {
    /**
     * Assigned in onAttach; every button and cancel callback goes through this field, so the
     * dialog depends on it being set before any event.
     */
    public DialogActionsListener mButtonClickListener = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The activity is checked before the target fragment, so when both implement the listener
        // the activity receives the events. If neither does, attaching throws and the dialog never
        // appears.
        if (getActivity() instanceof DialogActionsListener) {
            mButtonClickListener = (DialogActionsListener) context;
        } else if (getTargetFragment() instanceof DialogActionsListener) {
            mButtonClickListener = (DialogActionsListener) getTargetFragment();
        } else {
            throw new IllegalStateException("Activity or target fragment must implements OnDialogButtonClickListener!");
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        mButtonClickListener.onCancel(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Expects arguments to have been set, as Builder.build() does; each part below is added
        // only when its key is present in the Bundle.
        Bundle args = getArguments();

        if (args.containsKey("title"))
            builder.setTitle(args.getString("title"));

        if (args.containsKey("content"))
            builder.setMessage(args.getString("content"));

        if (args.containsKey("positive_text")) {
            // Each button handler passes this fragment, not the raw DialogInterface, to match the
            // listener's method signatures.
            builder.setPositiveButton(args.getString("positive_text"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mButtonClickListener.onPositive(SimpleDialogFragment.this);
                }
            });
        }

        if (args.containsKey("negative_text")) {
            builder.setNegativeButton(args.getString("negative_text"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mButtonClickListener.onNegative(SimpleDialogFragment.this);
                }
            });
        }

        Dialog dialog = builder.create();
        // Builder always writes this key, so the fallback of true applies only to argument bundles
        // that were not made by build().
        dialog.setCanceledOnTouchOutside(args.getBoolean("canceled_on_touch_outside", true));

        return dialog;
    }

    public static class Builder {
        public String mTitle;
        public String mContent;
        public String mPositiveText;
        public String mNegativeText;
        /**
         * Defaults to false, so a dialog from build() ignores outside touches unless
         * canceledOnTouchOutside(true) was called.
         */
        public boolean mCanceledOnTouchOutside;
        public Bundle mAdditionalParams;

        public Builder() {
        }

        public Builder title(String title) {
            mTitle = title;
            return this;
        }

        public Builder content(String content) {
            mContent = content;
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

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder addArguments(Bundle bundle) {
            // Replaces any bundle passed earlier; only the last one is merged in build().
            mAdditionalParams = bundle;
            return this;
        }

        public SimpleDialogFragment build() {
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();

            Bundle arguments = new Bundle();
            arguments.putString("title", mTitle);
            arguments.putString("content", mContent);
            arguments.putString("positive_text", mPositiveText);
            arguments.putString("negative_text", mNegativeText);
            arguments.putBoolean("canceled_on_touch_outside", mCanceledOnTouchOutside);


            // Merged after the standard keys, so an extra bundle that holds "title" overrides the
            // value given to title().
            if (mAdditionalParams != null) {
                arguments.putAll(mAdditionalParams);
            }

            simpleDialogFragment.setArguments(arguments);

            return simpleDialogFragment;
        }
    }

    /**
     * Слушатель действий для диалогового окна
     */
    public interface DialogActionsListener {
        void onPositive(SimpleDialogFragment dialog);

        void onNeutral(SimpleDialogFragment dialog);

        void onNegative(SimpleDialogFragment dialog);

        void onCancel(SimpleDialogFragment dialog);
    }
}
