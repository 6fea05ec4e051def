/*
 * Declares the PlayerViewFactory class, which has no members.
 */
package ru.valvonex.player.model;

public class PlayerViewFactory {
}
