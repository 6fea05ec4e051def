/*
 * Creates a BroadcastNavigationInteractor by holding a Navigator provider and an AppStatesGraph
 * provider and resolving both on every get() call.
 */
package ru.valvonex.client.screensimpl.broadcast.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BroadcastNavigationInteractor_Factory implements Factory<BroadcastNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public BroadcastNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.navigatorProvider = navigatorProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public BroadcastNavigationInteractor get() {
    // Each call builds a new interactor. The navigator and states graph it receives are whatever
    // the providers return at that moment, so any sharing depends on how those providers are
    // scoped.
    return new BroadcastNavigationInteractor(navigatorProvider.get(), appStatesGraphProvider.get());
  }
}
