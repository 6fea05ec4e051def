/*
 * Supplies SubscriptionRocketInteractor to the dependency graph by resolving a Rocket and a
 * StringResourceWrapper from its two providers on each get call. The constructor only stores the
 * providers, so neither dependency is obtained before get.
 */
package ru.valvonex.client.screensimpl.screensubscription.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionRocketInteractor_Factory implements Factory<SubscriptionRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public SubscriptionRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public SubscriptionRocketInteractor get() {
    // Each call builds a new interactor, and mRocketProvider is queried before mStringsProvider,
    // matching the constructor's parameter order.
    return new SubscriptionRocketInteractor(mRocketProvider.get(), mStringsProvider.get());
  }
}
