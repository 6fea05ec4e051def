/*
 * Adds no fields or behavior to ScreenEvent; only its type tells it apart.
 */
package ru.valvonex.client.screensimpl.chat.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class AnimationEndEvent extends ScreenEvent {

}
