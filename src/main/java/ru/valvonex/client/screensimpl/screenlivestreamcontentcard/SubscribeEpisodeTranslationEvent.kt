/*
 * Screen event carrying the title for an episode translation subscription.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.arch.event.ScreenEvent

internal class SubscribeEpisodeTranslationEvent(val title: String) : ScreenEvent()
