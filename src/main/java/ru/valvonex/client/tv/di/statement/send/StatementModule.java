/*
 * Holds the screen type read by the screen type factory. Its static binding returns the given
 * StatementPresenterImpl unchanged, typed as a StatementPresenter.
 */
package ru.valvonex.client.tv.di.statement.send;

import ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.send.StatementPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.send.StatementPresenterImpl;

public class StatementModule {

    final int mScreenType;

    public StatementModule(int screenType) {
        mScreenType = screenType;
    }

    public static StatementPresenter provideStatementPresenter(StatementPresenterImpl statementPresenter) {
        return statementPresenter;
    }
}
