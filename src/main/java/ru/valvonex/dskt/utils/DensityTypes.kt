/*
 * Maps each screen density bucket to its scale factor, with MDPI at 1.0.
 */
package ru.valvonex.dskt.utils

enum class DensityTypes constructor(val scale: Float) {
    LDPI(0.75f),
    MDPI(1.0f),
    HDPI(1.5f),
    XHDPI(2.0f),
    XXHDPI(3.0f),
    XXXHDPI(4.0f),
}
