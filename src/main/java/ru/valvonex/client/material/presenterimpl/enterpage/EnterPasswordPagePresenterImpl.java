/*
 * Presenter for the password step of email sign-in. loginEmail logs the sign-in click and passes
 * the stored login and the typed password to the auth layer. The success and failure messages that
 * follow are handled in handleMessage, which reports them to the view and to analytics. The
 * restore link opens the restore page.
 */
package ru.valvonex.client.material.presenterimpl.enterpage;

import android.os.Message;
import android.support.v4.util.Pair;

import ru.valvonex.auth.model.AuthorizationContainer;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenter.enterpage.EnterPasswordPagePresenter;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPage;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPageNavigator;
import ru.valvonex.mapi.RequestRetrier;

public final class EnterPasswordPagePresenterImpl extends BaseEnterPagePresenterImpl implements EnterPasswordPagePresenter {
    public EnterPasswordPagePresenterImpl(BasePresenterDependencies basePresenterDependencies) {
        super(basePresenterDependencies);
    }

    @Override
    public final void onRestorePasswordClicked() {
        mPageNavigator.showPage(EnterPageNavigator.PageType.RESTORE_PASSWORD);
    }

    @Override
    public final void loginEmail(String password) {
        mGrootSender.sendGrootEvent(EnterPageGrootSender.GROOT_EVENT_SIGN_IN_CLICK);
        // An earlier page stored the login in EnterPageController; only the password comes from
        // this page.
        getAuth().doEmailLogin(EnterPageController.getInstance().mLogin, password);
    }

    // WHAT messages handler
    @Override
    public final boolean handleMessage(Message msg) {
        final boolean res;
        switch (msg.what) {
            case 6206: {
                // Success takes the same steps as on the code page, except that there is no
                // completion page and the event name is email-specific.
                mGrootSender.sendGrootEvent("email_auth_success");
                fireDataLoaded(EnterPage.SuccessType.AUTH_OK);
                sendModelMessage(1172, null);
                res = true;
            }
            break;

            case 6207: {
                @SuppressWarnings("unchecked") final Pair<AuthorizationContainer.AuthType, RequestRetrier.MapiErrorContainer> msgAuthTypeError = (Pair<AuthorizationContainer.AuthType, RequestRetrier.MapiErrorContainer>) msg.obj;
                final RequestRetrier.MapiError error = msgAuthTypeError.second.getErrorCode();
                final AuthorizationContainer.AuthType authType = msgAuthTypeError.first;

                final int errorMessage;
                // Example: a non-server error on a LOGIN_PASSWORD attempt shows the login/password
                // text. A server error, or a result for another auth type, shows the general email
                // login text.
                if (error != RequestRetrier.MapiError.SERVER_RESPONSE_ERROR
                        && authType == AuthorizationContainer.AuthType.LOGIN_PASSWORD) {
                    errorMessage = R.string.enter_login_password_err_msg;
                } else {
                    errorMessage = R.string.enter_email_login_err_msg;
                }
                // The error container is dereferenced here and in the callback, so it must be
                // non-null.
                mGrootSender.sendGrootErrorEvent("email_auth_error", msgAuthTypeError.second);

                fireDataError(EnterPage.ErrorType.AUTH_FAILED, msgAuthTypeError.second.getUserMessage(), errorMessage);
                // The view gets the error first, then the base page error handling runs.
                onEnterPageError(msgAuthTypeError.second, errorMessage);
                res = true;
            }
            break;
            default:
                // Codes not handled here go to the base presenter.
                res = super.handleMessage(msg);
                break;
        }
        return res;
    }
}
