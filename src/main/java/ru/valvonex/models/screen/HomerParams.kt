/*
 * Pairs a content id with a season number, which defaults to -1.
 */
package ru.valvonex.models.screen

data class HomerParams(
    val contentId: Int,
    val seasonNumber: Int = -1,
)
