/*
 * Builds VersionInfoProviderFactoryImpl objects from four providers: a Context, a
 * CoreDataRequester, a PreferencesManager and a CoreDataDao. The static create method stores the
 * four providers. Each later get call resolves all four and passes them to the constructor in that
 * fixed order.
 */
package ru.valvonex.appcore.version;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.data.CoreDataDao;
import ru.valvonex.mapi.requester.CoreDataRequester;
import ru.valvonex.preference.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VersionInfoProviderFactoryImpl_Factory implements Factory<VersionInfoProviderFactoryImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<CoreDataRequester> coreDataRequesterProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<CoreDataDao> coreDataDaoProvider;

  private VersionInfoProviderFactoryImpl_Factory(Provider<Context> contextProvider,
      Provider<CoreDataRequester> coreDataRequesterProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<CoreDataDao> coreDataDaoProvider) {
    this.contextProvider = contextProvider;
    this.coreDataRequesterProvider = coreDataRequesterProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.coreDataDaoProvider = coreDataDaoProvider;
  }

  @Override
  public VersionInfoProviderFactoryImpl get() {
    // The providers are resolved on every call rather than once in the constructor, so those
    // providers decide whether the dependencies are shared or fresh. If any provider throws, no
    // instance is built.
    return new VersionInfoProviderFactoryImpl(contextProvider.get(), coreDataRequesterProvider.get(), preferencesManagerProvider.get(), coreDataDaoProvider.get());
  }

  /**
   * This is the only way to obtain the factory, because its constructor is private.
   */
  public static VersionInfoProviderFactoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<CoreDataRequester> coreDataRequesterProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<CoreDataDao> coreDataDaoProvider) {
    return new VersionInfoProviderFactoryImpl_Factory(contextProvider, coreDataRequesterProvider, preferencesManagerProvider, coreDataDaoProvider);
  }
}
