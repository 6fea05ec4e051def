/*
 * Builds a PlayPurchaser from a BillingManager, a VersionInfoProvider.Runner and a
 * StringResourceWrapper, all resolved by Dagger.
 */
package ru.valvonex.appcore.providermodule;

import dagger.Provides;

import ru.valvonex.billing.BillingManager;
import ru.valvonex.billing.interactors.PlayPurchaser;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;

@dagger.Module
public class PlayPurchaserModule {

    /**
     * The method has no scope annotation, so each injection constructs a new PlayPurchaser.
     */
    @Provides
    public PlayPurchaser providePlayPurchaser(BillingManager billingManager, VersionInfoProvider.Runner versionInfoRunner, StringResourceWrapper resourceWrapper) {
        return new PlayPurchaser(billingManager, versionInfoRunner, resourceWrapper);
    }

}
