/*
 * Dagger factory that builds a VerimatrixProfileNavigationInteractor from the Navigator supplied
 * by the injected provider.
 */
package ru.valvonex.client.screensimpl.verimatrixprofile.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerimatrixProfileNavigationInteractor_Factory implements Factory<VerimatrixProfileNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public VerimatrixProfileNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public VerimatrixProfileNavigationInteractor get() {
    // A new interactor is built on every call. The Navigator is fetched from the provider at this
    // moment, so whether callers share one Navigator depends on that provider, not on this
    // factory.
    return new VerimatrixProfileNavigationInteractor(navigatorProvider.get());
  }
}
