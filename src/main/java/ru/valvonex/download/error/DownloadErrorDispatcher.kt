/*
 * Maps a download failure to a DownloadErrorType by testing the throwable and its direct cause
 * against exception classes in a fixed order. The first match wins, and anything unmatched,
 * including null, gives UNKNOWN. One shared instance is exposed through the companion.
 */
package ru.valvonex.download.error

import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.offline.DownloadException
import java.io.FileNotFoundException
import java.io.IOException
import java.net.UnknownHostException
import org.xmlpull.v1.XmlPullParserException
import ru.valvonex.exodownloader.ExoNetworkPolicyException
import ru.valvonex.exodownloader.ExoOutOfSpaceException
import ru.valvonex.models.DownloadErrorType

class DownloadErrorDispatcher private constructor() : IDownloadErrorDispatcher {

    /**
     * Order matters: InvalidResponseCodeException extends HttpDataSourceException, and both are
     * IOExceptions, so testing IOException earlier would hide them.
     */
    override fun getErrorType(e: Throwable?): DownloadErrorType {
        // Only one cause level is examined. For example, an IOException wrapping
        // UnknownHostException gives NETWORK_ERROR.
        val e1 = e?.cause
        if (isErrorOfType(e, e1, HttpDataSource.InvalidResponseCodeException::class.java)) {
            return DownloadErrorType.DESTINATION_FILE_NOT_FOUND
        } else if (isErrorOfType(e, e1, HttpDataSource.HttpDataSourceException::class.java) || isErrorOfType(
                e,
                e1,
                UnknownHostException::class.java
            )
        ) {
            return DownloadErrorType.NETWORK_ERROR
        } else if (isErrorOfType(e, e1, ExoOutOfSpaceException::class.java)) {
            return DownloadErrorType.OUT_OF_FREE_SPACE_ERROR
        } else if (isErrorOfType(e, e1, FileNotFoundException::class.java)) {
            return DownloadErrorType.LOCAL_FILES_NOT_FOUND
        } else if (isErrorOfType(e, e1, ExoNetworkPolicyException::class.java)) {
            return DownloadErrorType.WIFI_ONLY_ERROR
        } else if (isErrorOfType(e, e1, DownloadException::class.java) || isErrorOfType(
                e,
                e1,
                IOException::class.java
            )
        ) {
            return DownloadErrorType.GIVE_UP_RETRY_ERROR
        } else if (isErrorOfType(e, e1, XmlPullParserException::class.java)) {
            return DownloadErrorType.MANIFEST_PARSING_ERROR
        }
        return DownloadErrorType.UNKNOWN
    }

    companion object {
        /**
         * Exposes instance as a static field to Java callers.
         */
        @JvmField
        val instance: DownloadErrorDispatcher = DownloadErrorDispatcher()

        // Matches the throwable itself or its direct cause
        private fun isErrorOfType(
            throwable: Throwable?,
            cause: Throwable?,
            clazz: Class<*>
        ): Boolean {
            // isInstance returns false for null, so a null argument never matches.
            return clazz.isInstance(throwable) || clazz.isInstance(cause)
        }
    }
}
