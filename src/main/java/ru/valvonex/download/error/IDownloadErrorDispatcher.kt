package ru.valvonex.download.error

import ru.valvonex.models.DownloadErrorType

/**
 * Tells which kind of download error a failure is.
 */
interface IDownloadErrorDispatcher {
    fun getErrorType(e: Throwable?): DownloadErrorType
}
