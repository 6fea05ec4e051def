package ru.valvonex.download.process

import ru.valvonex.exodownloader.ExoLogger
import ru.valvonex.logging.L

/**
 * Forwards exo downloader log calls to L.l5.
 */
internal class FilesDownloadExoLogger : ExoLogger {
    override fun log(vararg messages: Any?) {
        // the whole argument array is passed as a single log entry
        L.l5(messages)
    }
}
