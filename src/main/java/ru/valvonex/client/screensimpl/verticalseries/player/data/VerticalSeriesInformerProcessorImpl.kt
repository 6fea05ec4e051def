/*
 * Chooses which one-time informer the vertical series player shows, start, speed settings or
 * picture-in-picture, from the remote config and stored preference flags. onInit must run first:
 * it reads the config and flags into fields. checkInformerToShow then picks one by priority
 * without changing anything. onInformerShown records the active informer, clears its need flag and
 * persists that it was shown. onSettingsClick and onPipEntered persist user actions that suppress
 * the speed and picture-in-picture informers; every key passes through getPrefProfileKey before
 * use.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.data

import javax.inject.Inject
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesInformer
import ru.valvonex.logging.Buglytics
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.VerticalSeriesConfig

/**
 * The first three keys record that an informer was shown, the last two that the user opened
 * settings or entered picture-in-picture.
 */
private const val PREF_VERTICAL_SERIES_WAS_FIRST_STARTED = "pref_vertical_series_was_first_started"
private const val PREF_VERTICAL_SERIES_SPEED_SETTINGS_SHOWN = "pref_vertical_series_speed_settings_shown"
private const val PREF_VERTICAL_SERIES_PIP_INFORMER_SHOWN = "pref_vertical_series_pip_informer_shown"
private const val PREF_VERTICAL_SERIES_SETTINGS_SHOWN_ONCE = "pref_vertical_series_settings_shown_once"
private const val PREF_VERTICAL_SERIES_PIP_ENTERED_ONCE = "pref_vertical_series_pip_entered_once"

@BasePresenterScope
class VerticalSeriesInformerProcessorImpl @Inject constructor(
    private val userSettings: UserSettings
) : VerticalSeriesInformerProcessor {

    /**
     * Only onInformerShown and onInformerClosed change this value.
     */
    private var _currentActiveInformer: VerticalSeriesInformer = VerticalSeriesInformer.NONE
    private var config: VerticalSeriesConfig? = null
    private var pipEnteredOnce = false
    private var settingsShownOnce = false

    /**
     * Set in onInit and cleared only by onInformerShown, so within one session each informer is
     * returned again until it is marked shown.
     */
    private var needToShowStartInformer = false
    private var needToShowSpeedInformer = false
    private var needToShowPipInformer = false

    override fun checkInformerToShow(): VerticalSeriesInformer {
        // The report does not stop the method: with a null VersionInfo, onInit still sets the
        // start flag from preferences, so START can be returned while config is null.
        if (config == null) {
            // Такого не может быть.
            Buglytics.assertReport { "Vertical series informer processor wasn't initialized" }
        }
        // Start wins over the others; with start false, speed needed but settings already opened,
        // the check falls through to picture-in-picture.
        return when {
            needToShowStartInformer -> VerticalSeriesInformer.START
            needToShowSpeedInformer &&
                    !settingsShownOnce -> VerticalSeriesInformer.SPEED_SETTINGS
            needToShowPipInformer &&
                    !pipEnteredOnce -> VerticalSeriesInformer.PIP
            else -> VerticalSeriesInformer.NONE
        }
    }

    /**
     * NONE only updates the active informer and writes nothing.
     */
    override fun onInformerShown(informer: VerticalSeriesInformer) {
        _currentActiveInformer = informer
        when (informer) {
            VerticalSeriesInformer.START -> {
                needToShowStartInformer = false
                userSettings.mPreferencesManager.put(userSettings.getPrefProfileKey(PREF_VERTICAL_SERIES_WAS_FIRST_STARTED), true)
            }
            VerticalSeriesInformer.SPEED_SETTINGS -> {
                needToShowSpeedInformer = false
                userSettings.mPreferencesManager.put(userSettings.getPrefProfileKey(PREF_VERTICAL_SERIES_SPEED_SETTINGS_SHOWN), true)
            }
            VerticalSeriesInformer.PIP -> {
                needToShowPipInformer = false
                userSettings.mPreferencesManager.put(userSettings.getPrefProfileKey(PREF_VERTICAL_SERIES_PIP_INFORMER_SHOWN), true)
            }
            VerticalSeriesInformer.NONE -> {}
        }
    }

    override fun onInformerClosed() {
        _currentActiveInformer = VerticalSeriesInformer.NONE
    }

    override fun getCurrentActiveInformer() = _currentActiveInformer

    override fun onInit(info: VersionInfo?) {
        val config = info?.parameters?.vert_config
        this.config = config

        // Первый запуск вертикального сериала.
        needToShowStartInformer = !userSettings.mPreferencesManager.get(
            userSettings.getPrefProfileKey(PREF_VERTICAL_SERIES_WAS_FIRST_STARTED),
            false
        )
        // Настройки вертикального сериала.
        needToShowSpeedInformer = config?.playbackSpeed == true &&
                !needToShowStartInformer &&
                !userSettings.mPreferencesManager.get(userSettings.getPrefProfileKey(PREF_VERTICAL_SERIES_SPEED_SETTINGS_SHOWN), false)
        settingsShownOnce = userSettings.mPreferencesManager.get(
            userSettings.getPrefProfileKey(PREF_VERTICAL_SERIES_SETTINGS_SHOWN_ONCE),
            false
        )
        // Picture-in-picture вертикального сериала.
        needToShowPipInformer =
            config?.pipEnabled == true &&
                    (config.playbackSpeed == false ||
                            userSettings.mPreferencesManager.get(
                                userSettings.getPrefProfileKey(PREF_VERTICAL_SERIES_SPEED_SETTINGS_SHOWN),
                                false
                            )
                            || settingsShownOnce) &&
                    !userSettings.mPreferencesManager.get(userSettings.getPrefProfileKey(PREF_VERTICAL_SERIES_PIP_INFORMER_SHOWN), false)
        pipEnteredOnce = userSettings.mPreferencesManager.get(userSettings.getPrefProfileKey(PREF_VERTICAL_SERIES_PIP_ENTERED_ONCE), false)
    }

    override fun onPipEntered() {
        // The guard writes the preference once, and keeps the field and the stored value in step.
        if (!pipEnteredOnce) {
            pipEnteredOnce = true
            userSettings.mPreferencesManager.put(
                userSettings.getPrefProfileKey(PREF_VERTICAL_SERIES_PIP_ENTERED_ONCE),
                true
            )
        }
    }

    override fun onSettingsClick() {
        // Same single-write guard as onPipEntered, for the settings flag.
        if (!settingsShownOnce) {
            settingsShownOnce = true
            userSettings.mPreferencesManager.put(
                userSettings.getPrefProfileKey(PREF_VERTICAL_SERIES_SETTINGS_SHOWN_ONCE),
                true
            )
        }
    }
}
