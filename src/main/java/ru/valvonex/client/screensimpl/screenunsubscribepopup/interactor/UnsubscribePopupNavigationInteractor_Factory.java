/*
 * Dagger Factory that builds an UnsubscribePopupNavigationInteractor on each get() call, taking
 * the Navigator from its provider at that moment rather than when the factory is constructed.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepopup.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnsubscribePopupNavigationInteractor_Factory implements Factory<UnsubscribePopupNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public UnsubscribePopupNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final UnsubscribePopupNavigationInteractor get() {
    // A new interactor is created on every call; this factory caches no instance.
    return new UnsubscribePopupNavigationInteractor(navigatorProvider.get());
  }
}
