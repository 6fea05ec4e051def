package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * What happens when a mid-roll slot's time runs out (remote config
 * "midroll_slot_duration_behaviour"): the ad being loaded is dropped and the next one loads, or the
 * slot ends.
 */
enum class MidrollSlotDurationBehaviour {
    @SerializedName("next_load")
    NEXT_LOAD,

    @SerializedName("end_slot")
    END_SLOT,
}
