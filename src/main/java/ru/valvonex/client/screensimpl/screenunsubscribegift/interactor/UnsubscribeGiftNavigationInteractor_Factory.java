/*
 * Dagger factory that builds an UnsubscribeGiftNavigationInteractor from an injected Navigator
 * provider. The provider is stored at construction and only queried when get() runs.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UnsubscribeGiftNavigationInteractor_Factory
    implements Factory<UnsubscribeGiftNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public UnsubscribeGiftNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UnsubscribeGiftNavigationInteractor get() {
    // Nothing is cached here: each get() returns a new interactor built from whatever the provider
    // yields at that moment.
    return new UnsubscribeGiftNavigationInteractor(navigatorProvider.get());
  }
}
