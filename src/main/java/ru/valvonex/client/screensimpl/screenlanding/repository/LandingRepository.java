/*
 * Fetches a landing description for a site section, block and object through Requester, after
 * first getting version info, and exposes the outcome as an Observable of RequestResult.
 * Parameters carries the four request arguments.
 */
package ru.valvonex.client.screensimpl.screenlanding.repository;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.landing.Landing;
import ru.valvonex.tools.cache.ICacheManager;

public final class LandingRepository {

    private final VersionInfoProvider.Runner mVersionProvider;
    final ICacheManager mICacheManager;

    public LandingRepository(VersionInfoProvider.Runner versionProvider, ICacheManager iCacheManager) {
        mVersionProvider = versionProvider;
        mICacheManager = iCacheManager;
    }

    /**
     * Each version emission starts a landing request that uses its first element. scan then passes
     * each previous result and the new one to RxUtils.checkErrorsOrPassResult, and the first
     * result goes through unchanged.
     */
    public final Observable<RequestResult<Landing>> request(final Parameters parameters) {
        return mVersionProvider.fromVersion()
                .flatMap(v -> Requester.getLandingRx(v.first, parameters.siteSection, parameters.fromBlock,
                        parameters.objectId, parameters.objectType, mICacheManager))
                .scan(RxUtils::checkErrorsOrPassResult);
    }

    public static final class Parameters {
        public int siteSection;
        public String fromBlock;
        public int objectId;
        public String objectType;

        public Parameters(final int siteSection, final String fromBlock, final int objectId, final String objectType) {
            this.siteSection = siteSection;
            this.fromBlock = fromBlock;
            this.objectId = objectId;
            this.objectType = objectType;
        }
    }
}
