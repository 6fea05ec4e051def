/*
 * ScreenEvent carrying an optional MainAction, which may be null, fixed at construction.
 */
package ru.valvonex.client.screensimpl.profile.events

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.kotlinmodels.godfather.MainAction

class ShareSubsTileClickEvent(val shareAction: MainAction?) : ScreenEvent()
