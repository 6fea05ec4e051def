/*
 * Exposes the module method that produces a PlayerProblemsPresenter as a Dagger Factory. The
 * PlayerProblemsPresenterImpl dependency is resolved through a provider each time get() runs and
 * is then passed through the module.
 */
package ru.valvonex.client.tv.di.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsPresenter;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerProblemsModule_ProvidePlayerProblemsPresenterFactory implements Factory<PlayerProblemsPresenter> {
  private final PlayerProblemsModule module;

  private final Provider<PlayerProblemsPresenterImpl> presenterProvider;

  public PlayerProblemsModule_ProvidePlayerProblemsPresenterFactory(PlayerProblemsModule module,
      Provider<PlayerProblemsPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PlayerProblemsPresenter get() {
    return providePlayerProblemsPresenter(module, presenterProvider.get());
  }

  public static PlayerProblemsModule_ProvidePlayerProblemsPresenterFactory create(
      PlayerProblemsModule module, Provider<PlayerProblemsPresenterImpl> presenterProvider) {
    // Static creator used by generated components. It only stores both arguments and does not call
    // the provider until get() runs.
    return new PlayerProblemsModule_ProvidePlayerProblemsPresenterFactory(module, presenterProvider);
  }

  public static PlayerProblemsPresenter providePlayerProblemsPresenter(PlayerProblemsModule module,
      PlayerProblemsPresenterImpl presenter) {
    // This can also be called directly with an impl already in hand. A null return from the module
    // becomes a NullPointerException here, not at the injection site.
    return Preconditions.checkNotNullFromProvides(module.providePlayerProblemsPresenter(presenter));
  }
}
