/*
 * Supplies the listeners that are bound to the player lifecycle.
 */
package ru.valvonex.player

import java.util.LinkedHashSet

interface ExternalPlayerListenersComponent {
    fun playerLifecycleBoundControllerListeners(): LinkedHashSet<Any>
}
