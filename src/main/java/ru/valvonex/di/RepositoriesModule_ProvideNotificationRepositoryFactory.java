/*
 * Builds NotificationsRepository instances for Dagger from four stored providers: a version
 * runner, a PullerPiviRequester, a UserController and a DeviceIdProvider. Unlike the sibling
 * factories, get() first resolves each dependency into a local variable. It then passes them to
 * the constructor in a different order from the one in which they were fetched.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.NotificationsRepository;
import ru.valvonex.modelrepository.rx.NotificationsRepositoryImpl;
import ru.valvonex.pivi.PullerPiviRequester;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoriesModule_ProvideNotificationRepositoryFactory implements Factory<NotificationsRepository> {
  public final RepositoriesModule module;

  public final Provider<VersionInfoProvider.Runner> appVersionProvider;

  public final Provider<PullerPiviRequester> pullerPiviRequesterProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<DeviceIdProvider> deviceIdProvider;

  public RepositoriesModule_ProvideNotificationRepositoryFactory(RepositoriesModule module,
      Provider<VersionInfoProvider.Runner> appVersionProvider,
      Provider<PullerPiviRequester> pullerPiviRequesterProvider,
      Provider<UserController> userControllerProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    this.module = module;
    this.appVersionProvider = appVersionProvider;
    this.pullerPiviRequesterProvider = pullerPiviRequesterProvider;
    this.userControllerProvider = userControllerProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public final NotificationsRepository get() {
    // The local variables fix the provider call order as runner, requester, controller, then
    // device id. This order is independent of the argument order used in the constructor call
    // below.
    VersionInfoProvider.Runner runner = appVersionProvider.get();
    PullerPiviRequester requester = pullerPiviRequesterProvider.get();
    UserController controller = userControllerProvider.get();
    DeviceIdProvider provider = deviceIdProvider.get();
    // The constructor takes the device id provider second and the requester third, so the argument
    // order differs from the field order. Keep this mapping intact if either the fields or the
    // constructor change.
    return new NotificationsRepositoryImpl(runner, provider, requester, controller);
  }
}
