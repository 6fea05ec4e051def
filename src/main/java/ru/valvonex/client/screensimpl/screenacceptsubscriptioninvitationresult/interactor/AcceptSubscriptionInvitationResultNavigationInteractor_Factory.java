/*
 * Dagger factory that builds the accept-subscription-invitation result navigation interactor from
 * a Navigator provider and an AppStatesGraph provider. Both providers are resolved again on every
 * get().
 */
package ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AcceptSubscriptionInvitationResultNavigationInteractor_Factory implements Factory<AcceptSubscriptionInvitationResultNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public AcceptSubscriptionInvitationResultNavigationInteractor_Factory(
      Provider<Navigator> navigatorProvider, Provider<AppStatesGraph> appStatesGraphProvider) {
    this.navigatorProvider = navigatorProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public AcceptSubscriptionInvitationResultNavigationInteractor get() {
    // The Navigator is resolved before the AppStatesGraph, matching the interactor constructor's
    // parameter order. A new interactor is returned on each call.
    return new AcceptSubscriptionInvitationResultNavigationInteractor(
        navigatorProvider.get(), appStatesGraphProvider.get());
  }
}
