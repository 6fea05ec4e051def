/*
 * Assembles SuperVpkStoriesScreenPresenter from seven providers: the stories screen's rocket and
 * navigation interactors, the app state graph, the embedded player, the screen result provider,
 * the presenter error handler and the navigator. Unlike the modern screen's presenter factory, it
 * takes no string resource provider. The constructor only keeps the providers, and each get()
 * resolves all seven and constructs a new presenter.
 */
package ru.valvonex.client.screensimpl.supervpkstories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.screensimpl.supervpkstories.interactor.SuperVpkStoriesNavigationInteractor;
import ru.valvonex.client.screensimpl.supervpkstories.interactor.SuperVpkStoriesRocketInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SuperVpkStoriesScreenPresenter_Factory implements Factory<SuperVpkStoriesScreenPresenter> {
  /**
   * The m-prefixed fields and the unprefixed ones play the same role: each holds the provider for
   * one presenter constructor argument.
   */
  public final Provider<SuperVpkStoriesRocketInteractor> mRocketInteractorProvider;

  public final Provider<SuperVpkStoriesNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<EmbeddedPlayer> mEmbeddedPlayerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Parameters follow the presenter constructor's order because get() hands the resolved values
   * over positionally.
   */
  public SuperVpkStoriesScreenPresenter_Factory(
      Provider<SuperVpkStoriesRocketInteractor> mRocketInteractorProvider,
      Provider<SuperVpkStoriesNavigationInteractor> mNavigationInteractorProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<EmbeddedPlayer> mEmbeddedPlayerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mEmbeddedPlayerProvider = mEmbeddedPlayerProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SuperVpkStoriesScreenPresenter get() {
    // Each call queries every provider once, left to right from the rocket interactor to the
    // navigator, and keeps no reference to the result.
    return new SuperVpkStoriesScreenPresenter(mRocketInteractorProvider.get(), mNavigationInteractorProvider.get(), mAppStatesGraphProvider.get(), mEmbeddedPlayerProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
