/*
 * Works out the list index of each content-card block by chaining: each build method takes the
 * position of the block before it and adds one only when its own block will be shown. The chain
 * runs from additional buttons to description, season collection, season buttons, quality and
 * audio, persons, additional materials, bundles and recommendations. Nothing is cached, so the
 * state fields must be set before any position is read, and a change to one field moves every
 * later block.
 */
package ru.valvonex.client.screensimpl.content

import ru.valvonex.client.screensimpl.content.state.AdditionalMaterialsState
import ru.valvonex.client.screensimpl.content.state.EpisodesButtonsState
import ru.valvonex.client.screensimpl.content.state.LanguageSubtitleAndQualityState
import ru.valvonex.client.screensimpl.content.state.SeasonsState
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.state.ContentBundlesState
import ru.valvonex.models.screen.state.CreatorsState

/**
 * This class is used for tracking actual UI position of blocks
 */
class ContentBlocksUiPositions {

    /**
     * This is the lowest position that can change: future-fake content puts its buttons here, and
     * other content puts them one row lower.
     */
    companion object {
        @JvmStatic
        val MINIMAL_CHANGED_UI_POSITION: Int = 2
    }

    var content: IContent? = null
    var isSerial = false

    var creatorsState: CreatorsState? = null
    var additionalMaterialsState: AdditionalMaterialsState? = null
    var languageSubtitleAndQualityState: LanguageSubtitleAndQualityState? = null
    var contentBundlesState: ContentBundlesState? = null
    var seasonsState: SeasonsState? = null
    var episodesButtonsState: EpisodesButtonsState? = null

    fun buildUiPositionForAdditionalButtons(): Int =
        if (content?.isFutureFake() == true) MINIMAL_CHANGED_UI_POSITION else MINIMAL_CHANGED_UI_POSITION + 1

    fun buildUiPositionForAdditionalMaterials(): Int =
        buildUiPositionForPersons() + if (additionalMaterialsState?.isAvailable == true) 1 else 0

    fun buildUiPositionForBundles(): Int =
            buildUiPositionForAdditionalMaterials() + if (contentBundlesState?.bundles != null) 1 else 0

    fun buildUiPositionForDescription(): Int =
            buildUiPositionForAdditionalButtons() + if (content?.synopsis.isNullOrEmpty()) 0 else 1

    /**
     * A null creators state or a null list still counts as a shown row, and only a known empty
     * list adds zero.
     */
    fun buildUiPositionForPersons(): Int =
            buildUiPositionForQualityAndAudio() + if (creatorsState?.creators?.isEmpty() == true) 0 else 1

    fun buildUiPositionForQualityAndAudio(): Int {
        // The quality and audio row is left out only when there are no languages, no subtitles and
        // no qualities to show, and a null state counts as all three empty.
        val languagesEmpty = languageSubtitleAndQualityState == null || !languageSubtitleAndQualityState!!.hasLanguages()
        val subtitlesEmpty = languageSubtitleAndQualityState == null || !languageSubtitleAndQualityState!!.hasSubtitles()
        val qualities = languageSubtitleAndQualityState != null && languageSubtitleAndQualityState!!.qualityBlockState != null
                && languageSubtitleAndQualityState!!.qualityBlockState.showAvailableQualities()
        return buildUiPositionForSeasonButtons() + if (languagesEmpty && subtitlesEmpty && !qualities) 0 else 1
    }

    /**
     * Example: regular content with a synopsis that is not a serial and has languages, creators,
     * materials and bundles gives 3, 4, 4, 4, 5, 6, 7 and 8, so recommendations come at 9.
     */
    fun buildUiPositionForRecommendations(): Int {
        return buildUiPositionForBundles() + 1
    }

    fun buildUiPositionForSeasonButtons(): Int {
        // Season buttons count only for serials that have a first or a second button.
        return buildUiPositionForSeasonCollection() + run {
            val hasButton = episodesButtonsState != null && (episodesButtonsState!!.seasonButtons?.firstButton() != null
                    || episodesButtonsState!!.seasonButtons?.secondButton() != null)
            if (isSerial) {
                if (hasButton) return@run 1
            }
            return@run 0
        }
    }

    fun buildUiPositionForSeasonCollection(): Int {
        return buildUiPositionForDescription() + if (isSerial && seasonsState != null
                && seasonsState!!.episodesTabs != null) 1 else 0
    }
}
