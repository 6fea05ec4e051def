/*
 * Fetches purchase options for a content item and publishes each new result on the EventBus. For a
 * compilation, it first loads the season's videos through the cache-aware Requester, sends the
 * first video's id as message 1210, and then requests options for that video. Other content is
 * queried by its own id. getContent requests content info and passes on only successful results.
 */
package ru.valvonex.client.utils;

import android.support.v4.util.Pair;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.utils.ArrayUtils;

public final class RepositoryUtils {

    public static Observable<RequestResult<ProductOptions>> getProductOptions(final int userId, final IContent content, ICacheManager cacheManager) {
        if (content.isCompilation()) {
            //если это сериал, нужно получить первую серию
            return Requester.videosFromCompilationRx(userId, content.getId(), content.getSeason(), 0, 0, true, cacheManager, true)
                    .compose(RxUtils.<RequestResult<Video[]>>throwApiExceptionIfNoResult())
                    .filter(RequestResult::notEmpty)
                    .distinct(result -> {
                        final Video[] videos = result.get();
                        // distinct keys on the first video, or on 0 for an empty list, so a later
                        // result whose first video equals an earlier one starts no new request.
                        return ArrayUtils.isEmpty(videos) ? (Object) 0 : videos[0];
                    })
                    .doOnNext(result -> {
                        final Video[] videos = result.get();
                        if (!ArrayUtils.isEmpty(videos)) {
                            EventBus.getInst().sendModelMessage(1210, videos[0].id);
                        }
                    })
                    .flatMap(result -> {
                        // Falls back to the compilation's own id when the list is empty. flatMap
                        // gets Integer.MAX_VALUE, so inner requests run with no concurrency limit.
                        final Video[] videos = result.get();
                        final int contentId = ArrayUtils.isEmpty(videos) ? content.getId() : videos[0].getId();
                        return getProductOptions(userId, content, contentId);
                    }, Integer.MAX_VALUE);
        } else {
            return getProductOptions(userId, content, content.getId());
        }
    }

    private static Observable<RequestResult<ProductOptions>> getProductOptions(final int userId, final IContent content, final int contentId) {
        // Empty results are filtered out, and distinct drops any result whose options equal an
        // earlier one, so each distinct set is published once as message 12001.
        return Requester.getContentPurchaseOptionsRx(userId, contentId, content.isOnlyForESTEnableDownload())
                .compose(RxUtils.<RequestResult<ProductOptions>>throwApiExceptionIfServerError())
                .filter(RequestResult::notEmpty)
                .distinct(RequestResult::get)
                .doOnNext(result -> {
                    // The key comes from a Video built from the passed content, not from
                    // contentId, so options fetched for a compilation's first video are published
                    // under the compilation's key.
                    final Pair<String, ProductOptions> pair = new Pair<>(OfflineFile.getKey(new Video(content)), result.get());
                    EventBus.getInst().sendModelMessage(12001, pair);
                    EventBus.getInst().sendViewMessage(12001, pair);
                });
    }

    public static <T> Observable<RequestResult<T>> getContent(int userId, int mediaId, boolean reportMoses, Class<T> contentType, ICacheManager cacheManager) {
        // Anything that is not a SuccessResult is dropped silently, so callers see no item rather
        // than an error.
        return Requester.getContentInfoRx(userId, mediaId, reportMoses, false, false, cacheManager, contentType)
                .filter(result -> result instanceof SuccessResult);
    }
}
