/*
 * Supplies PlayerScreenPresenter instances built from a rocket interactor, a navigator, a
 * screen-result provider, an infrastructure interactor contract, an error handler, a platform
 * player controller delegate and an AliveRunner. create records the seven providers. Every get()
 * resolves each provider in turn and constructs a fresh presenter.
 */
package ru.valvonex.client.screensimpl.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.entity.AliveRunner;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerScreenPresenter_Factory implements Factory {
  public final Provider<PlayerRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  /**
   * Typed by the contract rather than by PlayerInfrastructureInteractor, so the implementation the
   * presenter receives depends on the binding that supplies this provider, not on this factory.
   */
  public final Provider<PlayerInfrastructureInteractorContract> infrastructureInteractorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * This dependency is resolved eagerly, so building the presenter immediately asks this provider
   * for a delegate rather than deferring it the way the linker is deferred elsewhere.
   */
  public final Provider<PlatformPlayerScreenControllerDelegate> playerScreenControllerDelegateProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  private PlayerScreenPresenter_Factory(
      Provider<PlayerRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PlayerInfrastructureInteractorContract> infrastructureInteractorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<PlatformPlayerScreenControllerDelegate> playerScreenControllerDelegateProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.screenResultProvider = screenResultProvider;
    this.infrastructureInteractorProvider = infrastructureInteractorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.playerScreenControllerDelegateProvider = playerScreenControllerDelegateProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  @Override
  public final Object get() {
    // The arguments follow field order and each has a distinct type, so a reordering would be
    // caught at compile time rather than at run time.
    return new PlayerScreenPresenter(
        rocketInteractorProvider.get(),
        navigatorProvider.get(),
        screenResultProvider.get(),
        infrastructureInteractorProvider.get(),
        presenterErrorHandlerProvider.get(),
        playerScreenControllerDelegateProvider.get(),
        aliveRunnerProvider.get());
  }

  /**
   * Accepts the same seven providers as the private constructor and forwards them without
   * checking. A null provider only fails once get() calls it.
   */
  public static PlayerScreenPresenter_Factory create(
      Provider<PlayerRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PlayerInfrastructureInteractorContract> infrastructureInteractorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<PlatformPlayerScreenControllerDelegate> playerScreenControllerDelegateProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    return new PlayerScreenPresenter_Factory(
        rocketInteractorProvider,
        navigatorProvider,
        screenResultProvider,
        infrastructureInteractorProvider,
        presenterErrorHandlerProvider,
        playerScreenControllerDelegateProvider,
        aliveRunnerProvider);
  }
}
