/*
 * Player contract that extends AdControllerDelegate and notifies PlayerListener instances through
 * a replaceable multicast delegate.
 */
package ru.valvoro.interfaces

import ru.valvoro.core.MulticastDelegate

internal interface Player : AdControllerDelegate {

    var listeners: MulticastDelegate<PlayerListener>
    fun setCanPlay(canPlay: Boolean)

    companion object {}
}
