/*
 * Produces SpeedtestInteractor objects for Dagger from six providers: the speedtest repository and
 * controller, a VersionInfoProvider.Runner, the device info interactor, the device info provider
 * and a country repository. The constructor only records the providers. Each get() then pulls one
 * value from every provider and passes them to a newly built interactor, so dependency lookup
 * waits until an interactor is actually requested.
 */
package ru.valvonex.client.screensimpl.deviceinfo.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.DeviceInfoProvider;
import ru.valvonex.client.appcore.entity.SpeedtestController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.SpeedtestRepository;
import ru.valvonex.modelrepository.rx.CountryRepository;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SpeedtestInteractor_Factory implements Factory<SpeedtestInteractor> {
  public final Provider<SpeedtestRepository> speedtestRepositoryProvider;

  public final Provider<SpeedtestController> speedtestControllerProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider;

  /**
   * This interactor depends on another interactor, so requesting a SpeedtestInteractor also
   * resolves a DeviceInfoRocketInteractor through this provider.
   */
  public final Provider<DeviceInfoRocketInteractor> deviceInfoRocketInteractorProvider;

  public final Provider<DeviceInfoProvider> deviceInfoProvider;

  public final Provider<CountryRepository> countryRepositoryProvider;

  public SpeedtestInteractor_Factory(
      Provider<SpeedtestRepository> speedtestRepositoryProvider,
      Provider<SpeedtestController> speedtestControllerProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider,
      Provider<DeviceInfoRocketInteractor> deviceInfoRocketInteractorProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.speedtestRepositoryProvider = speedtestRepositoryProvider;
    this.speedtestControllerProvider = speedtestControllerProvider;
    this.versionInfoProviderRunnerProvider = versionInfoProviderRunnerProvider;
    this.deviceInfoRocketInteractorProvider = deviceInfoRocketInteractorProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public SpeedtestInteractor get() {
    // Arguments go in positionally in field order, which must match the interactor constructor's
    // parameters; a new SpeedtestInteractor results from every call.
    return new SpeedtestInteractor(
        speedtestRepositoryProvider.get(),
        speedtestControllerProvider.get(),
        versionInfoProviderRunnerProvider.get(),
        deviceInfoRocketInteractorProvider.get(),
        deviceInfoProvider.get(),
        countryRepositoryProvider.get());
  }
}
