/*
 * Adds a "user" JSON object to Rocket events, holding the current user id, authorization flag,
 * advertising id, subscription state, donor relation, A/B bucket and appsflyer id. enrich first
 * blocks the calling thread until the user and the subscriptions are loaded. It then reads the
 * controllers and writes each field through putNotEmpty. isInitialized reports readiness from
 * network connectivity alone.
 */
package ru.valvonex.appcore.rocket

import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asObservable
import org.json.JSONObject
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.UserDonorController
import ru.valvonex.auth.UserController
import ru.valvonex.auth.events.UserUpdatedEvent
import ru.valvonex.client.appcore.entity.AuthImpl
import ru.valvonex.logging.L
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.user.VerimatrixUser
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketEventEnrichmentComponent
import ru.valvonex.rocket.RocketJsonTools.putNotEmpty

class RocketEventUserComponent @Inject constructor(
    private val userController: UserController,
    private val appStatesGraph: AppStatesGraph,
    private val rocketGaidProvider: Rocket.GaidProvider,
    private val subscriptionController: SubscriptionController,
    private val userDonorController: UserDonorController,
    private val abTestsManager: AbTestsManager,
    private val connectionController: ConnectionController
) : RocketEventEnrichmentComponent {

    /**
     * This may block the calling thread until the awaited user and subscription events arrive, so
     * the caller must tolerate waiting.
     */
    override fun enrich(`object`: JSONObject) {
        // Block until the current user has been loaded
        if (userController.currentUserNow == null) {
            // Waits for a UserUpdatedEvent whose user equals currentUserNow, which is re-read for
            // each event, so it returns only once the controller holds that user. Errors go to
            // RxUtils.assertOnError.
            userController.userEvents
                .filterIsInstance<UserUpdatedEvent>()
                .map { it.user!! }
                .asObservable()
                .filter { it == userController.currentUserNow }
                .take(1)
                .blockingSubscribe({}, RxUtils.assertOnError())
        }
        // Block until the subscriptions have been loaded
        if (subscriptionController.purchases == null) {
            // A null purchases value is taken as subscriptions not yet loaded, so it waits for the
            // first USER_SUBSCRIPTION_UPDATED event.
            appStatesGraph.eventsOfType(AppStatesGraph.Type.USER_SUBSCRIPTION_UPDATED)
                .take(1)
                .blockingSubscribe({}, RxUtils.assertOnError())
        }
        val user = JSONObject()
        // Ids are read once, so the donor checks below compare the same values.
        val userId = userController.currentUserId
        val masterUserId = userController.masterProfileId
        val donorId = userDonorController.donorUid
        putNotEmpty(user, "ivi_id", userId)
        putNotEmpty(user, "is_authorized", userController.isCurrentUserIvi)
        putNotEmpty(user, "gaid", rocketGaidProvider.gaid())
        // The flag is true when at least one active, non-overdue subscription exists.
        putNotEmpty(user, "svod_active", !subscriptionController.getActiveSubscriptionsWithoutOverdue().isEmpty())
        // A donorId of -1 leaves out both donor fields. A null donorId still writes is_acceptor
        // false. Example: donorId 42 with masterUserId 7 gives is_acceptor true, and donorId 7
        // gives false.
        if (donorId == null || donorId != -1L) {
            putNotEmpty(user, "is_acceptor", donorId != null && donorId != masterUserId)
            putNotEmpty(user, "donor_uid", donorId)
        }
        putNotEmpty(user, "user_ab_bucket", abTestsManager.userAbBucket)
        val svodIds = subscriptionController.getActiveSubscriptionsWithoutOverdueIds()
        // When there are no active ids, svod_id is left out rather than written as an empty array.
        if (svodIds.isNotEmpty()) {
            putNotEmpty(user, "svod_id", Jsoner.toArray(svodIds))
        }
        var currentUser = userController.currentUserNow
        if (currentUser != null) {
            // A VerimatrixUser without properties is treated as incomplete, so the code waits for
            // a user update and re-reads the user before taking appsflyer_id.
            if (currentUser.properties == null && currentUser is VerimatrixUser) {
                AuthImpl.waitForUserUpdate(userController, appStatesGraph)
                currentUser = userController.currentUserNow
            }

            putNotEmpty(user, "appsflyer_id", currentUser.appsflyerId)
        } else {
            // Without a current user, appsflyer_id is left out and only a log line is written.
            L.l4("user must be non null! ")
        }
        // JSONObject.put replaces any existing "user" entry in the event.
        `object`.put("user", user)
    }

    /**
     * Only network connectivity is checked here. Whether the user or the subscriptions have loaded
     * is not.
     */
    override val isInitialized: Boolean
        get() = connectionController.checkIsNetworkConnected()
}
