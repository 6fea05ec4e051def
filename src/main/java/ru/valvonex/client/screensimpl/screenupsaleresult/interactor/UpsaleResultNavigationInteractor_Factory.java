/*
 * Supplies UpsaleResultNavigationInteractor to Dagger, building a new interactor on every get()
 * call from a Navigator taken from the held provider.
 */
package ru.valvonex.client.screensimpl.screenupsaleresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpsaleResultNavigationInteractor_Factory implements Factory<UpsaleResultNavigationInteractor> {
  public final Provider< Navigator> navigatorProvider;

  public UpsaleResultNavigationInteractor_Factory( Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final UpsaleResultNavigationInteractor get() {
    // The Navigator is requested only when get() runs, so the provider's own scoping decides
    // whether interactors share one.
    return new  UpsaleResultNavigationInteractor( navigatorProvider.get());
  }
}
