/*
 * Dagger members injector for CastExpandedControllerPresenterImpl: it holds one provider per
 * injected field and, on injectMembers, reads each provider once and writes the result straight
 * into the presenter's package-private fields. The static inject methods perform single field
 * writes and can be called on their own with ready values.
 */
package ru.valvonex.client.material.presenterimpl.cast.expandedcontroller;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.valvonex.client.cast.Cast;
import ru.valvonex.client.player.di.PlayerAppDependencies;
import ru.valvonex.rocket.Rocket;

public final class CastExpandedControllerPresenterImpl_MembersInjector implements MembersInjector<CastExpandedControllerPresenterImpl> {
  private final Provider<PlayerAppDependencies> mPlayerAppDependenciesProvider;

  private final Provider<Cast> mCastProvider;

  private final Provider<Rocket> mRocketProvider;

  public CastExpandedControllerPresenterImpl_MembersInjector(
      Provider<PlayerAppDependencies> mPlayerAppDependenciesProvider,
      Provider<Cast> mCastProvider, Provider<Rocket> mRocketProvider) {
    this.mPlayerAppDependenciesProvider = mPlayerAppDependenciesProvider;
    this.mCastProvider = mCastProvider;
    this.mRocketProvider = mRocketProvider;
  }

  /**
   * Static entry that wraps the three providers without reading them; values are fetched only when
   * injectMembers runs.
   */
  public static MembersInjector<CastExpandedControllerPresenterImpl> create(
      Provider<PlayerAppDependencies> mPlayerAppDependenciesProvider,
      Provider<Cast> mCastProvider, Provider<Rocket> mRocketProvider) {
    return new CastExpandedControllerPresenterImpl_MembersInjector(mPlayerAppDependenciesProvider, mCastProvider, mRocketProvider);
  }

  /**
   * Fields are set in declaration order: dependencies, Cast, then Rocket, each from a fresh get on
   * its provider.
   */
  @Override
  public void injectMembers(CastExpandedControllerPresenterImpl instance) {
    injectMPlayerAppDependencies(instance, mPlayerAppDependenciesProvider.get());
    injectMCast(instance, mCastProvider.get());
    injectMRocket(instance, mRocketProvider.get());
  }

  /**
   * The annotation records which field this setter fills; direct assignment works because the
   * field has package access and this class shares the presenter's package.
   */
  @InjectedFieldSignature("ru.valvonex.client.material.presenterimpl.cast.expandedcontroller.CastExpandedControllerPresenterImpl.mPlayerAppDependencies")
  public static void injectMPlayerAppDependencies(CastExpandedControllerPresenterImpl instance,
      PlayerAppDependencies mPlayerAppDependencies) {
    instance.mPlayerAppDependencies = mPlayerAppDependencies;
  }

  @InjectedFieldSignature("ru.valvonex.client.material.presenterimpl.cast.expandedcontroller.CastExpandedControllerPresenterImpl.mCast")
  public static void injectMCast(CastExpandedControllerPresenterImpl instance, Cast mCast) {
    instance.mCast = mCast;
  }

  @InjectedFieldSignature("ru.valvonex.client.material.presenterimpl.cast.expandedcontroller.CastExpandedControllerPresenterImpl.mRocket")
  public static void injectMRocket(CastExpandedControllerPresenterImpl instance, Rocket mRocket) {
    instance.mRocket = mRocket;
  }
}
