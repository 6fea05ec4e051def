/*
 * Dagger Factory that builds SegmentedLandingNavigationInteractor from three providers. get()
 * pulls a fresh value from each provider and passes them in constructor order to newInstance.
 */
package ru.valvonex.client.screensimpl.screensegmentedlanding.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class SegmentedLandingNavigationInteractor_Factory implements Factory<SegmentedLandingNavigationInteractor> {
  /**
   * Kept so that each get() call resolves its dependencies again instead of reusing one fixed
   * value.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<UserController> userControllerProvider;

  public SegmentedLandingNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<UserController> userControllerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public SegmentedLandingNavigationInteractor get() {
    // The argument order must match the interactor constructor: navigator, strings, user
    // controller.
    return newInstance(navigatorProvider.get(), stringsProvider.get(), userControllerProvider.get());
  }

  /**
   * Static entry point that wraps the given providers; it resolves nothing until get() is called.
   */
  public static SegmentedLandingNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<UserController> userControllerProvider) {
    return new SegmentedLandingNavigationInteractor_Factory(navigatorProvider, stringsProvider, userControllerProvider);
  }

  /**
   * Builds the interactor directly from ready values and bypasses the providers.
   */
  public static SegmentedLandingNavigationInteractor newInstance(
      Navigator navigator, StringResourceWrapper strings, UserController userController) {
    return new SegmentedLandingNavigationInteractor(navigator, strings, userController);
  }
}
