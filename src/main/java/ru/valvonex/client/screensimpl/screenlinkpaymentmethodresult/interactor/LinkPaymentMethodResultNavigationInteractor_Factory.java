/*
 * Dagger factory that builds a LinkPaymentMethodResultNavigationInteractor from an alive runner
 * provider and a navigator provider. The providers are stored either through the constructor or
 * the static create method, and are resolved only when get is called.
 */
package ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Navigator;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class LinkPaymentMethodResultNavigationInteractor_Factory implements Factory<LinkPaymentMethodResultNavigationInteractor> {
  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<Navigator> navigatorProvider;

  public LinkPaymentMethodResultNavigationInteractor_Factory(
      Provider<AliveRunner> mAliveRunnerProvider, Provider<Navigator> navigatorProvider) {
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public LinkPaymentMethodResultNavigationInteractor get() {
    // Each call resolves both providers and passes the alive runner first and the navigator
    // second, matching the interactor constructor's parameter order.
    return new LinkPaymentMethodResultNavigationInteractor(mAliveRunnerProvider.get(), navigatorProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor, taking the same two providers in the
   * same order.
   */
  public static LinkPaymentMethodResultNavigationInteractor_Factory create(
      Provider<AliveRunner> mAliveRunnerProvider, Provider<Navigator> navigatorProvider) {
    return new LinkPaymentMethodResultNavigationInteractor_Factory(mAliveRunnerProvider, navigatorProvider);
  }
}
