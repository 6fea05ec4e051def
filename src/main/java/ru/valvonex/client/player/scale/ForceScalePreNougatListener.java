/*
 * Marker type for the pre-Nougat listener argument; it declares no methods.
 */
package ru.valvonex.client.player.scale;

public interface ForceScalePreNougatListener {
}
