/*
 * Field-less ScreenEvent; listeners tell it apart only by its class.
 */
package ru.valvonex.client.screensimpl.bundle.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class BundleEventBuySd extends ScreenEvent {}
