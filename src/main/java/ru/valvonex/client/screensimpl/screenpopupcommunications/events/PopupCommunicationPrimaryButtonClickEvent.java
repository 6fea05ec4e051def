/*
 * Empty ScreenEvent subclass; having no members, its type alone carries the signal.
 */
package ru.valvonex.client.screensimpl.screenpopupcommunications.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class PopupCommunicationPrimaryButtonClickEvent extends ScreenEvent {
}
