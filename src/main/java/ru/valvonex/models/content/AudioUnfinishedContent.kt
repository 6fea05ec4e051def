/*
 * Holds one unfinished audio item's progress; data-class equality compares all five fields.
 */
package ru.valvonex.models.content

data class AudioUnfinishedContent(
    @JvmField val compilationId: Int,
    @JvmField val episodeId: Int?,
    @JvmField val season: Int,
    @JvmField val watchTime: Int,
    @JvmField val title: String?,
)
