package ru.valvonex.tools

public object TrafficEconomyPrefs {

    @Volatile
    private var mIsTrafficEconomyEnabled: Boolean? = null

    @JvmStatic
    public fun isTrafficEconomyOn(): Boolean {
        val result: Boolean
        // The preference is read once and cached. Nothing here resets the cache, so later changes
        // are not seen.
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
