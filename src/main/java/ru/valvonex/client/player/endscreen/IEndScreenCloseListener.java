/*
 * Declares no methods, so implementing it adds no obligations.
 */
package ru.valvonex.client.player.endscreen;

public interface IEndScreenCloseListener {
}
