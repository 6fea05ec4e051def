/*
 * Dagger factory that builds a ReceiptsRepository from a VersionInfoProvider.Runner provider and a
 * RequesterReceipts provider. create only stores the providers, and get resolves both each time it
 * runs and hands them to a new repository, so every call yields a separate instance.
 */
package ru.valvonex.modelrepository.rx;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.RequesterReceipts;
import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReceiptsRepository_Factory implements Factory<ReceiptsRepository> {
    public final Provider<VersionInfoProvider.Runner> versionInfoProvider;
    public final Provider<RequesterReceipts> receiptsRequesterProvider;

    private ReceiptsRepository_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider, Provider<RequesterReceipts> receiptsRequesterProvider) {
        this.versionInfoProvider = versionInfoProvider;
        this.receiptsRequesterProvider = receiptsRequesterProvider;
    }

    @Override
    public ReceiptsRepository get() {
        // Resolution happens in this call, not in create, so both providers only need to be usable
        // by the time get runs.
        return new ReceiptsRepository(versionInfoProvider.get(), receiptsRequesterProvider.get());
    }

    public static ReceiptsRepository_Factory create(Provider<VersionInfoProvider.Runner> versionInfoProvider, Provider<RequesterReceipts> receiptsRequesterProvider) {
        return new ReceiptsRepository_Factory(versionInfoProvider, receiptsRequesterProvider);
    }
}
