/*
 * Wraps the notifications API: fetching the count, fetching pull and popup lists, and marking
 * notifications as read. The count and list calls return uncached Rx streams of MAPI results.
 * Marking as read runs synchronously on the caller's thread. Pull and popup lists hit the same
 * endpoint and differ only in the unread filter and the model class they map to.
 */
package ru.valvonex.mapi

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.logging.L
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.service.NotificationsApi
import ru.valvonex.models.notifications.Notification
import ru.valvonex.models.notifications.NotificationsCount
import ru.valvonex.models.popupnotification.PopupNotification
import ru.valvonex.tools.cache.ICacheManager

object RequesterNotifications {
    private val mNotificationsApi = RetrofitServiceGenerator.createRetrofitService(NotificationsApi::class.java)

    @JvmStatic
    fun getNotificationsCountRx(appVersion: Int, notificationSendTypeId: Int): Observable<RequestResult<NotificationsCount>> {
        val call = mNotificationsApi.getNotificationsCount(notificationSendTypeId, DefaultParams(appVersion))
        return IviHttpRequester.getWithRxNoCache(MapiRetrofitRequest(call, null, NotificationsCount::class.java))
    }

    @JvmStatic
    fun getPullNotificationsRx(appVersion: Int, notificationType: Int, cacheManager: ICacheManager?): Observable<RequestResult<Array<Notification>>> {
        // Passes null for the unread filter, so the server's default filtering applies.
        val call = mNotificationsApi.getPullNotifications(notificationType, null, DefaultParams(appVersion))
        return IviHttpRequester.getWithRxNoCache(MapiRetrofitArrayRequest(call, cacheManager, Notification::class.java))
    }

    @JvmStatic
    fun getPopupNotificationsRx(appVersion: Int, notificationType: Int, unreadOnly: Boolean): Observable<RequestResult<Array<PopupNotification>>> {
        // Same endpoint as pull notifications, with the unreadOnly flag passed through, mapped to
        // PopupNotification.
        val call = mNotificationsApi.getPullNotifications(notificationType, unreadOnly, DefaultParams(appVersion))
        return IviHttpRequester.getWithRxNoCache(MapiRetrofitArrayRequest(call, null, PopupNotification::class.java))
    }

    /**
     * Blocks the calling thread until the request completes. Any exception from execute is logged
     * and swallowed, so the caller gets no signal of failure.
     */
    @JvmStatic
    fun readNotifications(appVersion: Int, notificationSendTypeId: Int, ids: Array<String>?) {
        val call = mNotificationsApi.readNotifications(notificationSendTypeId, ids, DefaultParams(appVersion))
        try {
            // Only the response object is logged. The result is not checked or returned.
            L.d(call.execute())
        } catch (e: Exception) {
            L.e(e)
        }
    }
}
