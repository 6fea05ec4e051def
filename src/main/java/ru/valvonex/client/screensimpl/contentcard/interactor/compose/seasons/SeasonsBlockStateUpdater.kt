/*
 * Turns parallel per-season lists into a full seasons block. It checks their shape, builds one
 * season header and one episode list per index, then derives string keys from the results and sets
 * the block type and tab name. An empty episode list for a season means its data is still loading,
 * and it yields a loading placeholder in both arrays. A failure while building one season hides
 * the whole block but keeps a placeholder at that index, so both arrays stay as long as the
 * inputs.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons

import ru.valvonex.client.R

import ru.valvonex.client.extensions.content.isNotShowed
import ru.valvonex.client.screensimpl.contentcard.factory.SeasonItemsStateFactory
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.SeasonItemState
import ru.valvonex.models.screen.state.contentcard.SeasonsBlockItemState
import ru.valvonex.models.screen.state.contentcard.SeasonsBlockState
import ru.valvonex.utils.Assert

internal class SeasonsBlockStateUpdater(
    private val seasons: List<ContentCardSeason>,
    private val episodes: List<List<ContentCardEpisode>>,
    private val productOptions: List<ProductOptions>,
    private val watchTimes: List<List<ContentCardWatchTime>>,
    private val content: ContentCardModel,
    private val interactor: SeasonsStateInteractor,
    private val compilationWatchTime: ContentCardWatchTime,
) : (SeasonsBlockState) -> Unit {
    override fun invoke(state: SeasonsBlockState) {
        // episodes, productOptions and watchTimes must line up with seasons index by index,
        // because the arrays below read all four with one season index.
        Assert.assertEquals(
            "seasons count must be equal to episodes count",
            seasons.size,
            episodes.size
        )
        Assert.assertEquals(
            "seasons count must be equal to product options count",
            seasons.size,
            productOptions.size
        )
        Assert.assertEquals(
            "seasons count must be equal to watch times count", seasons.size,
            watchTimes.size
        )
        // A non-empty season list whose episodes are all hidden breaks this rule. An empty list
        // passes, because empty means not loaded yet.
        Assert.assertTrue(
            "episodes must have any episodes to show",
            episodes.none { seasonsEpisode ->
                seasonsEpisode.all { episode ->
                    episode.isNotShowed()
                } && seasonsEpisode.isNotEmpty()
            }
        )

        Assert.assertTrue(
            "seasons must have any episodes to show",
            seasons.indices.all { seasonIndex ->
                val episodes = episodes.getOrNull(seasonIndex)
                // With getOrNull a missing entry fails the check instead of throwing: three
                // seasons with only two episode lists fail at index 2.
                episodes != null && (episodes.any { !it.isNotShowed() } || episodes.isEmpty())
            }
        )

        // A failed season below may set this back to false.
        state.isVisible = seasons.isNotEmpty()
        state.seasons = Array(seasons.size) { seasonIndex ->
            if (episodes[seasonIndex].isEmpty()) {
                SeasonItemState().apply { isLoading = true }
            } else {
                try {
                    SeasonItemsStateFactory.createSeasonItemState(
                        content,
                        seasons[seasonIndex],
                        interactor.mStrings,
                        productOptions[seasonIndex],
                        interactor.mSubscriptionController,
                        episodes[seasonIndex]
                    )
                } catch (e: Throwable) {
                    // The placeholder keeps this index filled so later indexing and keys still
                    // line up.
                    Assert.fail("can't create season state ${e.message}", e)
                    state.isVisible = false
                    SeasonItemState()
                }
            }
        }
        state.episodes = Array(episodes.size) { episodesIndex ->
            if (episodes[episodesIndex].isEmpty()) {
                SeasonsBlockItemState().apply { isLoading = true }
            } else {
                try {
                    val itemState = SeasonsBlockItemState()
                    itemState.seasonsEpisodes = interactor.createEpisodeItemStates(
                        content,
                        seasons[episodesIndex],
                        episodes[episodesIndex],
                        productOptions[episodesIndex],
                        watchTimes[episodesIndex],
                        compilationWatchTime,
                    )
                    // Keys hold the season index, position and progress. Season 1, episode 0 at
                    // progress 40 gives cc_ek_s1:ep0_40, and a change in progress gives a new key.
                    itemState.seasonsEpisodesKeys = itemState.seasonsEpisodes.withIndex().map { (index, value) ->
                        "cc_ek_s${episodesIndex}:ep${index}_${value.progress}"
                    }.toTypedArray()
                    itemState
                } catch (e: Throwable) {
                    Assert.fail("can't create season episodes state ${e.message}", e)
                    state.isVisible = false
                    SeasonsBlockItemState()
                }
            }
        }
        // A third season still loading gives 2_1, and 2_0 once loaded, so the key changes when
        // loading ends.
        state.keysSeasons = state.seasons.indices.map { index ->
            val isLoading = if (state.seasons[index].isLoading) 1 else 0
            "${index}_$isLoading"
        }.toTypedArray()
        // Season 0, loaded with two episodes at progress 10 and 0, gives key_ebs_0_0_2_ep0:10,
        // ep1:0, since joinToString separates items with a comma and space. A missing season key
        // prints as null.
        state.keysEpisodesBySeasons = state.episodes.withIndex().map { (index, value) ->
            val seasonKey = state.keysSeasons.getOrNull(index)
            val episodesSize = value.seasonsEpisodes.size
            val episodesKeys = value.seasonsEpisodes.withIndex().joinToString { (index, value) ->
                "ep${index}:${value.progress}"
            }

            "key_ebs_${seasonKey}_${episodesSize}_${episodesKeys}"
        }.toTypedArray()
        state.blockType = BlockType.Seasons
        state.tabName = interactor.mStrings.getString(R.string.label_compose_tabs_seasons)
    }
}
