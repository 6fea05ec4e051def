/*
 * Shows or hides the VPN warning stripe and its spacer in the activity. A VPN counts as active
 * when the user is anonymous or the active network has a VPN transport. showVpnNotification does
 * nothing in maintenance mode, in the player or in multi-window mode. Otherwise it recomputes the
 * state, posts VPN_STATUS_CHANGED when the state differs from the stored one, stores it and sets
 * visibility on the UI thread.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.client.R
import android.app.Activity
import android.net.NetworkCapabilities
import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.MapiMaintenanceController
import ru.valvonex.models.WhoAmI
import ru.valvonex.uikit.UiKitWarningStripe
import ru.valvonex.utils.NetworkUtils
import ru.valvonex.utils.ThreadUtils

@Singleton
@StabilityInferred(parameters = 0)
class VpnNotificationControllerImpl @Inject constructor(
    private val mNavigator: Navigator,
    private val mActivity: Activity,
    private val mAdjustResizeController: AdjustResizeController,
    private val mAppStatesGraph: AppStatesGraph,
) : VpnNotificationController {

    /**
     * Views are looked up on first access only and can be null if the layout lacks them, which the
     * ?. calls below handle.
     */
    val mWarningStripe: UiKitWarningStripe? by lazy { mActivity.findViewById(R.id.rootWarningStripe) }
    val mWarningSpace: FrameLayout? by lazy { mActivity.findViewById(R.id.rootWarningStripeSpace) }
    @Volatile
    private var mNeedToShowVpnNotification = false

    override fun isVpnActivated(whoAmI: WhoAmI?): Boolean {
        // The develop option is checked first, so it overrides even the anonymous rule below.
        if (GeneralConstants.DevelopOptions.sDisableVpnCheck) return false
        if (whoAmI?.isAnonymous == true) return true
        val connectivityManager =
            NetworkUtils.getConnectivityManager(mActivity)
        val vpnStatus = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Null capabilities, such as when there is no active network, count as no VPN.
        return vpnStatus != null && vpnStatus.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    override fun showVpnNotification(params: VpnNotificationController.Params) {
        if (MapiMaintenanceController.isInMaintenanceMode || mNavigator.isInPlayer || mAdjustResizeController.isInMultiWindowMode) return

        val isNeedToShowVpnNotification = isVpnActivated(params.whoAmI)
        if (mNeedToShowVpnNotification != isNeedToShowVpnNotification) {
            mAppStatesGraph.notifyEvent(AppStatesGraph.Type.VPN_STATUS_CHANGED)
        }
        mNeedToShowVpnNotification = isNeedToShowVpnNotification
        ThreadUtils.runOnUiThread {
            loadAndShowVpnNotification(isNeedToShowVpnNotification, params)
        }
    }

    // Показывает или скрывает полосу предупреждения о VPN
    private fun loadAndShowVpnNotification(isNeedToShow: Boolean, params: VpnNotificationController.Params) {
        // GONE instead of INVISIBLE, so the hidden stripe and spacer take no layout space.
        val visibility = if (isNeedToShow) View.VISIBLE else View.GONE
        mWarningStripe?.visibility = visibility
        mWarningSpace?.visibility = visibility
    }
}
