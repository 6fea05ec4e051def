/*
 * Chooses the audio localization and subtitle for the vertical-series player from ids saved in
 * preferences, and remembers each choice. pickAppropriateLocalizationAndSubtitle reads both saved
 * ids, picks from the given array and stores the result in _lastPickedSelection.
 * collectDataForLocalizationSelection wraps that pick with the array and speed.
 * isLastPickedSelectionTheSame compares ids against the remembered pick, and
 * saveLanguagePreferences writes the ids that a later pick reads.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.data

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.kotlinmodels.flow.response.FlowLocalization
import ru.valvonex.models.kotlinmodels.flow.response.FlowSubtitle
import ru.valvonex.preference.PreferencesManager

@BasePresenterScope
class VerticalSeriesLocalizationSelectorImpl @Inject constructor(
    private val preferencesManager: PreferencesManager
) : VerticalSeriesLocalizationSelector {

    companion object {
        private const val KEY_VERTICAL_SERIES_SELECTED_LOCALIZATION = "key_vertical_series_selected_localization"
        private const val KEY_VERTICAL_SERIES_SELECTED_SUBTITLE = "key_vertical_series_selected_subtitle"
        /**
         * Stands for no saved choice: null ids are stored as this value, and it is the fallback
         * passed to each preference read.
         */
        private const val DEFAULT_LANGUAGE_VALUE = -1
    }

    /**
     * Null until the first pick, so both remembered ids read as null before then.
     */
    private var _lastPickedSelection: FlowLocalizationAndSubtitle? = null

    override fun collectDataForLocalizationSelection(
        localizations: Array<FlowLocalization>,
        speed: PlayerSpeed
    ): FlowLocalizationSelectionData {
        val localizationAndSubtitle = pickAppropriateLocalizationAndSubtitle(localizations)
        return FlowLocalizationSelectionData(localizationAndSubtitle, localizations, speed)
    }

    override fun isLastPickedSelectionTheSame(audioId: Int?, subtitleId: Int?): Boolean {
        val lastLanguageId = _lastPickedSelection
            ?.localization
            ?.localization_type
            ?.id
        val lastSubtitleId = _lastPickedSelection
            ?.subtitle
            ?.subtitle_type
            ?.id

        // Nulls count as equal, so with no pick yet, a call with two nulls returns true.
        if (lastLanguageId == audioId && lastSubtitleId == subtitleId) {
            return true
        }
        return false
    }

    /**
     * Метод сохранения настроек перевода и субтитров в стор
     */
    override fun saveLanguagePreferences(audioId: Int?, subtitleId: Int?) {
        preferencesManager.put(audioId ?: DEFAULT_LANGUAGE_VALUE,
            KEY_VERTICAL_SERIES_SELECTED_LOCALIZATION)
        preferencesManager.put(subtitleId ?: DEFAULT_LANGUAGE_VALUE,
            KEY_VERTICAL_SERIES_SELECTED_SUBTITLE)
    }

    override fun pickAppropriateLocalizationAndSubtitle(localizations: Array<FlowLocalization>): FlowLocalizationAndSubtitle {
        val selectedLanguageId = preferencesManager.get(
            DEFAULT_LANGUAGE_VALUE,
            KEY_VERTICAL_SERIES_SELECTED_LOCALIZATION
        )
        var selectedLocalization: FlowLocalization? = null
        if (selectedLanguageId != DEFAULT_LANGUAGE_VALUE) {
            if (localizations != null) {
                // Example: with saved id 5 and localizations of types 3 and 5, where type 5 is
                // restricted to "subscription", nothing matches, so type 3 is taken below.
                for (localization in localizations) {
                    if (localization.localization_type?.id != selectedLanguageId || localization.restricted == "subscription") continue
                    selectedLocalization = localization
                    break
                }
            }
            // Если сохранённая локализация не найдена или доступна только по подписке — берём первую из списка
            if (selectedLocalization == null && !localizations.isNullOrEmpty()) {
                selectedLocalization = localizations[0]
            }
        } else if (!localizations.isNullOrEmpty()) {
            // With nothing saved, the first localization is taken; an empty array leaves it null.
            selectedLocalization = localizations[0]
        }
        val selectedSubtitleId = preferencesManager.get(
            DEFAULT_LANGUAGE_VALUE,
            KEY_VERTICAL_SERIES_SELECTED_SUBTITLE
        )
        var selectedSubtitle: FlowSubtitle? = null
        // Subtitles are searched only in the chosen localization, skipping null entries and those
        // restricted to "subscription". With no match the subtitle stays null; there is no
        // fallback.
        if (selectedLocalization != null) {
            for (subtitle in selectedLocalization.subtitles ?: emptyArray()) {
                if (subtitle == null || subtitle.subtitle_type?.id != selectedSubtitleId || subtitle.restricted == "subscription") continue
                selectedSubtitle = subtitle
                break
            }
        }
        // Kept so that isLastPickedSelectionTheSame can tell whether a new audio and subtitle pair
        // differs.
        return FlowLocalizationAndSubtitle(selectedLocalization, selectedSubtitle).also {
            _lastPickedSelection = it
        }
    }
}
