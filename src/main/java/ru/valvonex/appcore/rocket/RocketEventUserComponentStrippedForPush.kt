/*
 * A reduced user enrichment for push events. It writes only the user id, authorization flag,
 * advertising id and A/B bucket into a "user" object. It does not wait for user or subscription
 * events.
 */
package ru.valvonex.appcore.rocket

import org.json.JSONObject
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.auth.UserController
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketEventEnrichmentComponent
import ru.valvonex.rocket.RocketJsonTools.putNotEmpty

class RocketEventUserComponentStrippedForPush(
    private val userController: UserController,
    private val rocketGaidProvider: Rocket.GaidProvider,
    private val abTestsManager: AbTestsManager,
    private val connectionController: ConnectionController
) : RocketEventEnrichmentComponent {

    override fun enrich(`object`: JSONObject) {
        val user = JSONObject()
        putNotEmpty(user, "ivi_id", userController.currentUserId)
        putNotEmpty(user, "is_authorized", userController.isCurrentUserIvi)
        putNotEmpty(user, "gaid", rocketGaidProvider.gaid())
        putNotEmpty(user, "user_ab_bucket", abTestsManager.userAbBucket)
        // The nested object replaces any existing "user" entry in the event.
        `object`.put("user", user)
    }

    /**
     * Readiness means only that the network is connected.
     */
    override val isInitialized: Boolean
        get() = connectionController.checkIsNetworkConnected()
}
