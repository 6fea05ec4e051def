/*
 * Constructs a PlayerErrorsNavigatorInteractor on demand from a Navigator and a
 * ScreenResultProvider, each fetched from its stored provider at the moment get runs.
 */
package ru.valvonex.client.screensimpl.screenplayererrors.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerErrorsNavigatorInteractor_Factory implements Factory<PlayerErrorsNavigatorInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public PlayerErrorsNavigatorInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<ScreenResultProvider> mScreenResultProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mScreenResultProvider = mScreenResultProvider;
  }

  @Override
  public PlayerErrorsNavigatorInteractor get() {
    // The Navigator comes first and the screen result provider second, matching the interactor
    // constructor. Every call returns a new interactor because nothing here caches the result.
    return new PlayerErrorsNavigatorInteractor(navigatorProvider.get(), mScreenResultProvider.get());
  }
}
