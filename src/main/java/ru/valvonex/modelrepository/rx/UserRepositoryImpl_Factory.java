/*
 * Supplies a UserRepositoryImpl for dependency injection by reading one value from each of five
 * injected providers and passing them to its constructor. The factory keeps only those providers,
 * and each get() call builds a new repository.
 */
package ru.valvonex.modelrepository.rx;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserRepositoryImpl_Factory implements Factory {
   public final Provider<ICacheManager> cacheManagerProvider;

   public final Provider<VersionInfoProvider.Runner> versionProvider;

   public final Provider<UserController> userControllerProvider;

   public final Provider<DeviceIdProvider> deviceIdProvider;

   public final Provider<PreferencesManager> prefsProvider;

   public UserRepositoryImpl_Factory(Provider<ICacheManager> cacheManagerProvider,
       Provider<VersionInfoProvider.Runner> versionProvider, Provider<UserController> userControllerProvider,
       Provider<DeviceIdProvider> deviceIdProvider, Provider<PreferencesManager> prefsProvider) {
     this.cacheManagerProvider = cacheManagerProvider;
     this.versionProvider = versionProvider;
     this.userControllerProvider = userControllerProvider;
     this.deviceIdProvider = deviceIdProvider;
     this.prefsProvider = prefsProvider;
   }

   /**
    * Provider order here must match the UserRepositoryImpl constructor parameter order: cache
    * manager, version runner, user controller, device id, then preferences. The return type is
    * Object because Factory is implemented without a type argument.
    */
   @Override
  public final Object get() {
     return new UserRepositoryImpl(cacheManagerProvider.get(),versionProvider.get(),userControllerProvider.get(),deviceIdProvider.get(),prefsProvider.get());
   }
}
