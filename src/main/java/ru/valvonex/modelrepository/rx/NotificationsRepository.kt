package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import ru.valvonex.models.notifications.Notification
import ru.valvonex.models.notifications.NotificationsCount
import ru.valvonex.models.puller.PullBlock
import ru.valvonex.models.puller.UnreadCountResponse

interface NotificationsRepository {

    /** The super VPK overlay for a certificate activation that failed with the given code. */
    fun getCertificateActivationErrorSuperVpk(certErrorCode: Int, profilesCount: Int?, donorUid: Long?): Observable<*>

    /**
     * The super VPK overlay of a scenario. contentId, contentType, donorUid and purchaseSvodId
     * accept null, but every Boolean flag must be given.
     */
    fun getSuperVpk(
        scenarioKey: String,
        launchCount: Long,
        deviceUsers: Int,
        pushAllowed: Boolean,
        isAuthorized: Boolean,
        svodIds: IntArray,
        fromBackground: Boolean,
        subsLimit: Boolean,
        contentId: Int?,
        contentType: Int?,
        donorUid: Long?,
        profilesCount: Int,
        purchaseSvodId: Int?,
        extendParams: Map<*, *>?
    ): Observable<*>

    /**
     * The pull-notification calls take the same donor uid (may be null), profiles count and active
     * subscription ids.
     */
    fun getPullNotifications(donorUid: Long?, profilesCount: Long, svodIds: IntArray): Flow<Array<PullBlock>?>

    fun getPullNotificationsCount(donorUid: Long?, profilesCount: Int, svodIds: IntArray): Observable<*>

    /** Marks the notifications read; hands on the unread count that is left. */
    fun readNotifications(ids: IntArray): Flow<UnreadCountResponse>

    /** The TV's notifications, the developer options' test notification first when one is set. */
    fun getPullNotifications(): Observable<Array<Notification>>

    /** Marks the TV's notifications of a send type read; emits true once the request was made. */
    fun readNotifications(notificationType: Int, ids: Array<String>): Observable<Boolean>

    /** The counts (total, unread) of the TV's notifications. */
    val pullNotificationsCount: Observable<NotificationsCount>

    companion object
}
