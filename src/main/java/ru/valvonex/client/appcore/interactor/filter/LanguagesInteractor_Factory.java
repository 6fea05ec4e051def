/*
 * Dagger factory for LanguagesInteractor: it keeps one provider for the languages repository and,
 * on each get(), hands a freshly requested repository to a new interactor.
 */
package ru.valvonex.client.appcore.interactor.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.LanguagesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LanguagesInteractor_Factory implements Factory<LanguagesInteractor> {
  public final Provider<LanguagesRepository> mLanguagesRepositoryProvider;

  public LanguagesInteractor_Factory(
      Provider<LanguagesRepository> mLanguagesRepositoryProvider) {
    this.mLanguagesRepositoryProvider = mLanguagesRepositoryProvider;
  }

  @Override
  public LanguagesInteractor get() {
    // Nothing is cached between calls; each get() builds a separate interactor.
    return new LanguagesInteractor(mLanguagesRepositoryProvider.get());
  }
}
