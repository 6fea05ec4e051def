/*
 * Supplies SubscriptionOneClickRenewInteractor instances for Dagger from a single AppStatesGraph
 * provider. create wraps the provider without calling it, and every get call resolves the provider
 * again and builds a new interactor.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionOneClickRenewInteractor_Factory implements Factory<SubscriptionOneClickRenewInteractor> {
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  private SubscriptionOneClickRenewInteractor_Factory(
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public SubscriptionOneClickRenewInteractor get() {
    // The provider is resolved here rather than in create, so the AppStatesGraph is obtained only
    // when an interactor is requested.
    return new SubscriptionOneClickRenewInteractor(appStatesGraphProvider.get());
  }

  public static SubscriptionOneClickRenewInteractor_Factory create(
      Provider<AppStatesGraph> appStatesGraphProvider) {
    return new SubscriptionOneClickRenewInteractor_Factory(appStatesGraphProvider);
  }
}
