/*
 * Common read-only view over videos, compilations, seasons and collections, letting callers list
 * or show any of them without knowing the concrete type.
 */
package ru.valvonex.models.kotlinmodels.sheldon.common

interface SheldonContent {
    fun getContentPosters(): Array<BaseImage>?

    fun getContentTitle(): String

    /**
     * The shown implementers return -1 for any missing number here and in the getters below.
     */
    fun getDurationMinutes(): Int

    fun getCountry(): Int

    fun getId(): Int

    fun getRestrict(): Int

    fun getGenres(): IntArray?

    fun getYears(): IntArray?

    fun isAudio(): Boolean

    fun isVertical(): Boolean

    fun isFake(): Boolean
}
