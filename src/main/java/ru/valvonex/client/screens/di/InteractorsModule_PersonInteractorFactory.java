/*
 * Supplies a PersonInteractor to the Dagger graph by taking a PersonRepository and a Prefetcher
 * from their providers and passing them to InteractorsModule.personInteractor. Nothing is resolved
 * until get() runs, and no built instance is kept between calls.
 */
package ru.valvonex.client.screens.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.pages.interactor.old.PersonInteractor;
import ru.valvonex.pages.repository.old.PersonRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class InteractorsModule_PersonInteractorFactory implements Factory<PersonInteractor> {
  private final InteractorsModule module;

  private final Provider<PersonRepository> repositoryProvider;

  private final Provider<Prefetcher> prefetcherProvider;

  public InteractorsModule_PersonInteractorFactory(final InteractorsModule module,
      final Provider<PersonRepository> repositoryProvider,
      final Provider<Prefetcher> prefetcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  /**
   * Each call resolves the repository first and then the prefetcher, and builds a new result
   * through personInteractor.
   */
  @Override
  public final PersonInteractor get() {
    return personInteractor(module, repositoryProvider.get(), prefetcherProvider.get());
  }

  public static InteractorsModule_PersonInteractorFactory create(final InteractorsModule module,
      final Provider<PersonRepository> repositoryProvider,
      final Provider<Prefetcher> prefetcherProvider) {
    return new InteractorsModule_PersonInteractorFactory(module, repositoryProvider, prefetcherProvider);
  }

  public static PersonInteractor personInteractor(final InteractorsModule instance,
      final PersonRepository repository, final Prefetcher prefetcher) {
    // A null from the module method becomes a NullPointerException with this message, so get()
    // never returns null.
    return Preconditions.checkNotNull(InteractorsModule.personInteractor(repository, prefetcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
