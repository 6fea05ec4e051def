/*
 * ScreenEvent subtype without fields or methods, so only its type distinguishes it.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class ChangeOrBindCardEvent extends ScreenEvent {
}
