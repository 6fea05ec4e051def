/*
 * Read-only data for opening an offline file: the file, the storage handler that goes with it, and
 * whether to show the start-time dialog.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.download.process.DownloadStorageHandler
import ru.valvonex.models.OfflineFile

class OfflineFileInitData(
        @JvmField
        val offlineFile: OfflineFile,
        @JvmField
        val storageHandler: DownloadStorageHandler,
        @JvmField
        val isNeedToShowStartTimeDialog: Boolean) : ScreenInitData()
