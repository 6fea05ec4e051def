/*
 * Supplies UnsubscribeSurveyRocketInteractor instances. Each get() pulls a Rocket and a
 * StringResourceWrapper from the providers and builds a new interactor. Because every call returns
 * a fresh object, state set through init on one instance, such as the subscription id, is not seen
 * by another.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor;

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
public final class UnsubscribeSurveyRocketInteractor_Factory implements Factory<UnsubscribeSurveyRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public UnsubscribeSurveyRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public UnsubscribeSurveyRocketInteractor get() {
    return new UnsubscribeSurveyRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
