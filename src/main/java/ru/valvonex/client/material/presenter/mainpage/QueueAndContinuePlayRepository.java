/*
 * Three paged RxJava sources, each wrapped in RequestResult: last watched videos, queue cards and
 * queue-related cards.
 */
package ru.valvonex.client.material.presenter.mainpage;

import io.reactivex.Observable;

import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.Video;

public interface QueueAndContinuePlayRepository {
    Observable<RequestResult<Video[]>> getLastWatched(int maxWidth, int offset);
    /**
     * Argument order differs from getLastWatched: here offset comes before maxWidth, and both are
     * int, so a swap still compiles.
     */
    Observable<RequestResult<CardlistContent[]>> getQueue(int offset, int maxWidth);
    Observable<RequestResult<CardlistContent[]>> getQueueRelated(int maxWidth, int imageSize, int offset, boolean isCachePreload);
}
