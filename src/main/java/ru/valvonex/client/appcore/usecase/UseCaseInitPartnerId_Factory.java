/*
 * Builds UseCaseInitPartnerId for Dagger from seven providers, one for each constructor argument.
 * The providers are stored at construction and read only in get(), so no dependency is created
 * until an instance is asked for. Each get() reads all seven providers in the same order and
 * builds the instance from them.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.FlavorProvider;
import ru.valvonex.client.appcore.entity.SberDeviceIdRetriever;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.buildprop.BuildProp;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseInitPartnerId_Factory implements Factory<UseCaseInitPartnerId> {
  // The graph provider comes first here, while the groot-sources factory puts the alive-runner
  // provider first, so argument positions differ between the use cases and are not
  // interchangeable.
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<FlavorProvider> flavorProvider;

  public final Provider<BuildProp> buildPropProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<SberDeviceIdRetriever> sberDeviceIdRetrieverProvider;

  public final Provider<Rocket> rocketProvider;

  // The parameters are stored one to one in the final fields, and none is checked for null at this
  // point.
  public UseCaseInitPartnerId_Factory(Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<FlavorProvider> flavorProvider,
      Provider<BuildProp> buildPropProvider, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SberDeviceIdRetriever> sberDeviceIdRetrieverProvider,
      Provider<Rocket> rocketProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.flavorProvider = flavorProvider;
    this.buildPropProvider = buildPropProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.sberDeviceIdRetrieverProvider = sberDeviceIdRetrieverProvider;
    this.rocketProvider = rocketProvider;
  }

  // Each call resolves all seven providers at that moment and constructs a new
  // UseCaseInitPartnerId. The arguments go in the order of its constructor, starting with the
  // graph and the alive runner. The factory itself keeps no instance between calls.
  @Override
  public UseCaseInitPartnerId get() {
    return new UseCaseInitPartnerId(appStatesGraphProvider.get(), aliveRunnerProvider.get(), flavorProvider.get(), buildPropProvider.get(), preferencesManagerProvider.get(), sberDeviceIdRetrieverProvider.get(), rocketProvider.get());
  }
}
