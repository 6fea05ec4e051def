/*
 * First login page, with email and password fields and buttons to log in, switch to phone login,
 * recover the password, register, or go back. A shared binder copies each field's text into
 * mUsername or mPassword on every change. The log-in button calls LoginUtils with this page as its
 * Loginer, and doLogin packs the stored credentials and sends them to the model. closeLoginPages
 * pops the back stack down to and including the entry tagged for this class, so later login steps
 * can close the whole flow at once.
 */
package ru.valvonex.client.tv.fragment.guide;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.activity.MainActivity;
import ru.valvonex.client.tv.ui.EditTextUnderlineBinder;
import ru.valvonex.client.utils.LoginUtils;
import ru.valvonex.framework.utils.AuthorizationContainer;
import ru.valvonex.framework.utils.LoginPasswordContainer;
import ru.valvonex.framework.utils.SimpleTextWatcher;

public class LoginStepFragment extends CustomizedStepFragment implements LoginUtils.Loginer {

    /**
     * Row ids must stay distinct; the name id is derived from the password id, 1 + 1 = 2.
     */
    protected static final int LOGIN_BY_PHONE_ACTION_ID = 5;
    protected static final int LOST_PASSWORD_ACTION_ID = 6;
    protected static final int REGISTER_ACTION_ID = 7;
    protected static final int BACK_ACTION_ID = 4;
    protected static final int DO_LOGIN_ACTION_ID = 3;
    protected static final int PASS_ID_INT = 1;
    protected static final int NAME_ID_INT = PASS_ID_INT + 1;
    /**
     * Latest text of the two fields, null until the user types; doLogin sends whatever is held at
     * that moment.
     */
    protected String mPassword;
    protected String mUsername;

    public static void closeLoginPages(FragmentManager fm) {
        // Relies on the login page having been added with the tag MainActivity builds for this
        // class; if no entry has that tag, nothing is popped.
        fm.popBackStack(MainActivity.getFragmentTag(LoginStepFragment.class), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        return new GuidanceStylist.Guidance(getString(R.string.tv_guide_login), "", "", null);
    }

    @Override
    protected void onCreateActions() {
        super.onCreateActions();
        // One binder instance serves both fields and tells them apart by action id.
        final EditTextUnderlineBinder nameAndPassEditTextUnderlineBinder = new NamePassEditTextUnderlineBinder();

        addAction(NAME_ID_INT)
                .setDesc(R.string.tv_login_desc_email)
                .setEditable(true)
                .setActionBinder(nameAndPassEditTextUnderlineBinder);
        addAction(PASS_ID_INT)
                .setDesc(R.string.tv_login_desc_pass)
                .setEditable(true)
                .setActionBinder(nameAndPassEditTextUnderlineBinder);
        addAction(DO_LOGIN_ACTION_ID)
                .setTitle(R.string.tv_do_login);
        addAction(LOGIN_BY_PHONE_ACTION_ID)
                .setTitle(R.string.tv_login_by_phone);
        addAction(LOST_PASSWORD_ACTION_ID)
                .setTitle(R.string.tv_lost_password);
        addAction(REGISTER_ACTION_ID)
                .setTitle(R.string.tv_guide_register);
        addAction(BACK_ACTION_ID)
                .setTitle(R.string.tv_guide_step_back);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        super.onGuidedActionClicked(action);
        switch ((int) action.getId()) {
            case DO_LOGIN_ACTION_ID:
                // Passes this page as the Loginer whose doLogin sends the credentials.
                LoginUtils.login(AuthorizationContainer.AuthType.LOGIN_PASSWORD, getActivity(), this, false);
                break;
            case BACK_ACTION_ID:
                closeFragment();
                break;
            case LOGIN_BY_PHONE_ACTION_ID:
                ((MainActivity) getActivity()).showGuidedStepFragment(new LoginByPhoneStepFragment());
                break;
            case LOST_PASSWORD_ACTION_ID:
                ((MainActivity) getActivity()).showGuidedStepFragment(new LostPasswordStepFragment());
                break;
            case REGISTER_ACTION_ID:
                ((MainActivity) getActivity()).showGuidedStepFragment(new RegisterStepFragment());
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 6206:
                final Activity activity = getActivity();
                if (activity != null) {
                    Toast.makeText(activity, R.string.login_success, Toast.LENGTH_SHORT).show();
                }
                // Closes only the top back-stack entry, and does so even when no activity is
                // attached.
                closeFragment();
                break;
            case 6207:
                final Activity a = getActivity();
                if (a != null) {
                    LoginUtils.showDialog(R.string.tv_login_failed, a);
                }
                break;
        }
        return false;
    }

    @Override
    public void doLogin(AuthorizationContainer.AuthType authType, boolean mergeProfiles, boolean linkProfile) {
        switch (authType) {
            case LOGIN_PASSWORD:
                // Only the login-password type is handled; any other type sends nothing.
                final LoginPasswordContainer loginPasswordContainer = AuthorizationContainer.createLoginPassword(mUsername, mPassword, true, false);
                Presenter.getInst().sendModelMessage(6208, loginPasswordContainer);
                break;
        }
    }

    public class NamePassEditTextUnderlineBinder extends EditTextUnderlineBinder {
        @Override
        public void bindAction(GuidedActionsStylist.ViewHolder viewHolder, GuidedAction action, View view) {
            super.bindAction(viewHolder, action, view);

            // The id is captured once as an int so the watcher below writes to the right field.
            final int actionId = (int) action.getId();
            final EditText editText = viewHolder.getEditableTitleView();
            // The password field masks its text, and the name field gets an email keyboard type.
            if (action.getId() == PASS_ID_INT) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else if (action.getId() == NAME_ID_INT) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }

            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change overwrites the stored value with the field's full current text.
                    final String text = s.toString();
                    switch (actionId) {
                        case PASS_ID_INT:
                            mPassword = text;
                            break;
                        case NAME_ID_INT:
                            mUsername = text;
                            break;
                    }
                }
            });
        }
    }
}
