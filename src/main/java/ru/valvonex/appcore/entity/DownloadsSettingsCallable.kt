/*
 * Callable that answers one of two storage questions from a DownloadsSettingsProvider, chosen by
 * the id fixed at construction.
 */
package ru.valvonex.appcore.entity

import java.util.concurrent.Callable

class DownloadsSettingsCallable(
    private val downloadsSettingsProvider: DownloadsSettingsProvider,
    private val id: Int,
) : Callable<Any?> {

    // 0 — сведения о памяти выбранного хранилища, иначе — само хранилище
    @Throws(Exception::class)
    override fun call(): Any? {
        var ret: Any?
        when (id) {
            0 -> {
                // Read once, because the getter can reset an unavailable SD-card choice to 1 and
                // updates the download handler on every read.
                val targetStorage = downloadsSettingsProvider.targetStorage

                ret =
                    if (targetStorage == 2)
                        downloadsSettingsProvider.mDeviceSettingsProvider.getSdCardMemoryInfo()
                    else
                        downloadsSettingsProvider.mDeviceSettingsProvider.getDefaultMemoryInfo()
            }

            else -> {
                ret = downloadsSettingsProvider.targetStorage
            }
        }
        return ret
    }
}
