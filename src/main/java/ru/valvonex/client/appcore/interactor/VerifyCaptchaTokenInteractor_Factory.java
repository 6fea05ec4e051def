/*
 * Builds VerifyCaptchaTokenInteractor objects for Dagger: the constructor keeps a provider of
 * VerifyCaptchaTokenRepository, and each get() call resolves it at that moment and wraps the
 * repository in a new interactor.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.repository.VerifyCaptchaTokenRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyCaptchaTokenInteractor_Factory implements Factory<VerifyCaptchaTokenInteractor> {
  public final Provider<VerifyCaptchaTokenRepository> mVerifyCaptchaTokenRepositoryProvider;

  public VerifyCaptchaTokenInteractor_Factory(
      Provider<VerifyCaptchaTokenRepository> mVerifyCaptchaTokenRepositoryProvider) {
    this.mVerifyCaptchaTokenRepositoryProvider = mVerifyCaptchaTokenRepositoryProvider;
  }

  @Override
  public final VerifyCaptchaTokenInteractor get() {
    // A repository lookup that throws propagates out of get(), and no interactor is returned.
    return new VerifyCaptchaTokenInteractor(mVerifyCaptchaTokenRepositoryProvider.get());
  }
}
