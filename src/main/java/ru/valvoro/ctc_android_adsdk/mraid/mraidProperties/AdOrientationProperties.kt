package ru.valvoro.ctc_android_adsdk.mraid.mraidProperties

/**
 * MRAID orientation properties, written as the JS object that mraid.setOrientationProperties
 * takes.
 */
data class AdOrientationProperties(
    val allowOrientationChange: Boolean = true,
    val forceOrientation: String = "none"
) {
    override fun toString(): String =
        """{"allowOrientationChange": $allowOrientationChange, "forceOrientation": "$forceOrientation"}"""
}
