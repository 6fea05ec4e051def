/*
 * Produces the StatementSuccessPresenter binding. Each get asks the implementation provider for an
 * instance, passes it through the module's static provide method and rejects a null result.
 */
package ru.valvonex.client.tv.di.statement.success;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.success.StatementSuccessPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.success.StatementSuccessPresenterImpl;

public final class SuccessStatementModule_ProvideStatementSuccessPresenterFactory
implements Factory<StatementSuccessPresenter> {
    private final SuccessStatementModule module;
    private final Provider<StatementSuccessPresenterImpl> statementSuccessPresenterProvider;

    @Override
    public final StatementSuccessPresenter get() {
        // A null from the provide method throws NullPointerException with this message. The stored
        // module instance is not needed here because the provide method is static.
        return Preconditions.checkNotNull(SuccessStatementModule.provideStatementSuccessPresenter(this.statementSuccessPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public SuccessStatementModule_ProvideStatementSuccessPresenterFactory(SuccessStatementModule module, Provider<StatementSuccessPresenterImpl> statementSuccessPresenterImplProvider) {
        this.module = module;
        this.statementSuccessPresenterProvider = statementSuccessPresenterImplProvider;
    }
}
