/*
 * Flat-map step that sends a favourites removal for the content id and then emits the version data
 * again through WatchLaterKeepVersion, so WatchLaterFetchAfterRemove can cast the next value to
 * VersionData.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.Requester
import ru.valvonex.models.version.VersionData

internal class WatchLaterRemoveRequest(
    private val contentId: Int,
    private val isVideo: Boolean
) : Function<Any, ObservableSource<out Any>> {
    override fun apply(o: Any): ObservableSource<out Any> = (o as VersionData)

    .let {
        Requester.removeFromFavouriteRx(it.first, contentId, isVideo, true)
            .map(WatchLaterKeepVersion(it))
    }
}
