/*
 * Wraps the VideoLayerGet lookups for download data in Observables that do the work on
 * subscription, on the computation scheduler. Each emits one RequestResult: a SuccessResult with
 * the data, or a ServerAnswerError with a MapiErrorContainer naming the method when the lookup
 * returns null.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.download.VideoLayerGet;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.mapi.result.error.ServerAnswerError;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.VideoFull;
import ru.valvonex.models.user.User;

public final class DownloadRepositoryImpl implements DownloadRepository {
    @Override
    public Observable<RequestResult<VideoFull>> getDownloadVideoFull(int appVersion,
                                                                                 VersionInfo versionInfo,
                                                                                 int contentId,
                                                                                 AbTestsManager abTestsManager,
                                                                                 User user) {
        // Null is turned into an error result because an RxJava fromCallable callable that returns
        // null ends the stream with a NullPointerException instead of an item. An exception thrown
        // by the lookup still arrives as onError, and subscribeOn keeps the lookup off the
        // subscribing thread.
        return Observable.fromCallable(() -> {
                    VideoFull videoFull = VideoLayerGet.getVideoFullForDownload(appVersion, versionInfo, contentId, user, abTestsManager);
                    if (videoFull == null) {
                        return new ServerAnswerError<VideoFull>(new RequestRetrier.MapiErrorContainer("DownloadRepositoryImpl error in getDownloadVideoFull"));
                    }
                    return new SuccessResult<>(videoFull);
                })
                .subscribeOn(RxUtils.COMPUTATION_SCHEDULER);
    }

    @Override
    public Observable<RequestResult<VideoFull[]>> getDownloadVideosFull(int appVersion,
                                                                                    VersionInfo versionInfo,
                                                                                    int[] ids,
                                                                                    AbTestsManager abTestsManager,
                                                                                    User user) {
        // Same pattern for several ids: only a null array becomes an error, so an empty array is
        // still passed on as a success.
        return Observable.fromCallable(() -> {
                    VideoFull[] videoFulls = VideoLayerGet.getVideosFullForDownload(appVersion, versionInfo, ids, user, abTestsManager);
                    if (videoFulls == null) {
                        return new ServerAnswerError<VideoFull[]>(new RequestRetrier.MapiErrorContainer("DownloadRepositoryImpl error in getDownloadVideosFull"));
                    }
                    return new SuccessResult<>(videoFulls);
                })
                .subscribeOn(RxUtils.COMPUTATION_SCHEDULER);
    }
}
