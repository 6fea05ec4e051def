/*
 * Screen event with no fields; its type alone identifies it.
 */
package ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.events;

import ru.valvonex.client.screens.event.ScreenEvent;

public class SurveyGalleryDefaultButtonClickEvent extends ScreenEvent {
}
