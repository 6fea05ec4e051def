/*
 * Holds one shared, mutable media play-head timestamp, starting at zero.
 */
package tv.valvoro.ads.utils

object BracketResolver {
    @JvmField
    var mediaPlayHeadTs: Long = 0L
}
