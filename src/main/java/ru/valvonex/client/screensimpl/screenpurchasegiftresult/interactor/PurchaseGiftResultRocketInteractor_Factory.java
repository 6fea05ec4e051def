/*
 * Supplies PurchaseGiftResultRocketInteractor instances to Dagger. create keeps a provider of
 * Rocket and one of StringResourceWrapper, and every get call asks both for a value and builds a
 * new interactor from them.
 */
package ru.valvonex.client.screensimpl.screenpurchasegiftresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseGiftResultRocketInteractor_Factory implements Factory<PurchaseGiftResultRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  private PurchaseGiftResultRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public PurchaseGiftResultRocketInteractor get() {
    // Rocket comes first and the strings wrapper second, matching the interactor constructor. A
    // null provider given to create shows up here as a NullPointerException.
    return new PurchaseGiftResultRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }

  public static PurchaseGiftResultRocketInteractor_Factory create(
      Provider<Rocket> rocketProvider, Provider<StringResourceWrapper> stringsProvider) {
    return new PurchaseGiftResultRocketInteractor_Factory(rocketProvider, stringsProvider);
  }
}
