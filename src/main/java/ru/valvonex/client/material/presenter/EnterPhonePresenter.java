/*
 * Contract for the phone-number enter screen. The view reports the typed number, submit, resend
 * and SMS code, and reads back the country-code picker rows, the resend button state and the
 * texts. An AwaitPhoneCodeListener is told about countdown ticks, SMS readiness, errors and loaded
 * codes, so the view knows when to read these getters again. Social login clicks and success
 * callbacks sit alongside for analytics.
 */
package ru.valvonex.client.material.presenter;

import android.content.res.Resources;

import java.util.List;
import java.util.Map;

import ru.valvonex.client.material.listeners.AwaitPhoneCodeListener;
import ru.valvonex.client.material.listeners.EnterListener;
import ru.valvonex.client.view.widget.PhoneNumberTextWatcher;
import ru.valvonex.framework.utils.AuthorizationContainer;

public interface EnterPhonePresenter extends DrawerLayoutActivityPresenter {

    void onEditTextPhoneNumberValid(String phoneNumber, String formattedPhoneNumber);

    void onResendClick();

    void setEnterListener(EnterListener listener);

    /**
     * Each map is one selectable country row, keyed by the names that getPhoneCodesDataKeys
     * returns.
     */
    List<? extends Map<String, ?>> getPhoneCodesData(Resources resources);

    String[] getPhoneCodesDataKeys();

    boolean isButtonResendEnabled();

    String getButtonResendText(Resources resources);

    String getResentHintText(Resources resources);

    void onEnterSmsCode(String smsCode);

    void onEnterByPhoneButtonClick(PhoneNumberTextWatcher textWatcher, String phoneNumber, String formattedPhoneNumber);

    void onRegistrationSuccess();

    void onLoginSuccess(AuthorizationContainer.AuthType authType);

    /**
     * The position is an index into the rows from getPhoneCodesData.
     */
    String getSelectedPhoneCode(Resources resources, int position);

    String getSelectedRegionCode(int position);

    int getPhoneCodePosition();

    void onVKLoginClick();

    void onFBLoginClick();

    void onGPLoginClick();

    void setAwaitPhoneCodeListener(AwaitPhoneCodeListener listener);
}
