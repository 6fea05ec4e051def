/*
 * Declares an interface with no members.
 */
package ru.valvonex.player.flow;

/**
 * Has no methods, so implementing it requires no code.
 */
public interface ResourceProvider {
}
