/*
 * Holds one item's mid and content roll timings and streams, defaulting null streams to empty.
 */
package ru.valvoro.models

class SirenPlaylistItem(
        val midrolls: SirenPlaylistRoll?,
        val contentrolls: SirenPlaylistRoll?,
        streams: List<SirenStream>? = null
) {

    val streams: List<SirenStream> = streams ?: emptyList()

}
