/*
 * Empties the app's cache directory on request and reports progress and result in toasts.
 * clearCache starts the progress toast and the deletion as separate coroutines on the scope. The
 * deletion passes the cache directory's absolute path to clearAndDeleteDirectory, which turns it
 * back into a File for StorageUtils.clearDirectorySync.
 */
package ru.valvonex.client.developermode

import android.content.Context
import android.util.Log
import android.widget.Toast

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.valvonex.logging.L
import ru.valvonex.utils.StorageUtils

class PlayerCacheInteractor @JvmOverloads constructor(
    val context: Context,
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO),
) {

    // Сообщение о начале очистки и сама очистка запускаются параллельно
    fun clearCache() {
        scope.launch { showDeletionInProgress() }
        scope.launch { deletePlayerCache() }
    }

    // Сообщение о том, что очистка кеша началась
    private suspend fun showDeletionInProgress() {
        withContext(Dispatchers.Main) {
            Toast.makeText(context.applicationContext, "Player cache deletion is in progress.", Toast.LENGTH_LONG).show()
        }
    }

    private suspend fun deletePlayerCache() {
        // An exception from any step is logged and replaced by the failure text, so a result toast
        // is still shown.
        val message: String = try {
            val cacheDir = context.applicationContext.cacheDir
            // Clearing runs only when the application context returns a cache directory.
            if (cacheDir != null) {
                L.d(TAG, "Clear directory $cacheDir")
                val dirPath = cacheDir.absolutePath
                clearAndDeleteDirectory(dirPath)
            }
            "Player cache deleted."
        } catch (e: Exception) {
            L.e(e.fillInStackTrace())
            "❗Failed to clear player cache."
        }
        withContext(Dispatchers.Main) {
            Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG).show()
        }
    }

    private fun clearAndDeleteDirectory(dirPath: String) {
        // This line logs through android.util.Log under its own tag, while the rest of the class
        // logs through L with TAG.
        Log.d("ivi_downl", String.format("clearAndDeleteDirectory. dirPath: %s", dirPath))
        val dir = File(dirPath)
        StorageUtils.clearDirectorySync(dir)
    }

    private companion object {
        private const val TAG = "PlayerCacheInteractor"
    }
}
