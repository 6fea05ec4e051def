/*
 * Builds the state of the swipe block of posters. create either returns a copy of the current
 * block switched into collection loading, or builds a fresh block for the clicked poster index.
 * The block keeps two poster slots and carries the other slot over from the existing block state.
 * As a result, each click replaces only one poster.
 */
package ru.valvonex.client.screensimpl.infinity.factory

import ru.valvonex.client.R

import ru.valvonex.models.content.Image
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityTinderBlockState
import ru.valvonex.tools.StringResourceWrapper

object InfinityTinderBlockStateFactory {

    fun create(
            state: InfinityBlockState,
            resourcesWrapper: StringResourceWrapper,
            clickedPosterIndex: Int = 0,
            needShowCollectionLoading: Boolean = false,
            isFirstPositiveSwipe: Boolean = false,
            collectionReady: Boolean = false
    ): InfinityTinderBlockState {
        // In the loading branch the existing block is copied, marked as loading and given a
        // subtitle for a first or later positive swipe. It falls back to an empty state when
        // state.items holds no such block.
        if (needShowCollectionLoading) {
            return state.items
                    ?.filterIsInstance<InfinityTinderBlockState>()
                    ?.firstOrNull()
                    ?.copy()
                    ?.apply {
                        showCollectionLoading = true
                        loadingSubtitle = resourcesWrapper.getString(
                                if (isFirstPositiveSwipe)
                                    R.string.infinity_tinder_block_intermediate_results_first_swipe
                                else R.string.infinity_tinder_block_intermediate_results
                        )
                        isCollectionReady = collectionReady
                    } ?: InfinityTinderBlockState()
        }

        val blockState = InfinityTinderBlockState()
        // An index outside tinderData's items gives null, so the block keeps only its subtitle and
        // index, with no title or posters.
        val tinderData = state.tinderData?.items?.getOrNull(clickedPosterIndex)
        // The poster array is copied so the write below leaves the current block's array
        // untouched. It defaults to two empty strings.
        val oldPosters = state.items
                ?.filterIsInstance<InfinityTinderBlockState>()
                ?.firstOrNull()
                ?.posters?.copyOf() ?: arrayOf("", "")

        blockState.subtitle = resourcesWrapper.getString(R.string.infinity_tinder_block_subtitle)
        blockState.itemIndex = clickedPosterIndex

        if (tinderData != null) {
            blockState.title = tinderData.title ?: ""
            // Promo images are preferred over thumbnails, and an empty string is used when neither
            // has a non-empty URL.
            val newPoster = getFirstNonNullUrl(tinderData.promoImages)
                    ?: getFirstNonNullUrl(tinderData.thumbs) ?: ""
            // Even indexes write slot 0 and odd ones write slot 1. For example, index 3 replaces
            // slot 1 and keeps the poster already in slot 0.
            oldPosters[clickedPosterIndex % 2] = newPoster
            blockState.posters = oldPosters
        }

        return blockState
    }

    /**
     * Skips images whose URL is null or empty and returns the first usable one. It returns null
     * for a null or empty array.
     */
    fun getFirstNonNullUrl(images: Array<Image>?): String? {
        return images?.firstNotNullOfOrNull { if (it.url.isNullOrEmpty()) null else it.url }
    }
}
