/*
 * Event types this onboarding screen emits; objects carry no data, and data classes carry a
 * sticker index or a visible index range.
 */
package ru.valvonex.client.screensimpl.onboardingnew.event

import ru.valvonex.client.arch.event.ScreenEvent

object OnboardingNewScreenEvents {
    object CloseClick : ScreenEvent()
    object ButtonClick : ScreenEvent()
    object EndAnimation : ScreenEvent()
    data class VisibleStickers(val from: Int, val to: Int) : ScreenEvent()
    data class StickerClick(val num: Int) : ScreenEvent()
}
