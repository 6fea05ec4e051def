/*
 * Screen event with no data; its type alone acts as the signal.
 */
package ru.valvonex.client.screens.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class GoDownloadEvent extends ScreenEvent {
}
