/*
 * Declares no members, so an instance carries nothing beyond its type.
 */
package ru.valvonex.player.event;

public class SetSizeEvent {
}
