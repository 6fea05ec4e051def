/*
 * Flat-map step that sends the watch-history removal and then replaces each response with the
 * version data it was given. The next flat-map in the chain can then reuse that version data
 * without loading it again.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.Requester
import ru.valvonex.models.version.VersionData

internal class RemoveWatchHistoryWithVersion(private val contentId: Int, private val isCompilation: Boolean) :
    Function<Any, ObservableSource<out Any>> {
    override fun apply(o: Any): ObservableSource<out Any> {
        val versionData = o as VersionData
        return Requester.removeFromWatchHistoryRx(
            versionData.first,
            contentId,
            isCompilation
        ).map(WatchHistoryKeepVersion(versionData))
    }
}
