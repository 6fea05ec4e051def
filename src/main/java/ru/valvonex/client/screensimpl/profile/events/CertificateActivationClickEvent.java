/*
 * Carries no data, so handlers can tell it apart only by its class.
 */
package ru.valvonex.client.screensimpl.profile.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class CertificateActivationClickEvent extends ScreenEvent {
}
