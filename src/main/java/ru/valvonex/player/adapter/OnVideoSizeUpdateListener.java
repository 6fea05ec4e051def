/*
 * Declares nothing: a type implementing it needs no extra methods.
 */
package ru.valvonex.player.adapter;

public interface OnVideoSizeUpdateListener {
}
