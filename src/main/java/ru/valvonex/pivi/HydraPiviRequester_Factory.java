/*
 * Creates a HydraPiviRequester from a PiviRetrofitClient obtained through the provider given to
 * the constructor.
 */
package ru.valvonex.pivi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HydraPiviRequester_Factory implements Factory {
  public final Provider piviRetrofitClientProvider;

  public HydraPiviRequester_Factory(Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    this.piviRetrofitClientProvider = piviRetrofitClientProvider;
  }

  // Typed as Object through the raw Factory, so callers must cast; each call asks the provider
  // again and returns a new requester.
  @Override
  public final Object get() {
    return new HydraPiviRequester((PiviRetrofitClient) piviRetrofitClientProvider.get());
  }
}
