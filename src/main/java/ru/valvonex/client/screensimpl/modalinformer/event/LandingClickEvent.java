/*
 * A payload-free screen event; its type alone carries the meaning.
 */
package ru.valvonex.client.screensimpl.modalinformer.event;

import ru.valvonex.client.screens.event.ScreenEvent;

public class LandingClickEvent extends ScreenEvent {

    public LandingClickEvent() {
        super();
    }
}
