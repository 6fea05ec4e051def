/*
 * Pairs description text with an ISO 639-1 language code, and offers a factory for a blank
 * instance.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class Description(
    val lang_iso639_1: String,
    val description: String
) {
    companion object {
        fun emptyDescription() = Description(
            lang_iso639_1 = "",
            description = ""
        )
    }
}
