/*
 * Dagger factory that builds a PaymentExplanationTipGuideController from the same six dependencies
 * as the long-tap guide controller. Each dependency is held as a Provider and fetched only when
 * get() is called.
 */
package ru.valvonex.client.tv.ui.utils;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentExplanationTipGuideController_Factory implements Factory<PaymentExplanationTipGuideController> {
  // Each provider field matches one constructor argument of PaymentExplanationTipGuideController
  // and is only read inside get().
  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<Activity> activityProvider;

  // The constructor only stores the providers. Nothing is fetched from them until get() runs.
  public PaymentExplanationTipGuideController_Factory(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<UserController> userControllerProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Rocket> rocketProvider,
      Provider<Activity> activityProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.userControllerProvider = userControllerProvider;
    this.stringsProvider = stringsProvider;
    this.rocketProvider = rocketProvider;
    this.activityProvider = activityProvider;
  }

  // Each call creates a new controller from fresh provider values, taken in constructor-argument
  // order. This class caches no instance.
  @Override
  public final PaymentExplanationTipGuideController get() {
    return new PaymentExplanationTipGuideController(preferencesManagerProvider.get(), abTestsManagerProvider.get(), userControllerProvider.get(), stringsProvider.get(), rocketProvider.get(), activityProvider.get());
  }
}
