/*
 * Deprecated presenter for the phone-binding password step. A button click stores the password in
 * the shared controller and sends the phone and password to the model as a pair. handleMessage
 * then moves to the SMS code page, shows the error page, or reports an error, and the blacklist
 * message triggers a blacklist solve observed on the main thread. A flag records whether the next
 * page goes on the back stack: the restore-password link sets it, while a move to the SMS page
 * clears it.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact.phone;

import android.os.Message;
import android.text.TextUtils;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.AuthImpl$$ExternalSyntheticLambda2;
import ru.valvonex.client.appcore.entity.BlacklistController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindPhoneEnterPasswordPagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BaseBindContactPage;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone.BindPhonePageNavigator;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.RxUtils;

@Deprecated
public class BindPhoneEnterPasswordPagePresenterImpl extends BaseBindPhonePagePresenterImpl implements BindPhoneEnterPasswordPagePresenter {

    public final Navigator mNavigator;
    public final BlacklistController mBlacklistController;
    public final AliveRunner mAliveRunner;
    /**
     * Starts false, becomes true only after the restore-password link, and is reset to false
     * whenever the SMS code page is shown.
     */
    public boolean mAddToBackStackNeeded;

    @Inject
    public BindPhoneEnterPasswordPagePresenterImpl(BasePresenterDependencies basePresenterDependencies, Navigator navigator, BlacklistController blacklistController, AliveRunner aliveRunner) {
        super(basePresenterDependencies);
        mNavigator = navigator;
        mBlacklistController = blacklistController;
        mAliveRunner = aliveRunner;
    }

    @Override
    public boolean addToBackStackNeeded() {
        return mAddToBackStackNeeded;
    }

    @Override
    public String getButtonTitle() {
        return getString(R.string.continue_button);
    }

    @Override
    public int getInputDrawableResId() {
        return R.drawable.ic_password_profile;
    }

    @Override
    public String getInputHint() {
        return getString(R.string.bind_phone_password_input_hint_text);
    }

    @Override
    public String getInputTitle() {
        return getString(R.string.bind_phone_password_input_title_text);
    }

    @Override
    public String getLinkButtonText() {
        return getString(R.string.bind_phone_password_link_button_text);
    }

    @Override
    public String getStepText() {
        return getString(R.string.bind_contact_step_text, 2);
    }

    @Override
    public String getTitle() {
        return getString(R.string.bind_phone_title_text);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 3201: //черный список
                // observeOn moves the callback onto the Android main thread, and the subscription
                // is held in the AliveRunner's disposable. The break passes the message on to
                // super.handleMessage.
                mAliveRunner.getAliveDisposable().add(mBlacklistController.solve()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AuthImpl$$ExternalSyntheticLambda2(this), RxUtils.assertOnError()));
                break;
            case 1142: { //регистрация прошла, ждем код из sms
                // Cleared before navigating, so addToBackStackNeeded reports false while the SMS
                // code page opens.
                mAddToBackStackNeeded = false;
                fireDataLoaded(BaseBindContactPage.SuccessType.SUCCESS);
                ((BindPhonePageNavigator) mPageNavigator).showPage(BindPhonePageNavigator.PageType.ENTER_SMS_CODE);
                return true;
            }
            case 1143: { //ошибка регистрации: пара из телефона и ошибки
                Pair<CharSequence, RequestRetrier.MapiErrorContainer> pair = (Pair<CharSequence, RequestRetrier.MapiErrorContainer>) msg.obj;
                // A pair with no error container leaves error null, which the branches below treat
                // as the generic load-data failure.
                RequestRetrier.MapiError error = null;
                if (pair.second != null) {
                    error = pair.second.getErrorCode();
                }
                // Replies for a phone other than the one now in the controller are swallowed: the
                // message still returns true but nothing is shown. TextUtils.equals also counts
                // two nulls as equal.
                if (TextUtils.equals(pair.first, mController.getPhoneNumber())) {
                    int error_msg;
                    if (error == RequestRetrier.MapiError.SMS_RATE_LIMIT_EXCEEDED) {
                        error_msg = R.string.enter_sms_code_exc_err_msg;
                    } else if (error == RequestRetrier.MapiError.UNABLE_SEND_SMS) {
                        error_msg = R.string.auth_phone_code_send_error_msg;
                    } else {
                        error_msg = R.string.enter_load_data_err_msg;
                    }
                    // For example, UNABLE_SEND_SMS skips both special branches, fires the error
                    // event and calls onError with the send-error text. ERROR_CODE_EMAIL_EXIST
                    // shows the error page without firing any data event. SMS_RATE_LIMIT_EXCEEDED
                    // is handled like a success and opens the SMS code page.
                    if (error == RequestRetrier.MapiError.ERROR_CODE_EMAIL_EXIST) {
                        mPageNavigator.showPage(BindPhonePageNavigator.PageType.ERROR);
                    } else if (error == RequestRetrier.MapiError.SMS_RATE_LIMIT_EXCEEDED) {
                        mAddToBackStackNeeded = false;
                        fireDataLoaded(BaseBindContactPage.SuccessType.SUCCESS);
                        mPageNavigator.showPage(BindPhonePageNavigator.PageType.ENTER_SMS_CODE);
                    } else {
                        fireDataError(BaseBindContactPage.ErrorType.ERROR);
                        onError(pair.second, error_msg);
                    }
                }
                return true;
            }
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onButtonClick(String inputText) {
        mController.setPassword(inputText); //сохраняем введеный пароль
        // The phone is read back from the controller rather than taken from the input, so it must
        // already have been stored by the earlier phone step. The 1143 case compares against this
        // same value.
        sendModelMessage(1217, new Pair<>(mController.getPhoneNumber(), inputText));
    }


    @Override
    public void onLinkButtonClicked() {
        // Set before navigating, so addToBackStackNeeded reports true for the restore-password
        // page.
        mAddToBackStackNeeded = true;
        mPageNavigator.showPage(BindPhonePageNavigator.PageType.RESTORE_PASSWORD);
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public boolean isShowDescription() {
        return false;
    }

    @Override
    public boolean isShowLinkButton() {
        return true;
    }
}
