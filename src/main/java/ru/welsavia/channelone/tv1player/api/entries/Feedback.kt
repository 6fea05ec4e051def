/*
 * Holds the feedback settings read from JSON through Gson. Each field may be absent or null, and
 * the public getters supply a default for every field except the options list.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class Feedback(
    @SerializedName("is_feedback_enabled")
    private val _isFeedbackEnabled: Boolean?,
    @SerializedName("feedback_options")
    private val _feedbackOptions: List<FeedbackJSONOption>?,
    @SerializedName("feedback_timeout_sec")
    private val _feedbackTimeoutSec: Long?,
    @SerializedName("feedback_toast_lifetime")
    private val _feedbackToastLifetimeSec: Long?,
) {
    val isFeedbackEnabled: Boolean
        get() = _isFeedbackEnabled ?: false
    /**
     * Unlike the other getters, this one passes null through, so callers must handle a missing
     * options list.
     */
    val feedbackOptions: List<FeedbackJSONOption>?
        get() = _feedbackOptions
    /**
     * If the JSON omits the timeout or sends null, this falls back to 180 seconds. The toast
     * lifetime below falls back to 3 seconds in the same way.
     */
    val feedbackTimeoutSec: Long
        get() = _feedbackTimeoutSec ?: 180
    val feedbackToastLifetimeSec: Long
        get() = _feedbackToastLifetimeSec ?: 3
}
