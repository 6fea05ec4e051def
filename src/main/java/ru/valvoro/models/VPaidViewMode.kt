package ru.valvoro.models

/**
 * VPAID view modes; value is the name the VPAID creative is given in initAd.
 */
enum class VPaidViewMode(val value: String) {
    NORMAL("normal"),
    THUMBNAIL("thumbnail"),
    FULLSCREEN("fullscreen"),
}
