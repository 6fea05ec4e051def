/*
 * Dagger factory that creates a new UnsubscribeSurveyGalleryNavigationInteractor on each get(),
 * passing the Navigator it resolves from its provider at that moment.
 */
package ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

public final class UnsubscribeSurveyGalleryNavigationInteractor_Factory implements Factory<UnsubscribeSurveyGalleryNavigationInteractor> {
  private final Provider<Navigator> navigatorProvider;

  public UnsubscribeSurveyGalleryNavigationInteractor_Factory(
      Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UnsubscribeSurveyGalleryNavigationInteractor get() {
    return new UnsubscribeSurveyGalleryNavigationInteractor(navigatorProvider.get());
  }
}
