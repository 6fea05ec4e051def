/*
 * Dagger factory that builds a new TargetStorageNavigationInteractor on each get() call, from
 * whatever Navigator the stored provider returns at that moment.
 */
package ru.valvonex.client.screensimpl.targetstorageselection.interactor;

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
public final class TargetStorageNavigationInteractor_Factory implements Factory<TargetStorageNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public TargetStorageNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final TargetStorageNavigationInteractor get() {
    // Nothing is cached here. Two get() calls give two interactors, which share a Navigator only
    // if the provider returns the same one.
    return new TargetStorageNavigationInteractor(navigatorProvider.get());
  }
}
