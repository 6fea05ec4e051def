/*
 * Screen event with no fields; only its type carries meaning.
 */
package ru.valvonex.client.screensimpl.fadedcontent.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class ExpandedTrailerEvent extends ScreenEvent {

}
