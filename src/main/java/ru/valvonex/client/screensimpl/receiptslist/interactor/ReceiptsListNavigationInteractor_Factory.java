/*
 * Supplies ReceiptsListNavigationInteractor instances to Dagger. Each get() wraps whatever
 * Navigator the stored provider returns in a new interactor.
 */
package ru.valvonex.client.screensimpl.receiptslist.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReceiptsListNavigationInteractor_Factory implements Factory<ReceiptsListNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public ReceiptsListNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ReceiptsListNavigationInteractor get() {
    // Every call builds a new interactor. If the provider returns the same Navigator each time,
    // all of these interactors drive that one navigator.
    return new ReceiptsListNavigationInteractor(navigatorProvider.get());
  }
}
