/*
 * Dagger factory for CollectionNavigationInteractor that holds a Navigator provider and, on each
 * get(), resolves a Navigator and wraps it in a new interactor.
 */
package ru.valvonex.client.screensimpl.collection.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectionNavigationInteractor_Factory implements Factory<CollectionNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public CollectionNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CollectionNavigationInteractor get() {
    // A new interactor is built on every call; whether the Navigator is shared depends on how its
    // provider is bound.
    return new CollectionNavigationInteractor(navigatorProvider.get());
  }
}
