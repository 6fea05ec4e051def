/*
 * Loads the card data for a film or series as FilmSerialCardContent. There are two lookup paths:
 * by hru string through the compilation request, or by numeric id and flags through the content
 * request. Both use the cache manager and the first element of the version pair. Results pass
 * through RxUtils.throwApiExceptionIfNoResult before reaching the caller.
 */
package ru.valvonex.client.screensimpl.content.repository;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.tools.cache.ICacheManager;

public final class ContentRequestRepository {
    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mCache;

    public ContentRequestRepository(
            VersionInfoProvider.Runner versionProvider,
            ICacheManager cache) {
        this.mVersionProvider = versionProvider;
        this.mCache = cache;
    }

    public final Observable<RequestResult<FilmSerialCardContent>> request(Parameters parameters) {
        return mVersionProvider.fromVersion()
                .flatMap(
                        integerPair -> {
                            // The branch is chosen only by whether hru is null, so a Parameters
                            // built with an hru always takes the compilation path and ignores
                            // contentId, isVideo and isFake.
                            if (parameters.hru != null) {
                                return Requester.getCompilationContentInfoRx(integerPair.first, parameters.hru, mCache, FilmSerialCardContent.class);
                            } else {
                                return Requester.getContentInfoRx(integerPair.first, parameters.contentId, parameters.isVideo, parameters.isFake, true, mCache, FilmSerialCardContent.class);
                            }
                        },
                        Integer.MAX_VALUE
                )
                .compose(RxUtils.throwApiExceptionIfNoResult());
    }

    public static final class Parameters {
        public int contentId;
        public boolean isVideo;
        public boolean isFake;
        public String hru;

        /**
         * The id constructor leaves hru null and sets isFake true. For example, (42, false) sends
         * id 42 with isVideo false and isFake true.
         */
        public Parameters(int contentId, boolean isVideo) {
            this.contentId = contentId;
            this.isVideo = isVideo;
            this.isFake = true;
        }

        /**
         * The hru constructor leaves contentId at 0. Its isVideo and isFake values are never read,
         * because a non-null hru selects the compilation request.
         */
        public Parameters(String hru) {
            this.hru = hru;
            this.isVideo = true;
            this.isFake = false;
        }
    }
}
