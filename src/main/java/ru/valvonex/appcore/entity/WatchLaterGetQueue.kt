/*
 * Flat-map step that builds the favourites page request for from..to. With extended parameters, it
 * builds the request through RequesterWithExtendParams and picks the IviHttpRequester call by
 * loadType. Without them, it calls Requester.getUserFavouritesRx directly and does not use
 * loadType.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.models.version.VersionData

internal class WatchLaterGetQueue(
    private val extendParams: Map<String, String>?,
    private val from: Int,
    private val to: Int,
    private val controller: WatchLaterController,
    private val loadType: LoadType
) : Function<Any, ObservableSource<out Any>> {
    override fun apply(o: Any): ObservableSource<out Any> {
        val versionData = o as VersionData
        val request = if (extendParams != null) {
            val request = RequesterWithExtendParams.getUserFavouritesRx(
                versionData.first,
                extendParams,
                controller.mCache,
                from,
                to
            )
            // Each LoadType selects one IviHttpRequester call. Because this is a when expression
            // over the enum, it must cover every constant, so a new LoadType value needs its own
            // branch here.
            when (loadType) {
                LoadType.ONLY_FROM_CACHE -> IviHttpRequester.fromCache(request)
                LoadType.FROM_CACHE_AND_SERVER -> IviHttpRequester.getWithRx(request)
                LoadType.ONLY_FROM_SERVER -> IviHttpRequester.fromServer(request)
            }
        } else {
            Requester.getUserFavouritesRx(versionData.first, controller.mCache, from, to)
        }
        return request
    }
}
