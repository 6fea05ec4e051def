/*
 * Field-free screen event; receivers can tell it apart only by its class.
 */
package ru.valvonex.client.screensimpl.downloadscatalog.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class DeleteAllEvent extends ScreenEvent {
}
