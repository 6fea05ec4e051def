/*
 * Builds InitializersModules for Dagger and, alongside it, obtains six initializer objects. get()
 * makes the empty instance, then calls get() on each provider in a fixed order and drops the
 * results: app starter, blacklist, video layer, user controller, Groot, purchaser. The returned
 * object holds none of them. What matters is the side effects of obtaining them, such as
 * GrootInitializerModule registering its activity listener in its constructor.
 */
package ru.valvonex.client.appcore.initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.initializers.AppStarterInitializerModule;
import ru.valvonex.appcore.initializers.UserControllerInitializerModule;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unchecked")
public final class InitializersModules_Factory implements Factory<InitializersModules> {
  /**
   * Providers are only stored here, and nothing is created until get() runs.
   */
  public final Provider<AppStarterInitializerModule> mAppStarterInitializerModuleProvider;

  public final Provider<BlacklistInitializer> mBlacklistInitializerProvider;

  public final Provider<VideoLayerInitializerModule> mVideoLayerInitializerModuleProvider;

  public final Provider<UserControllerInitializerModule> mUserControllerInitializerModuleProvider;

  public final Provider<GrootInitializerModule> mGrootInitializerModuleProvider;

  public final Provider<PurchaserInitializerModule> mPurchaserInitializerModuleProvider;

  public InitializersModules_Factory(Provider<AppStarterInitializerModule> mAppStarterInitializerModuleProvider,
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
  public InitializersModules get() {
    InitializersModules instance = new InitializersModules();
    // If any provider throws, the remaining ones are not called and no InitializersModules is
    // returned.
    mAppStarterInitializerModuleProvider.get();
    mBlacklistInitializerProvider.get();
    mVideoLayerInitializerModuleProvider.get();
    mUserControllerInitializerModuleProvider.get();
    // Obtaining the Groot module is what installs its activity lifecycle listener.
    mGrootInitializerModuleProvider.get();
    mPurchaserInitializerModuleProvider.get();
    // The instance was created before the providers ran, but it is handed out only after all six
    // calls return.
    return instance;
  }
}
