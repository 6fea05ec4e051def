/*
 * Shows a notice that maintenance is under way.
 */
package ru.valvonex.client.appcore.entity

interface MaintenanceNotificationController {
    fun showMaintenanceNotification()
}
