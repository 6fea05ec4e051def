/*
 * Dagger factory for LockZenvirenRocketInteractor, in which create() captures the two providers
 * and get() resolves them only when an interactor is requested.
 */
package ru.valvonex.client.screensimpl.lockpyrus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Supplies LockZenvirenRocketInteractor from a Rocket and a StringResourceWrapper. Each get() call
 * builds a new interactor.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LockZenvirenRocketInteractor_Factory implements Factory<LockZenvirenRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  private LockZenvirenRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public LockZenvirenRocketInteractor get() {
    // The Rocket is fetched first and the string wrapper second, matching the order of the
    // interactor's constructor parameters. This call must be kept in step with that constructor.
    return new LockZenvirenRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }

  /**
   * The only way to obtain the factory, since the constructor is private. The providers are stored
   * unchanged.
   */
  public static LockZenvirenRocketInteractor_Factory create(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new LockZenvirenRocketInteractor_Factory(rocketProvider, stringsProvider);
  }
}
