/*
 * Declares no methods, so implementing it only marks a type.
 */
package ru.valvonex.player.flow;

public interface PlaybackEventListener {
}
