/*
 * Supplies StatementPresenter by passing the StatementPresenterImpl from its provider through the
 * module's static binding, which returns it unchanged. A null result becomes a
 * NullPointerException with the given message. Caching comes from the DoubleCheck the component
 * wraps around this factory.
 */
package ru.valvonex.client.tv.di.statement.send;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.send.StatementPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.send.StatementPresenterImpl;

public final class StatementModule_ProvideStatementPresenterFactory
    implements Factory<StatementPresenter> {
  private final StatementModule module;

  private final Provider<StatementPresenterImpl> statementPresenterProvider;

  public StatementModule_ProvideStatementPresenterFactory(
      StatementModule module, Provider<StatementPresenterImpl> statementPresenterProvider) {
    this.module = module;
    this.statementPresenterProvider = statementPresenterProvider;
  }

  @Override
  public StatementPresenter get() {
    return Preconditions.checkNotNull(
        StatementModule.provideStatementPresenter(statementPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
