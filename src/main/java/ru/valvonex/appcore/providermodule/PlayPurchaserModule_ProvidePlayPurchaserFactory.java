/*
 * Supplies PlayPurchaser instances for Dagger by delegating to
 * PlayPurchaserModule.providePlayPurchaser. The factory holds the module plus providers for a
 * BillingManager, a VersionInfoProvider.Runner and a StringResourceWrapper. Each get() pulls one
 * value from every provider and hands them to the static providePlayPurchaser, which calls the
 * module and rejects a null result. The two create overloads differ only in whether the incoming
 * providers are javax.inject ones that must be wrapped first.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.billing.BillingManager;
import ru.valvonex.billing.interactors.PlayPurchaser;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlayPurchaserModule_ProvidePlayPurchaserFactory implements Factory<PlayPurchaser> {
  /**
   * Module whose instance method actually builds the PlayPurchaser; the factory adds no logic of
   * its own around that call.
   */
  private final PlayPurchaserModule module;

  private final Provider<BillingManager> managerProvider;

  private final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public PlayPurchaserModule_ProvidePlayPurchaserFactory(PlayPurchaserModule module,
      Provider<BillingManager> managerProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {

    this.module = module;

    this.managerProvider = managerProvider;

    this.versionInfoProvider = versionInfoProvider;

    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  @Override
  public PlayPurchaser get() {
    // Nothing is cached here. Every call re-queries all three providers in argument order and
    // invokes the module again, so reuse of one PlayPurchaser has to come from whatever wraps this
    // factory.
    return providePlayPurchaser(module, managerProvider.get(), versionInfoProvider.get(), stringResourceWrapperProvider.get());
  }

  public static PlayPurchaserModule_ProvidePlayPurchaserFactory create(PlayPurchaserModule module,
      javax.inject.Provider<BillingManager> managerProvider,
      javax.inject.Provider<VersionInfoProvider.Runner> versionInfoProvider,
      javax.inject.Provider<StringResourceWrapper> stringResourceWrapperProvider) {

    // Each javax.inject.Provider is adapted with Providers.asDaggerProvider, so the constructor
    // and fields keep a single provider type for both overloads.
    return new PlayPurchaserModule_ProvidePlayPurchaserFactory(module, Providers.asDaggerProvider(managerProvider), Providers.asDaggerProvider(versionInfoProvider), Providers.asDaggerProvider(stringResourceWrapperProvider));
  }

  public static PlayPurchaserModule_ProvidePlayPurchaserFactory create(PlayPurchaserModule module,
      Provider<BillingManager> managerProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    return new PlayPurchaserModule_ProvidePlayPurchaserFactory(module, managerProvider, versionInfoProvider, stringResourceWrapperProvider);
  }

  public static PlayPurchaser providePlayPurchaser(PlayPurchaserModule instance,
      BillingManager manager, VersionInfoProvider.Runner versionInfoProvider,
      StringResourceWrapper stringResourceWrapper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null binding fails here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.providePlayPurchaser(manager, versionInfoProvider, stringResourceWrapper));
  }
}
