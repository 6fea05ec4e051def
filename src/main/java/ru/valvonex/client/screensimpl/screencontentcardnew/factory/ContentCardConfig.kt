/*
 * Flags choosing which content card blocks get built and in what order.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.factory

data class ContentCardConfig(
    val isVideo: Boolean,
    val isAudio: Boolean,
    val wasContentWatched: Boolean = false,
    val withCollections: Boolean = false,
)
