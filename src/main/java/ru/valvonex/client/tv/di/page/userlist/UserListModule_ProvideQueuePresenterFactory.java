/*
 * Supplies the QueuePresenter binding by returning what continueWatchPresenterProvider gives,
 * typed as the interface. A null from that provider becomes a NullPointerException with the given
 * message. The factory itself keeps no instance, so caching comes from the DoubleCheck the
 * component wraps around it.
 */
package ru.valvonex.client.tv.di.page.userlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.page.queue.QueuePresenter;
import ru.valvonex.client.tv.presentation.presenter.page.queue.QueuePresenterImpl;

public final class UserListModule_ProvideQueuePresenterFactory
    implements Factory<QueuePresenter> {
  private final UserListModule module;

  private final Provider<QueuePresenterImpl> continueWatchPresenterProvider;

  public UserListModule_ProvideQueuePresenterFactory(
      UserListModule module,
      Provider<QueuePresenterImpl> continueWatchPresenterProvider) {
    this.module = module;
    this.continueWatchPresenterProvider = continueWatchPresenterProvider;
  }

  @Override
  public QueuePresenter get() {
    return Preconditions.checkNotNull(
        continueWatchPresenterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
