/*
 * Empty ScreenEvent subtype whose class alone marks the popup's primary-button click.
 */
package ru.valvonex.client.screensimpl.screenvpkpopup.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class VpkPopupPrimaryButtonClickEvent extends ScreenEvent {
}
