/*
 * Runs watch-history requests; each one first gets version data from the version provider and then
 * flat-maps it into an API call. The shared mLocalRemovedIds queue hides removed items. The
 * tracked removal adds the id, WatchHistoryFilter drops matching items from each fetched page,
 * updateWatchHistory takes the id out, and any error in the tracked removal clears the queue.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.internal.functions.Functions
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.WatchHistoryUpdater
import ru.valvonex.tools.cache.ICacheManager

@Singleton
class WatchHistoryController @Inject constructor(
    @JvmField val mAliveRunner: AliveRunner,
    @JvmField val mVersionInfoProvider: VersionInfoProvider.Runner,
    @JvmField val mCache: ICacheManager
    ) : WatchHistoryUpdater {
    // сдесь хранятся асинхронно удаленные элементы.
    // Нужно чтобы они больше не появлялись в списке
    // до того как придет ответ об удалении с сервера.
    @JvmField val mLocalRemovedIds = ConcurrentLinkedQueue<Int>()

    /**
     * Untracked removal: it returns the chain for the caller to subscribe to and does not touch
     * mLocalRemovedIds.
     */
    fun removeFromWatchHistory(contentId: Int, isCompilation: Boolean) =
        mVersionInfoProvider.fromVersion()
            .flatMap(RemoveWatchHistoryRequest(contentId, isCompilation))

    fun removeFromWatchHistory(contentId: Int, updateFrom: Int, updateTo: Int, isCompilation: Boolean) {
        // The id is added before the request starts, so pages fetched while the removal is in
        // flight already hide the item.
        mLocalRemovedIds.add(contentId)
        // The alive runner's disposable holds the subscription, and the empty consumers drop the
        // emitted values, including the refreshed page for updateFrom..updateTo.
        mAliveRunner.mAliveDisposable.add(mVersionInfoProvider.fromVersion()
            .flatMap(RemoveWatchHistoryWithVersion(contentId, isCompilation))
            .flatMap(WatchHistoryFetchAfterRemove(updateFrom, updateTo, this))
            .doOnError(WatchHistoryClearOnError(this))
            .compose(RxUtils.betterErrorStackTrace())
            .subscribe(Functions.emptyConsumer(), RxUtils.EMPTY_CONSUMER, Functions.EMPTY_ACTION))
    }

    /**
     * WatchHistoryFilter casts its input straight to an array, so it has to stay after the steps
     * that unwrap the RequestResult.
     */
    fun getWatchHistory(from: Int, to: Int) =
        mVersionInfoProvider.fromVersion()
            .flatMap(WatchHistoryFetch(from, to, this))
            .compose(RxUtils.betterErrorStackTrace())
            .compose(RxUtils.throwApiExceptionIfServerError())
            .compose(RxUtils.unwrapRequestResult())
            .map(WatchHistoryFilter(this))

    override fun updateWatchHistory(changedData: WatchHistoryUpdater.ChangedData) {
        mLocalRemovedIds.remove(changedData.contentId)
    }
}
