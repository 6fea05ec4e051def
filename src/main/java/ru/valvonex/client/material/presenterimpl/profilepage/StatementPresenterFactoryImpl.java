/*
 * Returns a new StatementPresenterImpl on every call, so each caller gets its own presenter with
 * its own email and listener state.
 */
package ru.valvonex.client.material.presenterimpl.profilepage;

import ru.valvonex.client.material.presenter.profilepage.StatementPresenter;
import ru.valvonex.client.material.presenter.profilepage.StatementPresenterFactory;

public final class StatementPresenterFactoryImpl implements StatementPresenterFactory {

    @Override
    public final StatementPresenter getStatementPresenter() {
        return new StatementPresenterImpl();
    }
}
