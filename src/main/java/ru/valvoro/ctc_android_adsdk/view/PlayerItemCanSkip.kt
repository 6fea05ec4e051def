package ru.valvoro.ctc_android_adsdk.view

// Skipping is allowed only when the requested value is set and the ad is not marked as non-skippable
internal fun VASTVideoView.playerItemCanSkip(value: Boolean) {
    // A null settings or null flag counts as skippable; only an explicit false blocks skipping.
    val canSkip = settings?.isAdSkippable != false && value
    vastViewOverlay?.canSkip(canSkip)
}
