/*
 * Gathers the event names of the VPAID ad interface as string values in one singleton object. The
 * names cover ad lifecycle, quartile progress, user actions and playback state. Every member is a
 * var, so a reassignment anywhere changes the name that every reader sees.
 */
package ru.valvoro.tvis.models

object VPAIDEvents {
    var AD_STARTED: String = "AdStarted"
    var AD_LOADED: String = "AdLoaded"
    var AD_SKIPPED: String  = "AdSkipped"
    var AD_STOPPED: String  = "AdStopped"
    var AD_IMPRESSION: String  = "AdImpression"
    var AD_VOLUME_CHANGE: String  = "AdVolumeChange"
    var AD_VIDEO_START: String  = "AdVideoStart"
    var AD_VIDEO_FIRST_QUARTILE: String  = "AdVideoFirstQuartile"
    /**
     * The value is spelled "AdVideoMidpoint" with a lowercase p, unlike the constant name.
     */
    var AD_VIDEO_MID_POINT: String  = "AdVideoMidpoint"
    var AD_VIDEO_THIRD_QUARTILE: String  = "AdVideoThirdQuartile"
    var AD_VIDEO_COMPLETE: String  = "AdVideoComplete"
    var AD_USER_ACCEPT_INVITATION: String  = "AdUserAcceptInvitation"
    var AD_USER_MINIMIZE: String  = "AdUserMinimize"
    var AD_DURATION_CHANGE: String  = "AdDurationChange"
    /**
     * The value is "AdExpandedChange", which is longer than the constant name.
     */
    var AD_EXPAND_CHANGE: String  = "AdExpandedChange"
    var AD_USER_CLOSE: String  = "AdUserClose"
    var AD_PAUSED: String  = "AdPaused"
    var AD_PLAYING: String  = "AdPlaying"
    var AD_MUTE: String  = "AdMute"
    var AD_UNMUTE: String  = "AdUnmute"
    var AD_INTERACTIVE_SHOW: String  = "AdInteractiveShow"
    var AD_INTERACTIVE_HIDE: String  = "AdInteractiveHide"
}
