/*
 * Supplies SomethingWentWrongRocketInteractor to the dependency graph. On every get call it
 * resolves a Rocket and a StringResourceWrapper from the two stored providers and passes both to
 * the interactor's constructor.
 */
package ru.valvonex.client.screensimpl.screensomethingwentwrong.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SomethingWentWrongRocketInteractor_Factory implements Factory<SomethingWentWrongRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public SomethingWentWrongRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public SomethingWentWrongRocketInteractor get() {
    // Arguments follow the constructor's parameter order, with Rocket first. Java evaluates them
    // left to right, so rocketProvider is queried before stringsProvider, and each call returns a
    // new interactor.
    return new SomethingWentWrongRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
