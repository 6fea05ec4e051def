/*
 * Creates UseCaseLoadCategoriesOnPaywallChange for Dagger by pulling an AliveRunner, the app
 * states graph and a version-info sender from their providers when get() runs. Building the use
 * case has an effect: its constructor subscribes to version-info change events and stores that
 * subscription in the AliveRunner's alive disposable.
 */
package ru.valvonex.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UseCaseLoadCategoriesOnPaywallChange_Factory implements Factory<UseCaseLoadCategoriesOnPaywallChange> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  // Despite its name, this feeds the use case's vipSender parameter. That is the sender the
  // paywall-change subscription sends its model message to.
  public final Provider<VersionInfoProvider.Sender> busProvider;

  public UseCaseLoadCategoriesOnPaywallChange_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<VersionInfoProvider.Sender> busProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.busProvider = busProvider;
  }

  @Override
  public UseCaseLoadCategoriesOnPaywallChange get() {
    return new UseCaseLoadCategoriesOnPaywallChange(aliveRunnerProvider.get(), appStatesGraphProvider.get(), busProvider.get());
  }
}
