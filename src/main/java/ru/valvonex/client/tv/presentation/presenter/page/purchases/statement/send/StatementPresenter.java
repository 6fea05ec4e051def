/*
 * Declares the payment credentials presenter: it checks each text change and saves the entered
 * credentials on request.
 */
package ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.send;

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter;

public abstract class StatementPresenter extends BasePresenter<StatementView, Void> {

    public abstract void onFieldTextChange(CharSequence text);

    public abstract void saveCredentials();
}
