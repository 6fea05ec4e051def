/*
 * Declares no methods, so implementing it only adds this type.
 */
package ru.valvonex.player.session;

public interface MediaPlayerErrorListener {
}
