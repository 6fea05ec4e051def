/*
 * Backs a password-restore page inside phone binding: its texts come from string resources, its
 * button only goes back through the page navigator, and restorePassword sends the controller's
 * e-mail to the model.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact.phone;

import javax.inject.Inject;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindPhoneRestorePasswordPagePresenter;

@Deprecated
public class BindPhoneRestorePasswordPagePresenterImpl extends BaseBindPhonePagePresenterImpl implements BindPhoneRestorePasswordPagePresenter {

    @Inject
    public BindPhoneRestorePasswordPagePresenterImpl(BasePresenterDependencies basePresenterDependencies) {
        super(basePresenterDependencies);
    }

    @Override
    public String getStepText() {
        // This page has no step label; callers receive null and must handle it.
        return null;
    }

    @Override
    public String getButtonTitle() {
        return getString(R.string.continue_button);
    }

    @Override
    public String getDescription() {
        return getString(R.string.enter_restored_password_page_subtitle);
    }

    @Override
    public String getDescriptionTitle() {
        return getString(R.string.enter_restored_password_page_title);
    }

    @Override
    public String getTitle() {
        return getString(R.string.bind_phone_title_text);
    }

    @Override
    public void onButtonClick() {
        // Continue does not advance the flow; it acts exactly like a back press.
        mPageNavigator.handleBackPressed();
    }

    @Override
    public void restorePassword() {
        // asks the model to restore the password for the controller's e-mail
        sendModelMessage(1165, mController.getEmail());
    }
}
