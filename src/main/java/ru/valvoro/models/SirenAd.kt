/*
 * Gson-mapped set of six optional rolls, one per ad slot, each read from a snake_case JSON key; an
 * absent key leaves its field null.
 */
package ru.valvoro.models

import com.google.gson.annotations.SerializedName

class SirenAd constructor(
    @SerializedName("pre_roll")
    val preRoll: SirenAdRoll?,
    @SerializedName("pause_roll")
    val pauseRoll: SirenAdRoll?,
    @SerializedName("post_roll")
    val postRoll: SirenAdRoll?,
    @SerializedName("mid_roll")
    val midRoll: SirenAdRoll?,
    @SerializedName("pre_pause_roll")
    val prePauseRoll: SirenAdRoll?,
    @SerializedName("content_roll")
    val contentRoll: SirenAdRoll?
)
