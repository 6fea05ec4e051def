/*
 * Member injection for InitializersModules. injectMembers ignores the instance it is given and
 * calls get() on six providers, discarding each result. The order is the same as in the factory:
 * app starter, blacklist, video layer, user controller, Groot, purchaser. Both ways into an
 * InitializersModules therefore have the same effect of obtaining those six objects.
 */
package ru.valvonex.client.appcore.initializer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.valvonex.appcore.initializers.AppStarterInitializerModule;
import ru.valvonex.appcore.initializers.UserControllerInitializerModule;

/**
 * Member injection stores nothing on the instance. It only forces creation of the six initializer
 * modules.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings("unchecked")
public final class InitializersModules_MembersInjector implements MembersInjector<InitializersModules> {
  /**
   * Each provider is held for the injector's lifetime and is queried once per injectMembers call,
   * so repeated injection queries them again.
   */
  public final Provider<AppStarterInitializerModule> mAppStarterInitializerModuleProvider;

  public final Provider<BlacklistInitializer> mBlacklistInitializerProvider;

  public final Provider<VideoLayerInitializerModule> mVideoLayerInitializerModuleProvider;

  public final Provider<UserControllerInitializerModule> mUserControllerInitializerModuleProvider;

  public final Provider<GrootInitializerModule> mGrootInitializerModuleProvider;

  public final Provider<PurchaserInitializerModule> mPurchaserInitializerModuleProvider;

  /**
   * Parameter order is the same as in InitializersModules_Factory, so code that passes providers
   * to both must keep them aligned.
   */
  public InitializersModules_MembersInjector(Provider<AppStarterInitializerModule> mAppStarterInitializerModuleProvider,
      Provider<BlacklistInitializer> mBlacklistInitializerProvider,
      Provider<VideoLayerInitializerModule> mVideoLayerInitializerModuleProvider,
      Provider<UserControllerInitializerModule> mUserControllerInitializerModuleProvider,
      Provider<GrootInitializerModule> mGrootInitializerModuleProvider,
      Provider<PurchaserInitializerModule> mPurchaserInitializerModuleProvider) {
    this.mAppStarterInitializerModuleProvider = mAppStarterInitializerModuleProvider;
    this.mBlacklistInitializerProvider = mBlacklistInitializerProvider;
    this.mVideoLayerInitializerModuleProvider = mVideoLayerInitializerModuleProvider;
    this.mUserControllerInitializerModuleProvider = mUserControllerInitializerModuleProvider;
    this.mGrootInitializerModuleProvider = mGrootInitializerModuleProvider;
    this.mPurchaserInitializerModuleProvider = mPurchaserInitializerModuleProvider;
  }

  @Override
  public void injectMembers(InitializersModules instance) {
    // The calls run one after another in this order, and an exception from any of them stops the
    // rest.
    mAppStarterInitializerModuleProvider.get();
    mBlacklistInitializerProvider.get();
    mVideoLayerInitializerModuleProvider.get();
    mUserControllerInitializerModuleProvider.get();
    // Groot's constructor registers an activity lifecycle listener, so this call can add a
    // registration.
    mGrootInitializerModuleProvider.get();
    mPurchaserInitializerModuleProvider.get();
  }
}
