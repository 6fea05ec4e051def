/*
 * Wraps the ordered playlist items; SirenAdModel reads only the first one.
 */
package ru.valvoro.models

class SirenPlaylist(
        val items: List<SirenPlaylistItem>
)
