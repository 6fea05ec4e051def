/*
 * Builds the requests for pull notifications and super VPK overlays, returning RxJava Observables
 * or coroutine Flows. Each method first waits for the app version from versionProvider. The pull
 * list, pull count and overlay requests then take one device id from deviceIdProvider and send a
 * JSON body made by Jsoner. requestSuperVpk serves both overlay scenarios, and pullsBody serves
 * both pull methods. Nothing is sent until the returned stream is subscribed or collected.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RequesterNotifications
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.requester.RequesterNotificationsFlow
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.models.kotlinmodels.GetSuperVpk
import ru.valvonex.models.notifications.Notification
import ru.valvonex.models.notifications.NotificationsCount
import ru.valvonex.models.puller.PullBlock
import ru.valvonex.models.puller.PullResponse
import ru.valvonex.models.puller.PullsRequest
import ru.valvonex.models.puller.ReadMarkRequest
import ru.valvonex.models.puller.UnreadCountResponse
import ru.valvonex.pivi.PullerPiviRequester
import ru.valvonex.pivi.PiviRetrofitPostRequest
import ru.valvonex.pivi.utils.PiviUtils

/**
 * The pull notifications (the puller's list, unread count and read marks) and the super VPK
 * overlays, requested for the current user, donor and device.
 */
