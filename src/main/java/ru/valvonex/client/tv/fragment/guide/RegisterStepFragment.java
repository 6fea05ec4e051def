/*
 * A registration step reusing the login step's fields: the e-mail and password actions share one
 * NamePassEditTextUnderlineBinder instance, and the register action builds a registration
 * container from the inherited mUsername and mPassword and hands it to LoginUtils.register.
 * Replies arrive as messages 6210 and 6211. On 6210 push is switched on or off by the user's
 * subscription state, a success dialog is shown and the login pages close; on 6211 an
 * already-registered e-mail gets a dialog offering login, and any other error gets a generic
 * dialog.
 */
package ru.valvonex.client.tv.fragment.guide;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.ui.EditTextUnderlineBinder;
import ru.valvonex.client.utils.LoginUtils;
import ru.valvonex.framework.gcm.GcmHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.utils.LoginPasswordContainer;
import ru.valvonex.framework.utils.RegistrationContainer;
import ru.valvonex.framework.view.DialogBuilder;

public class RegisterStepFragment extends LoginStepFragment {
    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        return new GuidanceStylist.Guidance(getString(R.string.tv_guide_register),
                "",
                "",
                null);
    }

    @Override
    protected void onCreateActions() {

        // One binder instance serves both editable fields.
        final EditTextUnderlineBinder editTextBinder = new NamePassEditTextUnderlineBinder();
        // Ids are plain literals; only 7 and 4 react to clicks, while clicks on the two fields
        // fall to default.
        addAction(2L)
                .setDesc(R.string.tv_login_desc_email)
                .setEditable(true)
                .setActionBinder(editTextBinder);
        addAction(1L)
                .setDesc(R.string.tv_login_desc_pass)
                .setEditable(true)
                .setActionBinder(editTextBinder);
        addAction(7L).setTitle(R.string.tv_guide_register);
        addAction(4L).setTitle(R.string.tv_guide_step_back);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        // super.onGuidedActionClicked is not called, so clicks are handled only by this switch.
        switch ((int) action.getId()) {
            case 4:
                closeFragment();
                break;

            case 7:
                // Takes whatever mUsername and mPassword hold at click time, together with the two
                // fixed flags false and true.
                final LoginPasswordContainer container = RegistrationContainer.createRegistrationContainer(
                        mUsername,
                        mPassword,
                        false, true);
                LoginUtils.register(getActivity(), container);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {

            case 6210:
                // Push enablement follows whether the newly registered user is subscribed, and is
                // set before the success dialog and the closing of all login pages.
                GcmHelper.setPushEnabled(UserController.getInstance().isUserSubscribed());
                LoginUtils.showDialog(R.string.registration_by_email_success, false, getActivity());
                closeLoginPages(getFragmentManager());
                break;

            case 6211:
                // 110: the e-mail is already registered, offer to go back to login
                if (msg.arg1 == 110) {
                    // The login button closes only this registration step; the continue button has
                    // no listener.
                    new DialogBuilder(getActivity())
                            .setMessage(R.string.tv_email_already_exist)
                            .setPositiveButton(R.string.tv_dialog_login_button, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    closeFragment();
                                }
                            })
                            .setNeutralButton(R.string.tv_dialog_continue, null)
                            .build().show();
                } else {
                    // Any other error code gets the generic authorization-error dialog.
                    LoginUtils.showDialog(R.string.authorized_error, getActivity());
                }
                break;
            default:
                break;

        }
        // Handled and unhandled messages alike still go to LoginStepFragment's handleMessage, and
        // its result is returned.
        return super.handleMessage(msg);
    }
}
