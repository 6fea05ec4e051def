/*
 * Builds ForceRenewResultNavigationInteractor objects from a Navigator Provider and an AliveRunner
 * Provider, fetching from both again on each get() call.
 */
package ru.valvonex.client.screensimpl.screenforcerenewresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ForceRenewResultNavigationInteractor_Factory implements
    Factory {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public ForceRenewResultNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  @Override
  public final Object get() {
    // The navigator is requested before the alive runner. If the navigator Provider throws, the
    // alive runner Provider is never asked.
    return new ForceRenewResultNavigationInteractor(navigatorProvider.get(), aliveRunnerProvider.get());
  }
}
