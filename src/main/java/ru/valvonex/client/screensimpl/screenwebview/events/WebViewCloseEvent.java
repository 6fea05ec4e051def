/*
 * Field-free screen event whose arrival makes WebViewNavigationInteractor close the current
 * fragment.
 */
package ru.valvonex.client.screensimpl.screenwebview.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class WebViewCloseEvent extends ScreenEvent {
}
