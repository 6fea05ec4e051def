/*
 * Shows a message dialog with a title and up to two buttons, and tells a registered
 * IOnClickListener which button was pressed. newInstance puts the title and message into the
 * fragment arguments but keeps the button captions in fields. onSaveInstanceState writes those
 * captions to the state bundle and onCreate reads them back, so both survive re-creation.
 * onCreateView fills the views from these sources and hides any button whose caption is empty.
 * onClick dismisses the dialog first and then calls the listener set through
 * setOnBtnClickListener; that listener is not written to saved state, so after re-creation it has
 * to be set again.
 */
package ru.valvonex.client.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ru.valvonex.client.R;

public class AlertDialogFragment extends DialogFragment implements View.OnClickListener {

    public interface IOnClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    /**
     * The button captions go through the constructor rather than the arguments bundle, and they
     * reach saved state only through onSaveInstanceState.
     */
    public static AlertDialogFragment newInstance(final String title,
                                                  final String message,
                                                  final String positiveBtnText,
                                                  final String negativeBtnText) {
        final AlertDialogFragment f = new AlertDialogFragment(negativeBtnText, positiveBtnText);

        Bundle args = new Bundle();
        args.putString("ru.valvonex.client.Params.DialogTitle", title);
        args.putString("ru.valvonex.client.Params.DialogMessage", message);

        f.setArguments(args);

        return f;
    }

    /**
     * Used when the framework re-creates the fragment; the captions are then null until onCreate
     * restores them from the saved-state bundle.
     */
    public AlertDialogFragment() {
        super();
    }

    /**
     * The parameter order is the negative caption first and the positive caption second, the
     * reverse of newInstance.
     */
    public AlertDialogFragment(final String negativeBtnText,
                               final String positiveBtnText) {
        super();
        mNegativeBtnText = negativeBtnText;
        mPositiveBtnText = positiveBtnText;
    }

    private TextView mTitle;
    private TextView mMessage;
    private Button mPositiveBtn;
    private Button mNegativeBtn;
    private String mPositiveBtnText;
    private String mNegativeBtnText;

    private IOnClickListener listener;
    private static final String POSITIVE_KEY_TEXT = "POSITIVE_KEY_TEXT";

    private static final String NEGATIVE_KEY_TEXT = "NEGATIVE_KEY_TEXT";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Removes the platform title bar, because the title is shown in the layout's own TextView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_ListDialog);

        // After re-creation through the no-arg constructor the captions are null, so they are read
        // back from the keys written in onSaveInstanceState.
        if (savedInstanceState != null) {
            mPositiveBtnText = savedInstanceState.getString(POSITIVE_KEY_TEXT);
            mNegativeBtnText = savedInstanceState.getString(NEGATIVE_KEY_TEXT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alert_dialog_fragment, container, false);

        mTitle = (TextView) view.findViewById(R.id.alert_dialog_fragment_title);
        mTitle.setText(getArguments().getString("ru.valvonex.client.Params.DialogTitle"));

        mMessage = (TextView) view.findViewById(R.id.alert_dialog_fragment_message);
        mMessage.setText(getArguments().getString("ru.valvonex.client.Params.DialogMessage"));

        mPositiveBtn = (Button) view.findViewById(R.id.alert_dialog_fragment_ok_btn);
        // A null or empty caption hides the button with GONE and gives it no click listener, so a
        // dialog made with one empty caption shows a single button.
        if (!TextUtils.isEmpty(mPositiveBtnText)) {
            mPositiveBtn.setText(mPositiveBtnText);
            mPositiveBtn.setOnClickListener(this);
        } else {
            mPositiveBtn.setVisibility(View.GONE);
        }

        mNegativeBtn = (Button) view.findViewById(R.id.alert_dialog_fragment_cancel_btn);
        if (!TextUtils.isEmpty(mNegativeBtnText)) {
            mNegativeBtn.setText(mNegativeBtnText);
            mNegativeBtn.setOnClickListener(this);
        } else {
            mNegativeBtn.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(POSITIVE_KEY_TEXT, mPositiveBtnText);
        outState.putString(NEGATIVE_KEY_TEXT, mNegativeBtnText);
    }

    public void setOnBtnClickListener(final IOnClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        // The dialog is dismissed before any notification, so it closes even when no listener is
        // set or the clicked view matches neither button id.
        dismiss();

        if (listener != null) {
            // Both buttons share this one handler, so the callback is chosen by view id.
            switch (v.getId()) {
                case R.id.alert_dialog_fragment_ok_btn:
                    listener.onPositiveClick();
                    break;
                case R.id.alert_dialog_fragment_cancel_btn:
                    listener.onNegativeClick();
                    break;
                default:
                    break;
            }
        }
    }
}
