/*
 * Flat-map step that runs after a queue removal. It receives the version data kept by
 * WatchLaterKeepVersion and requests favourites updateFrom..updateTo with the controller's cache
 * manager.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.Requester
import ru.valvonex.models.version.VersionData

internal class WatchLaterFetchAfterRemove(
    private val updateFrom: Int,
    private val updateTo: Int,
    private val controller: WatchLaterController
) :
    Function<Any, ObservableSource<out Any>> {
    override fun apply(o: Any): ObservableSource<out Any> = (o as VersionData)

    .let {
        Requester.getUserFavouritesRx(it.first, controller.mCache, updateFrom, updateTo)
    }
}
