/*
 * Has no members, so an implementing class need supply nothing.
 */
package ru.valvonex.player.session;

public interface OnAdvErrorListener {
}
