/*
 * Builds the presenter of the content card's all-episodes popup from six providers. These supply
 * the Rocket object, the screen result provider, the base screen dependencies, and the popup's
 * item, navigation and rocket interactors. Construction only stores the providers, and nothing is
 * fetched until get() runs. Each get() call returns a new presenter built from freshly requested
 * dependencies.
 */
package ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor.AllEpisodeItemsInteractor;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor.AllEpisodesNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor.AllEpisodesRocketInteractor;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentCardAllEpisodesPopupPresenter_Factory implements Factory<ContentCardAllEpisodesPopupPresenter> {
  public final Provider<Rocket> rocketProvider;

  // Unlike the other fields, this one is a Provider whose value is itself a ScreenResultProvider,
  // and get() unwraps it once per call.
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<AllEpisodeItemsInteractor> mAllEpisodeItemsInteractorProvider;

  public final Provider<AllEpisodesNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<AllEpisodesRocketInteractor> mRocketInteractorProvider;

  public ContentCardAllEpisodesPopupPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<AllEpisodeItemsInteractor> mAllEpisodeItemsInteractorProvider,
      Provider<AllEpisodesNavigationInteractor> mNavigationInteractorProvider,
      Provider<AllEpisodesRocketInteractor> mRocketInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mAllEpisodeItemsInteractorProvider = mAllEpisodeItemsInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
  }

  @Override
  public ContentCardAllEpisodesPopupPresenter get() {
    // The six values are requested left to right in the presenter constructor's parameter order.
    // If any provider throws, no presenter is created and the later providers are not called.
    return new ContentCardAllEpisodesPopupPresenter(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), mAllEpisodeItemsInteractorProvider.get(), mNavigationInteractorProvider.get(), mRocketInteractorProvider.get());
  }
}
