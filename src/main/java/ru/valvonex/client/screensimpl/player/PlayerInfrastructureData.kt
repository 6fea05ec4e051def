/*
 * Orientation data; isCurrentOrientationHorizontal stays true unless an implementation overrides
 * it.
 */
package ru.valvonex.client.screensimpl.player

interface PlayerInfrastructureData {

    val isCurrentOrientationHorizontal: Boolean
        get() = true
}
