/*
 * Shows the page reached when an email cannot be bound, with the controller's error text and the
 * support contacts. The call and mail actions go through the intent starter, and the main button
 * goes back to the enter-email page.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact.email;

import javax.inject.Inject;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenter.myivi.bindcontact.email.BindEmailErrorPagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.email.BindEmailPageNavigator;

public class BindEmailErrorPagePresenterImpl extends BaseBindEmailPagePresenterImpl implements BindEmailErrorPagePresenter {

    @Inject
    public BindEmailErrorPagePresenterImpl(BasePresenterDependencies basePresenterDependencies) {
        super(basePresenterDependencies);
    }

    @Override
    public String getTitle() {
        return getString(R.string.bind_contact_error_title_text);
    }

    @Override
    public String getErrorMsg() {
        // A null error text falls back to the default message; an empty one is shown as it is.
        return mController.getErrorText() == null ? getString(R.string.bind_email_error_msg_text) : mController.getErrorText();
    }

    @Override
    public String getCallButtonText() {
        return mController.getSupportPhone();
    }

    @Override
    public String getMailButtonText() {
        return mController.getSupportMail();
    }

    @Override
    public String getButtonTitle() {
        return getString(R.string.bind_email_error_button_text);
    }

    @Override
    public void onCallSupportClicked() {
        // Where dialing is not possible, a dialog explains it instead of starting a call.
        if (!mBasePresenterDependencies.getIntentStarter().canDial()) {
            showDialog(null, R.string.help_call_unavailable_dialog_text);
        } else {
            mBasePresenterDependencies.getIntentStarter().startDial(mController.getSupportPhone());
        }
    }

    @Override
    public void onEmailSupportClicked() {
        mBasePresenterDependencies.getIntentStarter().startMailTo(mController.getSupportMail());
    }

    /**
     * Returns to step one so the user can type a different email.
     */
    @Override
    public void onButtonClicked() {
        ((BindEmailPageNavigator) mPageNavigator).showPage(BindEmailPageNavigator.PageType.ENTER_EMAIL);
    }
}
