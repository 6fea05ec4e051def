/*
 * Seasons tab block state holding an optional subscribe button, null by default, arrays of
 * SeasonItemState and SeasonsBlockItemState, and three string key arrays; every array starts
 * empty.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class SeasonsBlockState : PapirusTabBlockState() {
    @Value
    var subscribeButton: ButtonItemState? = null

    @Value
    var keysSeasons: Array<String> = arrayOf()

    @Value
    var keysEpisodesBySeasons: Array<String> = arrayOf()

    @Value
    var seasons: Array<SeasonItemState> = arrayOf()

    @Value
    var episodes: Array<SeasonsBlockItemState> = arrayOf()

    @Value
    var episodesBySeasonKeys: Array<String> = arrayOf()
}
