/*
 * SMS-code page presenter: supplies title, step, input and retry texts, submits the typed code
 * through sendSmsCode and asks for a new SMS through retrySendSms, on top of the common page
 * contract.
 */
package ru.valvonex.client.material.presenter.myivi.bindcontact.common;

import ru.valvonex.client.material.presenter.myivi.bindcontact.BaseBindContactPagePresenter;
import ru.valvonex.client.material.viewmodel.BaseLayoutPageNavigator;

public interface BaseBindContactEnterSmsCodePagePresenter<PN extends BaseLayoutPageNavigator> extends BaseBindContactPagePresenter<PN> {
    String getTitle();
    String getStepText();
    String getInputTitle();
    String getInputSubtitle();
    String getButtonSubtitle();
    String getRetrySubtitleText();
    void sendSmsCode(String smsCode);
    void retrySendSms();
}
