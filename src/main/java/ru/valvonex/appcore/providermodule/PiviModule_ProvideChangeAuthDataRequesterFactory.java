/*
 * Builds a ChangeAuthDataRequester for Dagger by passing a PiviRetrofitClient into
 * PiviModule.provideChangeAuthDataRequester. The factory stores the module and a client provider
 * at construction. Each get call asks that provider for a client and routes both through the
 * static helper, which refuses a null result.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.pivi.ChangeAuthDataRequester;
import ru.valvonex.pivi.PiviRetrofitClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PiviModule_ProvideChangeAuthDataRequesterFactory implements Factory<ChangeAuthDataRequester> {
  // Module whose provide method performs the actual construction; every get call goes through this
  // same instance.
  private final PiviModule module;

  private final Provider<PiviRetrofitClient> piviRetrofitClientProvider;

  public PiviModule_ProvideChangeAuthDataRequesterFactory(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    this.module = module;
    this.piviRetrofitClientProvider = piviRetrofitClientProvider;
  }

  @Override
  public ChangeAuthDataRequester get() {
    // The client is fetched here rather than in the constructor, so resolving it waits until a
    // requester is actually requested.
    return provideChangeAuthDataRequester(module, piviRetrofitClientProvider.get());
  }

  public static PiviModule_ProvideChangeAuthDataRequesterFactory create(PiviModule module,
      javax.inject.Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    // Converts a javax.inject.Provider with Providers.asDaggerProvider, because the field and
    // constructor accept only dagger.internal.Provider.
    return new PiviModule_ProvideChangeAuthDataRequesterFactory(module, Providers.asDaggerProvider(piviRetrofitClientProvider));
  }

  public static PiviModule_ProvideChangeAuthDataRequesterFactory create(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    return new PiviModule_ProvideChangeAuthDataRequesterFactory(module, piviRetrofitClientProvider);
  }

  public static ChangeAuthDataRequester provideChangeAuthDataRequester(PiviModule instance,
      PiviRetrofitClient piviRetrofitClient) {
    // If the module method returns null, checkNotNullFromProvides throws, so injected code never
    // receives a null requester.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeAuthDataRequester(piviRetrofitClient));
  }
}
