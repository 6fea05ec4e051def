/*
 * Creates ContextMenuRocketInteractor objects for Dagger by pairing a Rocket provider with a
 * string-resource provider. create stores both, and each get call builds a new interactor from
 * their current values.
 */
package ru.valvonex.client.screensimpl.contextmenu.interactor;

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
public final class ContextMenuRocketInteractor_Factory implements Factory<ContextMenuRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  private ContextMenuRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public ContextMenuRocketInteractor get() {
    // Rocket is resolved before the string wrapper, matching the interactor constructor's
    // parameter order, and neither value is cached here.
    return new ContextMenuRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }

  public static ContextMenuRocketInteractor_Factory create(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new ContextMenuRocketInteractor_Factory(rocketProvider, stringsProvider);
  }
}
