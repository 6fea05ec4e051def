package ru.valvonex.player.session;

/**
 * Declares no members; a class can implement it with no extra code.
 */
public interface ConnectionCheckerListener {
}
