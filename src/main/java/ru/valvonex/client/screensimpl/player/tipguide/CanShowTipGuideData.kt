package ru.valvonex.client.screensimpl.player.tipguide

import ru.valvonex.preference.PreferencesManager

/**
 * Data class containing all required data to determine if a tipGuide can be displayed
 */
data class CanShowTipGuideData(
  val pm: PreferencesManager,
  val showAlways: Boolean,
  val isAdvPlaying: Boolean,
  val isTrailerMode: Boolean,
  val profilePrefix: String,
  val hasAutoQuality: Boolean,
  val isPortraitMode: Boolean,
  val isWideScreenOrTv: Boolean,
  val isMarathonActive :Boolean,
  val isMarathonEnabled : Boolean,
  val isPlaybackSpeedAvailable : Boolean
) {
  /** What the profile has already seen, read from pm under profilePrefix. */
  val playerControlsInformers: PlayerControlsInformers
    get() = PlayerControlsInformers.read(pm, profilePrefix)
}
