/*
 * Static helpers for the downloads catalog serial state: an empty tab array and a search for the
 * file whose download started latest.
 */
package ru.valvonex.client.screensimpl.downloadscatalogserial.factory

import ru.valvonex.models.OfflineFile
import ru.valvonex.models.screen.state.CatalogSerialTab

class DownloadsCatalogSerialStateFactory {

    companion object {
        @JvmField
        val EMPTY_TABS = arrayOfNulls<CatalogSerialTab>(0)

        fun findLastDownloadedFileInSeason(files: List<OfflineFile?>?): OfflineFile {
            // Null or empty input returns this fresh OfflineFile().
            var lastFile = OfflineFile()
            if (files != null && files.isNotEmpty()) {
                lastFile = files[0]!!
                for (offlineFile in files) {
                    // The strict comparison keeps the earlier file on ties, so start times 5, 9, 9
                    // return the second entry.
                    if (offlineFile!!.downloadStartTime > lastFile.downloadStartTime) {
                        lastFile = offlineFile
                    }
                }
            }
            return lastFile
        }
    }
}
