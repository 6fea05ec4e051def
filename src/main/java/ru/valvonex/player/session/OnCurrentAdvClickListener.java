/*
 * Listener interface that declares no methods, so implementing it needs no code.
 */
package ru.valvonex.player.session;

public interface OnCurrentAdvClickListener {

}
