/*
 * Maps format names and suffix tokens to quality levels, each with frame dimensions and one or
 * more suffix strings. fromFormatName and fromSuffix both return the first entry in declaration
 * order that matches, so the order of the constants decides ties. The derived properties read only
 * the dimensions and the identity of the constant.
 */
package ru.valvonex.models.format

import java.util.Locale

enum class ContentQuality(
    val width: Int = 0,
    val height: Int = 0,
    private val suffixes: Array<String>,
) {
    /**
     * ADAPTIVE and ADAPTIVE_ECONOMY keep the default 0 dimensions, so their frameSize is 0 and
     * isUhd is false.
     */
    ADAPTIVE(
        suffixes = arrayOf("ABR"),
    ),
    /**
     * Substring matching needs longer tokens above shorter ones: "4KHDR10PLUS" also contains
     * "4KHDR", and "HD1080" also contains "HD".
     */
    ULTRA_HD_4K_DV(
        width = 3840,
        height = 2160,
        suffixes = arrayOf("4KDV"),
    ),
    ULTRA_HD_4K_10_PLUS(
        width = 3840,
        height = 2160,
        suffixes = arrayOf("4KHDR10PLUS"),
    ),
    ULTRA_HD_4K_HDR(
        width = 3840,
        height = 2160,
        suffixes = arrayOf("4KHDR"),
    ),
    ULTRA_HD_4K(
        width = 3840,
        height = 2160,
        suffixes = arrayOf("UHD"),
    ),
    HD_1080(
        width = 1920,
        height = 1080,
        suffixes = arrayOf("HD1080"),
    ),
    HD_720(
        width = 1280,
        height = 720,
        suffixes = arrayOf("HD720", "HD"),
    ),
    SUPER_HIGH(
        width = 1024,
        height = 576,
        suffixes = arrayOf("SHQ", "SD"),
    ),
    HIGH(
        width = 768,
        height = 432,
        suffixes = arrayOf("hi"),
    ),
    LOW(
        width = 512,
        height = 288,
        suffixes = arrayOf("lo"),
    ),
    ADAPTIVE_ECONOMY(
        suffixes = arrayOf("adaptive_traffic_economy"),
    );

    val frameSize: Int
        get() = width * height

    /**
     * Lowercased first suffix, so HD_720 gives "hd720" and never "hd".
     */
    val suffix: String?
        get() = suffixes.firstOrNull()?.lowercase(Locale.getDefault())

    val isAuto: Boolean
        get() = this == ADAPTIVE

    val isHdr: Boolean
        get() = this == ULTRA_HD_4K_HDR

    /**
     * The threshold is 3840 * 2160 = 8294400, which only the four 4K entries reach.
     */
    val isUhd: Boolean
        get() = frameSize >= ULTRA_HD_4K.frameSize

    object QualitySuffix

    companion object {
        @JvmStatic
        fun fromFormatName(formatName: String?): ContentQuality? {
            // Matching is a case-sensitive substring test, so "hi" and "lo" match only in
            // lowercase here.
            return if (formatName.isNullOrEmpty()) null else entries.find { quality ->
                quality.suffixes.any { suffix ->
                    formatName.contains(suffix)
                }
            }
        }

        @JvmStatic
        fun fromSuffix(suffix: String?): ContentQuality? {
            // Compares whole tokens ignoring case, so "HD" and "hd" both give HD_720 through its
            // second suffix.
            return if (suffix.isNullOrEmpty()) null else entries.find { quality ->
                quality.suffixes.any { it.equals(suffix, true) }
            }
        }
    }
}
