/*
 * Builds WelcomeScreenPresenterImpl for injection. It holds one provider per constructor
 * dependency, and get asks each provider for its value to create the presenter. Each get call
 * builds a new presenter, so whether dependencies are shared depends on the providers passed in.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.welcomescreen;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.tv.domain.usecase.video.GetWelcomeScreenVideoUseCase;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

public final class WelcomeScreenPresenterImpl_Factory implements Factory<WelcomeScreenPresenterImpl> {
  /**
   * Providers are stored instead of their values, so dependencies are resolved on each get call
   * rather than at construction.
   */
  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<AbTestsManager> abTestsManagerProvider;

  private final Provider<AppStatesGraph> appStatesGraphProvider;

  private final Provider<ImageFetcher> imageFetcherProvider;

  private final Provider<GetWelcomeScreenVideoUseCase> getWelcomeScreenVideoUseCaseProvider;

  public WelcomeScreenPresenterImpl_Factory(
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ImageFetcher> imageFetcherProvider,
      Provider<GetWelcomeScreenVideoUseCase> getWelcomeScreenVideoUseCaseProvider) {
    this.runnerProvider = runnerProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.imageFetcherProvider = imageFetcherProvider;
    this.getWelcomeScreenVideoUseCaseProvider = getWelcomeScreenVideoUseCaseProvider;
  }

  @Override
  public WelcomeScreenPresenterImpl get() {
    // The arguments follow the presenter constructor's order, so a change to that constructor
    // needs a matching change to this list.
    return new WelcomeScreenPresenterImpl(
        runnerProvider.get(),
        abTestsManagerProvider.get(),
        appStatesGraphProvider.get(),
        imageFetcherProvider.get(),
        getWelcomeScreenVideoUseCaseProvider.get());
  }
}
