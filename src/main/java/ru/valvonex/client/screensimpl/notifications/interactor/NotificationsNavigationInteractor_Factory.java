/*
 * Dagger factory that builds a NotificationsNavigationInteractor from a Navigator provider and an
 * AppStatesGraph provider, resolving both only when get() is called.
 */
package ru.valvonex.client.screensimpl.notifications.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsNavigationInteractor_Factory implements Factory<NotificationsNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public NotificationsNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.navigatorProvider = navigatorProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public NotificationsNavigationInteractor get() {
    // Makes a new interactor on every call, passing the navigator first and the app states graph
    // second, as the interactor constructor expects.
    return new NotificationsNavigationInteractor(navigatorProvider.get(), appStatesGraphProvider.get());
  }
}
