/*
 * Dagger factory that builds a new PopupCommunicationsNavigationInteractor on every get() call,
 * pulling a Navigator from its provider at that moment.
 */
package ru.valvonex.client.screensimpl.screenpopupcommunications.interactor;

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
public final class PopupCommunicationsNavigationInteractor_Factory implements Factory<PopupCommunicationsNavigationInteractor> {
  // Held as a provider rather than a Navigator so the navigator is resolved lazily, once per
  // get().
  public final Provider<Navigator> navigatorProvider;

  public PopupCommunicationsNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PopupCommunicationsNavigationInteractor get() {
    // Nothing is cached here, so two get() calls give two separate interactors.
    return new PopupCommunicationsNavigationInteractor(navigatorProvider.get());
  }
}
