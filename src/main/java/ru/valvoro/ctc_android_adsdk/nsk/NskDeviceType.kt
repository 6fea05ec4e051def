/*
 * Closed set of exactly two device kinds, Tv and Mobile, carrying no data.
 */
package ru.valvoro.ctc_android_adsdk.nsk

sealed class NskDeviceType {
    object Tv : NskDeviceType()
    object Mobile : NskDeviceType()
}
