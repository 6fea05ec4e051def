/*
 * Dagger factory that builds a ProfitRepository from two providers, one for a
 * VersionInfoProvider.Runner and one for a ProfitPiviRequester. The static create method only
 * stores the providers. Each call to get resolves both and passes them to a new repository, so no
 * instance is cached here.
 */
package ru.valvonex.modelrepository.rx;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.ProfitPiviRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfitRepository_Factory implements Factory<ProfitRepository> {
    public final Provider<VersionInfoProvider.Runner> versionInfoProvider;
    public final Provider<ProfitPiviRequester> profitRequesterProvider;

    private ProfitRepository_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider, Provider<ProfitPiviRequester> profitRequesterProvider) {
        this.versionInfoProvider = versionInfoProvider;
        this.profitRequesterProvider = profitRequesterProvider;
    }

    @Override
    public ProfitRepository get() {
        // Both providers are resolved on every call and passed in constructor argument order.
        return new ProfitRepository(versionInfoProvider.get(), profitRequesterProvider.get());
    }

    public static ProfitRepository_Factory create(Provider<VersionInfoProvider.Runner> versionInfoProvider, Provider<ProfitPiviRequester> profitRequesterProvider) {
        return new ProfitRepository_Factory(versionInfoProvider, profitRequesterProvider);
    }
}
