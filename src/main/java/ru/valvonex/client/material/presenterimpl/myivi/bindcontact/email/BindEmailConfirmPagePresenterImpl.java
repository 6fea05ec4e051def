/*
 * Shows the last, confirming step of binding an email, with the controller's email in its heading.
 * The button sends model message 1216; reply 6306 brings up a dialog and 6307 an error message,
 * and both are also passed on to the base presenter. Showing the page clears the navigator's back
 * stack, and hiding it writes the controller's email onto the current user.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact.email;

import android.os.Message;

import javax.inject.Inject;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenter.myivi.bindcontact.email.BindEmailConfirmPagePresenter;
import ru.valvonex.mapi.RequestRetrier;

@Deprecated
public class BindEmailConfirmPagePresenterImpl extends BaseBindEmailPagePresenterImpl implements BindEmailConfirmPagePresenter {

    @Inject
    public BindEmailConfirmPagePresenterImpl(BasePresenterDependencies basePresenterDependencies) {
        super(basePresenterDependencies);
    }

    @Override
    public String getStepText() {
        // Fixed as step 3 of the flow.
        return getString(R.string.bind_contact_step_text, 3);
    }

    @Override
    public String getTitle() {
        return getString(R.string.bind_email_title_text);
    }

    @Override
    public String getDescriptionTitle() {
        return getString(R.string.bind_email_confirm_info_description_title, mController.getEmail());
    }

    @Override
    public String getDescription() {
        return getString(R.string.bind_email_confirm_info_description);
    }

    @Override
    public String getButtonTitle() {
        return getString(R.string.bind_email_confirm_info_button_text);
    }

    @Override
    public void onButtonClick() {
        sendModelMessage(1216, null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // confirmation succeeded
            case 6306:
                showDialog(null, R.string.bind_email_confirm_info_dialog_text);
                break;
            // confirmation failed
            case 6307:
                onError((RequestRetrier.MapiErrorContainer) msg.obj, R.string.enter_load_data_err_msg);
                break;
        }
        // No case returns early, so the base presenter also sees 6306 and 6307.
        return super.handleMessage(msg);
    }

    @Override
    public void onPageShow(boolean isResumed) {
        super.onPageShow(isResumed);
        // Once this page is shown, back navigation cannot return to the code-entry page.
        mPageNavigator.clearBackStack();
    }

    @Override
    public void onPageHide() {
        super.onPageHide();
        // Runs on every hide, so the current user takes the controller's email as soon as this
        // page has been shown and left.
        mBasePresenterDependencies.getUserController().getCurrentUser().email = mController.getEmail();
    }
}
