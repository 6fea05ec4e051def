package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import ru.valvonex.mapi.`FlowUtils$filterAndMapNotNull$$inlined$map$1`

interface NotificationsRepository {

    fun getCertificateActivationErrorSuperVpk(certificateId: Int, errorCode: Int?, time: Long?): Observable<*>

    /**
     * fromId, toId, userId, minVersion and maxVersion accept null, but every Boolean flag must be
     * given.
     */
    fun getSuperVpk(
        vpkId: String,
        timestamp: Long,
        count: Int,
        isPaid: Boolean,
        isFree: Boolean,
        types: IntArray,
        isRead: Boolean,
        isHidden: Boolean,
        fromId: Int?,
        toId: Int?,
        userId: Long?,
        minVersion: Int?,
        maxVersion: Int?,
        extendParams: Map<*, *>
    ): Observable<*>

    /**
     * The pull-notification calls take the same userId, since and types arguments, and userId may
     * be null.
     */
    fun getPullNotifications(userId: Long?, since: Long, types: IntArray): `NotificationsRepositoryImpl$getPullNotifications$$inlined$map$1`

    fun getPullNotificationsCount(userId: Long?, since: Long, types: IntArray): ObservableMap<*, *>

    fun readNotifications(ids: IntArray): `FlowUtils$filterAndMapNotNull$$inlined$map$1`

    companion object
}
