/*
 * Dagger factory that creates a CancelPreorderInteractor on demand from one repository provider.
 * Each get() asks the provider for a repository and wraps it in a new interactor, so the factory
 * caches no instance.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.fadedcontent.repository.CancelPreorderRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CancelPreorderInteractor_Factory implements Factory<CancelPreorderInteractor> {
  public final Provider<CancelPreorderRepository> repositoryProvider;

  public CancelPreorderInteractor_Factory(Provider<CancelPreorderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelPreorderInteractor get() {
    // A new interactor is built on every call; whether the repository is shared depends only on
    // what the provider returns.
    return new CancelPreorderInteractor(repositoryProvider.get());
  }
}
