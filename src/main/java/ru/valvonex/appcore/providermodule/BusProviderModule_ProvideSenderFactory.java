/*
 * Dagger factory for VersionInfoProvider.Sender that returns the VersionInfoProviderSender from
 * its provider as it is, without calling any module method, so the stored module is not used. If
 * the provider yields null, checkNotNull throws a NullPointerException rather than handing null to
 * dependents.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.VersionInfoProviderSender;
import ru.valvonex.appcore.version.VersionInfoProvider;

public final class BusProviderModule_ProvideSenderFactory implements Factory<VersionInfoProvider.Sender> {
    private final BusProviderModule module;
    private final Provider<VersionInfoProviderSender> senderProvider;

    @Override
    public final VersionInfoProvider.Sender get() {
        return Preconditions.checkNotNull(this.senderProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public BusProviderModule_ProvideSenderFactory(BusProviderModule module, Provider<VersionInfoProviderSender> senderProvider) {
        this.module = module;
        this.senderProvider = senderProvider;
    }
}
