/*
 * Empty class with no members; unlike the other events here it does not extend ScreenEvent.
 */
package ru.valvonex.client.screensimpl.tvchannels.events;

public class ErrorEvent {
}
