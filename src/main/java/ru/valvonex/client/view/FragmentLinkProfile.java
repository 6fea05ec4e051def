/*
 * Shows a screen for linking a profile through either an email-and-password tab or a phone-number
 * tab, reusing the view fields, listener and login flow inherited from FragmentLogin. onCreate
 * reads the starting tab from the arguments. onCreateView inflates the layout, binds the inherited
 * fields, wires the listeners, restores earlier input and then calls setActiveTab. setActiveTab
 * decides which input group is visible, which field has focus and what the submit button says. On
 * submit, the email tab logs in at once, while the phone tab first asks for confirmation in a
 * dialog and logs in by phone code only on OK.
 */
package ru.valvonex.client.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.LoginUtils;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.PhoneNumberEditText;
import ru.valvonex.client.view.widget.PhoneNumberTextWatcher;
import ru.valvonex.framework.utils.AuthorizationContainer;
import ru.valvonex.framework.view.DialogBuilder;

public class FragmentLinkProfile extends FragmentLogin {

    /**
     * Argument key for the starting tab; when it is absent, onCreate falls back to the email tab.
     */
    public static final String BUNDLE_KEY_IS_EMAIL_FRAGMENT = "is_email_fragment";

    /**
     * True while the email tab is shown; getSubmitButtonText and onClick read it to pick the label
     * and the login type.
     */
    private boolean mIsEmailFragment;

    @Override
    public int getType() {
        return 46;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Default true, so a fragment created without this argument opens on the email tab.
        mIsEmailFragment = getArgs().getBoolean(BUNDLE_KEY_IS_EMAIL_FRAGMENT, true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        displayHomeAsUp(true);
        setActionButtonVisible(R.id.action_button_search, false);
        setActionBarTitle(R.string.link_profile);

        View view = inflater.inflate(R.layout.link_profile_layout, container, false);

        // Fills fields declared in FragmentLogin; they must be bound before the listeners and
        // setActiveTab below touch them.
        mPhoneNumberEditText = (PhoneNumberEditText) ViewUtils.findView(view, R.id.auth_layout_phone_number);
        mPhoneFragment = (View) ViewUtils.findView(view, R.id.auth_layout_phone_fragment);
        mEmailEditText = (EditText) ViewUtils.findView(view, R.id.auth_layout_email_edit_text);
        mPassEditText = (EditText) ViewUtils.findView(view, R.id.auth_layout_pass_edit_text);
        mSubmitButton = (Button) ViewUtils.findView(view, R.id.auth_layout_submit_button);
        mEmailFragment = (View) ViewUtils.findView(view, R.id.auth_layout_email_fragment);
        mForgetPassButton = (View) ViewUtils.findView(view, R.id.auth_layout_forget_pass_button);
        mClearEmailButton = (View) ViewUtils.findView(view, R.id.auth_layout_clear_email_button);

        // This fragment handles the submit and clear-email buttons itself, while the
        // forget-password click falls through to super.onClick.
        mSubmitButton.setOnClickListener(this);
        mForgetPassButton.setOnClickListener(this);
        mClearEmailButton.setOnClickListener(this);

        // Pressing Done on the keyboard acts like tapping submit; returning false leaves the event
        // unconsumed for the default editor handling.
        mPassEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mSubmitButton.performClick();
                }
                return false;
            }
        });

        mPhoneNumberEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mSubmitButton.performClick();
                }
                return false;
            }
        });

        mPhoneNumberEditText.setPhoneFormatInsertions(PhoneNumberTextWatcher.EMPTY_FORMAT_INSERTIONS);
        mPhoneNumberEditText.setFirstInsertionString(new SpannableString("+7"));

        // Refill the fields from mEmail, mPass and mPhone so a recreated view shows what was
        // entered before. With no phone restored the field is left alone, so "+7" is not shown
        // before typing.
        mEmailEditText.setText(mEmail);
        mPassEditText.setText(mPass);
        if (mPhone != null) {
            mPhoneNumberEditText.setText(mPhone);
        }

        // Runs last because it changes visibility and focus on the views bound and refilled above.
        setActiveTab(mIsEmailFragment);

        return view;
    }

    @Override
    protected void setActiveTab(final boolean isFirstTab) {
        mIsEmailFragment = isFirstTab;

        // INVISIBLE rather than GONE keeps both groups' space reserved, so switching tabs does not
        // shift the layout.
        mEmailFragment.setVisibility(isFirstTab ? View.VISIBLE : View.INVISIBLE);
        mPhoneFragment.setVisibility(!isFirstTab ? View.VISIBLE : View.INVISIBLE);

        if(isFirstTab) {
            mEmailEditText.requestFocus();
        } else {
            mPhoneNumberEditText.requestFocus();
        }

        // Must follow the assignment of mIsEmailFragment, since getSubmitButtonText decides from
        // it.
        mSubmitButton.setText(getSubmitButtonText());
    }

    @Override
    protected int getSubmitButtonText() {
        // The phone tab gets a "next" label because its submit opens a confirmation dialog instead
        // of logging in directly.
        return mIsEmailFragment ? R.string.auth_layout_link : R.string.auth_layout_button_next_text;
    }

    @Override
    protected boolean isLinkProfile(){
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auth_layout_submit_button: {
                final Activity activity = getActivity();
                // Hides the keyboard before a login starts or the dialog appears.
                ViewUtils.hideSoftKeyboard(activity, getView());

                if (mIsEmailFragment) {
                    LoginUtils.login(AuthorizationContainer.AuthType.LOGIN_PASSWORD, activity, this, isLinkProfile());
                } else {

                    // The shown text, including any formatting, is used only for the dialog
                    // message; the login call receives the fragment, not this string.
                    final String phoneNumber = mPhoneNumberEditText.getText().toString();
                    final DialogBuilder builder = new DialogBuilder(activity);
                    builder.setMessage(getString(R.string.auth_phone_dialog_message, phoneNumber));
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            // Qualified this is needed because plain this here would be the dialog
                            // listener, not the fragment.
                            LoginUtils.login(AuthorizationContainer.AuthType.PHONE_CODE, activity, FragmentLinkProfile.this, isLinkProfile());
                        }
                    });
                    // With no listener on this button, choosing it starts no login, leaving the
                    // number available to edit.
                    builder.setNegativeButton(R.string.auth_phone_button_change, null);
                    builder.build().show();
                }
                break;
            }
            case R.id.auth_layout_clear_email_button:
                mEmailEditText.setText("");
                break;
            default:
                // Every other view, including the forget-password button, is handled by
                // FragmentLogin.
                super.onClick(v);
                break;
        }
    }
}
