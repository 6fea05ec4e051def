/*
 * Presenter contract for purchases. It requests billing credits, delivers statement results to a
 * listener, and controls the payment statement button's visibility and click.
 */
package ru.valvonex.client.material.presenter.userlist;

import ru.valvonex.client.material.listeners.StatementResultListener;

public interface PurchasesPresenter {
    void requestBillingResultCredits();

    void setStatementResultListener(StatementResultListener listener);

    void setCanShowPaymentStatementButton(boolean canShowPaymentStatementButton);

    void onClickPaymentStatementButton();
}
