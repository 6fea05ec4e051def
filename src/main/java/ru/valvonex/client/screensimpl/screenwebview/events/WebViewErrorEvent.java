/*
 * Field-free screen event that WebViewNavigationInteractor answers by showing the
 * something-went-wrong screen.
 */
package ru.valvonex.client.screensimpl.screenwebview.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class WebViewErrorEvent extends ScreenEvent {
}
