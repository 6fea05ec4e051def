/*
 * Builds the starting layout of a content card screen from a ContentCardConfig. createBlocks makes
 * one fresh block state per block, and createBlocksOrder lists block types in display order. Both
 * depend only on the config, return new arrays on every call and do not call each other. Audio
 * content takes a fixed short path in both. Otherwise the result turns on isVideo and, for the
 * order only, on wasContentWatched and withCollections.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.factory

import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.ContentCardBlockType
import ru.valvonex.models.screen.state.newcontentcard.about.AboutBlockState
import ru.valvonex.models.screen.state.newcontentcard.actions.NewActionsBlockState
import ru.valvonex.models.screen.state.newcontentcard.additionalmaterials.NewAdditionalMaterialsBlockState
import ru.valvonex.models.screen.state.newcontentcard.banner.NewBannerBlockState
import ru.valvonex.models.screen.state.newcontentcard.buttons.NewButtonsBlockState
import ru.valvonex.models.screen.state.newcontentcard.collections.CollectionsBlockState
import ru.valvonex.models.screen.state.newcontentcard.creators.NewCreatorsBlockState
import ru.valvonex.models.screen.state.newcontentcard.episodes.NewEpisodesBlockState
import ru.valvonex.models.screen.state.newcontentcard.main.NewMainBlockState
import ru.valvonex.models.screen.state.newcontentcard.mainaudio.MainAudioBlockState
import ru.valvonex.models.screen.state.newcontentcard.ratinginfo.NewRatingInfoBlockState
import ru.valvonex.models.screen.state.newcontentcard.similar.SimilarBlockState
import ru.valvonex.models.screen.state.newcontentcard.trailer.NewTrailerBlockState
import ru.valvonex.models.screen.state.newcontentcard.watchalso.NewWatchAlsoBlockState

object ContentCardScreenStateFactory {

    /**
     * Audio cards get six blocks, all loading and visible. Other cards get eleven, or ten for
     * video, since the episodes block is then left out. Example: isAudio false and isVideo true
     * gives actions, main, buttons, creators, watch-also, rating info, additional materials,
     * banner, trailer and collections.
     */
    @JvmStatic
    fun createBlocks(config: ContentCardConfig): Array<BaseContentCardBlockState> {
        // isAudio wins over isVideo: an audio config never reaches the list below, whatever its
        // other flags are.
        if (config.isAudio) {
            val mainState = MainAudioBlockState()
                .apply { isLoading = true; isVisible = true }
            val actionsBlockState = NewActionsBlockState()
                .apply { isLoading = true; isVisible = true }
            val buttonsBlockState = NewButtonsBlockState()
                .apply { isLoading = true; isVisible = true }
            val aboutBlockState = AboutBlockState()
                .apply { isLoading = true; isVisible = true }
            // Only the audio path marks the watch-also state as audio.
            val watchAlsoBlockState = NewWatchAlsoBlockState()
                .apply { isAudio = true; isLoading = true; isVisible = true }
            val similarBlockState = SimilarBlockState()
                .apply { isLoading = true; isVisible = true }
            return arrayOf(
                mainState,
                actionsBlockState,
                buttonsBlockState,
                aboutBlockState,
                watchAlsoBlockState,
                similarBlockState,
            )
        }

        return buildList<BaseContentCardBlockState> {
            val actionsBlockState = NewActionsBlockState().apply { isLoading = true; isVisible = true }
            add(actionsBlockState)

            val infoBlockState = NewMainBlockState().apply { isLoading = true; isVisible = true }
            add(infoBlockState)

            val buttonsBlockState = NewButtonsBlockState().apply { isLoading = true; isVisible = true }
            add(buttonsBlockState)

            if (!config.isVideo) {
                val episodesBlockState = NewEpisodesBlockState()
                    .apply { isLoading = true; isVisible = true }
                add(episodesBlockState)
            }

            val creatorsBlockState = NewCreatorsBlockState()
                .apply { isLoading = true; isVisible = true }
            add(creatorsBlockState)

            val watchAlsoBlockState = NewWatchAlsoBlockState()
                .apply { isLoading = true; isVisible = true }
            add(watchAlsoBlockState)

            // From here on the states keep their constructor defaults instead of being set to
            // loading and visible. The collections state is added whatever withCollections says.
            val ratingInfoBlockState = NewRatingInfoBlockState()
            add(ratingInfoBlockState)

            val additionalMaterialsBlockState = NewAdditionalMaterialsBlockState()
            add(additionalMaterialsBlockState)

            val bannerBlockState = NewBannerBlockState()
            add(bannerBlockState)

            val trailerBlockState = NewTrailerBlockState()
            add(trailerBlockState)

            val colState = CollectionsBlockState()
            add(colState)

        }.toTypedArray()
    }

    /**
     * The audio order is fixed as about, watch-also, similar. Otherwise episodes and broadcast
     * lead. Additional materials then come before creators for non-video and after rating info for
     * video, and the banner follows both.
     */
    @JvmStatic
    fun createBlocksOrder(config: ContentCardConfig): Array<ContentCardBlockType> {
        val isAudio = config.isAudio

        val wasContentWatched = config.wasContentWatched

        if (isAudio) {
            return arrayOf(
                ContentCardBlockType.ABOUT,
                ContentCardBlockType.WATCH_ALSO,
                ContentCardBlockType.SIMILAR
            )
        }

        return buildList {
            add(ContentCardBlockType.EPISODES)
            add(ContentCardBlockType.BROADCAST)

            val isVideo = config.isVideo
            val withCollections = config.withCollections

            // Collections and watch-also go near the top only for watched content with
            // collections. Unwatched content with collections gets them after the banner instead.
            if (wasContentWatched && withCollections) {
                add(ContentCardBlockType.COLLECTIONS)
                add(ContentCardBlockType.WATCH_ALSO)
            }

            if (!isVideo) {
                add(ContentCardBlockType.ADDITIONAL_MATERIALS)
            }
            add(ContentCardBlockType.CREATORS)
            add(ContentCardBlockType.RATING_INFO)
            if (isVideo) {
                add(ContentCardBlockType.ADDITIONAL_MATERIALS)
            }
            add(ContentCardBlockType.BANNER)

            // Across the three cases watch-also is added exactly once, and collections only when
            // withCollections is true. Example: video, not watched, no collections gives episodes,
            // broadcast, creators, rating info, additional materials, banner, watch-also.
            if (!wasContentWatched && withCollections) {
                add(ContentCardBlockType.COLLECTIONS)
                add(ContentCardBlockType.WATCH_ALSO)
            } else if (!withCollections) {
                add(ContentCardBlockType.WATCH_ALSO)
            }
        }.toTypedArray()
    }
}
