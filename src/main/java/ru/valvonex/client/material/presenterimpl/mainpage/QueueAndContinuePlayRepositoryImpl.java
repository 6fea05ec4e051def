/*
 * Builds the three reactive streams behind the main page's last-watched, queue and
 * related-recommendation rows. Each pipeline passes every result to RxUtils.checkErrors with its
 * own per-call flag and keeps only SuccessResult values. It then drops repeats of earlier
 * emissions and records watch time for the items before they reach the subscriber. Queue content
 * also goes through a history filter, and related results are unwrapped to their content array.
 */
package ru.valvonex.client.material.presenterimpl.mainpage;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.client.material.presenter.mainpage.QueueAndContinuePlayRepository;
import ru.valvonex.client.model.MovieRecommendationHelper;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.WatchHistoryUtils;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.SuccessResult;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.Video;

public final class QueueAndContinuePlayRepositoryImpl implements QueueAndContinuePlayRepository {
    /**
     * Created lazily on the first getQueueRelated call and reused by later calls.
     */
    private MovieRecommendationHelper mMovieRecommendationHelper;

    @Override
    public final Observable<RequestResult<Video[]>> getLastWatched(int lastWatchedVersion, int lastWatchedLimit) {
        // A new flag per call, so the error tracking in checkErrors is shared by all emissions of
        // this stream but not with other streams.
        final AtomicBoolean isFirstError = new AtomicBoolean(false);

        // distinct keys on Arrays.hashCode of the array and remembers every key for the
        // subscription's life, so a later result whose elements hash the same as an earlier one is
        // dropped.
        return Requester.getLastWatchedItemsRx$3b41f604(lastWatchedVersion, lastWatchedLimit, PersistCache.getInstance())
                .doOnNext((requestResult) -> RxUtils.checkErrors(requestResult, isFirstError))
                .filter((requestResult) -> requestResult instanceof SuccessResult)
                .distinct((requestResult) -> Arrays.hashCode(requestResult.get()))
                .doOnNext((requestResult -> WatchHistoryUtils.addWatchTime(requestResult.get())));
    }


    @Override
    public final Observable<RequestResult<CardlistContent[]>> getQueue(int queueVersion, int queueLimit) {
        final AtomicBoolean isFirstError = new AtomicBoolean(false);

        // Duplicates are judged on the unfiltered array, then map rewraps the history-filtered
        // array in a result of the same type.
        return Requester.getQueueRx$3b41f604(queueVersion, queueLimit, PersistCache.getInstance())
                .doOnNext((requestResult) -> RxUtils.checkErrors(requestResult, isFirstError))
                .filter((requestResult) -> requestResult instanceof SuccessResult)
                .distinct((requestResult) -> Arrays.hashCode(requestResult.get()))
                .map((success) -> Requester.getSameTypeRequestResult(success, ContentUtils.filterHistory(success.get())))
                .doOnNext((requestResult) -> WatchHistoryUtils.addWatchTime(requestResult.get()));
    }

    @Override
    public final Observable<RequestResult<CardlistContent[]>> getQueueRelated(int queueRelatedVersion, int queueRelatedLimit, int id, boolean isVideo) {
        final AtomicBoolean isFirstError = new AtomicBoolean(false);
        if (mMovieRecommendationHelper == null) {
            mMovieRecommendationHelper = MovieRecommendationHelper.Factory.create();
        }

        // Asks for one item fewer than the limit, e.g. 10 becomes 9; here distinct compares whole
        // result objects, and watch time is added before the content is unwrapped.
        return mMovieRecommendationHelper.hydraGetRecommendationsRx$4c3d83b8(queueRelatedVersion, "ITEM_PAGE", id, isVideo, queueRelatedLimit - 1)
                .doOnNext((requestResult) -> RxUtils.checkErrors(requestResult, isFirstError))
                .filter((requestResult) -> requestResult instanceof SuccessResult)
                .distinct((requestResult) -> requestResult.get())
                .doOnNext((requestResult -> WatchHistoryUtils.addWatchTime(requestResult.get().getContent())))
                .map((requestResult) -> Requester.getSameTypeRequestResult(requestResult, requestResult.get().getContent()));
    }
}
