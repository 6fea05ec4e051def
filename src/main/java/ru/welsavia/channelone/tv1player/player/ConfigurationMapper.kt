/*
 * Fills a shared PlayerConfiguration in steps: launch options from an Android Bundle, the
 * player-controls layout, and then a loaded RemoteConfig. Each Bundle-reading method changes
 * nothing when the bundle is null, so earlier values stay. initRemoteConfig is the step that marks
 * the configuration complete, so it comes after the configuration has been filled.
 */
package ru.welsavia.channelone.tv1player.player

import android.graphics.Color
import android.os.Bundle
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.api.entries.RemoteConfig

object ConfigurationMapper {

    private const val ARG_IS_TV = "arg_is_tv"
    private const val ARG_CLOSE_ACTIVITY_WHEN_NEGATIVE = "arg_close_activity_when_negative"
    private const val ARG_TIMEZONE = "arg_timezone"
    private const val ARG_BACKGROUND_COLOR = "arg_background_color"

    private const val ARG_RES_LIVE_STREAM_CONTROLS = "arg_res_live_stream_controls"

    private const val ARG_CDN_DOMAIN = "cdn_domain"
    private const val IS_LOGO_VISIBLE = "is_logo_visible"
    private const val IS_PROGRESS_BAR_VISIBLE = "is_progress_bar_visible"
    private const val IS_PROGRAM_TITLE_VISIBLE = "is_program_title_visible"
    private const val IS_PLAY_AFTER_INIT = "is_play_after_init"
    private const val IS_PLAYING_IN_BACKGROUND = "is_playing_in_background"

    private const val INITIAL_BITRATE = "initial_bitrate"

    /**
     * Only TV mode is set here, through isTv; a missing key counts as false.
     */
    fun initDeviceType(arguments: Bundle?, playerConfiguration: PlayerConfiguration) {
        arguments?.let {
            playerConfiguration.apply {
                isTv(it.getBoolean(ARG_IS_TV, false))
            }
        }
    }

    /**
     * Any key missing from a non-null bundle gets its default here, so every field below is
     * overwritten even by an empty bundle. Only a null bundle keeps the previous values.
     */
    fun initOptionalPlayerBehaviour(arguments: Bundle?, playerConfiguration: PlayerConfiguration) {
        arguments?.let {
            playerConfiguration.apply {
                isCloseActivityWhenNegative = it.getBoolean(ARG_CLOSE_ACTIVITY_WHEN_NEGATIVE, true)
                clientSelectedTimezone = it.getString(ARG_TIMEZONE, null)
                backgroundColor = it.getInt(ARG_BACKGROUND_COLOR, Color.BLACK)
                customCdnDomain = it.getString(ARG_CDN_DOMAIN, null)
                isLogoVisible = it.getBoolean(IS_LOGO_VISIBLE, true)
                isProgressBarVisible = it.getBoolean(IS_PROGRESS_BAR_VISIBLE, true)
                isPlayAfterInit = it.getBoolean(IS_PLAY_AFTER_INIT, true)
                isPlayingInBackground = it.getBoolean(IS_PLAYING_IN_BACKGROUND, false)
                // The Int.MAX_VALUE default matches the default initialBitrate of
                // LiveStreamInfoResolver.
                initialBitrate = it.getInt(INITIAL_BITRATE, Int.MAX_VALUE)
                isProgramTitleVisible = it.getBoolean(IS_PROGRAM_TITLE_VISIBLE, true)
            }
        }
    }

    fun initPlayerControls(bundle: Bundle?, playerConfiguration: PlayerConfiguration) {
        bundle?.let {
            playerConfiguration.apply {
                // The bundle is read directly rather than through it, but both are the same
                // object. Without the key, the bundled layout_live_stream_controls is used.
                resLiveStreamControls = bundle.getInt(ARG_RES_LIVE_STREAM_CONTROLS, R.layout.layout_live_stream_controls)
            }
        }
    }

    /**
     * Copies the remote config loaded from [configUrl] onto the configuration and marks it
     * complete, before the tracker and the player read it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun initRemoteConfig(remoteConfig: RemoteConfig, configUrl: String, playerConfiguration: PlayerConfiguration) {
        // The config is copied first so that it is already filled when setConfigurationComplete
        // runs; configUrl is not read.
        playerConfiguration.populateWithRemoteConfig(remoteConfig)
        playerConfiguration.setConfigurationComplete()
    }
}
