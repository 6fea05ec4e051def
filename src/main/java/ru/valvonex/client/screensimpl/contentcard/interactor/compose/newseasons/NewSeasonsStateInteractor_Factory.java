/*
 * Produces NewSeasonsStateInteractor objects for dependency injection from three providers:
 * content parameters, string resources and a subscription controller. On every call, get()
 * resolves all three and passes them to a new interactor. The factory holds no state beyond the
 * providers themselves.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewSeasonsStateInteractor_Factory implements Factory<NewSeasonsStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public NewSeasonsStateInteractor_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.stringsProvider = stringsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public NewSeasonsStateInteractor get() {
    // Resolution runs in this order: parameters, then strings, then subscription controller. A
    // provider that throws stops the ones after it from being called.
    return new NewSeasonsStateInteractor(contentParamsHolderProvider.get(), stringsProvider.get(), subscriptionControllerProvider.get());
  }
}
