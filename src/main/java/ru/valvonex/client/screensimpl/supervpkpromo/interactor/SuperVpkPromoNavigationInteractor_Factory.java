/*
 * Supplies SuperVpkPromoNavigationInteractor instances to Dagger. Each get() call pulls a
 * Navigator from the stored provider and passes it to the interactor's constructor. The factory
 * holds no other state, so each call builds a new interactor.
 */
package ru.valvonex.client.screensimpl.supervpkpromo.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuperVpkPromoNavigationInteractor_Factory implements Factory<SuperVpkPromoNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public SuperVpkPromoNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SuperVpkPromoNavigationInteractor get() {
    return new SuperVpkPromoNavigationInteractor(navigatorProvider.get());
  }
}
