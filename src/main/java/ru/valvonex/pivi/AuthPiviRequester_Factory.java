/*
 * Creates an AuthPiviRequester from a PiviRetrofitClient obtained through the provider supplied at
 * construction.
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
public final class AuthPiviRequester_Factory implements Factory {
  public final Provider piviRetrofitClientProvider;

  public AuthPiviRequester_Factory(Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    this.piviRetrofitClientProvider = piviRetrofitClientProvider;
  }

  // Implements the raw Factory, so callers receive Object and must cast; every call queries the
  // provider again and returns a new requester.
  @Override
  public final Object get() {
    return new AuthPiviRequester((PiviRetrofitClient) piviRetrofitClientProvider.get());
  }
}
