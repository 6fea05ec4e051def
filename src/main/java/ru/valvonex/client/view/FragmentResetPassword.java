/*
 * Asks for an email address and requests a password reset for it. The fragment subscribes to the
 * Presenter for its lifetime, but handleMessage handles no message. A tap on submit checks the
 * address: a valid one is sent to the model and the current fragment is closed, while an invalid
 * one brings up a format error dialog unless the activity is finishing.
 */
package ru.valvonex.client.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import ru.valvonex.framework.model.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.framework.view.DialogBuilder;

public class FragmentResetPassword extends MainFragment implements Handler.Callback {

    private EditText mEmailEditText;
    private Button mSubmitButton;

    @Override
    public int getType() {
        return 45;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Presenter.getInst().subscribe(this);
    }

    @Override
    protected void onDestroy() {
        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    protected View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        setActionBarTitle(R.string.reset_pas_title);
        setActionButtonVisible(R.id.action_button_search, false);
        displayHomeAsUp(true);

        final View resetPasswordLayout = inflater.inflate(R.layout.reset_password_layout, container, false);
        mEmailEditText = (EditText) ViewUtils.findView(resetPasswordLayout, R.id.reset_pass_layout_email_edit_text);
        mSubmitButton = (Button) ViewUtils.findView(resetPasswordLayout, R.id.reset_pass_layout_submit_button);
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                resetPassword();
            }
        });
        return resetPasswordLayout;
    }

    private void resetPassword() {
        // The text is not trimmed, so leading or trailing spaces make the address fail the pattern
        // check.
        final String userEmail = mEmailEditText.getText().toString();
        if (isValidEmail(userEmail)) {
            Presenter.getInst().sendModelMessage(1165, userEmail);
            getActivity().closeCurrentFragment();
        } else {
            dialogIncorrectEmailFormat();
        }
    }

    private boolean isValidEmail(final String userEmail) {
        // The empty check runs first, so the pattern is matched only against non-empty text.
        return !TextUtils.isEmpty(userEmail) && Patterns.EMAIL_ADDRESS.matcher(userEmail).matches();
    }

    private void dialogIncorrectEmailFormat() {
        MainActivity activity = getActivity();
        // No dialog is built while the activity is finishing.
        if (!activity.isFinishing()) {
            new DialogBuilder(activity)
                    .setMessage(R.string.reset_pas_incorrect_format)
                    .setPositiveButton(R.string.ok, null)
                    .build()
                    .show();
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {
        // Every message is reported as unhandled.
        return false;
    }

}
