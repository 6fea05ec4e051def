/*
 * Dagger factory that builds a PycrementRepository from a VersionInfoProvider.Runner provider and
 * a PycrementPiviRequester provider. create stores the two providers, and get resolves them afresh
 * for each new repository; nothing is cached in this class.
 */
package ru.valvonex.modelrepository.rx;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.PycrementPiviRequester;
import ru.valvonex.pivi.PycrementPiviRequester_Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PycrementRepository_Factory implements Factory<PycrementRepository> {
    public final Provider<VersionInfoProvider.Runner> versionInfoProvider;
    public final Provider<PycrementPiviRequester> pycrementPiviRequesterProvider;

    private PycrementRepository_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider, Provider<PycrementPiviRequester> pycrementPiviRequesterProvider) {
        this.versionInfoProvider = versionInfoProvider;
        this.pycrementPiviRequesterProvider = pycrementPiviRequesterProvider;
    }

    @Override
    public PycrementRepository get() {
        return new PycrementRepository(versionInfoProvider.get(), pycrementPiviRequesterProvider.get());
    }

    /**
     * The second argument is typed as the concrete PycrementPiviRequester_Factory, not a general
     * Provider. Being a Factory, it fits the Provider field, and callers have to pass that
     * generated factory itself.
     */
    public static PycrementRepository_Factory create(Provider<VersionInfoProvider.Runner> versionInfoProvider, PycrementPiviRequester_Factory pycrementPiviRequesterProvider) {
        return new PycrementRepository_Factory(versionInfoProvider, pycrementPiviRequesterProvider);
    }
}
