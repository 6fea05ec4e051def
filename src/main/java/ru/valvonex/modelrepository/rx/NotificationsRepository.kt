package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import ru.valvonex.models.puller.PullBlock
import ru.valvonex.models.puller.UnreadCountResponse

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
    fun getPullNotifications(userId: Long?, since: Long, types: IntArray): Flow<Array<PullBlock>?>

    fun getPullNotificationsCount(userId: Long?, since: Long, types: IntArray): Observable<*>

    /** Marks the notifications read; hands on the unread count that is left. */
    fun readNotifications(ids: IntArray): Flow<UnreadCountResponse>

    companion object
}
