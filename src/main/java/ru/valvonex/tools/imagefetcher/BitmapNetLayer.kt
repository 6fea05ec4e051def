/*
 * Last worker stage, for callbacks that neither cache nor a running prefetch could serve. Each
 * task pauses the prefetcher, checks the caches again, downloads the URL into its file-cache path,
 * and then reads the file cache once more. If that read fails, the callback decides whether the
 * task is queued again or the file at that path is deleted.
 */
package ru.valvonex.tools.imagefetcher

import java.io.File
import ru.valvonex.utils.IoUtils
import ru.valvonex.utils.NetworkUtils
import ru.valvonex.utils.Tracer

object BitmapNetLayer : LifoSinglePool<ImageFetcherCallback>(work@{
    Prefetcher.INSTANCE.setIsPaused(true)

    try {
        if (BitmapSdLayer.tryImageProcessor(it)) return@work
        if (BitmapSdLayer.tryLoadSd(it)) return@work
        if (Prefetcher.INSTANCE.subscribeIfPrefetching(it)) return@work

        // Filled in by the response handler during the download; it stays -1 when no response code
        // is reported.
        var loadedResponseCode = -1
        var loadedException: Exception? = null

        if (!IoUtils.downloadFile(
                it.url,
                ImageCache.getInstance().mFileCache.getFilenameForKeyUrl(it.url),
                object : NetworkUtils.ResponseHandler {
                    override fun handleResponseCode(responseCode: Int) {
                        loadedResponseCode = responseCode
                    }

                    override fun handleException(e: Exception?,) {
                        loadedException = e
                    }
                })) {
            Tracer.logCallStack("could not download image for callback $it")
        }

        // The download writes straight into the file cache, so this read is how a finished
        // download reaches the callback.
        if (BitmapSdLayer.tryLoadSd(it)) return@work

        if (it.isCancelled) return@work

        // retry if the callback asks for it, otherwise drop the cached file
        val loaded = it.onLoadFailed(loadedResponseCode)
        when {
            loaded -> BitmapNetLayer.enque(it)
            else -> try {
                File(ImageCache.getInstance().mFileCache.getFilenameForKeyUrl(it.url)).delete()
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
    }
    finally {
        // Runs on every exit, early returns included, so this stage leaves the prefetcher
        // unpaused.
        Prefetcher.INSTANCE.setIsPaused(false)
    }
})
