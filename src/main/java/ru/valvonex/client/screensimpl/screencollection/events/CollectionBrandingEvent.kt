package ru.valvonex.client.screensimpl.screencollection.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Whether the collection header shows branding.
 */
data class CollectionBrandingEvent(val hasBranding: Boolean) : ScreenEvent()
