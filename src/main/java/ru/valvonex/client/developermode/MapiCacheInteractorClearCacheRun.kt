/*
 * Clears the cache and turns success or any Exception (after logging it) into a message, then
 * shows that message as a toast on the main dispatcher, whatever dispatcher the caller used.
 */
package ru.valvonex.client.developermode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.valvonex.logging.L

class MapiCacheInteractorClearCacheRun(private val interactor: MapiCacheInteractor) {

    suspend operator fun invoke() {
        val message = try {
            interactor.cache.clearCache()
            "Mapi cache deleted."
        } catch (e: Exception) {
            L.e(e.fillInStackTrace())
            "❗Failed to clear Mapi cache."
        }

        withContext(Dispatchers.Main) { MapiCacheInteractorClearCacheToast(interactor, message).invoke() }
    }
}
