/*
 * Shows or hides the warning stripe with the maintenance message, following the flag held by
 * MapiMaintenanceController. The stripe stays hidden in the player and in multi-window mode, even
 * during maintenance. init installs a listener in MapiMaintenanceController that names this object
 * as its owner, and gives ActivityCleaner a block that clears it again.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.client.R
import android.app.Activity
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.ActivityCleaner
import ru.valvonex.mapi.MapiMaintenanceController
import ru.valvonex.uikit.UiKitWarningStripe
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

@Singleton
class MaintenanceNotificationControllerImpl @Inject constructor(
    val mNavigator: Navigator,
    val mActivity: Activity,
    val mAdjustResizeController: AdjustResizeController,
    activityCleaner: ActivityCleaner,
) : MaintenanceNotificationController {

    /**
     * The lookup is lazy, so the activity's layout must already contain the stripe on first use.
     */
    private val mWarningStripe by lazy { mActivity.findViewById<UiKitWarningStripe>(R.id.warning_stripe) }

    init {
        MapiMaintenanceController.maintenanceModeListener =
            object : MapiMaintenanceController.MaintenanceModeListener {
                override fun getOwner() = this@MaintenanceNotificationControllerImpl
            }

        activityCleaner {
            MapiMaintenanceController.maintenanceModeListener = null
            null
        }
    }

    override fun showMaintenanceNotification() = showMaintenanceNotificationIfNeeded()

    fun showMaintenanceNotificationIfNeeded() {
        val inMaintenanceMode = MapiMaintenanceController.isInMaintenanceMode &&
                !mNavigator.isInPlayer && !mAdjustResizeController.isInMultiWindowMode
        val warningText = mActivity.getText(R.string.maintenance_mode_mes)
        // The stripe is touched only if it is hidden or already shows this message. For example, a
        // visible stripe with another warning is left as it is, even after maintenance ends.
        val allowedToShowWarning =
            !ViewUtils.isVisible(mWarningStripe) || warningText == mWarningStripe.captionText
        if (allowedToShowWarning) {
            if (inMaintenanceMode) {
                ThreadUtils.runOnUiThread {
                    mWarningStripe.captionText = warningText
                }
            }
            ViewUtils.setViewVisible(mWarningStripe, inMaintenanceMode)
        }
    }
}
