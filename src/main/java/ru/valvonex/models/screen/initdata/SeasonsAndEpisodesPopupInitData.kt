/*
 * Popup input where compilationId is required; seasonPosition and episodeId default to 0, and
 * rocketParents to null.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.RocketParent

@StabilityInferred(parameters = 0)
class SeasonsAndEpisodesPopupInitData(
    val compilationId: Int,
    val seasonPosition: Int = 0,
    val episodeId: Int = 0,
    val rocketParents: Array<RocketParent>? = null
) : PopupScreenInitData()
