/*
 * Presenter for the final phone-binding page, which shows the formatted phone number from the
 * shared controller and closes on a button click. Hiding the page copies the controller's raw
 * phone number into the current user's msisdn, and showing it clears the back stack.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact.phone;

import javax.inject.Inject;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindPhoneCompletePagePresenter;

public class BindPhoneCompletePagePresenterImpl extends BaseBindPhonePagePresenterImpl implements BindPhoneCompletePagePresenter {

    @Inject
    public BindPhoneCompletePagePresenterImpl(BasePresenterDependencies basePresenterDependencies) {
        super(basePresenterDependencies);
    }

    @Override
    public String getButtonTitle() {
        return getString(R.string.bind_phone_complete_button);
    }

    @Override
    public String getDescription() {
        return getString(R.string.bind_phone_complete_descr);
    }


    @Override
    public String getLoginText() {
        return mController.getFormattedPhoneNumber();
    }

    @Override
    public String getTitle() {
        return getString(R.string.bind_phone_complete_title);
    }


    @Override
    public void onButtonClicked() {
        close();
    }

    @Override
    public void onPageHide() {
        super.onPageHide();
        // Writes the unformatted number from the controller, not the formatted text shown by
        // getLoginText, and does so on every hide.
        mBasePresenterDependencies.getUserController().getCurrentUser().msisdn = mController.getPhoneNumber();
    }

    @Override
    public void onPageShow(boolean fromResume) {
        super.onPageShow(fromResume);
        // Clears the back stack on each show, including a resume, after the base handling.
        mPageNavigator.clearBackStack();
    }
}
