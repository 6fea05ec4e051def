package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoWatchtime;

public interface MovieDetailsRepository {
    Observable<VideoWatchtime> getVideoWatchTime(int appVersion, int videoId);

    /** useCache: the cached answer first, then the server's. */
    Observable<VideoWatchtime> getVideoWatchTime(int appVersion, int videoId, boolean useCache);

    /**
     * from and to bound the requested slice; totalCount, archive and the flag are passed along
     * with them.
     */
    ObservableMap videosFromCompilationRx(int appVersion,
                                          int from,
                                          int to,
                                          int sort,
                                          int totalCount,
                                          boolean archive,
                                          boolean refontDddAvailable);

    Observable getContent(int appVersion, int contentId);

    /** Whether the content is in the user's queue (fromQueue) or subscribed to. */
    Observable<Boolean> checkIsFavourite(int appVersion, int contentId, boolean isVideo, boolean fromQueue);
    Observable<Video> getVideo(int appVersion, int videoId);

    Observable<Video> getVideo(int appVersion, int videoId, boolean useCache);
    /**
     * The implementation names this flag eroticSiteSectionEnabled.
     */
    Observable<ProductOptions> getProductOptions(int appVersion, int contentId, boolean checkAP);
}
