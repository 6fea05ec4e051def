/*
 * Screen event carrying a clicked quality option's type, its shown title and its position.
 */
package ru.valvonex.client.screensimpl.screenchoosechontentquality.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.choosecontentquality.QualityOption

class ChooseContentQualityOptionClickEvent(
    val type: QualityOption.Type,
    val title: String,
    val position: Int
) : ScreenEvent()
