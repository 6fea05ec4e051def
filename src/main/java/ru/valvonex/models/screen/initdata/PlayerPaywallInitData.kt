/*
 * Holds what a popup screen opened from the player needs: the next and current videos, a landing,
 * watch and quality keys, and orientation and end-of-content flags.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.Immutable
import ru.valvonex.models.content.Video
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.vhs.VhsNextVideo
import ru.valvonex.processor.Value

@Immutable
class PlayerPaywallInitData(
    @Value
    @JvmField
    var vhsNextVideo: VhsNextVideo? = null,
    @Value
    @JvmField
    var currentVideo: Video? = null,
    @Value
    @JvmField
    var landing: Landing? = null,
    @Value
    @JvmField
    var watchId: String? = null,
    @Value
    @JvmField
    var qualityKey: String? = null,
    @Value
    @JvmField
    var isPortrait: Boolean? = null,
    @Value
    @JvmField
    var isEndOfContent: Boolean? = null,
    @Transient
    val onButtonClick: () -> Unit = {}
) : PopupScreenInitData()
