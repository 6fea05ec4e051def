/*
 * Describes one user entry through avatar URL, avatar flag, nick and extra text, all marked
 * @Value, with defaults of null or false.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.processor.Value
import ru.valvonex.uikit.utils.SoleaItem

@StabilityInferred(parameters = 0)
class SharingUserState(
    @Value
    var avatarUrl: String? = null,
    @Value
    var isAvatarSolid: Boolean = false,
    @Value
    var nick: String? = null,
    @Value
    var extra: String? = null,
    @JvmField
    var statusSoleaItem: SoleaItem? = null,
) : ScreenState()
