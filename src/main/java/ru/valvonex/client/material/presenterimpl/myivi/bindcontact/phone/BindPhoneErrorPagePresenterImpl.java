/*
 * Backs the page shown when binding a phone fails: titles and messages come from string resources,
 * while the support phone and mail come from the controller and serve both as button labels and as
 * targets of the dial and mail intents. The main button sends the user back to phone entry.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact.phone;

import javax.inject.Inject;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindPhoneErrorPagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone.BindPhonePageNavigator;

public class BindPhoneErrorPagePresenterImpl extends BaseBindPhonePagePresenterImpl implements BindPhoneErrorPagePresenter {

    @Inject
    public BindPhoneErrorPagePresenterImpl(BasePresenterDependencies basePresenterDependencies) {
        super(basePresenterDependencies);
    }

    @Override
    public String getCallButtonText() {
        return mController.getSupportPhone();
    }

    @Override
    public String getButtonTitle() {
        return getString(R.string.bind_phone_error_button_text);
    }

    @Override
    public String getErrorMsg() {
        return getString(R.string.bind_phone_error_msg_text);
    }

    @Override
    public String getMailButtonText() {
        return mController.getSupportMail();
    }

    @Override
    public String getTitle() {
        return getString(R.string.bind_contact_error_title_text);
    }

    /**
     * The navigator is cast to BindPhonePageNavigator, so this page must run under that navigator
     * or the cast throws.
     */
    @Override
    public void onButtonClicked() {
        ((BindPhonePageNavigator) mPageNavigator).showPage(BindPhonePageNavigator.PageType.ENTER_PHONE);
    }

    @Override
    public void onCallSupportClicked() {
        // When the device cannot dial, a dialog explains it and no intent starts; the dialog's
        // first argument is passed as null.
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
}
