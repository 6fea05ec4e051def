/*
 * An empty ScreenEvent subclass, told apart from other events solely by its type.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class ChangeCardEvent extends ScreenEvent {
}
