/*
 * Creates VpkPopupNavigationInteractor instances for injection. It holds a Navigator provider and
 * reads a value from it each time get() is called, so repeated calls give separate interactors
 * that may share one navigator.
 */
package ru.valvonex.client.screensimpl.screenvpkpopup.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VpkPopupNavigationInteractor_Factory implements Factory<VpkPopupNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public VpkPopupNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public VpkPopupNavigationInteractor get() {
    // Reads the navigator here on every call, not once at construction.
    return new VpkPopupNavigationInteractor(navigatorProvider.get());
  }
}
