/*
 * Builds BlockState objects for the page list and picks each block's list view type from its block
 * type. The two createBlockState overloads set id and view type directly. The second also sets
 * type. stopLoading clears the loading flag and then reruns the choice of view type on the same
 * object. isShowMotivation is a separate check on a Block model.
 */
package ru.valvonex.client.screensimpl.main.factory

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.viewmodel.CustomRecyclerViewType
import ru.valvonex.models.Block
import ru.valvonex.models.BlockType
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.utils.ArrayUtils

class BlockStateFactory {
    companion object {

        /**
         * Leaves type at whatever BlockState holds by default, so a later stopLoading call picks
         * its view type from that default.
         */
        fun createBlockState(blockId: Int, viewType: Int) = BlockState().apply {
            id = blockId
            this.viewType = viewType
        }

        /**
         * Also stores type, which stopLoading later uses to choose a concrete block layout.
         */
        fun createBlockState(blockId: Int, viewType: Int, type: BlockType?) = BlockState().apply {
            id = blockId
            this.viewType = viewType
            this.type = type
        }

        /**
         * True when the block has a description or at least one control; either one alone is
         * enough.
         */
        fun isShowMotivation(block: Block) = block.description != null || ArrayUtils.notEmpty(block.controls)


        /**
         * Marks the state as loaded and recomputes viewType from type. Returns the same instance
         * so calls can be chained. Callers reach it as BlockStateFactory.stopLoading(state).
         */
        @JvmStatic
        fun stopLoading(state: BlockState): BlockState = with(state) {

            isLoading = false
            id = blockId
            // Block scrolling is on only when enableItems is exactly -1; any other value,
            // including 0, turns it off.
            enableBlockScroll = enableItems == -1

            // Branches are tested top to bottom and the first match wins. The fourth reads as
            // (!isLoading && isEmpty) || type == null, so an empty state or a null type gives the
            // empty block before any type branch. The integer viewType of the chosen value is what
            // gets stored.
            viewType = when {
                isLoading && type == BlockType.PROMO -> RecyclerViewTypeImpl.PAGES_PROMO_LOADING_BLOCK
                isLoading && type == BlockType.INSERTED_BANNER -> RecyclerViewTypeImpl.PAGES_BRANDING_LOADING_BLOCK
                isLoading -> RecyclerViewTypeImpl.PAGES_LOADING_BLOCK
                !isLoading && isEmpty || type == null -> RecyclerViewTypeImpl.PAGES_EMPTY_BLOCK
                type == BlockType.PROMO -> RecyclerViewTypeImpl.PAGES_PROMO_BLOCK
                type == BlockType.INSERTED_BANNER -> RecyclerViewTypeImpl.PAGES_BRANDING_BLOCK
                // For example, type UNFINISHED with isShowMotivation true gives
                // PAGES_CONTINUE_WATCH_MOTIVATION_BLOCK; with it false,
                // PAGES_CONTINUE_WATCH_BLOCK.
                type == BlockType.UNFINISHED -> if (isShowMotivation) {
                    RecyclerViewTypeImpl.PAGES_CONTINUE_WATCH_MOTIVATION_BLOCK
                } else {
                    RecyclerViewTypeImpl.PAGES_CONTINUE_WATCH_BLOCK
                }
                type == BlockType.FAVOURITES -> {
                    if (isShowMotivation) RecyclerViewTypeImpl.PAGES_WATCH_LATER_MOTIVATION_BLOCK
                    else RecyclerViewTypeImpl.PAGES_WATCH_LATER_BLOCK
                }
                type == BlockType.FILTERS -> {
                    if (isShowMotivation) RecyclerViewTypeImpl.PAGES_FILTER_MOTIVATION_BLOCK
                    else RecyclerViewTypeImpl.PAGES_FILTER_BLOCK
                }
                type == BlockType.FILTERS_POPULAR -> {
                    if (isShowMotivation) RecyclerViewTypeImpl.PAGES_POPULAR_FILTER_MOTIVATION_BLOCK
                    else RecyclerViewTypeImpl.PAGES_POPULAR_FILTER_BLOCK
                }
                // Both collection kinds share one layout.
                type == BlockType.COLLECTION || type == BlockType.FAKE_COLLECTION -> RecyclerViewTypeImpl.PAGES_COLLECTION_BLOCK
                type == BlockType.MINI_PROMO -> RecyclerViewTypeImpl.PAGES_MINI_PROMO_BLOCK
                type == BlockType.PERSONS -> RecyclerViewTypeImpl.PAGES_PERSON_BLOCK
                type == BlockType.GENRES -> RecyclerViewTypeImpl.PAGES_GENRE_BLOCK
                type == BlockType.BUNDLE -> RecyclerViewTypeImpl.PAGES_BUNDLE_BLOCK
                type == BlockType.TV_CHANNELS_CATEGORY -> RecyclerViewTypeImpl.PAGES_TV_CHANNELS_BLOCK
                else -> CustomRecyclerViewType(0, 0)
            }.viewType

            // Returns the same instance it changed, not a copy.
            this
        }
    }
}
