/*
 * Presenter for the password restore page. restorePassword logs the click and posts message 1165
 * with the stored login. handleMessage then reports RESTORE_PASSWORD_OK on 1166 or
 * RESET_PASSWORD_FAILED on 6231, and leaves other codes to the base presenter.
 */
package ru.valvonex.client.material.presenterimpl.enterpage;

import android.os.Message;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenter.enterpage.RestorePasswordEnterPagePresenter;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPage;
import ru.valvonex.mapi.RequestRetrier;

public final class RestorePasswordEnterPagePresenterImpl extends BaseEnterPagePresenterImpl implements RestorePasswordEnterPagePresenter {
    public RestorePasswordEnterPagePresenterImpl(BasePresenterDependencies basePresenterDependencies) {
        super(basePresenterDependencies);
    }

    @Override
    public final void onRestorePasswordSubmitClick() {
        // Only logs the submit click. The request itself is posted by restorePassword.
        mGrootSender.sendGrootEvent("restore_password_submit");
    }

    @Override
    public final void restorePassword() {
        mGrootSender.sendGrootEvent("restore_password_click");
        // Uses the login stored earlier in EnterPageController. Nothing typed on this page is
        // sent.
        sendModelMessage(1165, EnterPageController.getInstance().mLogin);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        final boolean res;
        switch (msg.what) {
            case 1166:
                fireDataLoaded(EnterPage.SuccessType.RESTORE_PASSWORD_OK);
                res = true;
                break;

            case 6231: {
                final RequestRetrier.MapiErrorContainer errorContainer = (RequestRetrier.MapiErrorContainer) msg.obj;
                final int errorMessage;
                final RequestRetrier.MapiError errorCode = errorContainer.getErrorCode();
                // Only TOO_MANY_REQUESTS gets its own text. Every other code falls back to the
                // generic load error.
                switch (errorCode) {
                    case TOO_MANY_REQUESTS:
                        errorMessage = R.string.enter_restore_password_too_many_requests_error_text;
                        break;
                    default:
                        errorMessage = R.string.enter_load_data_err_msg;
                        break;
                }
                // Unlike the sign-in pages, no onEnterPageError call follows, so the failure
                // reaches only the view.
                fireDataError(EnterPage.ErrorType.RESET_PASSWORD_FAILED, errorContainer.getUserMessage(), errorMessage);
                res = true;
            }
            break;

            default:
                res = super.handleMessage(msg);
                break;
        }
        return res;
    }
}
