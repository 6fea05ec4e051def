/*
 * Adapts the module's PlayerProblemsPollPresenter method to Dagger's Factory interface. get()
 * takes a PlayerProblemsPollPresenterImpl from the injected provider, passes it to the module and
 * null-checks what comes back. No scope is applied here, so a component that wants one shared
 * presenter must wrap this factory itself.
 */
package ru.valvonex.client.tv.di.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsPollPresenter;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsPollPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerProblemsModule_ProvidePlayerProblemsPollPresenterFactory implements Factory<PlayerProblemsPollPresenter> {
  private final PlayerProblemsModule module;

  private final Provider<PlayerProblemsPollPresenterImpl> presenterProvider;

  public PlayerProblemsModule_ProvidePlayerProblemsPollPresenterFactory(PlayerProblemsModule module,
      Provider<PlayerProblemsPollPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PlayerProblemsPollPresenter get() {
    // A new impl is requested from presenterProvider on every call. Whether instances are shared
    // therefore depends on that provider and on any caching wrapper placed around this factory.
    return providePlayerProblemsPollPresenter(module, presenterProvider.get());
  }

  public static PlayerProblemsModule_ProvidePlayerProblemsPollPresenterFactory create(
      PlayerProblemsModule module,
      Provider<PlayerProblemsPollPresenterImpl> presenterProvider) {
    return new PlayerProblemsModule_ProvidePlayerProblemsPollPresenterFactory(module, presenterProvider);
  }

  public static PlayerProblemsPollPresenter providePlayerProblemsPollPresenter(
      PlayerProblemsModule module, PlayerProblemsPollPresenterImpl presenter) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // bad binding fails here instead of at the field that would receive it.
    return Preconditions.checkNotNullFromProvides(module.providePlayerProblemsPollPresenter(presenter));
  }
}
