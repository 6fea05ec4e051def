/*
 * Builds HtmlTextRocketInteractor objects for Dagger by storing a Rocket provider and resolving it
 * only inside get().
 */
package ru.valvonex.client.screensimpl.htmltext.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HtmlTextRocketInteractor_Factory implements Factory<HtmlTextRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public HtmlTextRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public final HtmlTextRocketInteractor get() {
    // Each call creates a new interactor. Two calls share one Rocket only if the provider returns
    // the same object both times.
    return new HtmlTextRocketInteractor(rocketProvider.get());
  }
}
