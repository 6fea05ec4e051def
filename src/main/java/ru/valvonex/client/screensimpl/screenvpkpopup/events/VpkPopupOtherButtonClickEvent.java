/*
 * Empty ScreenEvent subtype whose class alone marks the popup's other-button click.
 */
package ru.valvonex.client.screensimpl.screenvpkpopup.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class VpkPopupOtherButtonClickEvent extends ScreenEvent {
}
