/*
 * Creates SubscriptionsManagementNavigationInteractor objects for Dagger from an AliveRunner
 * provider and a Navigator provider kept in fields. Each get() asks both providers for a value,
 * AliveRunner first, and builds a new interactor from them.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionsManagementNavigationInteractor_Factory implements Factory<SubscriptionsManagementNavigationInteractor> {
  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  /**
   * The constructor only stores the two providers; neither is called until get(), so constructing
   * the factory triggers nothing in them.
   */
  public SubscriptionsManagementNavigationInteractor_Factory(
      Provider<AliveRunner> mAliveRunnerProvider, Provider<Navigator> mNavigatorProvider) {
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public SubscriptionsManagementNavigationInteractor get() {
    return new SubscriptionsManagementNavigationInteractor(mAliveRunnerProvider.get(), mNavigatorProvider.get());
  }
}
