/*
 * Shows a fixed long toast, through the application context, announcing that cache deletion has
 * begun.
 */
package ru.valvonex.client.developermode

import android.widget.Toast

class MapiCacheInteractorClearCacheStart(private val interactor: MapiCacheInteractor) {

    operator fun invoke() {
        Toast.makeText(interactor.context.applicationContext, "Mapi cache deletion is in progress.", Toast.LENGTH_LONG).show()
    }
}
