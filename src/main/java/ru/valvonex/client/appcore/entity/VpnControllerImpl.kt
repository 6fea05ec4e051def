/*
 * Tracks whether a VPN counts as active and sends an event when that verdict changes.
 * checkVpnStatus reads the device VPN state and copies it into AppConfiguration. It then gets the
 * verdict from isVpnActivated and compares it with the last one kept in isVpnActive. Because
 * isVpnActivated asserts it is not on the main thread, any check that is not skipped must run off
 * the main thread.
 */
package ru.valvonex.client.appcore.entity

import android.app.Activity

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.VpnStatusChangedEvent
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.models.WhoAmI
import ru.valvonex.tools.interceptor.MapiMaintenanceController
import ru.valvonex.utils.NetworkUtils
import ru.valvonex.utils.ThreadUtils

@Singleton
class VpnControllerImpl @Inject constructor(
    private val adjustResizeController: AdjustResizeController,
    private val appStatesGraph: AppStatesGraph,
    private val activity: Activity
) : VpnController {
    /**
     * Last verdict. It is null until the first check that is not skipped, which lets the first
     * event be marked as the initial one.
     */
    @Volatile
    private var isVpnActive: Boolean? = null

    override fun isVpnActivated(whoAmI: WhoAmI?): Boolean {
        ThreadUtils.assertNotMainThread()
        val disableCheck = GeneralConstants.DevelopOptions.sDisableVpnCheck
        // True only when the developer switch is off and the user is either anonymous or on an
        // active VPN, so an anonymous user counts as active even with no VPN.
        return !disableCheck && (whoAmI?.isAnonymous == true || NetworkUtils.isVpnActive(activity))
    }

    override fun checkVpnStatus(params: VpnController.Params) {
        // During maintenance mode or multi-window mode the whole check is skipped, so no event is
        // sent and the stored verdict is left unchanged.
        if (!MapiMaintenanceController.isInMaintenanceMode() && !adjustResizeController.isInMultiWindowMode()) {
            val isVpnEnabled = NetworkUtils.isVpnActive(activity)
            // AppConfiguration gets the raw device state, which can differ from the verdict
            // computed below.
            if (AppConfiguration.isVpnEnabled != isVpnEnabled) {
                AppConfiguration.isVpnEnabled = isVpnEnabled
            }

            val isVpnActivated = isVpnActivated(params.whoAmI)
            if (isVpnActive != isVpnActivated) {
                // Example: a first check with the VPN up compares null with true, so the event
                // carries (true, true). A repeat check with the same result sends nothing.
                appStatesGraph.notifyEvent(VpnStatusChangedEvent(isVpnActivated, isVpnActive == null))
            }
            isVpnActive = isVpnActivated
        }
    }
}
