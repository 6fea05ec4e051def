package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;

/**
 * No fields; receivers react to the event's type alone.
 */
public class DownloadClickEvent extends ScreenEvent {

}
