/*
 * Produces the LoginRepository for Dagger by forwarding ten dependencies to LoginModule's provider
 * method. create is the only entry point and stores the module with ten providers left unresolved;
 * get resolves every provider once per call and hands the values to the static
 * provideLoginRepositoryImpl, which invokes the module and rejects a null result. Nothing is
 * cached here, so each get call yields whatever the module returns for that call.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.mapi.requester.RequesterAuth;
import ru.valvonex.mapi.requester.RequesterAuthVerimatrix;
import ru.valvonex.mapi.requester.RequesterExternalAuth;
import ru.valvonex.mapi.requester.RequesterUser;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.pivi.AuthPiviRequester;
import ru.valvonex.pivi.RabbiRequester;
import ru.valvonex.preference.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginModule_ProvideLoginRepositoryImplFactory implements Factory<LoginRepository> {
  /**
   * Instance whose provideLoginRepositoryImpl method does the actual construction; it is supplied
   * by create and never replaced.
   */
  private final LoginModule module;

  /**
   * Provider of a Runner nested in VersionInfoProvider, not of VersionInfoProvider itself; its
   * value goes in as the first argument after the module.
   */
  private final Provider<VersionInfoProvider.Runner> versionProvider;

  /**
   * Its value is the second argument to the module method, right after the version runner.
   */
  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<AuthPiviRequester> authPiviRequesterProvider;

  private final Provider<RabbiRequester> rabbiRequesterProvider;

  /**
   * Resolved alongside the network requesters on each get, not once at construction.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<RequesterAuthVerimatrix> requesterAuthVerimatrixProvider;

  /**
   * Three requester providers whose values fill the last three arguments, in this order.
   */
  private final Provider<RequesterUser> requesterUserProvider;

  private final Provider<RequesterAuth> requesterAuthProvider;

  private final Provider<RequesterExternalAuth> requesterExternalAuthProvider;

  /**
   * Takes the ten providers in the same order the module method expects them, so adding a
   * dependency means updating this constructor, create, get and the static method together.
   */
  private LoginModule_ProvideLoginRepositoryImplFactory(LoginModule module,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<UserController> userControllerProvider,
      Provider<AuthPiviRequester> authPiviRequesterProvider,
      Provider<RabbiRequester> rabbiRequesterProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RequesterAuthVerimatrix> requesterAuthVerimatrixProvider,
      Provider<RequesterUser> requesterUserProvider,
      Provider<RequesterAuth> requesterAuthProvider,
      Provider<RequesterExternalAuth> requesterExternalAuthProvider) {
    this.module = module;
    this.versionProvider = versionProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.userControllerProvider = userControllerProvider;
    this.authPiviRequesterProvider = authPiviRequesterProvider;
    this.rabbiRequesterProvider = rabbiRequesterProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.requesterAuthVerimatrixProvider = requesterAuthVerimatrixProvider;
    this.requesterUserProvider = requesterUserProvider;
    this.requesterAuthProvider = requesterAuthProvider;
    this.requesterExternalAuthProvider = requesterExternalAuthProvider;
  }

  /**
   * Arguments are evaluated left to right, so versionProvider is resolved first and
   * requesterExternalAuthProvider last; if any provider throws, the later ones are not asked and
   * the module is never called.
   */
  @Override
  public LoginRepository get() {
    return provideLoginRepositoryImpl(module, versionProvider.get(), deviceIdProvider.get(), userControllerProvider.get(), authPiviRequesterProvider.get(), rabbiRequesterProvider.get(), preferencesManagerProvider.get(), requesterAuthVerimatrixProvider.get(), requesterUserProvider.get(), requesterAuthProvider.get(), requesterExternalAuthProvider.get());
  }

  public static LoginModule_ProvideLoginRepositoryImplFactory create(LoginModule module,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<UserController> userControllerProvider,
      Provider<AuthPiviRequester> authPiviRequesterProvider,
      Provider<RabbiRequester> rabbiRequesterProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RequesterAuthVerimatrix> requesterAuthVerimatrixProvider,
      Provider<RequesterUser> requesterUserProvider, Provider<RequesterAuth> requesterAuthProvider,
      Provider<RequesterExternalAuth> requesterExternalAuthProvider) {
    return new LoginModule_ProvideLoginRepositoryImplFactory(module, versionProvider, deviceIdProvider, userControllerProvider, authPiviRequesterProvider, rabbiRequesterProvider, preferencesManagerProvider, requesterAuthVerimatrixProvider, requesterUserProvider, requesterAuthProvider, requesterExternalAuthProvider);
  }

  /**
   * Static so the component can call the module directly without holding a factory;
   * checkNotNullFromProvides throws NullPointerException when the module returns null.
   */
  public static LoginRepository provideLoginRepositoryImpl(LoginModule instance,
      VersionInfoProvider.Runner versionProvider, DeviceIdProvider deviceIdProvider,
      UserController userController, AuthPiviRequester authPiviRequester,
      RabbiRequester rabbiRequester, PreferencesManager preferencesManager,
      RequesterAuthVerimatrix requesterAuthVerimatrix, RequesterUser requesterUser,
      RequesterAuth requesterAuth, RequesterExternalAuth requesterExternalAuth) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginRepositoryImpl(versionProvider, deviceIdProvider, userController, authPiviRequester, rabbiRequester, preferencesManager, requesterAuthVerimatrix, requesterUser, requesterAuth, requesterExternalAuth));
  }
}
