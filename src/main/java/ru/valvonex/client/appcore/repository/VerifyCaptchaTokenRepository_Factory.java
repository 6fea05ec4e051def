/*
 * Dagger factory that constructs a new VerifyCaptchaTokenRepository on every get, using the
 * version runner resolved from its provider at call time; no instance is cached here.
 */
package ru.valvonex.client.appcore.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifyCaptchaTokenRepository_Factory implements Factory<VerifyCaptchaTokenRepository> {
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public VerifyCaptchaTokenRepository_Factory(
      Provider<VersionInfoProvider.Runner> mVersionProvider) {
    this.mVersionProvider = mVersionProvider;
  }

  @Override
  public final VerifyCaptchaTokenRepository get() {
    return new VerifyCaptchaTokenRepository(mVersionProvider.get());
  }
}
