/*
 * Fetches a page in one of two ways, chosen by which Parameters constructor was used. With extra
 * parameters it calls Requester.getPagesRx for a fixed item range; otherwise it loads the page by
 * id and query through RequesterWithExtendParams.getPage, from cache and server. Both paths wait
 * for the version from the version provider and pass through throwApiExceptionIfNoResult. Unlike
 * the collection and continue-watch repositories, it does not filter out non-success results.
 */
package ru.valvonex.pages.repository.old;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.mapi.LoadType;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RequesterWithExtendParams;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.Page;
import ru.valvonex.tools.cache.ICacheManager;

@BasePresenterScope
public final class PageRepository implements Repository<Page, PageRepository.Parameters> {

    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mCache;

    @Inject
    public PageRepository(VersionInfoProvider.Runner versionProvider,
                          ICacheManager cache) {
        mVersionProvider = versionProvider;
        mCache = cache;
    }

    @Override
    final public Observable<RequestResult<Page>> request(final Parameters args) {
        return mVersionProvider.fromVersion()
                .flatMap(version -> {
                    // extendParams is null only for the id-based constructor, or for the map-based
                    // one given a null map. In that second case the id path runs with id 0 and a
                    // null query.
                    if(args.extendParams != null) {
                        // The item range is fixed at 0 to 99 here, whatever the caller needs.
                        return Requester.getPagesRx(version.first, args.extendParams, args.width, 0, 99, args.restrict, args.personType, args.useAgeRestriction, mCache);
                    } else {
                        return RequesterWithExtendParams.getPage(version.first, args.id, args.query, args.width, args.restrict, args.personType, args.useAgeRestriction, null, LoadType.FROM_CACHE_AND_SERVER, mCache);
                    }
                })
                .compose(RxUtils.throwApiExceptionIfNoResult());
    }

    public static class Parameters {

        public final int id;

        public final int width;

        public final String query;

        public final Map<String, String> extendParams;

        public final String restrict;

        public final int personType;

        public final boolean useAgeRestriction;

        /**
         * Id-based form: it sets extendParams to null, so request takes the getPage branch.
         */
        public Parameters(int id, int width, String query, String restrict, int personType, boolean useAgeRestriction) {
            this.id = id;
            this.width = width;
            this.query = query;
            this.restrict = restrict;
            this.personType = personType;
            this.useAgeRestriction = useAgeRestriction;
            this.extendParams = null;
        }

        /**
         * Map-based form: id and query are unused on this path and are set to 0 and null.
         */
        public Parameters(Map<String, String> extendParams, int width, String restrict, int personType, boolean useAgeRestriction) {
            this.extendParams = extendParams;
            this.width = width;
            this.id = 0;
            this.query = null;
            this.restrict = restrict;
            this.personType = personType;
            this.useAgeRestriction = useAgeRestriction;
        }
    }
}
