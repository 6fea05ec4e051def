package ru.valvoro.ctc_android_adsdk.view

// Closing is allowed only when the requested value is set and the ad is not marked as non-skippable
internal fun VASTVideoView.playerItemCanClose(value: Boolean) {
    // A null settings or null flag counts as skippable; only an explicit false blocks closing.
    val canClose = settings?.isAdSkippable != false && value
    vastViewOverlay?.canClose(canClose)
}
