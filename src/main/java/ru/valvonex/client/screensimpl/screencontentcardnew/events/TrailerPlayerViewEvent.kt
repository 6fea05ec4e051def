package ru.valvonex.client.screensimpl.screencontentcardnew.events

import android.widget.FrameLayout
import ru.valvonex.client.arch.event.ScreenEvent

/**
 * The trailer's player container was created (isAttached true) or released (false).
 */
class TrailerPlayerViewEvent(val view: FrameLayout, val isAttached: Boolean) : ScreenEvent()
