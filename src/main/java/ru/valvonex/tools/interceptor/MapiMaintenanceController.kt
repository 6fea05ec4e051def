/*
 * Holds the process-wide maintenance state, which is set from server responses. setMaintenanceType
 * is synchronized and calls the listener only when the state moves into or out of maintenance.
 * Reads of the type are volatile, while the listener is a plain field set from outside.
 */
package ru.valvonex.tools.interceptor

public object MapiMaintenanceController {
    @Volatile
    public var currentMaintenanceType: MaintenanceType = MaintenanceType.NotInMaintenance

    public var maintenanceModeListener: MaintenanceModeListener? = null

    public fun isInMaintenanceMode(): Boolean {
        return currentMaintenanceType != MaintenanceType.NotInMaintenance
    }

    public fun interface MaintenanceModeListener {
        public fun onChanged()
    }

    public sealed class MaintenanceType {
        public object Abzats : MaintenanceType()

        public object NotInMaintenance : MaintenanceType()
    }

    /**
     * Устанавливает текущий тип обслуживания и уведомляет слушателя
     * при входе в режим обслуживания и при выходе из него.
     * */
    @Synchronized
    public fun setMaintenanceType(type: MaintenanceType) {
        // Both flags are taken before the write, since they depend on the old type. For example,
        // going from NotInMaintenance to Abzats notifies, while NotInMaintenance again does not.
        val shouldTriggerNotification1 = !isInMaintenanceMode() && currentMaintenanceType != type
        // Leaving maintenance notifies; Abzats followed by Abzats notifies nothing.
        val shouldTriggerNotification2 =
            isInMaintenanceMode() && type == MaintenanceType.NotInMaintenance

        currentMaintenanceType = type
        // At most one onChanged runs per call, since the two flags need opposite old states.
        maintenanceModeListener?.apply {
            if (shouldTriggerNotification1) {
                onChanged()
            }
            if (shouldTriggerNotification2) {
                onChanged()
            }
        }
    }
}
