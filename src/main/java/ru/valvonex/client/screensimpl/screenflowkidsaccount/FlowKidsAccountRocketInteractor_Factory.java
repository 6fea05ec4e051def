/*
 * Supplies FlowKidsAccountRocketInteractor instances to Dagger, holding providers for Rocket and
 * StringResourceWrapper and resolving them only in get().
 */
package ru.valvonex.client.screensimpl.screenflowkidsaccount;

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
public final class FlowKidsAccountRocketInteractor_Factory implements Factory<FlowKidsAccountRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public FlowKidsAccountRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public FlowKidsAccountRocketInteractor get() {
    // Rocket is resolved before the strings wrapper, which is the reverse of the popup rocket
    // interactor's parameter order, so the two constructors cannot be called the same way. Every
    // call produces a new interactor.
    return new FlowKidsAccountRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
