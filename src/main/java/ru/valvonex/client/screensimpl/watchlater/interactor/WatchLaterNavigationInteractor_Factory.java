/*
 * Builds WatchLaterNavigationInteractor instances around a Navigator; the stored provider is
 * called once per get(), and each call yields a new interactor.
 */
package ru.valvonex.client.screensimpl.watchlater.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchLaterNavigationInteractor_Factory implements Factory<WatchLaterNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public WatchLaterNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final WatchLaterNavigationInteractor get() {
    // If navigatorProvider was null at construction, the failure appears here as a
    // NullPointerException.
    return new WatchLaterNavigationInteractor(navigatorProvider.get());
  }
}
