package ru.valvonex.appcore.entity

import android.content.Context

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.download.process.FilesDownloadProcessHandler
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.StorageUtils

@Singleton
class DownloadsSettingsProvider @Inject constructor(
    private val mPreferencesManager: PreferencesManager,
    private val mDownloadProcessHandler: FilesDownloadProcessHandler,
    private val mContext: Context,
    val mDeviceSettingsProvider: DeviceSettingsProvider,
) {

    // 1 — внутренняя память, 2 — SD-карта; без доступной SD-карты выбор сбрасывается на 1
    val targetStorage: Int
        get() {
            // The getter has side effects: it may rewrite the preference and always updates the
            // download handler.
            var targetStorage =
                mPreferencesManager.get(
                    1,
                    "pref_target_downloads_directory"
                )
            if (targetStorage == 2) {
                val stock = StorageUtils.getSDCardStoragePath(mContext)
                val property = StorageUtils.getSDCardStoragePath(mContext)

                if (property == null || stock == null) {
                    targetStorage = 1
                    mPreferencesManager.put(
                        1,
                        "pref_target_downloads_directory"
                    )
                }
            }
            val downloadStorageHandler = mDownloadProcessHandler.downloadStorageHandler
            // Set on every read, before any storage update.
            downloadStorageHandler.mTargetStorage = targetStorage
            if (targetStorage == 2) {
                // The storage is refreshed only for the SD card.
                downloadStorageHandler.updateStorage(mContext)
            }
            return targetStorage
        }
}
