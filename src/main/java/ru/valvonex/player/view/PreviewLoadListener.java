/*
 * Empty marker interface: declares no methods for implementers to provide.
 */
package ru.valvonex.player.view;

public interface PreviewLoadListener {
}
