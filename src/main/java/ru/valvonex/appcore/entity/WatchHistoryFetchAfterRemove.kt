/*
 * Flat-map step that runs after a tracked removal. It takes the version data passed through by
 * WatchHistoryKeepVersion and requests the watch-history page updateFrom..updateTo with the
 * controller's cache manager.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.Requester
import ru.valvonex.models.version.VersionData

internal class WatchHistoryFetchAfterRemove(
    private val updateFrom: Int,
    private val updateTo: Int,
    private val controller: WatchHistoryController
) : Function<Any, ObservableSource<out Any>> {
    override fun apply(o: Any): ObservableSource<out Any> {
        val versionData = o as VersionData
        return Requester.getWatchHistoryRx(
            versionData.first,
            updateFrom,
            updateTo, controller.mCache
        )
    }
}
