/*
 * Keeps the app-wide maintenance state and updates the screen when the app enters or leaves
 * maintenance. Callers set the type through setMaintenanceType; whoever owns the screen registers
 * a listener. Without a listener the state still changes, but nothing is shown or hidden.
 */
package ru.valvonex.mapi

import ru.valvonex.client.appcore.entity.MaintenanceNotificationControllerImpl
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitPlateTile
import ru.valvonex.utils.ViewUtils

object MapiMaintenanceController {
    var currentMaintenanceType: MaintenanceType = MaintenanceType.NotInMaintenance
    @JvmStatic
    val isInMaintenanceMode: Boolean
        get() = currentMaintenanceType != MaintenanceType.NotInMaintenance

    var maintenanceModeListener: MaintenanceModeListener? = null

    @JvmStatic
    fun setMaintenanceType(type: MaintenanceType) {
        // Both flags must be read before the assignment below, since isInMaintenanceMode reads
        // currentMaintenanceType. For example, NotInMaintenance to Abzats sets this flag, while
        // NotInMaintenance to NotInMaintenance sets neither.
        val wasNotInMaintenance = !isInMaintenanceMode && currentMaintenanceType != type
        val isOutOfMaintenance = isInMaintenanceMode && type == MaintenanceType.NotInMaintenance

        currentMaintenanceType = type

        maintenanceModeListener?.getOwner()?.apply {
            if (wasNotInMaintenance) {
                showMaintenanceNotificationIfNeeded()
                // On entering maintenance, hides the footer promo tile, the footer button and the
                // icon of the profile notification button.
                mActivity.apply {
                    val footerUiKitButton = findViewById<UiKitButton>(R.id.tv_ok_menu_footer)
                    val btn = findViewById<UiKitButton>(R.id.profileNotificationBtn)
                    val promo = findViewById<UiKitPlateTile>(R.id.promo_menu_footer)
                    ViewUtils.setViewVisible(promo, false)
                    ViewUtils.setViewVisible(footerUiKitButton, false)
                    btn?.getIcon()?.setVisible(false, false)
                }
            }
            if (isOutOfMaintenance) {
                showMaintenanceNotificationIfNeeded()
            }
        }
    }

    sealed class MaintenanceType {
        data object Abzats : MaintenanceType()
        data object NotInMaintenance : MaintenanceType()
    }

    interface MaintenanceModeListener {
        fun getOwner(): MaintenanceNotificationControllerImpl
    }
}
