/*
 * Singleton that keeps an optional Context and gives it up through activityCleaner. It also
 * exposes a memory-info value whose four fields are all zero.
 */
package ru.valvonex.appcore.entity

import android.content.Context

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.ActivityCleaner
import ru.valvonex.model.settings.MemoryInfo

@Singleton
class DeviceSettingsProviderFlow @Inject constructor(
    activityCleaner: ActivityCleaner,
    private var mContext: Context?,
) {

    init {
        val runtime = Runtime.getRuntime()
        // The lambda sets mContext to null, so once it runs no Context is held.
        activityCleaner { mContext = null }
    }

    companion object {
        val UNDEFINED_MEMORY_INFO = MemoryInfo(0, 0, 0, 0)
    }
}
