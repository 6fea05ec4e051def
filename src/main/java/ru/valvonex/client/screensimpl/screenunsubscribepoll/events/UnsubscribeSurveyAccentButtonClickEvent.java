/*
 * Event with no fields, fired when the accent button is clicked.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class UnsubscribeSurveyAccentButtonClickEvent extends ScreenEvent {
}
