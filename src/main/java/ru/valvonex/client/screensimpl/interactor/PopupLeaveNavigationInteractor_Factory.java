/*
 * Builds PopupLeaveNavigationInteractor objects for Dagger by taking a Navigator from the provider
 * supplied at construction each time get() runs.
 */
package ru.valvonex.client.screensimpl.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PopupLeaveNavigationInteractor_Factory implements Factory<PopupLeaveNavigationInteractor> {
  // Held as a Provider rather than a Navigator, so no navigator is obtained until an interactor is
  // actually requested.
  public final Provider<Navigator> navigatorProvider;

  public PopupLeaveNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PopupLeaveNavigationInteractor get() {
    // Each call constructs a new interactor; whether the navigator is shared depends on how its
    // provider is bound.
    return new PopupLeaveNavigationInteractor(navigatorProvider.get());
  }
}
