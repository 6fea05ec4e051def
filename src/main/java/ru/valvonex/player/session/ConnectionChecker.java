package ru.valvonex.player.session;

/**
 * Declares no members, so implementing it adds no methods to write.
 */
public interface ConnectionChecker {
}
