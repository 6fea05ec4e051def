/*
 * Builds a LongClickContentNavigationInteractor for Dagger around the Navigator from its one
 * provider. That provider is stored at construction and queried only when get() runs, so each call
 * makes a new interactor.
 */
package ru.valvonex.client.screensimpl.longclickcontent.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LongClickContentNavigationInteractor_Factory implements Factory<LongClickContentNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public LongClickContentNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public LongClickContentNavigationInteractor get() {
    return new LongClickContentNavigationInteractor(navigatorProvider.get());
  }
}
