/*
 * Dagger factory that builds an AuthPiviRequester from a PiviRetrofitClient by delegating to
 * PiviModule.provideAuthPiviRequester. The client comes from a provider resolved on each get().
 * The two create overloads accept either a javax.inject or a Dagger provider, wrapping the former
 * with Providers.asDaggerProvider.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.pivi.AuthPiviRequester;
import ru.valvonex.pivi.PiviRetrofitClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PiviModule_ProvideAuthPiviRequesterFactory implements Factory<AuthPiviRequester> {
  private final PiviModule module;

  /**
   * Held unresolved until get(), so constructing the factory creates no client.
   */
  private final Provider<PiviRetrofitClient> piviRetrofitClientProvider;

  public PiviModule_ProvideAuthPiviRequesterFactory(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    this.module = module;
    this.piviRetrofitClientProvider = piviRetrofitClientProvider;
  }

  @Override
  public AuthPiviRequester get() {
    // Resolves the client first, then calls the module, so a failure in creating the client
    // happens before the module method runs.
    return provideAuthPiviRequester(module, piviRetrofitClientProvider.get());
  }

  public static PiviModule_ProvideAuthPiviRequesterFactory create(PiviModule module,
      javax.inject.Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    return new PiviModule_ProvideAuthPiviRequesterFactory(module, Providers.asDaggerProvider(piviRetrofitClientProvider));
  }

  public static PiviModule_ProvideAuthPiviRequesterFactory create(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    return new PiviModule_ProvideAuthPiviRequesterFactory(module, piviRetrofitClientProvider);
  }

  /**
   * Proxies {@link PiviModule#provideAuthPiviRequester(PiviRetrofitClient)}.
   */
  public static AuthPiviRequester provideAuthPiviRequester(PiviModule instance,
      PiviRetrofitClient piviRetrofitClient) {
    AuthPiviRequester requester = instance.provideAuthPiviRequester(piviRetrofitClient);
    // Rejects a null requester with a NullPointerException.
    Preconditions.checkNotNullFromProvides(requester);
    return requester;
  }
}
