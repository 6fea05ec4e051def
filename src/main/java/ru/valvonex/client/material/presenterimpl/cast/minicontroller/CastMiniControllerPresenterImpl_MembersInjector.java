/*
 * Dagger members injector for the mini controller presenter, holding one provider for each
 * injected field: player dependencies, Cast and Rocket. It only keeps the providers it is built
 * with.
 */
package ru.valvonex.client.material.presenterimpl.cast.minicontroller;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.valvonex.client.cast.Cast;
import ru.valvonex.client.player.di.PlayerAppDependencies;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
public final class CastMiniControllerPresenterImpl_MembersInjector implements MembersInjector<CastMiniControllerPresenterImpl> {
  public final Provider<PlayerAppDependencies> mPlayerAppDependenciesProvider;

  public final Provider<Cast> mCastProvider;

  public final Provider<Rocket> mRocketProvider;

  /**
   * Only stores the three providers; no instance is requested from them here.
   */
  public CastMiniControllerPresenterImpl_MembersInjector(
      Provider<PlayerAppDependencies> mPlayerAppDependenciesProvider,
      Provider<Cast> mCastProvider,
      Provider<Rocket> mRocketProvider) {
    this.mPlayerAppDependenciesProvider = mPlayerAppDependenciesProvider;
    this.mCastProvider = mCastProvider;
    this.mRocketProvider = mRocketProvider;
  }

}
