/*
 * Dagger factory that wraps one Rocket provider and, on every get(), builds a new
 * UnsubscribeSvpkFlowResultRocketInteractor from the Rocket that provider returns at that moment.
 */
package ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UnsubscribeSvpkFlowResultRocketInteractor_Factory implements Factory<UnsubscribeSvpkFlowResultRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  // Keeps the provider unchecked, and it is first dereferenced in get(), so a null argument fails
  // there rather than here.
  public UnsubscribeSvpkFlowResultRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public UnsubscribeSvpkFlowResultRocketInteractor get() {
    return new UnsubscribeSvpkFlowResultRocketInteractor(mRocketProvider.get());
  }
}
