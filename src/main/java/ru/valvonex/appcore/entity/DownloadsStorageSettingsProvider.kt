/*
 * Decides where downloads go and reports memory figures for that place. getTargetStorage reads the
 * stored target, and when it names the SD card but no SD card path is found, it writes 1 back
 * under the same key. targetStorageMemoryInfo relies on that result to pick the matching
 * MemoryInfo from DeviceSettingsProvider.
 */
package ru.valvonex.appcore.entity

import android.content.Context

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.model.settings.MemoryInfo
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.utils.StorageUtils

@Singleton
class DownloadsStorageSettingsProvider @Inject constructor(
		@JvmField val preferencesManager: PreferencesManager,
		@JvmField val context: Context,
		@JvmField val deviceSettingsProvider: DeviceSettingsProvider,
) {

    // Storage targets: 1 - default storage, 2 - SD card.
    fun getTargetStorage(): Int {
        var target = preferencesManager.get(1, "pref_target_downloads_directory")
        // Only target 2 is checked; any other stored value is returned unchanged.
        if (target == 2) {
            val sddrive = StorageUtils.getSDCardStoragePath(context)
            if (StorageUtils.getSDCardStoragePath(context) == null || sddrive == null) {
                // SD card is gone, fall back to the default storage
                target = 1
                // Persisting the fallback means later reads return 1 even if the card comes back.
                preferencesManager.put(1, "pref_target_downloads_directory")
            }
        }
        return target
    }

    fun targetStorageMemoryInfo(): MemoryInfo {
        // Calling getTargetStorage here can also rewrite the stored preference as a side effect.
        return when (getTargetStorage()) {
            2 -> deviceSettingsProvider.sdCardMemoryInfo
            else -> deviceSettingsProvider.defaultMemoryInfo
        }
    }
}
