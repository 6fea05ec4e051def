/*
 * Flat-map step that turns version data into a watch-history page request for from..to and passes
 * the controller's cache manager to the requester.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.models.version.VersionData

internal class WatchHistoryFetch(
    private val from: Int,
    private val to: Int,
    private val controller: WatchHistoryController
) : Function<Any, ObservableSource<RequestResult<Array<WatchHistoryContent>>>> {
    override fun apply(o: Any): ObservableSource<RequestResult<Array<WatchHistoryContent>>> {
        val versionData = o as VersionData
        // Only the first component of the version data goes into the request.
        return Requester.getWatchHistoryRx(versionData.first, from, to, controller.mCache)
    }
}
