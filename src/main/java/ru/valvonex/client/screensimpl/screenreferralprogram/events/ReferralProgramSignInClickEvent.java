/*
 * Payload-free screen event; subscribers tell it apart only by its class.
 */
package ru.valvonex.client.screensimpl.screenreferralprogram.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class ReferralProgramSignInClickEvent extends ScreenEvent { }
