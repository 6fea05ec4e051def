/*
 * Size, bitrate, view mode and duration for a VPAID creative; creativeData is optional.
 */
package ru.valvoro.models

data class VPaidParameters(
    val width: Int,
    val height: Int,
    val bitrate: Double,
    val vpaidViewMode: VPaidViewMode,
    val creativeData: String = "",
    val duration: Int
)
