/*
 * Creates MovieDetailsHelper instances for Dagger from a SubscriptionController provider and a
 * StringResourceWrapper provider. It resolves both on each get(), so every call returns a new
 * helper.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MovieDetailsHelper_Factory implements Factory<MovieDetailsHelper> {
  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public MovieDetailsHelper_Factory(
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public MovieDetailsHelper get() {
    // Argument order matches the helper's @Inject constructor, with the subscription controller
    // first. create takes the providers in the same order and only forwards them to the
    // constructor.
    return new MovieDetailsHelper(subscriptionControllerProvider.get(), stringsProvider.get());
  }

  public static MovieDetailsHelper_Factory create(Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new MovieDetailsHelper_Factory(subscriptionControllerProvider, stringsProvider);
  }
}
