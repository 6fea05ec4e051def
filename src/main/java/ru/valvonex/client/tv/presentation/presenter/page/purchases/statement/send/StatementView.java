/*
 * Lets the credentials presenter toggle the save button and prefill previously stored credentials.
 */
package ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.send;

import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;

public interface StatementView extends BaseView {

    void disableButton();

    void enableButton();

    void setOldCredentials(String oldCredentials);
}
