/*
 * Turns an UnsubscriptionConfirmPresenterImpl provider into an UnsubscriptionConfirmPresenter
 * provider, adding only a null check. Caching is done by the component's DoubleCheck wrapper.
 */
package ru.valvonex.client.tv.di.redesign.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.subscription.UnsubscriptionConfirmPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.subscription.UnsubscriptionConfirmPresenterImpl;

public final class ManagingSubscriptionModule_ProvideUnsubscriptionConfirmPresenterFactory
    implements Factory<UnsubscriptionConfirmPresenter> {
  private final ManagingSubscriptionModule module;

  /**
   * Supplies the concrete presenter that get() below returns as its interface.
   */
  private final Provider<UnsubscriptionConfirmPresenterImpl>
      unsubscriptionConfirmPresenterProvider;

  public ManagingSubscriptionModule_ProvideUnsubscriptionConfirmPresenterFactory(
      ManagingSubscriptionModule module,
      Provider<UnsubscriptionConfirmPresenterImpl> unsubscriptionConfirmPresenterProvider) {
    this.module = module;
    this.unsubscriptionConfirmPresenterProvider = unsubscriptionConfirmPresenterProvider;
  }

  @Override
  public UnsubscriptionConfirmPresenter get() {
    // Calls the impl provider once per get(); a null result throws NullPointerException rather
    // than being returned.
    return
        Preconditions.checkNotNull(
            unsubscriptionConfirmPresenterProvider.get(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
