/*
 * Flat-map step that reads the version data emitted upstream, sends a watch-history removal for
 * the stored content id and compilation flag, and maps each response to Unit through
 * RemoveResultToUnit.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.Requester
import ru.valvonex.models.version.VersionData

internal class RemoveWatchHistoryRequest(
    private val contentId: Int,
    private val isCompilation: Boolean
) : Function<Any, ObservableSource<out Any>> {
    override fun apply(o: Any): ObservableSource<out Any> {
        // Any upstream value other than VersionData makes this cast throw ClassCastException.
        val versionData = o as VersionData
        return Requester.removeFromWatchHistoryRx(
            versionData.first,
            contentId,
            isCompilation
        ).map(RemoveResultToUnit)
    }
}
