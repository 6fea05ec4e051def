/*
 * Dagger Factory for the success presenter: each get() call builds a fresh
 * StatementSuccessPresenterImpl, pulling a Navigator from the provider at that moment rather than
 * at factory construction.
 */
package ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.success;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

public final class StatementSuccessPresenterImpl_Factory implements Factory<StatementSuccessPresenterImpl> {
  private final Provider<Navigator> navigatorProvider;

  @Override
  public StatementSuccessPresenterImpl get() {
    return new StatementSuccessPresenterImpl(navigatorProvider.get());
  }

  public StatementSuccessPresenterImpl_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }
}
