/*
 * Creates a ProfitPiviRequester from a PiviRetrofitClient obtained through the provider supplied
 * at construction.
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
public final class ProfitPiviRequester_Factory implements Factory {
  public final Provider piviRetrofitClientProvider;

  public ProfitPiviRequester_Factory(Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    this.piviRetrofitClientProvider = piviRetrofitClientProvider;
  }

  // Returns Object through the raw Factory, so callers must cast; every call queries the provider
  // again and builds a new requester instance.
  @Override
  public final Object get() {
    return new ProfitPiviRequester((PiviRetrofitClient) piviRetrofitClientProvider.get());
  }
}
