/*
 * An AdControllerDelegate with a setter for whether playing is allowed and a MulticastDelegate of
 * PlayerListener listeners.
 */
package ru.valvoro.tvis.interfaces

import ru.valvoro.interfaces.AdControllerDelegate
import ru.valvoro.interfaces.PlayerListener
import ru.valvoro.tvis.extensions.MulticastDelegate

interface Player : AdControllerDelegate {
    fun setCanPlay(canPlay: Boolean)
    var listeners: MulticastDelegate<PlayerListener>

    companion object
}
