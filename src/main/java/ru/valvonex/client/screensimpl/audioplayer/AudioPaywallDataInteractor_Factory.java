/*
 * Produces AudioPaywallDataInteractor objects from a LandingRepository provider and a
 * StringResourceWrapper provider. create stores both, and each get fetches the repository first,
 * then the strings, and constructs a new interactor, keeping no copy of its own.
 */
package ru.valvonex.client.screensimpl.audioplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.flow.LandingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioPaywallDataInteractor_Factory implements Factory {
  public final Provider<LandingRepository> repositoryProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  private AudioPaywallDataInteractor_Factory(Provider<LandingRepository> repositoryProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public final Object get() {
    return new AudioPaywallDataInteractor(repositoryProvider.get(), stringsProvider.get());
  }

  public static AudioPaywallDataInteractor_Factory create(
      Provider repositoryProvider,
      Provider stringsProvider) {
    // The raw parameters accept any Provider; a type mismatch surfaces only as a
    // ClassCastException inside get.
    return new AudioPaywallDataInteractor_Factory(repositoryProvider, stringsProvider);
  }
}
