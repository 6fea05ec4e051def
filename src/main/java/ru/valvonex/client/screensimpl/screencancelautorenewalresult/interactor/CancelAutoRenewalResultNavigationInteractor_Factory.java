/*
 * Dagger factory that creates a new CancelAutoRenewalResultNavigationInteractor around the
 * Navigator from its single provider, asking that provider once per get() call.
 */
package ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CancelAutoRenewalResultNavigationInteractor_Factory implements Factory<CancelAutoRenewalResultNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public CancelAutoRenewalResultNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CancelAutoRenewalResultNavigationInteractor get() {
    // No caching here: two get() calls yield two interactors, which may still share one Navigator
    // if its provider returns the same instance.
    return new CancelAutoRenewalResultNavigationInteractor(navigatorProvider.get());
  }
}
