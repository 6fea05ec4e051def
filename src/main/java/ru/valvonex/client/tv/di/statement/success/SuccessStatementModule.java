/*
 * Supplies the presenter binding for the success screen by exposing the concrete implementation as
 * its StatementSuccessPresenter interface. The email given to the constructor is kept in a field.
 */
package ru.valvonex.client.tv.di.statement.success;

import ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.success.StatementSuccessPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.success.StatementSuccessPresenterImpl;

public class SuccessStatementModule {
    private final String mEmail;

    public SuccessStatementModule(String email) {
        this.mEmail = email;
    }

    public static StatementSuccessPresenter provideStatementSuccessPresenter(StatementSuccessPresenterImpl statementSuccessPresenter) {
        return statementSuccessPresenter;
    }
}
