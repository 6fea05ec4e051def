/*
 * Creates UseCaseSyncTimeOnStart for Dagger. Its get() asks three providers for an AliveRunner,
 * the app states graph and a TimeProvider. The use case's constructor then subscribes to who-am-i
 * check results, so answered checks update that TimeProvider's server time.
 */
package ru.valvonex.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.TimeProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UseCaseSyncTimeOnStart_Factory implements Factory<UseCaseSyncTimeOnStart> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  // Despite the name, this holds a Provider, not the TimeProvider itself. The TimeProvider is
  // fetched only when get() builds the use case.
  public final Provider<TimeProvider> timeProvider;

  public UseCaseSyncTimeOnStart_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<TimeProvider> timeProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public UseCaseSyncTimeOnStart get() {
    return new UseCaseSyncTimeOnStart(aliveRunnerProvider.get(), appStatesGraphProvider.get(), timeProvider.get());
  }
}
