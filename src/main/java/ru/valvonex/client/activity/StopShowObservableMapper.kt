/*
 * Turns the version data emitted by VersionInfoProvider into the request that stores the stop-show
 * flag for one block.
 */
package ru.valvonex.client.activity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.requester.RequesterUser
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.models.pages.BlocksCarouselItemType
import ru.valvonex.models.version.VersionData

// Saves the "stop_show_<token>" user property for the current app version
internal class StopShowObservableMapper(
    private val blockType: BlocksCarouselItemType,
) : Function<Any, Observable<out Any?>> {
    @Throws(Throwable::class)
    override fun apply(versions: Any): Observable<out Any?> {
        // Only the first component of VersionData is used as the version sent with the request.
        val newVersion = (versions as VersionData).first
        val key = STOP_SHOW_PREFIX + blockType.token
        val params = DefaultParams(newVersion)
        // The flag is sent as the string "true"; for example, token "promo" gives key
        // "stop_show_promo".
        params.put(key, true.toString())
        val stopShowObservable = RequesterUser.USER_API.saveUserProperty(params)
        return RxRequests.simplePost(stopShowObservable, false)
    }

    companion object {
        private const val STOP_SHOW_PREFIX = "stop_show_"
    }
}
