/*
 * Flat-map step that adds content to, or removes it from, the user's favourites of the given
 * favourite type. The first component of the version data is used for the default request
 * parameters. Both branches wrap the generated API call in a MapiRetrofitRequest parsed as Integer
 * and run it through IviHttpRequester.getWithRx, so every path returns the same kind of
 * observable.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.models.ActionType
import ru.valvonex.models.FavouriteType
import ru.valvonex.models.version.VersionData

internal class WatchLaterAddToQueue(
    private val actionType: ActionType,
    private val contentId: Int,
    private val isVideo: Boolean,
    private val favouritesType: FavouriteType
) : Function<Any, ObservableSource<out Any>> {
    override fun apply(o: Any): ObservableSource<out Any> {
        val versionData = o as VersionData
        // Identity comparison is enough because enum constants are single instances; only DELETE
        // removes, and every other action type adds.
        val resultRequest = if (actionType === ActionType.DELETE) {
            val jsonRes = Requester.GENERAL_API.removeFromFavourite(
                if (isVideo) "video" else "compilation",
                contentId,
                favouritesType.token,
                DefaultParams(versionData.first)
            )
            IviHttpRequester.getWithRx(MapiRetrofitRequest(jsonRes, null, Integer::class.java))
        } else {
            // The two add calls differ only in the kind string, video or compilation, chosen by
            // isVideo just as in the removal branch.
            val jsonRes = if (isVideo) {
                Requester.GENERAL_API.addToFavourite(
                    "video",
                    contentId,
                    favouritesType.token,
                    DefaultParams(versionData.first)
                )
            } else {
                Requester.GENERAL_API.addToFavourite(
                    "compilation",
                    contentId,
                    favouritesType.token,
                    DefaultParams(versionData.first)
                )
            }
            IviHttpRequester.getWithRx(MapiRetrofitRequest(jsonRes, null, Integer::class.java))
        }
        return resultRequest
    }
}
