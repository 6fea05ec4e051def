/*
 * Gives the ManagingSubscriptionPresenter interface by asking the impl provider and checking the
 * result for null. No caching happens here; DoubleCheck in the component keeps one instance.
 */
package ru.valvonex.client.tv.di.redesign.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.subscription.ManagingSubscriptionPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.subscription.ManagingSubscriptionPresenterImpl;

public final class ManagingSubscriptionModule_ProvideManagingSubscriptionFactory
    implements Factory<ManagingSubscriptionPresenter> {
  private final ManagingSubscriptionModule module;

  /**
   * Provides the concrete presenter; this class returns it typed as the interface.
   */
  private final Provider<ManagingSubscriptionPresenterImpl> managingSubscriptionPresenterProvider;

  public ManagingSubscriptionModule_ProvideManagingSubscriptionFactory(
      ManagingSubscriptionModule module,
      Provider<ManagingSubscriptionPresenterImpl> managingSubscriptionPresenterProvider) {
    this.module = module;
    this.managingSubscriptionPresenterProvider = managingSubscriptionPresenterProvider;
  }

  @Override
  public ManagingSubscriptionPresenter get() {
    // Each get() yields whatever the impl provider returns, and null from it raises
    // NullPointerException with this message.
    return
        Preconditions.checkNotNull(
            managingSubscriptionPresenterProvider.get(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
