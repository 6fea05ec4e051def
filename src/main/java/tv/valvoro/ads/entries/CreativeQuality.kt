/*
 * Describes a creative's width, height and bitrate, each nullable, defaulting to null.
 */
package tv.valvoro.ads.entries

data class CreativeQuality(
    val width: Int? = null,
    val height: Int? = null,
    val bitrate: Int? = null
)
