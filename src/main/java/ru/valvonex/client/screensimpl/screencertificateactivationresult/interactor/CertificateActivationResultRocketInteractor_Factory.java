/*
 * Creates CertificateActivationResultRocketInteractor instances for Dagger from two stored
 * providers, one for a Rocket and one for a StringResourceWrapper, and resolves both only inside
 * get().
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CertificateActivationResultRocketInteractor_Factory implements Factory<CertificateActivationResultRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public CertificateActivationResultRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public CertificateActivationResultRocketInteractor get() {
    // Each call builds a new interactor. The rocket is fetched before the strings because the
    // arguments follow the interactor's constructor parameter order, which is the reverse of the
    // change-payment-method rocket interactor factory.
    return new CertificateActivationResultRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