class NotificationsRepositoryImpl(
    private val versionProvider: VersionInfoProvider.Runner,
    private val deviceIdProvider: DeviceIdProvider,
    private val pullerPiviRequester: PullerPiviRequester,
    private val userController: UserController,
) : NotificationsRepository {

    /**
     * Unlike getSuperVpk, is_authorized is not passed in; it is read from userController when the
     * body is built, after the version and device id arrive.
     */
    override fun getCertificateActivationErrorSuperVpk(certErrorCode: Int, profilesCount: Int?, donorUid: Long?): Observable<*> =
        requestSuperVpk(CERTIFICATE_ERROR_SCENARIO, null) {
            cert_error_code = certErrorCode
            profiles_count = profilesCount
            donor_uid = donorUid
            is_authorized = userController.isCurrentUserIvi
        }

    /**
     * The caller supplies every field here, including is_authorized; each argument is copied to
     * the GetSuperVpk field of the matching meaning.
     */
    override fun getSuperVpk(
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
    ): Observable<*> = requestSuperVpk(scenarioKey, extendParams) {
        launch_number = launchCount
        device_users = deviceUsers
        push_notification = pushAllowed
        is_authorized = isAuthorized
        svod_id = svodIds
        from_background = fromBackground
        subs_limit = subsLimit
        content_id = contentId
        content_type = contentType
        donor_uid = donorUid
        profiles_count = profilesCount
        purchase_svod_id = purchaseSvodId
    }

    /**
     * take(1) keeps only the first device id, so each version emission sends one request.
     * device_id is applied after fill, so a fill block cannot override it. extendParams becomes a
     * string map through toString, so {"a"=1, "b"=null} gives {"a"="1", "b"="null"}; keys that
     * print alike collapse, with the last entry winning. A null map gives an empty one.
     */
    private fun requestSuperVpk(scenario: String, extendParams: Map<*, *>?, fill: GetSuperVpk.() -> Unit): Observable<*> =
        versionProvider.fromVersion().flatMap { version ->
            deviceIdProvider.deviceId.take(1).flatMap { deviceId ->
                val body = GetSuperVpk().apply(fill).apply { device_id = deviceId }
                // The scenario is part of the request path, and the body is sent with
                // RequesterNotificationsFlow's media type.
                val call = RequesterNotificationsFlow.mNotificationsApi.getSuperVpk(
                    scenario,
                    Jsoner.toString(body).toRequestBody(RequesterNotificationsFlow.mediaType),
                    DefaultParams(version.first),
                    extendParams?.entries?.associate { it.key.toString() to it.value.toString() } ?: emptyMap()
                )
                // No cache is used, so each subscription sends a new request, and the reply is
                // parsed as SuperVpkOverlay.
                IviHttpRequester.getWithRxNoCache(MapiRetrofitRequest(call, null, SuperVpkOverlay::class.java, false))
            }
        }

    /**
     * flatMapConcat finishes one version's request before starting the next. The flow emits the
     * PullResponse's response array, or null when the result holds no PullResponse.
     */
    override fun getPullNotifications(donorUid: Long?, profilesCount: Long, svodIds: IntArray): Flow<Array<PullBlock>?> =
        versionProvider.fromVersionFlow().flatMapConcat { version ->
            deviceIdProvider.deviceId.take(1).asFlow().flatMapConcat { deviceId ->
                val body = pullsBody(donorUid, profilesCount, svodIds, deviceId)
                FlowRequester.getWithFlowNoCache(
                    PiviRetrofitPostRequest(pullerPiviRequester.pullerApi.pulls(body, DefaultParams(version.first)), PullResponse::class.java, forceJson = true),
                    true
                ).map { it.get()?.response }
            }
        }

    /**
     * profilesCount is widened to Long so this shares pullsBody with the Flow variant above. The
     * reply is parsed as UnreadCountResponse, and the result stream is returned unmapped.
     */
    override fun getPullNotificationsCount(donorUid: Long?, profilesCount: Int, svodIds: IntArray): Observable<*> =
        versionProvider.fromVersion().flatMap { version ->
            deviceIdProvider.deviceId.take(1).flatMap { deviceId ->
                val body = pullsBody(donorUid, profilesCount.toLong(), svodIds, deviceId)
                IviHttpRequester.getWithRxNoCache(
                    PiviRetrofitPostRequest(pullerPiviRequester.pullerApi.unreadCount(body, DefaultParams(version.first)), UnreadCountResponse::class.java, forceJson = true)
                )
            }
        }

    /**
     * No device id is needed here. A result without data becomes an empty UnreadCountResponse, so
     * each reply yields one non-null item.
     */
    override fun readNotifications(ids: IntArray): Flow<UnreadCountResponse> =
        versionProvider.fromVersionFlow().flatMapConcat { version ->
            val body = Jsoner.toString(ReadMarkRequest().apply { pull_ids = ids }).toRequestBody(PiviUtils.mediaType)
            FlowRequester.getWithFlowNoCache(
                PiviRetrofitPostRequest(pullerPiviRequester.pullerApi.readMark(body, DefaultParams(version.first)), UnreadCountResponse::class.java, forceJson = true),
                true
            ).map { it.get() ?: UnreadCountResponse() }
        }

    /**
     * The developer test notification is read on each mapped result and put first. Example: test T
     * and server [A, B] give [T, A, B]; a result with no data gives [T], or an empty array when no
     * test notification is set.
     */
    override fun getPullNotifications(): Observable<Array<Notification>> =
        versionProvider.fromVersion().flatMap { version ->
            RequesterNotifications.getPullNotificationsRx(version.first, TV_NOTIFICATION_SEND_TYPE, null)
        }.map { result ->
            val notifications = result.get() ?: emptyArray()
            sDeveloperTestNotification?.let { arrayOf(it) + notifications } ?: notifications
        }

    /**
     * Each read of this property builds a new request chain.
     */
    override val pullNotificationsCount: Observable<NotificationsCount>
        get() = versionProvider.fromVersion().flatMap { version ->
            RxRequests.successValues(RequesterNotifications.getNotificationsCountRx(version.first, TV_NOTIFICATION_SEND_TYPE))
        }

    /**
     * The call's return value is dropped and true is emitted once it returns; an exception thrown
     * by it becomes an error of the stream.
     */
    override fun readNotifications(notificationType: Int, ids: Array<String>): Observable<Boolean> =
        versionProvider.fromVersion().map { version ->
            RequesterNotifications.readNotifications(version.first, notificationType, ids)
            true
        }

    /**
     * is_authorized is read from userController each time a body is built, so a sign-in between
     * two requests changes the second one.
     */
    private fun pullsBody(donorUid: Long?, profilesCount: Long, svodIds: IntArray, deviceId: String): RequestBody =
        Jsoner.toString(PullsRequest().apply {
            donor_uid = donorUid
            profiles_count = profilesCount
            svod_id = svodIds
            device_id = deviceId
            is_authorized = userController.isCurrentUserIvi
        }).toRequestBody(PiviUtils.mediaType)

    /**
     * sDeveloperTestNotification is volatile, so a value set on another thread is seen by the next
     * result that getPullNotifications maps.
     */
    companion object {
        /** The scenario whose overlay explains a failed certificate activation. */
        private const val CERTIFICATE_ERROR_SCENARIO = "certificate_activation_error"

        /** The send type the TV's notification screen marks its notifications read with. */
        private const val TV_NOTIFICATION_SEND_TYPE = 55

        /** A notification the developer options set to be shown as a test one. */
        @JvmField
        @Volatile
        var sDeveloperTestNotification: Notification? = null
    }
}
