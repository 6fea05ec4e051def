/*
 * Feature flags read from JSON; a missing field defaults to true, leaving that feature allowed.
 */
package ru.welsavia.channelone.tv1player.p2p.checker.model

import com.google.gson.annotations.SerializedName

data class AllowedFeatures(
    @SerializedName("is_p2p_allowed")
    val isP2pAllowed: Boolean = true,

    @SerializedName("is_smth_else_allowed")
    val isSmthElseAllowed: Boolean = true,
)
