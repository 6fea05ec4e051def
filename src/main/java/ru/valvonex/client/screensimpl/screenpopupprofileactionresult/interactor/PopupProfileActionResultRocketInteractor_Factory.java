/*
 * Builds a PopupProfileActionResultRocketInteractor from a Rocket and a StringResourceWrapper,
 * each drawn from a provider held since construction. Neither provider is asked for a value until
 * get is called. Each get call queries both providers once and wraps the results in a new
 * interactor.
 */
package ru.valvonex.client.screensimpl.screenpopupprofileactionresult.interactor;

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
public final class PopupProfileActionResultRocketInteractor_Factory implements Factory<PopupProfileActionResultRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public PopupProfileActionResultRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public PopupProfileActionResultRocketInteractor get() {
    // The values are passed by position, rocket first and then strings, and must keep matching the
    // interactor constructor's parameter order.
    return new PopupProfileActionResultRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
