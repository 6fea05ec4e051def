/*
 * Dagger Factory for QueuePresenterImpl that holds one provider per constructor argument and, on
 * every get(), draws a Navigator, a version runner and a queue use case to build a new presenter.
 */
package ru.valvonex.client.tv.presentation.presenter.page.queue;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.user.GetUserQueueUseCase;

public final class QueuePresenterImpl_Factory implements Factory<QueuePresenterImpl> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<GetUserQueueUseCase> getUserQueueUseCaseProvider;

  @Override
  public QueuePresenterImpl get() {
    // Providers are queried on each call, so whether two presenters share a use case depends on
    // how GetUserQueueUseCase is scoped.
    return new QueuePresenterImpl(navigatorProvider.get(), runnerProvider.get(), getUserQueueUseCaseProvider.get());
  }

  public QueuePresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<GetUserQueueUseCase> getUserQueueUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.getUserQueueUseCaseProvider = getUserQueueUseCaseProvider;
  }
}
