/*
 * Exposes the gallery presenter implementation as the UnsubscriptionGalleryPresenter interface and
 * rejects null results. It keeps no instance itself; DoubleCheck in the component does.
 */
package ru.valvonex.client.tv.di.redesign.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.subscription.UnsubscriptionGalleryPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.subscription.UnsubscriptionGalleryPresenterImpl;

public final class ManagingSubscriptionModule_ProvideUnsubscriptionGalleryPresenterFactory
    implements Factory<UnsubscriptionGalleryPresenter> {
  private final ManagingSubscriptionModule module;

  /**
   * Concrete presenter source, whose own factory builds a new object with each call.
   */
  private final Provider<UnsubscriptionGalleryPresenterImpl>
      unsubscriptionGalleryPresenterProvider;

  public ManagingSubscriptionModule_ProvideUnsubscriptionGalleryPresenterFactory(
      ManagingSubscriptionModule module,
      Provider<UnsubscriptionGalleryPresenterImpl> unsubscriptionGalleryPresenterProvider) {
    this.module = module;
    this.unsubscriptionGalleryPresenterProvider = unsubscriptionGalleryPresenterProvider;
  }

  @Override
  public UnsubscriptionGalleryPresenter get() {
    // Returns what the impl provider gives, or throws NullPointerException with this message if
    // that is null.
    return
        Preconditions.checkNotNull(
            unsubscriptionGalleryPresenterProvider.get(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
