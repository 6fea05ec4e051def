package ru.valvonex.appcore.entity

import android.content.Context

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.download.process.FilesDownloadProcessHandler
import ru.valvonex.model.settings.MemoryInfo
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

    /** The memory of the target storage (the SD card's when that is chosen and present). */
    fun memoryInfo(): MemoryInfo = DownloadsSettingsCallable(this, 0).call() as MemoryInfo

    /** memoryInfo as a stream, read when subscribed. */
    fun getSettings(): Observable<MemoryInfo> = Observable.fromCallable { memoryInfo() }

    /** Stores the chosen storage (1 internal, 2 SD card) and applies it as reading targetStorage does. */
    fun setTargetStorage(storage: Int) {
        mPreferencesManager.put(storage, "pref_target_downloads_directory")
        targetStorage
    }
}
