/*
 * Data-free event the loader screen fires to ask the presenter to close.
 */
package ru.valvonex.client.screensimpl.screensimpleloader.event

import ru.valvonex.client.arch.event.ScreenEvent

class SimpleLoaderCloseEvent : ScreenEvent()
