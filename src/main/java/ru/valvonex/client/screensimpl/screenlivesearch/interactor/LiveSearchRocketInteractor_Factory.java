/*
 * Builds LiveSearchRocketInteractor objects from a Rocket provider and a string-resource provider.
 * get() resolves both at call time and passes them, in that order, to the interactor's
 * constructor.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.interactor;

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
@SuppressWarnings(
  value = {
    "unchecked",
    "rawtypes"
  }
)
public final class LiveSearchRocketInteractor_Factory implements Factory {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  // Only stores the providers. Neither is read here, so no provider is consulted until get() runs.
  public LiveSearchRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    this.rocketProvider = rocketProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  @Override
  public final Object get() {
    // Rocket is resolved before the string wrapper, and each call yields a separate interactor.
    return new LiveSearchRocketInteractor(rocketProvider.get(), stringResourceWrapperProvider.get());
  }
}
