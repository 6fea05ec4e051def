/*
 * Dagger factory for TutorialNavigationInteractor. create wraps a Navigator provider, get() reads
 * the navigator and calls newInstance, and newInstance calls the constructor directly.
 */
package ru.valvonex.client.screensimpl.screentutorial.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TutorialNavigationInteractor_Factory implements Factory<TutorialNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public TutorialNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  // Reads the navigator provider on every call and builds a new interactor each time.
  @Override
  public TutorialNavigationInteractor get() {
    return newInstance(navigatorProvider.get());
  }

  public static TutorialNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider) {
    return new TutorialNavigationInteractor_Factory(navigatorProvider);
  }

  public static TutorialNavigationInteractor newInstance(Navigator navigator) {
    return new TutorialNavigationInteractor(navigator);
  }
}
