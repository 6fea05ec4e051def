/*
 * Presenter for the first phone-binding step, where the user types a phone number. A button click
 * saves the number in the shared controller and sends a validation request to the model. The reply
 * arrives in handleMessage, which fires a loaded or error event and then moves to the password
 * page, shows the error page, or reports the failure. Showing the page wipes the stored phone,
 * password and back stack, so the flow restarts from a clean state.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact.phone;

import android.os.Message;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.VersionInfoProviderRunner$$ExternalSyntheticLambda0;
import ru.valvonex.client.appcore.entity.BlacklistController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindEnterPhonePagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BaseBindContactPage;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone.BindPhonePageNavigator;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.user.UserValidateInfo;
import ru.valvonex.models.user.ValidateLoginData;

public class BindEnterPhonePagePresenterImpl extends BaseBindPhonePagePresenterImpl implements BindEnterPhonePagePresenter {

    public final Navigator mNavigator;
    public final BlacklistController mBlacklistController;
    public final AliveRunner mAliveRunner;
    /**
     * Created lazily on the first button click and reused for later clicks; only its login is
     * replaced each time.
     */
    public ValidateLoginData mValidateLoginData;

    @Inject
    public BindEnterPhonePagePresenterImpl(BasePresenterDependencies basePresenterDependencies, Navigator navigator, BlacklistController blacklistController, AliveRunner aliveRunner) {
        super(basePresenterDependencies);
        mNavigator = navigator;
        mBlacklistController = blacklistController;
        mAliveRunner = aliveRunner;
    }

    @Override
    public String getButtonTitle() {
        return getString(R.string.continue_button);
    }

    @Override
    public String getDescription() {
        return getString(R.string.bind_email_description_text);
    }

    @Override
    public int getInputDrawableResId() {
        return R.drawable.ic_bind_phone;
    }

    @Override
    public String getInputHint() {
        return getString(R.string.bind_phone_input_hint_text);
    }

    @Override
    public String getInputTitle() {
        return getString(R.string.bind_phone_input_title_text);
    }

    @Override
    public String getStepText() {
        // The argument 1 fills the step placeholder, while the password page passes 2.
        return getString(R.string.bind_contact_step_text, 1);
    }

    @Override
    public String getTitle() {
        return getString(R.string.bind_phone_title_text);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 6229: { //результат проверки логина
                UserValidateInfo userValidateInfo = (UserValidateInfo) msg.obj;
                fireDataLoaded(BaseBindContactPage.SuccessType.SUCCESS);
                // Only the exact action "register" leads on to the password page. A null info or
                // any other action falls to the error page, and the loaded event fires first in
                // both cases.
                if (userValidateInfo != null && "register".equals(userValidateInfo.action)) {
                    //пользователь новый, переходим на страницу ввода пароля
                    mPageNavigator.showPage(BindPhonePageNavigator.PageType.ENTER_PASSWORD);
                } else {
                    mPageNavigator.showPage(BindPhonePageNavigator.PageType.ERROR);
                }
                return true;
            }
            case 6230: { //ошибка проверки логина
                // Drops the number saved by onButtonClick so that a rejected phone is not carried
                // into later steps.
                mController.clearPhoneNumber();
                RequestRetrier.MapiErrorContainer mapiErrorContainer = (RequestRetrier.MapiErrorContainer) msg.obj;
                int messageId;
                // Only SERVER_RESPONSE_ERROR gets the load-data message; every other error code
                // gets the login-validation message.
                if (mapiErrorContainer.getErrorCode() == RequestRetrier.MapiError.SERVER_RESPONSE_ERROR) {
                    messageId = R.string.enter_load_data_err_msg;
                } else {
                    messageId = R.string.enter_login_validation_err_msg;
                }
                fireDataError(BaseBindContactPage.ErrorType.ERROR);
                onError(mapiErrorContainer, messageId);
                return true;
            }
            case 3201: { //черный список
                // The blacklist solve subscription is held in the AliveRunner's disposable
                // container. The break lets super.handleMessage still see this message, unlike the
                // two cases above, which return true.
                mAliveRunner.getAliveDisposable().add(mBlacklistController.solve().subscribe(new VersionInfoProviderRunner$$ExternalSyntheticLambda0(this), RxUtils.assertOnError()));
                break;
            }
        }
        return super.handleMessage(msg);
    }

    @Override
    public String getLinkButtonText() {
        return null;
    }

    @Override
    public boolean isShowDescription() {
        return true;
    }

    @Override
    public boolean isShowLinkButton() {
        return false;
    }

    @Override
    public void onButtonClick(String inputText) {
        if (mValidateLoginData == null) {
            // The required login type is set only here, at creation, because the object is kept
            // across clicks.
            mValidateLoginData = new ValidateLoginData();
            mValidateLoginData.setRequiredLoginType(ValidateLoginData.RequiredLoginType.PHONE);
        }
        mValidateLoginData.setLogin(inputText);
        mController.setPhoneNumber(inputText); //сохраняем введеный телефон
        // The same object is sent each time; the 6229 and 6230 cases in handleMessage process the
        // validation result and error.
        sendModelMessage(6228, mValidateLoginData);
    }

    @Override
    public void onPageShow(boolean fromResume) {
        super.onPageShow(fromResume);
        // After the base show logic runs, the back stack is emptied and the stored phone and
        // password are cleared, so returning to this step discards earlier input.
        mPageNavigator.clearBackStack();
        mController.clearPhoneNumber();
        mController.clearPassword();
    }
}
