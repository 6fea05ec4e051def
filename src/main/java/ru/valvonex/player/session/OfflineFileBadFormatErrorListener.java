/*
 * Empty interface: it declares no methods, so implementing it requires nothing.
 */
package ru.valvonex.player.session;

public interface OfflineFileBadFormatErrorListener {
}
