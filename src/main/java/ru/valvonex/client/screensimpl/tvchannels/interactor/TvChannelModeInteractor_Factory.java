/*
 * Builds a TvChannelModeInteractor on demand from one PlayerModeInteractor provider. The factory
 * keeps no instance of its own, so every get() call asks the provider again and constructs a new
 * interactor; whether the PlayerModeInteractor inside is shared is decided by the provider passed
 * to create.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screens.interactor.PlayerModeInteractor;
import ru.valvonex.client.screens.interactor.PlayerModeInteractor_Factory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("cast")
public final class TvChannelModeInteractor_Factory implements Factory<TvChannelModeInteractor> {
  public final Provider<PlayerModeInteractor> playerModeInteractorProvider;

  private TvChannelModeInteractor_Factory(
      Provider<PlayerModeInteractor> playerModeInteractorProvider) {
    this.playerModeInteractorProvider = playerModeInteractorProvider;
  }

  @Override
  public TvChannelModeInteractor get() {
    return new TvChannelModeInteractor(playerModeInteractorProvider.get());
  }

  /**
   * The argument is a PlayerModeInteractor_Factory, stored as the provider itself, so each get()
   * here calls that factory's get() to obtain the dependency. Since the constructor is private,
   * this is the only way to obtain the factory.
   */
  public static TvChannelModeInteractor_Factory create(
      PlayerModeInteractor_Factory playerModeInteractorProvider) {
    return new TvChannelModeInteractor_Factory(playerModeInteractorProvider);
  }
}
