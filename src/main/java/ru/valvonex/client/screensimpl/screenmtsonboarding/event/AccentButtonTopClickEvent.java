/*
 * Empty ScreenEvent subtype: the class itself identifies the event and carries no data.
 */
package ru.valvonex.client.screensimpl.screenmtsonboarding.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class AccentButtonTopClickEvent extends ScreenEvent {}
