/*
 * Adapts the module's QR-code presenter binding into a Factory: get() first obtains a
 * PlayerProblemsQrCodePresenterImpl from the supplied provider, then passes it through the module
 * method and rejects a null result. The class caches nothing, so each get() both asks the inner
 * provider and calls the module. The injector wraps it in DoubleCheck so this happens once per
 * component.
 */
package ru.valvonex.client.tv.di.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsQrCodePresenter;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsQrCodePresenterImpl;

@SuppressWarnings("ALL")
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlayerProblemsModule_ProvidePlayerProblemsQrCodePresenterFactory implements Factory<PlayerProblemsQrCodePresenter> {
  private final PlayerProblemsModule module;

  private final Provider<PlayerProblemsQrCodePresenterImpl> presenterProvider;

  public PlayerProblemsModule_ProvidePlayerProblemsQrCodePresenterFactory(
      PlayerProblemsModule module, Provider<PlayerProblemsQrCodePresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PlayerProblemsQrCodePresenter get() {
    return providePlayerProblemsQrCodePresenter(module, presenterProvider.get());
  }

  public static PlayerProblemsModule_ProvidePlayerProblemsQrCodePresenterFactory create(
      PlayerProblemsModule module, Provider<PlayerProblemsQrCodePresenterImpl> presenterProvider) {
    return new PlayerProblemsModule_ProvidePlayerProblemsQrCodePresenterFactory(module, presenterProvider);
  }

  public static PlayerProblemsQrCodePresenter providePlayerProblemsQrCodePresenter(
      PlayerProblemsModule instance, PlayerProblemsQrCodePresenterImpl presenter) {
    // The module returns its argument, so the result is the same Impl object the provider gave,
    // and this check only throws if that provider yields null.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerProblemsQrCodePresenter(presenter));
  }
}
