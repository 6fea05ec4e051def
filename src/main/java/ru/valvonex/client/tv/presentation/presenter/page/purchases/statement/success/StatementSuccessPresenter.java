/*
 * Presenter contract for the statement success screen; its single action reacts to the OK button
 * press.
 */
package ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.success;

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter;

public abstract class StatementSuccessPresenter extends BasePresenter<StatementSuccessView, Void> {

    public abstract void onOkButtonPressed();

}
