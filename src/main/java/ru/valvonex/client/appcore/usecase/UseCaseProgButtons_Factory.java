/*
 * Dagger factory that builds UseCaseProgButtons from an ActivityCallbacksProvider and a Navigator
 * held in providers.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCaseProgButtons_Factory implements Factory<UseCaseProgButtons> {
  public final Provider<ActivityCallbacksProvider> lifecycleProvider;

  public final Provider<Navigator> navigatorProvider;

  public UseCaseProgButtons_Factory(Provider<ActivityCallbacksProvider> lifecycleProvider,
      Provider<Navigator> navigatorProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Every call creates a new use case, and each one registers its own key listener with the
   * ActivityCallbacksProvider it receives.
   */
  @Override
  public UseCaseProgButtons get() {
    return new UseCaseProgButtons(lifecycleProvider.get(), navigatorProvider.get());
  }
}
