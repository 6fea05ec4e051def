/*
 * Answers whether AV1 decoding is present and usable, and tracks whether AV1 is banned.
 */
package ru.valvonex.player

interface PlayerCodecStrategy {

    fun isAnyAv1DecoderPresent(): Boolean

    fun isAv1WithoutDrm(): Boolean

    fun isCustomDav1dAvailable(): Boolean

    fun isAv1Usable(): Boolean

    val strategyName: String

    fun isAv1UseBanned(): Boolean

    fun updateAv1BannedStatus()

}
