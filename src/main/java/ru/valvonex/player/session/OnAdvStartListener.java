/*
 * Declares nothing, so an implementing class takes on only this type.
 */
package ru.valvonex.player.session;

public interface OnAdvStartListener {
}
