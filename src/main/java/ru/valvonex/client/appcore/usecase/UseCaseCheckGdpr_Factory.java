/*
 * Dagger factory for UseCaseCheckGdpr. It keeps four providers, and on each get() resolves them
 * and constructs a new use case.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.GdprController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseCheckGdpr_Factory implements Factory<UseCaseCheckGdpr> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  /**
   * Resolved only when get() runs, so the use case receives whatever GdprController this provider
   * returns at that time.
   */
  public final Provider<GdprController> gdprControllerProvider;

  public final Provider<UserController> userControllerProvider;

  public UseCaseCheckGdpr_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<GdprController> gdprControllerProvider,
      Provider<UserController> userControllerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.gdprControllerProvider = gdprControllerProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public final UseCaseCheckGdpr get() {
    // Arguments go in the use case constructor's order, and each provider is called once per call.
    // No instance is kept, so repeated calls give distinct objects.
    return new UseCaseCheckGdpr(aliveRunnerProvider.get(), appStatesGraphProvider.get(), gdprControllerProvider.get(), userControllerProvider.get());
  }
}
