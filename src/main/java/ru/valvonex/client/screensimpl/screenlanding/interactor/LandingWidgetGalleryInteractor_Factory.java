/*
 * Dagger factory producing a new LandingWidgetGalleryInteractor on every get call.
 */
package ru.valvonex.client.screensimpl.screenlanding.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.screenlanding.repository.LandingWidgetGalleryRepository;

public final class LandingWidgetGalleryInteractor_Factory implements Factory<LandingWidgetGalleryInteractor> {
  private final Provider<LandingWidgetGalleryRepository> repositoryProvider;

  public LandingWidgetGalleryInteractor_Factory(
      Provider<LandingWidgetGalleryRepository> repositoryProvider) {

    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LandingWidgetGalleryInteractor get() {
    return new LandingWidgetGalleryInteractor(repositoryProvider.get());
  }
}
