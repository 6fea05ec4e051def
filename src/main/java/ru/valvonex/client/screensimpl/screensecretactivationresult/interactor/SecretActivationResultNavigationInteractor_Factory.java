/*
 * Dagger Factory for SecretActivationResultNavigationInteractor that pairs a Navigator provider
 * with an AliveRunner provider and constructs a fresh interactor from their current values on each
 * get() call.
 */
package ru.valvonex.client.screensimpl.screensecretactivationresult.interactor;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SecretActivationResultNavigationInteractor_Factory implements Factory<SecretActivationResultNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  // Only stores references; neither the navigator nor the AliveRunner is requested until get()
  // runs.
  public SecretActivationResultNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  @Override
  public SecretActivationResultNavigationInteractor get() {
    // Navigator is passed first and AliveRunner second, per the interactor's constructor.
    return new SecretActivationResultNavigationInteractor(navigatorProvider.get(), aliveRunnerProvider.get());
  }
}
