/*
 * Data-less screen event whose class keys the onboarding-alert navigation handler.
 */
package ru.valvonex.client.screensimpl.downloadscatalog.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class GoFindDownloadsClickEvent extends ScreenEvent {
}
