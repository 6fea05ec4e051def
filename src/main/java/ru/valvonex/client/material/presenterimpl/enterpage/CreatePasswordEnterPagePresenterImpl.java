/*
 * Password creation step of email registration. The two check methods validate input as the user
 * types and post their errors through the base's delayed handler, so only the latest error shows,
 * 2 s after the last check. registerEmail sends the login stored in the controller, with both
 * passwords, to the Auth dependency. A 6210 reply opens the trial page or reports success, and a
 * 6211 reply reports the error.
 */
package ru.valvonex.client.material.presenterimpl.enterpage;

import android.content.Context;
import android.os.Message;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenter.enterpage.CreatePasswordEnterPagePresenter;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPage;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPageNavigator;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.PasswordRules;

public final class CreatePasswordEnterPagePresenterImpl extends BaseEnterPagePresenterImpl implements CreatePasswordEnterPagePresenter {
    public CreatePasswordEnterPagePresenterImpl(final BasePresenterDependencies basePresenterDependencies) {
        super(basePresenterDependencies);
    }

    @Override
    public final void registerEmail(final String password, final String confirmPassword) {
        mGrootSender.sendGrootEvent("sign_up_click");
        getAuth().doEmailRegister(EnterPageController.getInstance().mLogin, password, confirmPassword, EnterPageController.getInstance().mFromMotivationDialog);
    }

    @Override
    public final Pair<Float, Boolean> checkCreatedPasswordIsValid(final Context context, final String password) {
        final ru.valvonex.models.PasswordRules passwordRules = EnterPageController.getInstance().mPasswordRules;
        // Server rules apply only when present and positive; otherwise the limits fall back to 6
        // and 196 characters.
        final int minLength = (passwordRules != null && passwordRules.minLength > 0) ? passwordRules.minLength : 6;
        final int maxLength = (passwordRules != null && passwordRules.maxLength > 0) ? passwordRules.maxLength : 196;
        final int length = password.length();
        final boolean isShort = length < minLength;
        final boolean isLong = length > maxLength;
        final boolean isValidPassword = !isShort && !isLong;
        // Progress toward the minimum length, capped at 1: with a minimum of 6, a 3-character
        // password gives 0.5 and a 9-character one gives 1.
        final float progress = Math.min(length / ((float) minLength), 1);
        String messageToSet = null;
        if (!isValidPassword) {
            final ru.valvonex.models.PasswordRules rules = EnterPageController.getInstance().mPasswordRules;
            // The server's message for the violated limit is preferred; the fallback resource
            // string includes the limit, for example the minimum of 6.
            if (isShort) {
                if (rules != null && !TextUtils.isEmpty(rules.minLengthErrorMsg)) {
                    messageToSet = rules.minLengthErrorMsg;
                } else {
                    messageToSet = context.getString(R.string.enter_page_password_min_length_error, minLength);
                }
            } else {
                //isLong
                if (rules != null && !TextUtils.isEmpty(rules.maxLengthErrorMsg)) {
                    messageToSet = rules.maxLengthErrorMsg;
                } else {
                    messageToSet = context.getString(R.string.enter_page_password_max_length_error, maxLength);
                }
            }
        }
        // An error is scheduled only for a non-empty invalid password. A valid or empty field
        // cancels any pending error, and the pending one could be from either check. A null
        // message falls back to the default password error.
        postDataErrorDelayed$31d94c90(EnterPage.ErrorType.CREATED_PASSWORD_INVALID, messageToSet, R.string.enter_page_password_default_error, length > 0 && !isValidPassword);
        return new Pair<>(progress, isValidPassword);
    }

    @Override
    public final boolean checkPasswordsAreEqual(final String password, final String confirmPassword) {
        // The comparison is exact and case-sensitive.
        final boolean isValid = password.equals(confirmPassword);

        final PasswordRules rules = EnterPageController.getInstance().mPasswordRules;
        final String message = rules == null ? null : rules.pswdDontMatchErrorMsg;
        // Scheduled only when the confirmation is non-empty and differs; a missing server message
        // falls back to the resource string.
        postDataErrorDelayed$31d94c90(EnterPage.ErrorType.PASSWORDS_ARE_NOT_EQUAL,
                message,
                R.string.enter_page_passwords_are_not_equal_error, confirmPassword.length() > 0 && !isValid);
        return isValid;
    }

    @Override
    public final boolean handleMessage(final Message msg) {
        boolean handled = true;
        switch (msg.what) {
            case 6210:
                mGrootSender.sendGrootEvent("email_reg_success");
                // With a trial, the trial page replaces the success callback. In both cases 1172
                // is sent afterwards.
                if (EnterPageController.getInstance().mWithTrial) {
                    mPageNavigator.showPage(EnterPageNavigator.PageType.COMPLETE_WITH_TRIAL);
                } else fireDataLoaded(EnterPage.SuccessType.AUTH_OK);
                sendModelMessage(1172, null);
                break;
            case 6211:
                final RequestRetrier.MapiErrorContainer errorContainer = (RequestRetrier.MapiErrorContainer) msg.obj;
                mGrootSender.sendGrootErrorEvent("email_reg_error", errorContainer);
                final int errorMessage = R.string.enter_email_register_err_msg;
                // Uses the container's getMessage, not getUserMessage; a null or empty message
                // falls back to the registration error string.
                fireDataError(EnterPage.ErrorType.AUTH_FAILED, errorContainer.getMessage(), errorMessage);
                onEnterPageError(errorContainer, errorMessage);
                break;
            default:
                handled = super.handleMessage(msg);
                break;
        }
        return handled;
    }
}
