/*
 * Gson-mappable set of six optional rolls; each property is read from the snake_case JSON key
 * named in its SerializedName annotation.
 */
package ru.valvoro.models

import com.google.gson.annotations.SerializedName

class Advertisement(
    @SerializedName("pre_roll")
    var preRoll: Roll? = null,

    @SerializedName("pause_roll")
    var pauseRoll: Roll? = null,

    @SerializedName("post_roll")
    var postRoll: Roll? = null,

    @SerializedName("mid_roll")
    var midRoll: Roll? = null,

    @SerializedName("pre_pause_roll")
    var prePauseRoll: Roll? = null,

    @SerializedName("content_roll")
    var contentRoll: Roll? = null
)
