/*
 * Produces SharingQrInteractor objects from two providers, a VersionInfoProvider.Runner and a
 * GodFatherPiviRequester. Both are looked up on every get() call, and each call returns a new
 * interactor.
 */
package ru.valvonex.client.screensimpl.screensendsubscriptioninvitation.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.GodFatherPiviRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharingQrInteractor_Factory implements Factory<SharingQrInteractor> {
    /**
     * Despite the field name, this provides a VersionInfoProvider.Runner, not a
     * VersionInfoProvider.
     */
    public final Provider<VersionInfoProvider.Runner> appVersionInfoProvider;

    public final Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider;

    public SharingQrInteractor_Factory(Provider<VersionInfoProvider.Runner> appVersionInfoProvider, Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider) { 
        this.appVersionInfoProvider = appVersionInfoProvider;
        this.godFatherPiviRequesterProvider = godFatherPiviRequesterProvider;
    }

    @Override
    public SharingQrInteractor get() { 
        // The runner is resolved before the requester, so an exception from the runner provider
        // means the requester provider is never asked.
        return new SharingQrInteractor(appVersionInfoProvider.get(), godFatherPiviRequesterProvider.get());
    }
}
