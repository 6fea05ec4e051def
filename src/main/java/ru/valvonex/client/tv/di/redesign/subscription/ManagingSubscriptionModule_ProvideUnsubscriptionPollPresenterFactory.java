/*
 * Adapts a provider of the concrete UnsubscriptionPollPresenterImpl into a Factory for the
 * UnsubscriptionPollPresenter interface, so code that asks for the interface receives the
 * implementation. Each get() asks the wrapped provider again, so whether callers share one
 * instance depends on that provider.
 */
package ru.valvonex.client.tv.di.redesign.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.subscription.UnsubscriptionPollPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.subscription.UnsubscriptionPollPresenterImpl;

public final class ManagingSubscriptionModule_ProvideUnsubscriptionPollPresenterFactory implements Factory<UnsubscriptionPollPresenter> {
  private final ManagingSubscriptionModule module;
  private final Provider<UnsubscriptionPollPresenterImpl> unsubscriptionPollPresenterProvider;

  @Override
  public final UnsubscriptionPollPresenter get() {
    // The cast widens the implementation to the interface type. checkNotNull throws a
    // NullPointerException carrying this message when the wrapped provider returns null.
    return (UnsubscriptionPollPresenter) Preconditions.checkNotNull(unsubscriptionPollPresenterProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public ManagingSubscriptionModule_ProvideUnsubscriptionPollPresenterFactory(ManagingSubscriptionModule module, Provider<UnsubscriptionPollPresenterImpl> unsubscriptionPollPresenterProvider) {
    this.module = module;
    this.unsubscriptionPollPresenterProvider = unsubscriptionPollPresenterProvider;
  }
}
