package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;

/**
 * enabled is set by the content presenter when it takes the click: true while the screen can
 * start a player.
 */
public class DownloadClickEvent extends ScreenEvent {
    public boolean enabled;
}
