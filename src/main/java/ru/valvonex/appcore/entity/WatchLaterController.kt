/*
 * Runs favourites-queue requests; each one first resolves version data and then flat-maps it into
 * an API call. The shared mLocalRemovedIds queue hides removed items. removeFromQueue adds the id
 * before sending, WatchLaterQueueFilter drops matching items from each page that getQueue returns,
 * addToQueue takes the id out again, and an error during a removal clears the whole queue.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.internal.functions.Functions
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.ActionType
import ru.valvonex.models.FavouriteType
import ru.valvonex.tools.cache.ICacheManager

// контроллер для запросов связанных с плейлистом.
@Singleton
class WatchLaterController @Inject constructor(
    @JvmField val mAliveRunner: AliveRunner,
    @JvmField val mVersionInfoRunner: VersionInfoProvider.Runner,
    @JvmField val mCache: ICacheManager
) {
    // сдесь хранятся асинхронно удаленные элементы плейлиста.
    // Нужно чтобы они больше не появлялись в списке
    // до того как придет ответ об удалении с сервера.
    @JvmField val mLocalRemovedIds = ConcurrentLinkedQueue<Int>()

    fun addToQueue(type: ActionType, contentId: Int, isVideo: Boolean, favouritesType: FavouriteType) {
        // Every call clears the id, whatever the action type, so an item added back shows up again
        // in filtered pages at once.
        mLocalRemovedIds.remove(contentId)
        // Fire-and-forget: the subscription lives in the alive runner's disposable, and the empty
        // consumers drop the emitted values.
        mAliveRunner.mAliveDisposable.add(mVersionInfoRunner.fromVersion()
            .flatMap(WatchLaterAddToQueue(type, contentId, isVideo, favouritesType))
            .compose(RxUtils.betterErrorStackTrace())
            .subscribe(Functions.emptyConsumer(), RxUtils.EMPTY_CONSUMER, Functions.EMPTY_ACTION))
    }

    /**
     * Unlike the watch-history fetch, the RequestResult is not unwrapped here;
     * WatchLaterQueueFilter keeps its wrapper and result type.
     */
    fun getQueue(from: Int, to: Int, extendedParams: Map<String, String>?, loadType: LoadType) =
        mVersionInfoRunner.fromVersion()
            .flatMap(WatchLaterGetQueue(extendedParams, from, to, this, loadType))
            .compose(RxUtils.betterErrorStackTrace())
            .map(WatchLaterQueueFilter(this))

    fun removeFromQueue(contentId: Int, updateFrom: Int, updateTo: Int, isVideo: Boolean) {
        mLocalRemovedIds.add(contentId)
        mAliveRunner.mAliveDisposable.add(mVersionInfoRunner.fromVersion()
            .flatMap(WatchLaterRemoveRequest(contentId, isVideo))
            .flatMap(WatchLaterFetchAfterRemove(updateFrom, updateTo, this))
            .doOnError(WatchLaterClearOnError(this))
            .compose(RxUtils.betterErrorStackTrace())
            .subscribe(Functions.emptyConsumer(), RxUtils.EMPTY_CONSUMER, Functions.EMPTY_ACTION))
    }
}
