/*
 * Marker ScreenEvent with no payload; receivers react to its class alone.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class CloseLoaderEvent extends ScreenEvent {
}
