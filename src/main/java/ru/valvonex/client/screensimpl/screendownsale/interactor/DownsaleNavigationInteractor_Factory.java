/*
 * Dagger factory that makes a DownsaleNavigationInteractor around a Navigator taken from the
 * stored provider.
 */
package ru.valvonex.client.screensimpl.screendownsale.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownsaleNavigationInteractor_Factory implements Factory<DownsaleNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public DownsaleNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final DownsaleNavigationInteractor get() {
    // Each call fetches the navigator again and builds a new interactor.
    return new DownsaleNavigationInteractor(navigatorProvider.get());
  }
}
