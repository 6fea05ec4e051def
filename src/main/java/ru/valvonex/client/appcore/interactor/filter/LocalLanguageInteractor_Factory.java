/*
 * Dagger factory that creates LocalLanguageInteractor from a version-runner provider and a
 * languages-repository provider.
 */
package ru.valvonex.client.appcore.interactor.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LanguagesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalLanguageInteractor_Factory implements Factory<LocalLanguageInteractor> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<LanguagesRepository> languagesRepositoryProvider;

  public LocalLanguageInteractor_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<LanguagesRepository> languagesRepositoryProvider) {
    this.versionProvider = versionProvider;
    this.languagesRepositoryProvider = languagesRepositoryProvider;
  }

  @Override
  public LocalLanguageInteractor get() {
    // Returns a new instance on each call, resolving both providers anew; the argument order must
    // match the constructor's, version runner first, then repository.
    return new LocalLanguageInteractor(versionProvider.get(), languagesRepositoryProvider.get());
  }
}
