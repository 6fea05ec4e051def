/*
 * Event with no fields for a click on the quality tooltip.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class QualityTooltipClickEvent extends ScreenEvent {
}
