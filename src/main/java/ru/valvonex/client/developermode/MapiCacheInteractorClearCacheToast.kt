/*
 * Shows the given message as a long toast through the interactor's application context.
 */
package ru.valvonex.client.developermode

import android.widget.Toast

class MapiCacheInteractorClearCacheToast(
    private val interactor: MapiCacheInteractor,
    private val message: String
) {

    operator fun invoke() {
        Toast.makeText(interactor.context.applicationContext, message, Toast.LENGTH_LONG).show()
    }
}
