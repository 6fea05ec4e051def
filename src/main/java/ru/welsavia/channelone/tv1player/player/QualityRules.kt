/*
 * Keeps mutable capping settings, changed through its setters, and uses them both to report limits
 * and to choose a stream. When auto capping is on, filterByRules drops streams wider than the
 * stored maximum or above the forced bitrate, then sorts the rest by bitrate, highest first;
 * select then returns the first stream whose height or width equals the requested quality.
 * Settings are read at call time, so a setter affects only later calls.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.VideoProperties

internal class QualityRules {

    /**
     * Unbounded until setMaxResolution runs, so no stream is dropped by width before then.
     */
    private var autoCappingMaxResolution = Resolution(Int.MAX_VALUE, Int.MAX_VALUE)

    private var isAutoCappingEnabled = true

    // bitrate limit reported when auto capping is disabled and no cap is set
    private var maxBitrateForAutoQuality = Int.MAX_VALUE

    // bitrate cap used when no forced cap is set
    private var aestheteCappingBitrate: Int? = null

    // forced bitrate cap, also applied when filtering the available streams
    private var forceCappingBitrate: Int? = null

    fun setAestheteCappingBitrate(bitrate: Int?) {
        aestheteCappingBitrate = bitrate
    }

    fun setAutoCappingIsEnabled(isAutoCappingEnabled: Boolean) {
        this.isAutoCappingEnabled = isAutoCappingEnabled
    }

    fun setForceCappingBitrate(bitrate: Int?) {
        forceCappingBitrate = bitrate
    }

    fun setMaxBitrateForAutoQuality(bitrate: Int) {
        maxBitrateForAutoQuality = bitrate
    }

    fun setMaxResolution(height: Int, width: Int) {
        autoCappingMaxResolution = Resolution(height, width)
    }

    fun getMaxBitrate(): Int {
        // The forced cap wins, then the aesthete cap; for example, a null forced cap and an
        // aesthete cap of 2000 give 2000, and with both null an enabled auto capping reports
        // Int.MAX_VALUE.
        return forceCappingBitrate ?: aestheteCappingBitrate ?: run {
            if (isAutoCappingEnabled) Int.MAX_VALUE
            else maxBitrateForAutoQuality
        }
    }

    fun getMaxResolution(): Resolution {
        return if (isAutoCappingEnabled) autoCappingMaxResolution
        else Resolution(Int.MAX_VALUE, Int.MAX_VALUE)
    }

    fun select(quality: Quality?, videoProps: List<VideoProperties>?): VideoProperties? {
        val videoPropItems = filterByRules(videoProps)

        // A null list, or one with every item filtered out, gives null.
        return if (videoPropItems.isEmpty()) {
            null
        } else {
            when (quality) {
                // A null or automatic quality yields no selection even when streams remain.
                null, Quality.Auto -> null
                // With auto capping on, the list is sorted by bitrate, so the highest-bitrate
                // match is returned; otherwise it is the first match in input order.
                Quality.q1080p -> videoPropItems.find { it.height == 1080 || it.width == 1080 }
                Quality.q720p -> videoPropItems.find { it.height == 720 || it.width == 720 }
                Quality.q480p -> videoPropItems.find { it.height == 480 || it.width == 480 }
                Quality.q360p -> videoPropItems.find { it.height == 360 || it.width == 360 }
                Quality.q240p -> videoPropItems.find { it.height == 240 || it.width == 240 }
            }
        }
    }

    private fun filterByRules(videoProps: List<VideoProperties>?): List<VideoProperties> {
        return videoProps
            ?.let {
                if (isAutoCappingEnabled) {
                    it.asSequence()
                        .filterNotNull()
                        .filter { props -> props.width <= autoCappingMaxResolution.width }
                        .filter { props -> forceCappingBitrate?.let { bitrate -> props.bitrate <= bitrate } ?: true }
                        .sortedByDescending { props -> props.bitrate }
                        .toList()
                } else {
                    // Without auto capping, only nulls are removed and the input order is kept.
                    it.filterNotNull()
                }
            } ?: listOf()
    }

    data class Resolution(val height: Int, val width: Int)
}
