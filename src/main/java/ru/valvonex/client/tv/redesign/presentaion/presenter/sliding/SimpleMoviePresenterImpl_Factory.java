/*
 * Supplies SimpleMoviePresenterImpl instances to Dagger. The constructor only stores ten
 * providers, and nothing is resolved until get() is called. get() asks each provider for a value
 * in one fixed order and passes the results straight into a new presenter. Each get() call
 * therefore yields a separate presenter object, while whether its dependencies are shared depends
 * on how the providers are bound.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.sliding;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.detail.ChangeContentQueueStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetVideoForPlayUseCase;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class SimpleMoviePresenterImpl_Factory implements Factory<SimpleMoviePresenterImpl> {
  private final Provider<AbTestsManager> abTestsManagerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringResourceWrapper> stringsProvider;

  private final Provider<Rocket> rocketProvider;

  private final Provider<GetContentUseCase> getContentUseCaseProvider;

  private final Provider<GetVideoForPlayUseCase> getVideoForPlayUseCaseProvider;

  private final Provider<ChangeContentQueueStatusUseCase> changeQueueUseCaseProvider;

  /**
   * Supplies the IContent handed to the presenter as its last constructor argument, so the content
   * item is fixed when the presenter is built.
   */
  private final Provider<IContent> iContentProvider;

  /**
   * Only stores the providers; calling get() on any of them here would resolve dependencies before
   * a presenter is requested.
   */
  public SimpleMoviePresenterImpl_Factory(Provider<AbTestsManager> abTestsManagerProvider,
      Provider<UserController> userControllerProvider, Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Rocket> rocketProvider,
      Provider<GetContentUseCase> getContentUseCaseProvider,
      Provider<GetVideoForPlayUseCase> getVideoForPlayUseCaseProvider,
      Provider<ChangeContentQueueStatusUseCase> changeQueueUseCaseProvider,
      Provider<IContent> iContentProvider) {
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.userControllerProvider = userControllerProvider;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.rocketProvider = rocketProvider;
    this.getContentUseCaseProvider = getContentUseCaseProvider;
    this.getVideoForPlayUseCaseProvider = getVideoForPlayUseCaseProvider;
    this.changeQueueUseCaseProvider = changeQueueUseCaseProvider;
    this.iContentProvider = iContentProvider;
  }

  @Override
  public SimpleMoviePresenterImpl get() {
    // Arguments follow the order of SimpleMoviePresenterImpl's constructor parameters, so adding
    // or reordering a constructor parameter needs the same change here. If any provider throws,
    // the exception propagates and no presenter is built.
    return new SimpleMoviePresenterImpl(abTestsManagerProvider.get(), userControllerProvider.get(), contextProvider.get(), navigatorProvider.get(), stringsProvider.get(), rocketProvider.get(), getContentUseCaseProvider.get(), getVideoForPlayUseCaseProvider.get(), changeQueueUseCaseProvider.get(), iContentProvider.get());
  }
}
