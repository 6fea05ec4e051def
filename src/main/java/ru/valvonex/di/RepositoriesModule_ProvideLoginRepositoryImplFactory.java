/*
 * Assembles the rx LoginRepositoryImpl for Dagger from five providers: the version runner, the
 * device id, the user controller, and the AuthPiviRequester and RabbiRequester request objects.
 * The constructor only stores the providers. All five are resolved together inside get(), once for
 * each repository created.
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
import ru.valvonex.modelrepository.rx.LoginRepositoryImpl;
import ru.valvonex.pivi.AuthPiviRequester;
import ru.valvonex.pivi.RabbiRequester;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoriesModule_ProvideLoginRepositoryImplFactory implements Factory<LoginRepositoryImpl> {
  public final RepositoriesModule module;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<DeviceIdProvider> deviceIdProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<AuthPiviRequester> authPiviRequesterProvider;

  public final Provider<RabbiRequester> rabbiRequesterProvider;

  public RepositoriesModule_ProvideLoginRepositoryImplFactory(RepositoriesModule module,
      Provider<VersionInfoProvider.Runner> versionProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<UserController> userControllerProvider,
      Provider<AuthPiviRequester> authPiviRequesterProvider,
      Provider<RabbiRequester> rabbiRequesterProvider) {
    this.module = module;
    this.versionProvider = versionProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.userControllerProvider = userControllerProvider;
    this.authPiviRequesterProvider = authPiviRequesterProvider;
    this.rabbiRequesterProvider = rabbiRequesterProvider;
  }

  @Override
  public final LoginRepositoryImpl get() {
    // Providers are called left to right in the constructor's parameter order: version, device id,
    // user controller, auth requester, then rabbi requester. If any provider throws, the
    // repository is not built and the exception propagates out of get().
    return new LoginRepositoryImpl(versionProvider.get(), deviceIdProvider.get(), userControllerProvider.get(), authPiviRequesterProvider.get(), rabbiRequesterProvider.get());
  }
}
