/*
 * Builds SeasonsAndEpisodesPopupRocketInteractor objects from a Rocket provider and a string
 * resource provider. SeasonsAndEpisodesPopupScreenPresenter_Factory asks for this type through its
 * rocket interactor provider. Construction is reached only through create, and get makes a new
 * interactor on each call.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor;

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
public final class SeasonsAndEpisodesPopupRocketInteractor_Factory implements Factory<SeasonsAndEpisodesPopupRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  private SeasonsAndEpisodesPopupRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public final SeasonsAndEpisodesPopupRocketInteractor get() {
    // Rocket comes first and strings second, as the constructor expects. Neither provider is
    // checked for null beforehand.
    return new SeasonsAndEpisodesPopupRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }

  public static SeasonsAndEpisodesPopupRocketInteractor_Factory create(
      Provider<Rocket> rocketProvider, Provider<StringResourceWrapper> stringsProvider) {
    return new SeasonsAndEpisodesPopupRocketInteractor_Factory(rocketProvider, stringsProvider);
  }
}
