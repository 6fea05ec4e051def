/*
 * Dagger factory for UserCaseHidePlayerFragment, holding providers for the AppStatesGraph and the
 * ActivityViewController.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.activity.ActivityViewController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserCaseHidePlayerFragment_Factory implements Factory<UserCaseHidePlayerFragment> {
  /**
   * Read only in get(), so the graph is resolved at each construction, not when the factory is
   * made.
   */
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<ActivityViewController> viewControllerProvider;

  public UserCaseHidePlayerFragment_Factory(Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ActivityViewController> viewControllerProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.viewControllerProvider = viewControllerProvider;
  }

  /**
   * Constructing the use case is what starts its subscription, so each call subscribes once more
   * to the close events using the current provider values.
   */
  @Override
  public UserCaseHidePlayerFragment get() {
    return new UserCaseHidePlayerFragment(appStatesGraphProvider.get(), viewControllerProvider.get());
  }
}
