/*
 * Dagger factory for UseCaseTurkDiziInitState, built from six providers: AliveRunner,
 * AppIconController, the app states graph, ConfigurationsDao, an Android Context and
 * UserController. Nothing is resolved when the factory is created. get() requests one value from
 * each provider and builds a new use case with them.
 */
package ru.valvonex.appcore.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.AppIconController;
import ru.valvonex.auth.UserController;
import ru.valvonex.storage.cache.ConfigurationsDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UseCaseTurkDiziInitState_Factory implements Factory<UseCaseTurkDiziInitState> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppIconController> appIconControllerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  // Supplies a ConfigurationsDao under the name configurationsProvider and fills the constructor's
  // fourth parameter.
  public final Provider<ConfigurationsDao> configurationsProvider;

  public final Provider<Context> contextProvider;

  public final Provider<UserController> userControllerProvider;

  public UseCaseTurkDiziInitState_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppIconController> appIconControllerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ConfigurationsDao> configurationsProvider, Provider<Context> contextProvider,
      Provider<UserController> userControllerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appIconControllerProvider = appIconControllerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.configurationsProvider = configurationsProvider;
    this.contextProvider = contextProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public UseCaseTurkDiziInitState get() {
    // Arguments must stay in the constructor's order, which puts AppIconController second and the
    // states graph third. Because all six types differ, a wrong order fails to compile rather than
    // swapping values.
    return new UseCaseTurkDiziInitState(aliveRunnerProvider.get(), appIconControllerProvider.get(), appStatesGraphProvider.get(), configurationsProvider.get(), contextProvider.get(), userControllerProvider.get());
  }
}
