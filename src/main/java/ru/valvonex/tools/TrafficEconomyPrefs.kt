package ru.valvonex.tools

public object TrafficEconomyPrefs {

    /**
     * The cached setting; ContentSettingsController sets it when the quality choice turns the
     * economy on or off.
     */
    @JvmField
    @Volatile
    var mIsTrafficEconomyEnabled: Boolean? = null

    @JvmStatic
    public fun isTrafficEconomyOn(): Boolean {
        val result: Boolean
        // The preference is read once and cached; later changes reach it only through the field.
        val isTrafficEconomyEnabled = mIsTrafficEconomyEnabled
        if (isTrafficEconomyEnabled != null) {
            return isTrafficEconomyEnabled
        } else {
            val preferencesManager = PreferencesManager.sInstance
            result = preferencesManager.get("preference_traffic_economy_is_enabled", false)
            mIsTrafficEconomyEnabled = result
        }
        return result
    }
}
