/*
 * Screen event with no payload; its type alone identifies it.
 */
package ru.valvonex.client.screensimpl.screenreferralprogram.events;

import ru.valvonex.client.screens.event.ScreenEvent;

public class ReferralProgramAboutClickEvent extends ScreenEvent {
}
