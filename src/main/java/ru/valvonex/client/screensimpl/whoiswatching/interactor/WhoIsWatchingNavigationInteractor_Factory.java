/*
 * Dagger factory that builds a WhoIsWatchingNavigationInteractor from a Navigator supplied through
 * its provider, constructing a fresh interactor on each get() call.
 */
package ru.valvonex.client.screensimpl.whoiswatching.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WhoIsWatchingNavigationInteractor_Factory implements Factory<WhoIsWatchingNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public WhoIsWatchingNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public WhoIsWatchingNavigationInteractor get() {
    // The navigator is fetched from its provider on every call; this factory keeps no instance of
    // it or of the interactor.
    return new WhoIsWatchingNavigationInteractor(navigatorProvider.get());
  }
}
