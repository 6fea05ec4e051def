/*
 * Dagger factory that builds a new SpeedtestPiviRequester on each get(), asking its provider for
 * the Retrofit client at that moment instead of at construction.
 */
package ru.valvonex.pivi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpeedtestPiviRequester_Factory implements Factory<SpeedtestPiviRequester> {
  public final Provider<PiviRetrofitClient> piviRetrofitClientProvider;

  public SpeedtestPiviRequester_Factory(Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    this.piviRetrofitClientProvider = piviRetrofitClientProvider;
  }

  @Override
  public SpeedtestPiviRequester get() {
    // The provider is asked on every call, so its own scoping decides whether requesters share one
    // client.
    return new SpeedtestPiviRequester(piviRetrofitClientProvider.get());
  }
}
