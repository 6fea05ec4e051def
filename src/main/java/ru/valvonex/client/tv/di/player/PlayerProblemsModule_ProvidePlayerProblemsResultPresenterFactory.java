/*
 * Turns the module's PlayerProblemsResultPresenter method into a Dagger Factory. Each get()
 * resolves a PlayerProblemsResultPresenterImpl through presenterProvider, lets the module map it
 * to the interface type and rejects a null result.
 */
package ru.valvonex.client.tv.di.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsResultPresenter;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsResultPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerProblemsModule_ProvidePlayerProblemsResultPresenterFactory implements Factory<PlayerProblemsResultPresenter> {
  private final PlayerProblemsModule module;

  /**
   * This is held as a Provider, not an instance, so building the impl is put off until each get()
   * call instead of happening when the factory is created.
   */
  private final Provider<PlayerProblemsResultPresenterImpl> presenterProvider;

  public PlayerProblemsModule_ProvidePlayerProblemsResultPresenterFactory(
      PlayerProblemsModule module,
      Provider<PlayerProblemsResultPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PlayerProblemsResultPresenter get() {
    // Nothing is cached between calls. Repeated get() calls reach presenterProvider each time,
    // unless a caching wrapper sits in front of this factory.
    return providePlayerProblemsResultPresenter(module, presenterProvider.get());
  }

  public static PlayerProblemsModule_ProvidePlayerProblemsResultPresenterFactory create(
      PlayerProblemsModule module,
      Provider<PlayerProblemsResultPresenterImpl> presenterProvider) {
    return new PlayerProblemsModule_ProvidePlayerProblemsResultPresenterFactory(module, presenterProvider);
  }

  public static PlayerProblemsResultPresenter providePlayerProblemsResultPresenter(
      PlayerProblemsModule module, PlayerProblemsResultPresenterImpl presenter) {
    // The module call and the null check are kept in a static method so generated code can reuse
    // them without creating a factory. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePlayerProblemsResultPresenter(presenter));
  }
}
