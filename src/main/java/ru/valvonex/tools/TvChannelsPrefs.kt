package ru.valvonex.tools

import ru.valvonex.preference.PreferencesManager

/**
 * The TV channel player's stored choices.
 */
public object TvChannelsPrefs {
    private const val PREF_PREFER_STREAMS_WITH_SUBTITLES = "pref_tv_channels_prefer_streams_with_subtitles"

    /** Whether streams with subtitles are preferred (and subtitles turned on); false until stored. */
    @JvmStatic
    fun getPreferStreamsWithSubtitles(preferencesManager: PreferencesManager): Boolean =
        preferencesManager[PREF_PREFER_STREAMS_WITH_SUBTITLES, false]
}
