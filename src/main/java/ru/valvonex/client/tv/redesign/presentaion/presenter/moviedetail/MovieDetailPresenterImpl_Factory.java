/*
 * Builds MovieDetailPresenterImpl instances for a Dagger graph. The constructor only stores
 * fifteen providers, one per presenter dependency, and resolves nothing. Each get() call asks
 * every provider for a value and passes the fifteen results positionally to a new presenter, so
 * each call yields a distinct presenter object. Whether the dependencies behind those presenters
 * are shared depends on how each provider is bound.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.detail.CancelPreorderUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.ChangeContentQueueStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetCompilationSeasonContentUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentCreatorsUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetRecommendationsUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetVideoForPlayUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.MovieCollectionsUseCase;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.tools.StringResourceWrapper;

public final class MovieDetailPresenterImpl_Factory implements Factory<MovieDetailPresenterImpl> {
  /**
   * One Provider field per constructor argument of MovieDetailPresenterImpl; they are final and
   * set once, so a factory stays tied to the bindings it was created with.
   */
  private final Provider<GetContentCreatorsUseCase> getContentCreatorsUseCaseProvider;

  private final Provider<MovieCollectionsUseCase> movieCollectionsUseCaseProvider;

  private final Provider<GetRecommendationsUseCase> getRecommendationsUseCaseProvider;

  private final Provider<GetCompilationSeasonContentUseCase> getCompilationSeasonContentUseCaseProvider;

  private final Provider<ChangeContentQueueStatusUseCase> changeContentQueueStatusUseCaseProvider;

  private final Provider<GetVideoForPlayUseCase> getVideoForPlayUseCaseProvider;

  private final Provider<CancelPreorderUseCase> cancelPreorderUseCaseProvider;

  private final Provider<AbTestsManager> abTestsManagerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  private final Provider<GetContentUseCase> getContentUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<StringResourceWrapper> stringsProvider;

  /**
   * Supplies the MovieDetailRocketSender that turns detail-screen events into Rocket calls.
   */
  private final Provider<MovieDetailRocketSender> rocketSenderProvider;

  /**
   * Takes the providers in the same order as MovieDetailPresenterImpl's constructor parameters.
   * Nothing here checks for null, so a null provider only fails later, with a
   * NullPointerException, when get() calls it.
   */
  public MovieDetailPresenterImpl_Factory(
      Provider<GetContentCreatorsUseCase> getContentCreatorsUseCaseProvider,
      Provider<MovieCollectionsUseCase> movieCollectionsUseCaseProvider,
      Provider<GetRecommendationsUseCase> getRecommendationsUseCaseProvider,
      Provider<GetCompilationSeasonContentUseCase> getCompilationSeasonContentUseCaseProvider,
      Provider<ChangeContentQueueStatusUseCase> changeContentQueueStatusUseCaseProvider,
      Provider<GetVideoForPlayUseCase> getVideoForPlayUseCaseProvider,
      Provider<CancelPreorderUseCase> cancelPreorderUseCaseProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<UserController> userControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<GetContentUseCase> getContentUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<MovieDetailRocketSender> rocketSenderProvider) {
    this.getContentCreatorsUseCaseProvider = getContentCreatorsUseCaseProvider;
    this.movieCollectionsUseCaseProvider = movieCollectionsUseCaseProvider;
    this.getRecommendationsUseCaseProvider = getRecommendationsUseCaseProvider;
    this.getCompilationSeasonContentUseCaseProvider = getCompilationSeasonContentUseCaseProvider;
    this.changeContentQueueStatusUseCaseProvider = changeContentQueueStatusUseCaseProvider;
    this.getVideoForPlayUseCaseProvider = getVideoForPlayUseCaseProvider;
    this.cancelPreorderUseCaseProvider = cancelPreorderUseCaseProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.userControllerProvider = userControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.getContentUseCaseProvider = getContentUseCaseProvider;
    this.contextProvider = contextProvider;
    this.stringsProvider = stringsProvider;
    this.rocketSenderProvider = rocketSenderProvider;
  }

  /**
   * Nothing is cached: two calls build two presenters and call each provider twice.
   */
  @Override
  public MovieDetailPresenterImpl get() {
    // Java evaluates the arguments left to right, so the providers are called in this order on
    // every call. The values are passed positionally, so the order must stay in step with the
    // presenter's constructor, which decides which value lands in which field.
    return new MovieDetailPresenterImpl(getContentCreatorsUseCaseProvider.get(), movieCollectionsUseCaseProvider.get(), getRecommendationsUseCaseProvider.get(), getCompilationSeasonContentUseCaseProvider.get(), changeContentQueueStatusUseCaseProvider.get(), getVideoForPlayUseCaseProvider.get(), cancelPreorderUseCaseProvider.get(), abTestsManagerProvider.get(), userControllerProvider.get(), navigatorProvider.get(), dialogsControllerProvider.get(), getContentUseCaseProvider.get(), contextProvider.get(), stringsProvider.get(), rocketSenderProvider.get());
  }
}
