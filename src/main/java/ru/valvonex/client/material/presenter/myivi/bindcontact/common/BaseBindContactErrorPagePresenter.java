/*
 * Error page presenter: supplies the title, error message and support button labels, and handles
 * the main button plus the call-support and email-support actions, extending the common page
 * contract.
 */
package ru.valvonex.client.material.presenter.myivi.bindcontact.common;

import ru.valvonex.client.material.presenter.myivi.bindcontact.BaseBindContactPagePresenter;
import ru.valvonex.client.material.viewmodel.BaseLayoutPageNavigator;

public interface BaseBindContactErrorPagePresenter<PN extends BaseLayoutPageNavigator> extends BaseBindContactPagePresenter<PN> {
    String getTitle();
    String getErrorMsg();
    String getCallButtonText();
    String getMailButtonText();
    void onButtonClicked();
    void onCallSupportClicked();
    void onEmailSupportClicked();
}
