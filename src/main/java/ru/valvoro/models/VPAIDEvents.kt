/*
 * Holds the VPAID event names as plain strings, so code can compare incoming event names against
 * these values. Each value is the event name exactly as written, so matching is case-sensitive.
 * For example, AD_VIDEO_MID_POINT holds "AdVideoMidpoint" with a lowercase "p".
 */
package ru.valvoro.models

object VPAIDEvents {
    var AD_STARTED = "AdStarted"
    var AD_LOADED = "AdLoaded"
    var AD_SKIPPED = "AdSkipped"
    var AD_STOPPED = "AdStopped"
    var AD_IMPRESSION = "AdImpression"
    var AD_VOLUME_CHANGE = "AdVolumeChange"
    var AD_VIDEO_START = "AdVideoStart"
    var AD_VIDEO_FIRST_QUARTILE = "AdVideoFirstQuartile"
    var AD_VIDEO_MID_POINT = "AdVideoMidpoint"
    var AD_VIDEO_THIRD_QUARTILE = "AdVideoThirdQuartile"
    var AD_VIDEO_COMPLETE = "AdVideoComplete"
    var AD_USER_ACCEPT_INVITATION = "AdUserAcceptInvitation"
    var AD_USER_MINIMIZE = "AdUserMinimize"
    var AD_DURATION_CHANGE = "AdDurationChange"
    var AD_EXPAND_CHANGE = "AdExpandedChange"
    var AD_USER_CLOSE = "AdUserClose"
    var AD_PAUSED = "AdPaused"
    var AD_PLAYING = "AdPlaying"
    var AD_REMAINING_TIME_CHANGED = "AdRemainingTimeChanged"
    var AD_MUTE = "AdMute"
    var AD_UNMUTE = "AdUnmute"
}
