/*
 * Builds the context menu screen state from the init data and three current-state flags. It copies
 * the view properties and post wrapper and derives the unfinished item state. It then assembles
 * the ordered button list. Each candidate button is either built or turned into null by takeIf,
 * and the nulls are dropped, so the final order is the fixed order of the listOf entries. Whether
 * unfinished content exists selects between the continue-watching buttons (seasons, content,
 * delete) and the regular ones (watch later, dislike). Share, similar and rate appear in both
 * cases.
 */
package ru.valvonex.client.screensimpl.contextmenu.factory

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.initdata.ContextMenuInitData
import ru.valvonex.models.screen.state.ContextMenuInteractionSourceState
import ru.valvonex.models.screen.state.ContextMenuInteractionSourceState.ContextMenuInteractionType
import ru.valvonex.models.screen.state.ContextMenuScreenState
import ru.valvonex.pages.interactor.ModernUnfinishedPagesBlockInteractor
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
internal object ContextMenuScreenStateFactory {
    /**
     * Which buttons appear depends only on initData.unfinishedContent. The three Boolean flags
     * only switch icons between their on and off variants.
     */
    fun createContextMenuState(
        initData: ContextMenuInitData,
        wrapper: StringResourceWrapper,
        isFavorite: Boolean,
        isRated: Boolean,
        isDisliked: Boolean,
    ): ContextMenuScreenState {
        return ContextMenuScreenState().apply {
            val isUnfinishedAvailable = initData.unfinishedContent != null
            // The comparison with true turns a null unfinishedContent into false rather than null.
            val isUnfinishedVideoFromCompilation =
                initData.unfinishedContent?.isVideoFromCompilation == true

            viewProperties = initData.viewProperties
            postWrapper = initData.postWrapper
            // Stays null when there is no unfinished content, so no item state is shown.
            unfinishedItemState = initData.unfinishedContent
                ?.let { ModernUnfinishedPagesBlockInteractor.createItemWithNewBadgeState(it, wrapper) }

            // Worked cases: unfinished compilation episode gives seasons, content titled about the
            // series, share, similar, rate, delete (6 buttons). Other unfinished content gives
            // content titled full release list, share, similar, rate, delete (5). No unfinished
            // content gives watch later, share, similar, rate, dislike (5).
            interactionSources = listOf(
                ContextMenuInteractionSourceState().takeIf { isUnfinishedAvailable && isUnfinishedVideoFromCompilation }
                    ?.apply {
                        icon = SoleaTypedItem.player_series_16
                        title = wrapper.getString(R.string.seasons_and_all_episodes)
                        type = ContextMenuInteractionType.Button.SEASONS_AND_SERIES
                    },

                ContextMenuInteractionSourceState().takeIf { isUnfinishedAvailable }
                    ?.apply {
                        icon = SoleaTypedItem.multiseries_16
                        title = wrapper.getString(
                            if (isUnfinishedVideoFromCompilation) {
                                R.string.about_the_series
                            } else {
                                R.string.full_release_list
                            }
                        )
                        type = ContextMenuInteractionType.Button.CONTENT
                    },

                ContextMenuInteractionSourceState().takeIf { !isUnfinishedAvailable }
                    ?.apply {
                        // The icon shows the current state: when the item is already a favourite,
                        // the remove icon is used. The title stays the same either way.
                        icon = if (isFavorite) {
                            SoleaTypedItem.favoriteRemove_16
                        } else {
                            SoleaTypedItem.favorite_16
                        }
                        title = wrapper.getString(R.string.watch_later)
                        type = ContextMenuInteractionType.Button.WATCH_LATER
                    },

                ContextMenuInteractionSourceState()
                    .apply {
                        icon = SoleaTypedItem.share_16
                        title = wrapper.getString(R.string.share_options)
                        type = ContextMenuInteractionType.Button.SHARE
                    },

                ContextMenuInteractionSourceState()
                    .apply {
                        icon = SoleaTypedItem.similar_16
                        title = wrapper.getString(R.string.similar_videos)
                        type = ContextMenuInteractionType.Button.SIMILAR
                    },

                ContextMenuInteractionSourceState()
                    .apply {
                        // A solid rating icon marks content that already has a rating.
                        icon = if (isRated) {
                            SoleaTypedItem.ratingSolid_16
                        } else {
                            SoleaTypedItem.rating_16
                        }
                        title = wrapper.getString(R.string.rate_the_video)
                        type = ContextMenuInteractionType.Button.RATE
                    },

                ContextMenuInteractionSourceState().takeIf { !isUnfinishedAvailable }
                    ?.apply {
                        // When the content is already disliked, the show icon offers to undo the
                        // dislike.
                        icon = if (isDisliked) {
                            SoleaTypedItem.show_16
                        } else {
                            SoleaTypedItem.hide_16
                        }
                        title = wrapper.getString(R.string.dont_show_this)
                        type = ContextMenuInteractionType.Button.DISLIKE
                    },

                ContextMenuInteractionSourceState().takeIf { isUnfinishedAvailable }
                    ?.apply {
                        icon = SoleaTypedItem.delete_16
                        title = wrapper.getString(R.string.delete_from_continue_watching)
                        type = ContextMenuInteractionType.Button.DELETE_FROM_UNFINISHED
                    },

            ).filterNotNull().toTypedArray()
        }
    }
}
