/*
 * Creates a PiviRetrofitClient from an OkHttpHolder.OkHttpProvider and a PreferencesManager, each
 * obtained from a provider handed to the constructor; the requester factories in this package
 * receive that client type through providers of their own.
 */
package ru.valvonex.pivi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PiviRetrofitClient_Factory implements Factory {
  public final Provider okHttpProvider;

  public final Provider preferencesManagerProvider;

  public PiviRetrofitClient_Factory(Provider<OkHttpHolder.OkHttpProvider> okHttpProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.okHttpProvider = okHttpProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  // Returns Object through the raw Factory and builds a new client, with fresh lookups on both
  // providers, on every call.
  @Override
  public final Object get() {
    return new PiviRetrofitClient((OkHttpHolder.OkHttpProvider) okHttpProvider.get(), (PreferencesManager) preferencesManagerProvider.get());
  }
}
