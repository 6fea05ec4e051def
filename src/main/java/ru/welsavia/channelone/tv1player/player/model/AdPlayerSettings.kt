/*
 * Bundles the ad player's options: a quartile, the midroll slot duration rule, a handler for
 * clicked ad URLs, and flags for skippable midrolls and multi-VAST use.
 */
package ru.welsavia.channelone.tv1player.player.model

import ru.welsavia.channelone.tv1player.api.entries.MidrollSlotDurationBehaviour

class AdPlayerSettings(
    val adQuartile: AdQuartile,
    val midrollSlotDurationBehaviour: MidrollSlotDurationBehaviour,
    val onURLClick: (String) -> Unit,
    val isMidrollSkippable: Boolean,
    val isUseMultiVast: Boolean
)
