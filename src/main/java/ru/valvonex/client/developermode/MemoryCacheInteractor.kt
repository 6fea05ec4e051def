/*
 * Clears the image cache layers and reports the outcome in toasts. clearCache starts two
 * coroutines on the given scope. One shows a progress toast. The other empties the ImageCache
 * pools, the prefetcher maps and rewrite rules, the flow images and the bitmap file cache, then
 * shows a result toast on the main dispatcher.
 */
package ru.valvonex.client.developermode

import android.content.Context
import android.widget.Toast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.valvonex.client.di.blockingGet
import ru.valvonex.logging.L
import ru.valvonex.tools.di.ImageComponentHolder
import ru.valvonex.tools.imagefetcher.ImageCache

/**
 * The scope defaults to a new IO-backed scope, so the clearing runs off the main thread unless a
 * caller passes another.
 */
class MemoryCacheInteractor @JvmOverloads constructor(
    val context: Context,
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    val imageCache: ImageCache,
) {

    // Сообщение о начале очистки и сама очистка запускаются параллельно
    fun clearCache() {
        // The two coroutines are independent, so the result toast is not guaranteed to follow the
        // progress toast.
        scope.launch { showDeletionInProgress() }
        scope.launch { deleteImageCache() }
    }

    // Сообщение о том, что очистка кеша началась
    private suspend fun showDeletionInProgress() {
        withContext(Dispatchers.Main) {
            Toast.makeText(context.applicationContext, "Image cache deletion is in progress.", Toast.LENGTH_LONG).show()
        }
    }

    // Очистка кеша картинок
    private suspend fun deleteImageCache() {
        // An exception stops the remaining clears, so later layers keep their contents, and the
        // chosen text becomes the toast message.
        val message: String = try {
            imageCache.cachePool.clear()
            imageCache.cachePoolScrapHi.clear()
            imageCache.cachePoolScrapLow.clear()

            val prefetcher = ImageComponentHolder.blockingGet().prefetcher()
            prefetcher.batchIdToUrls.clear()
            prefetcher.urlToBatchIds.clear()
            prefetcher.customKeyToSizeMap.clear()
            prefetcher.customKeyToBatchIds.clear()
            prefetcher.rewriteRulesMap.evictAll()
            imageCache.clearFlowImages()

            imageCache.bitmapFileCache.clear()

            "Image cache deleted."
        } catch (e: Exception) {
            L.e(e.fillInStackTrace())
            "❗Failed to clear image cache."
        }
        // Toast must be created on the main thread, so the code switches away from the scope's
        // dispatcher.
        withContext(Dispatchers.Main) {
            Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG).show()
        }
    }
}
