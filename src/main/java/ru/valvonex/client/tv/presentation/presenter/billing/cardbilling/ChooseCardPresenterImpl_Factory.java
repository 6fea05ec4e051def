/*
 * Dagger factory that creates a new ChooseCardPresenterImpl from its navigator and context
 * providers.
 */
package ru.valvonex.client.tv.presentation.presenter.billing.cardbilling;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

public final class ChooseCardPresenterImpl_Factory implements Factory<ChooseCardPresenterImpl> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Context> contextProvider;

  public ChooseCardPresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider) {
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChooseCardPresenterImpl get() {
    // Both providers are read on each get(), so every call returns a new presenter instance.
    return new ChooseCardPresenterImpl(navigatorProvider.get(), contextProvider.get());
  }
}
