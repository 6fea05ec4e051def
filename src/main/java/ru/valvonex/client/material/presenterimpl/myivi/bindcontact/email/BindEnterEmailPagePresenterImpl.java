/*
 * Runs the first step of binding an email, where the user types the address. onButtonClick keeps
 * the email in the shared controller and sends model message 1212 to ask for a code. Reply 1142
 * moves to the code-entry page; reply 1143 is matched to the stored email and then leads to the
 * error page, the code-entry page or an error message, depending on its error code. Showing the
 * page clears the back stack and the stored email, so the flow starts fresh.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact.email;

import android.os.Message;
import android.text.TextUtils;

import androidx.core.util.Pair;

import javax.inject.Inject;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenter.myivi.bindcontact.email.BindEnterEmailPagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BaseBindContactPage;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.email.BindEmailPageNavigator;
import ru.valvonex.mapi.RequestRetrier;

@Deprecated
public class BindEnterEmailPagePresenterImpl extends BaseBindEmailPagePresenterImpl implements BindEnterEmailPagePresenter {

    @Inject
    public BindEnterEmailPagePresenterImpl(BasePresenterDependencies basePresenterDependencies) {
        super(basePresenterDependencies);
    }

    @Override
    public String getStepText() {
        return getString(R.string.bind_contact_step_text, 1);
    }

    @Override
    public String getTitle() {
        return getString(R.string.bind_email_title_text);
    }

    @Override
    public boolean isShowDescription() {
        // Fixed page layout: the description is shown and the link button is not, so the link text
        // is never needed.
        return true;
    }

    @Override
    public String getDescription() {
        return getString(R.string.bind_email_description_text);
    }

    @Override
    public String getInputTitle() {
        return getString(R.string.bind_email_input_title_text);
    }

    @Override
    public String getInputHint() {
        return getString(R.string.bind_email_input_hint_text);
    }

    @Override
    public int getInputDrawableResId() {
        return R.drawable.ic_bind_email;
    }

    @Override
    public String getButtonTitle() {
        return getString(R.string.continue_button);
    }

    @Override
    public boolean isShowLinkButton() {
        return false;
    }

    @Override
    public String getLinkButtonText() {
        return null;
    }

    @Override
    public void onButtonClick(final String emailText) {
        // Stored before the request so the 1143 reply can be matched against this email.
        mController.setEmail(emailText);
        sendModelMessage(1212, emailText);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1142:
                fireDataLoaded(BaseBindContactPage.SuccessType.SUCCESS);
                ((BindEmailPageNavigator) mPageNavigator).showPage(BindEmailPageNavigator.PageType.ENTER_SMS_CODE);
                return true;
            case 1143:
                final Pair<String, RequestRetrier.MapiErrorContainer> error = (Pair<String, RequestRetrier.MapiErrorContainer>) msg.obj;
                RequestRetrier.MapiError errorCode = null;
                if (error.second != null) {
                    final RequestRetrier.MapiErrorContainer mapiErrorContainer = error.second;
                    errorCode = mapiErrorContainer.getErrorCode();
                }
                // A reply for an email other than the stored one is ignored but still consumed.
                if (TextUtils.equals(error.first, mController.getEmail())) {
                    int errorMessage = R.string.enter_load_data_err_msg;
                    // Keeps the server's user message, or null, for the error page, which falls
                    // back to its default text when this is null.
                    mController.setErrorText(error.second != null ? error.second.getUserMessage() : null);
                    if (errorCode == RequestRetrier.MapiError.ERROR_CODE_EMAIL_EXIST) {
                        // Fires SUCCESS rather than an error before moving to the error page, so
                        // this page reports no failure itself.
                        fireDataLoaded(BaseBindContactPage.SuccessType.SUCCESS);
                        ((BindEmailPageNavigator) mPageNavigator).showPage(BindEmailPageNavigator.PageType.ERROR);
                    } else {
                        // a code was already sent, so go on to entering it
                        if (errorCode == RequestRetrier.MapiError.SMS_RATE_LIMIT_EXCEEDED) {
                            fireDataLoaded(BaseBindContactPage.SuccessType.SUCCESS);
                            ((BindEmailPageNavigator) mPageNavigator).showPage(BindEmailPageNavigator.PageType.ENTER_SMS_CODE);
                        } else {
                            fireDataError(BaseBindContactPage.ErrorType.ERROR);
                            // Only UNABLE_SEND_SMS gets its own message; a missing error container
                            // or any other code shows the generic one.
                            if (errorCode == RequestRetrier.MapiError.UNABLE_SEND_SMS) {
                                errorMessage = R.string.auth_phone_code_send_error_msg;
                            }
                            onError((RequestRetrier.MapiErrorContainer) error.second, errorMessage);
                        }
                    }
                }
                // Both handled codes return true, so the base presenter never sees them.
                return true;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onPageShow(boolean isResumed) {
        super.onPageShow(isResumed);
        // Clearing both means that coming back to this page starts from an empty email, with
        // nothing behind it on the back stack.
        mPageNavigator.clearBackStack();
        mController.clearEmail();
    }
}
