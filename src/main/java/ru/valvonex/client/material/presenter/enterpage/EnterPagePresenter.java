/*
 * Declares the presenter for the sign-in and registration page. loadLoginInfo takes a login
 * string, and isTypePhone, isTypeEmail and isRegistration report which flow applies. The flows are
 * email registration or login with passwords, phone login confirmed by an SMS code, and the
 * loginVk and loginFb entry points. Results and errors reach the view through the data-ready,
 * data-error and enter-page listeners.
 */
package ru.valvonex.client.material.presenter.enterpage;

import android.content.Context;
import android.content.res.Resources;
import android.util.Pair;

import ru.valvonex.client.material.listeners.DataErrorListener;
import ru.valvonex.client.material.listeners.DataReadyListener;
import ru.valvonex.client.material.listeners.EnterPageListener;
import ru.valvonex.client.material.presenter.MainActivityPresenter;

public interface EnterPagePresenter extends MainActivityPresenter {
    void onPageShow(String login);
    void onRestorePasswordSubmitClick();
    void onCloseClick();
    void onBackClick();
    void onPolicyClick();
    void onPhoneCodeInput();
    boolean isTypePhone();
    boolean isTypeEmail();
    boolean isRegistration();
    String getLogin();
    void loadLoginInfo(String login);
    /**
     * Takes the password twice, the same pair that checkPasswordsAreEqual compares.
     */
    void registerEmail(String password, String repeatedPassword);
    void loginEmail(String password);
    void loginPhone();
    void repeatLoginPhone();
    void loginVk();
    void loginFb();
    boolean isSmsAuthAllowed();
    boolean checkPasswordsAreEqual(String password, String repeatedPassword);
    boolean isPolicyConfirmationNeeded();
    void confirmCurrentLoginPolicy();
    void clearLogin();
    void setDataReadyListener(DataReadyListener dataReadyListener);
    void setDataErrorListener(DataErrorListener dataErrorListener);
    void setEnterPageListener(EnterPageListener enterPageListener);
    /**
     * Returns both a Float and a Boolean for a candidate password, so callers read both parts of
     * the Pair.
     */
    Pair<Float, Boolean> checkCreatedPasswordIsValid(Context context, String password);
    void restorePassword();
    void sendSmsCode(String code);
    /**
     * The count of remaining SMS attempts and the retry text both concern resending the code; the
     * text needs Resources to build the string.
     */
    int getSmsLeftCount();
    String getRetrySmsText(Resources res);
    void sendUserSubscribed(boolean isChecked);

}
