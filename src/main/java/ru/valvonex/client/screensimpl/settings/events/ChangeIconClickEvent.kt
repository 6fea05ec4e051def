/*
 * ScreenEvent subclass that carries an IconType together with an Int position for an icon-change
 * click.
 */
package ru.valvonex.client.screensimpl.settings.events

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.IconType

@StabilityInferred(parameters = 0)
class ChangeIconClickEvent(
    val iconType: IconType,
    val position: Int
) : ScreenEvent()
