/*
 * Returns the NotificationsPresenterImpl from the wrapped provider, typed as a
 * NotificationsPresenter. A null from that provider throws NullPointerException with the @Provides
 * message. The component wraps this factory in DoubleCheck, so its get runs once per component.
 */
package ru.valvonex.client.tv.di.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.profile.userlists.NotificationsPresenter;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.NotificationsPresenterImpl;

public final class NotificationsModule_ProvideNotificationsPresenterFactory implements Factory<NotificationsPresenter> {
  private final NotificationsModule module;

  private final Provider<NotificationsPresenterImpl> presenterProvider;

  public NotificationsModule_ProvideNotificationsPresenterFactory(
      NotificationsModule module, Provider<NotificationsPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NotificationsPresenter get() {
    return Preconditions.checkNotNull(
        presenterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
