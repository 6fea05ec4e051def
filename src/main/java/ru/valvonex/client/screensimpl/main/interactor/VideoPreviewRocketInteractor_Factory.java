/*
 * Dagger factory that builds a new VideoPreviewRocketInteractor around the Rocket taken from
 * rocketProvider on each get() call.
 */
package ru.valvonex.client.screensimpl.main.interactor;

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
    "rawtypes"
})
public final class VideoPreviewRocketInteractor_Factory implements Factory {
  public final Provider rocketProvider;

  private VideoPreviewRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public final Object get() {
    // A null or wrongly typed provider fails here, on the first get(), not when create runs.
    Rocket rocket = (Rocket) rocketProvider.get();
    return new VideoPreviewRocketInteractor(rocket);
  }

  public static VideoPreviewRocketInteractor_Factory create(Provider rocketProvider) {
    return new VideoPreviewRocketInteractor_Factory(rocketProvider);
  }
}
