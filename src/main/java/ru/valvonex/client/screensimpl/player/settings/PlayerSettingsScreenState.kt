/*
 * Holds the player settings screen state: whether it is shown, which tab is active, the quality,
 * language and subtitle option lists, the selected position for each setting, and flags for speed
 * selection, forced subtitles, horizontal mode, marathon and subscription limits.
 */
package ru.valvonex.client.screensimpl.player.settings

import androidx.compose.runtime.Stable
import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Each field is a public mutable field with a default, so a no-argument instance starts hidden,
 * with empty lists and the localization page enabled.
 */
@Stable
data class PlayerSettingsScreenState(

    @Value
    @JvmField var isScreenVisible: Boolean = false,

    @Value
    @JvmField var selectedTab: Int = 0,

    @Value
    @JvmField var qualityList: ImmutableArray<PlayerSettingsOption> = ImmutableArray(emptyArray()),

    @Value
    @JvmField var languageList: ImmutableArray<PlayerSettingsOption> = ImmutableArray(emptyArray()),

    @Value
    @JvmField var subtitlesList: ImmutableArray<PlayerSettingsOption> = ImmutableArray(emptyArray()),

    @Value
    @JvmField var localizationPageEnabled: Boolean = true,

    @Value
    @JvmField var selectedQuality: Int = 0,

    @Value
    @JvmField var selectedLanguage: Int = 0,

    @Value
    @JvmField var selectedSubtitle: Int = 0,

    @Value
    @JvmField var selectedSpeed: Int = 1,

    @Value
    @JvmField var isSpeedSelectionEnabled: Boolean = false,

    @Value
    @JvmField var hasForcedSubtitles: Boolean = false,

    @Value
    @JvmField var forcedHorizontalMode: Boolean = false,

    @Value
    @JvmField var isMarathonActive: Boolean = false,

    @Value
    @JvmField var shouldRestrictBySubscription: Boolean = false,

) : ScreenState()
