/*
 * Produces PlayPurchaser instances for Dagger from three providers: the billing manager, a
 * VersionInfoProvider.Runner and string resources. The providers are stored as given and only
 * resolved when get() runs.
 */
package ru.valvonex.billing.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.billing.BillingManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PlayPurchaser_Factory implements Factory<PlayPurchaser> {
  public final Provider<BillingManager> billingManagerProvider;

  public final Provider<VersionInfoProvider.Runner> appVersionProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public PlayPurchaser_Factory(Provider<BillingManager> billingManagerProvider,
      Provider<VersionInfoProvider.Runner> appVersionProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.appVersionProvider = appVersionProvider;
    this.stringsProvider = stringsProvider;
  }

  // Each call reads the three providers in the order billing manager, version runner, strings and
  // returns a new PlayPurchaser; nothing is cached between calls.
  @Override
  public PlayPurchaser get() {
    return new PlayPurchaser(billingManagerProvider.get(), appVersionProvider.get(), stringsProvider.get());
  }
}
