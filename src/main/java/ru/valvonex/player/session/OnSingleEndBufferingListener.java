/*
 * No methods are declared here, so implementing it requires no code.
 */
package ru.valvonex.player.session;

public interface OnSingleEndBufferingListener {
}
