/*
 * Dagger factory that makes a PlayerGesturesNavigatorInteractor from a Navigator fetched at the
 * moment get() is called.
 */
package ru.valvonex.client.screensimpl.screenplayergesturespopup.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerGesturesNavigatorInteractor_Factory implements Factory<PlayerGesturesNavigatorInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public PlayerGesturesNavigatorInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final PlayerGesturesNavigatorInteractor get() {
    // No instance is kept between calls; each call asks the provider and wraps the result in a new
    // interactor.
    return new PlayerGesturesNavigatorInteractor(navigatorProvider.get());
  }
}
