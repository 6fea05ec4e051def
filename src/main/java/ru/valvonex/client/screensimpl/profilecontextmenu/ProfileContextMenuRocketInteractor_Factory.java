/*
 * Creates ProfileContextMenuRocketInteractor objects for Dagger from two providers, one yielding
 * Rocket and one yielding StringResourceWrapper. create() hands over the providers once, and get()
 * is then called whenever an interactor is needed. Nothing is cached here, so every get() returns
 * a new interactor.
 */
package ru.valvonex.client.screensimpl.profilecontextmenu;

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
public final class ProfileContextMenuRocketInteractor_Factory implements Factory<ProfileContextMenuRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  private ProfileContextMenuRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public ProfileContextMenuRocketInteractor get() {
    // Rocket is requested before the strings wrapper because Java evaluates arguments left to
    // right.
    return new ProfileContextMenuRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }

  public static ProfileContextMenuRocketInteractor_Factory create(
      Provider rocketProvider, Provider stringsProvider) {
    return new ProfileContextMenuRocketInteractor_Factory(rocketProvider, stringsProvider);
  }
}
