/*
 * Marker screen event with no fields; its type alone is the signal.
 */
package ru.valvonex.client.screensimpl.tvchannels.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class ProgramCloseButtonClickEvent extends ScreenEvent {}
