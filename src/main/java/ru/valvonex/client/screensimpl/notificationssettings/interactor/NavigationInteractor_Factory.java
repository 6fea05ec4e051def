/*
 * Dagger factory that builds NavigationInteractor from a Navigator provider.
 */
package ru.valvonex.client.screensimpl.notificationssettings.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NavigationInteractor_Factory implements Factory<NavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public NavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public NavigationInteractor get() {
    return new NavigationInteractor(navigatorProvider.get());
  }
}
