/*
 * Supplies MtsOnboardingInteractor instances to Dagger from four providers: navigator, user
 * controller, AbTestsManager and user settings. Every get() takes one value from each provider and
 * constructs a new interactor with them in that order.
 */
package ru.valvonex.client.screensimpl.chat.interactor.onboardings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.mapi.AbTestsManager;

public final class MtsOnboardingInteractor_Factory implements Factory<MtsOnboardingInteractor> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<AbTestsManager> abTestsManagerProvider;

  private final Provider<UserSettings> userSettingsProvider;

  public MtsOnboardingInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<UserController> userControllerProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<UserSettings> userSettingsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userControllerProvider = userControllerProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public MtsOnboardingInteractor get() {
    return new MtsOnboardingInteractor(navigatorProvider.get(), userControllerProvider.get(), abTestsManagerProvider.get(), userSettingsProvider.get());
  }
}
