/*
 * Fills the presenter's two injected fields from Dagger providers, fetching a value from each
 * provider on every injectMembers call.
 */
package ru.valvonex.client.material.presenterimpl.cast.nextcontent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.valvonex.client.cast.Cast;
import ru.valvonex.client.player.di.PlayerAppDependencies;

public final class CastNextContentPresenterImpl_MembersInjector implements MembersInjector<CastNextContentPresenterImpl> {
  private final Provider<PlayerAppDependencies> mPlayerAppDependenciesProvider;

  private final Provider<Cast> mCastProvider;

  /**
   * The providers are stored unresolved; nothing is fetched until injectMembers runs.
   */
  public CastNextContentPresenterImpl_MembersInjector(
      Provider<PlayerAppDependencies> mPlayerAppDependenciesProvider,
      Provider<Cast> mCastProvider) {
    this.mPlayerAppDependenciesProvider = mPlayerAppDependenciesProvider;
    this.mCastProvider = mCastProvider;
  }

  public static MembersInjector<CastNextContentPresenterImpl> create(
      Provider<PlayerAppDependencies> mPlayerAppDependenciesProvider,
      Provider<Cast> mCastProvider) {
    return new CastNextContentPresenterImpl_MembersInjector(mPlayerAppDependenciesProvider, mCastProvider);
  }

  /**
   * The dependencies are set first, then the cast; each get() is resolved at injection time.
   */
  @Override
  public final void injectMembers(CastNextContentPresenterImpl instance) {
    injectMPlayerAppDependencies(instance, mPlayerAppDependenciesProvider.get());
    injectMCast(instance, mCastProvider.get());
  }

  /**
   * The static setters write the fields directly, so those fields must stay non-private and
   * reachable from this package.
   */
  @InjectedFieldSignature("ru.valvonex.client.material.presenterimpl.cast.nextcontent.CastNextContentPresenterImpl.mPlayerAppDependencies")
  public static void injectMPlayerAppDependencies(CastNextContentPresenterImpl instance,
      PlayerAppDependencies mPlayerAppDependencies) {
    instance.mPlayerAppDependencies = mPlayerAppDependencies;
  }

  @InjectedFieldSignature("ru.valvonex.client.material.presenterimpl.cast.nextcontent.CastNextContentPresenterImpl.mCast")
  public static void injectMCast(CastNextContentPresenterImpl instance, Cast mCast) {
    instance.mCast = mCast;
  }
}
