/*
 * Dagger factory that builds a CertificateActivationRocketInteractor from a Rocket provider and a
 * StringResourceWrapper provider stored at construction. Each get() call asks both providers for a
 * value and builds a new interactor, so any sharing of those values is decided by the providers.
 */
package ru.valvonex.client.screensimpl.screencertificateactivation.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CertificateActivationRocketInteractor_Factory implements Factory<CertificateActivationRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public CertificateActivationRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public final CertificateActivationRocketInteractor get() {
    // The argument order must match the interactor constructor, rocket first and strings second;
    // the two types differ, so swapping them fails to compile.
    return new CertificateActivationRocketInteractor(mRocketProvider.get(), mStringsProvider.get());
  }
}
