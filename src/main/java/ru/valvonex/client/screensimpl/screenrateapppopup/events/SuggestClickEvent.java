/*
 * Field-less screen event whose class alone identifies a suggest click.
 */
package ru.valvonex.client.screensimpl.screenrateapppopup.events;

import ru.valvonex.client.screens.event.ScreenEvent;

public class SuggestClickEvent extends ScreenEvent {
}
