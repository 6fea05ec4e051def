/*
 * Declares a screen event type for the promo screen's button click.
 */
package ru.valvonex.client.screensimpl.supervpkpromo.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Has no fields, so a handler can tell it apart only by its class.
 */
public class SuperVpkPromoButtonClickEvent : ScreenEvent()
