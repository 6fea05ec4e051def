/*
 * Dagger factory that builds UseCaseShowMainPage from three providers resolved at each call.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.activity.ActivityViewController;
import ru.valvonex.client.appcore.entity.Navigator;

public final class UseCaseShowMainPage_Factory implements Factory<UseCaseShowMainPage> {
  private final Provider<AppStatesGraph> appStatesGraphProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ActivityViewController> activityViewControllerProvider;

  public UseCaseShowMainPage_Factory(
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ActivityViewController> activityViewControllerProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.navigatorProvider = navigatorProvider;
    this.activityViewControllerProvider = activityViewControllerProvider;
  }

  @Override
  public UseCaseShowMainPage get() {
    // Each call resolves all three providers again and constructs a new use case, and since that
    // constructor subscribes at once, every call adds another live subscription to the app-state
    // events.
    return new UseCaseShowMainPage(
        appStatesGraphProvider.get(),
        navigatorProvider.get(),
        activityViewControllerProvider.get());
  }
}
