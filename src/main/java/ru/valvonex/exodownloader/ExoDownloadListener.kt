/*
 * Callbacks for each download state of an ExoTask; onFailed also passes the throwable behind the
 * failure.
 */
package ru.valvonex.exodownloader

interface ExoDownloadListener {
    fun onPending(task: ExoTask)

    fun onStart(task: ExoTask)

    fun onPaused(task: ExoTask)

    fun onCompleted(task: ExoTask)

    fun onProgress(task: ExoTask)

    fun onFailed(task: ExoTask, throwable: Throwable)
}
