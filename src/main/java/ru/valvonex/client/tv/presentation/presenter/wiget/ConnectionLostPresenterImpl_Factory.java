/*
 * Dagger factory that builds connection-lost presenters for injection. Each call to get asks the
 * provider for an intent starter and returns a new presenter, so instances are not reused between
 * calls.
 */
package ru.valvonex.client.tv.presentation.presenter.wiget;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.SystemIntentStarter;

public final class ConnectionLostPresenterImpl_Factory implements Factory<ConnectionLostPresenterImpl> {
  private final Provider<SystemIntentStarter> intentStarterProvider;

  public ConnectionLostPresenterImpl_Factory(
      Provider<SystemIntentStarter> intentStarterProvider) {

    this.intentStarterProvider = intentStarterProvider;
  }

  @Override
  public ConnectionLostPresenterImpl get() {
    return new ConnectionLostPresenterImpl(intentStarterProvider.get());
  }

}
