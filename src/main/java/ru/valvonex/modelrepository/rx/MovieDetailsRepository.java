package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

public interface MovieDetailsRepository {
    ObservableMap getVideoWatchTime(int appVersion, int videoId);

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
    ObservableMap getVideo(int appVersion, int videoId);
    /**
     * The implementation names this flag eroticSiteSectionEnabled.
     */
    ObservableMap getProductOptions(int appVersion, int contentId, boolean checkAP);
}
