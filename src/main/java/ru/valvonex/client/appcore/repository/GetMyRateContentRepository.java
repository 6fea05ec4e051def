/*
 * Holds the injected version runner in a public field and declares no methods beyond its
 * constructor.
 */
package ru.valvonex.client.appcore.repository;

import javax.inject.Inject;

import ru.valvonex.modelrepository.VersionInfoProvider;

public class GetMyRateContentRepository {

    public final VersionInfoProvider.Runner mVersionProvider;

    @Inject
    public GetMyRateContentRepository(VersionInfoProvider.Runner versionProvider) {
        mVersionProvider = versionProvider;
    }

}
