/*
 * Lists the native features an MRAID ad may ask about, each carrying its MRAID-side name in
 * mraidName. Each subclass supplies a default name that can be overridden, and Calendar and
 * StorePicture also hold a callback taking Any.
 */
package ru.valvoro.ctc_android_adsdk.mraid.mraidProperties

sealed class SupportedNativeFeature(val mraidName: String) {
    class Sms(mraidName:String = "sms"):SupportedNativeFeature(mraidName)
    class Phone(mraidName:String = "tel"):SupportedNativeFeature(mraidName)
    class Calendar(mraidName:String = "calendar",val cv:(Any)->Unit):SupportedNativeFeature(mraidName)
    class StorePicture(mraidName:String = "storePicture",val method: (Any) -> Unit):SupportedNativeFeature(mraidName)
    class InlineVideo(mraidName: String = "inlineVideo"):SupportedNativeFeature(mraidName)
    class Vpaid(mraidName: String = "vpaid"):SupportedNativeFeature(mraidName)
    class Location(mraidName: String = "location"):SupportedNativeFeature(mraidName)
}
