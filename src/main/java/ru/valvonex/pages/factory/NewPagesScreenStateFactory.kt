/*
 * Changes a PagesScreenState in place and returns the same instance, so calls can be chained.
 * setLoading marks the screen as loading and fills it with placeholder blocks chosen by page.
 * setBlockState later swaps in one finished block by matching blockId, while setBlockStates
 * replaces every block at once and clears loading. setEmpty clears both the blocks and the loading
 * flag.
 */
package ru.valvonex.pages.factory

import kotlin.jvm.JvmStatic
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.BlockType
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.pages.PageId

object NewPagesScreenStateFactory {
  /**
   * Always sets isLoading to true. Within each placeholder set, ids count down from 0 (0, -1, -2
   * …), so every placeholder has a distinct id. The number and view types of placeholders depend
   * on the page: MAIN gets one promo and two one-column blocks, TV channels get five, and
   * SEARCH_RESULT gets two.
   */
  @JvmStatic
  fun setLoading(pagesScreenState: PagesScreenState, pageId: PageId): PagesScreenState {
    pagesScreenState.isLoading = true
    if (pageId == PageId.MAIN || pageId == PageId.MAIN_CHILD) {
      pagesScreenState.blocks = arrayOf<BlockState>(
        createBlockState(0, RecyclerViewTypeImpl.PAGES_PROMO_LOADING_BLOCK, null),
        createBlockState(-1, RecyclerViewTypeImpl.PAGES_ONE_COLUMN_LOADING_BLOCK, null),
        createBlockState(-2, RecyclerViewTypeImpl.PAGES_ONE_COLUMN_LOADING_BLOCK, null)
      )
    } else if (pageId == PageId.CATALOG_CARTOONS || pageId == PageId.CATALOG_SERIALS || pageId == PageId.CATALOG_FILMS) {
      pagesScreenState.blocks = arrayOf<BlockState>(
        createBlockState(0, RecyclerViewTypeImpl.PAGES_ONE_COLUMN_LOADING_BLOCK, null),
        createBlockState(-1, RecyclerViewTypeImpl.PAGES_ONE_COLUMN_LOADING_BLOCK, null),
        createBlockState(-2, RecyclerViewTypeImpl.PAGES_ONE_COLUMN_LOADING_BLOCK, null)
      )
    } else if (pageId == PageId.CATALOG_TV_CHANNELS) {
      pagesScreenState.blocks = arrayOf<BlockState>(
        createBlockState(0, RecyclerViewTypeImpl.PAGES_ONE_COLUMN_LOADING_BLOCK, BlockType.TV_CHANNELS_CATEGORY),
        createBlockState(-1, RecyclerViewTypeImpl.PAGES_ONE_COLUMN_LOADING_BLOCK, BlockType.TV_CHANNELS_CATEGORY),
        createBlockState(-2, RecyclerViewTypeImpl.PAGES_ONE_COLUMN_LOADING_BLOCK, BlockType.TV_CHANNELS_CATEGORY),
        createBlockState(-3, RecyclerViewTypeImpl.PAGES_ONE_COLUMN_LOADING_BLOCK, BlockType.TV_CHANNELS_CATEGORY),
        createBlockState(-4, RecyclerViewTypeImpl.PAGES_ONE_COLUMN_LOADING_BLOCK, BlockType.TV_CHANNELS_CATEGORY)
      )
    } else if (pageId == PageId.SEARCH_RESULT) {
      pagesScreenState.blocks = arrayOf<BlockState>(
        createBlockState(0, RecyclerViewTypeImpl.PAGES_ONE_COLUMN_LOADING_BLOCK, null),
        createBlockState(-1, RecyclerViewTypeImpl.PAGES_ONE_COLUMN_LOADING_BLOCK, null)
      )
    } else if (pageId == PageId.SPORT) {
      pagesScreenState.blocks = arrayOf<BlockState>(
        createBlockState(0, RecyclerViewTypeImpl.PAGES_PROMO_LOADING_BLOCK, null),
        createBlockState(-1, RecyclerViewTypeImpl.PAGES_TWO_COLUMN_LOADING_BLOCK, BlockType.SPORT_BROADCASTS),
        createBlockState(-2, RecyclerViewTypeImpl.PAGES_TWO_COLUMN_LOADING_BLOCK, BlockType.SPORT_BROADCASTS)
      )
    } else if (pageId == PageId.PROFILES_AVATARS) {
      // This branch builds its placeholders through BlockStateFactory with a raw view type and
      // sets no BlockType here.
      pagesScreenState.blocks = arrayOf<BlockState>(
        BlockStateFactory.createBlockState(0, RecyclerViewTypeImpl.PAGES_AVATAR_GROUP_LOADING_BLOCK.viewType),
        BlockStateFactory.createBlockState(-1, RecyclerViewTypeImpl.PAGES_AVATAR_GROUP_LOADING_BLOCK.viewType),
        BlockStateFactory.createBlockState(-2, RecyclerViewTypeImpl.PAGES_AVATAR_GROUP_LOADING_BLOCK.viewType),
        BlockStateFactory.createBlockState(-3, RecyclerViewTypeImpl.PAGES_AVATAR_GROUP_LOADING_BLOCK.viewType),
        BlockStateFactory.createBlockState(-4, RecyclerViewTypeImpl.PAGES_AVATAR_GROUP_LOADING_BLOCK.viewType)
      )
    } else {
      // Pages not listed above get no placeholders, yet still stay marked as loading.
      pagesScreenState.blocks = null
    }
    return pagesScreenState
  }

  @JvmStatic
  private fun createBlockState(id: Int, recyclerViewType: RecyclerViewTypeImpl, blockType: BlockType?): BlockState {
    val blockState = BlockState()

    blockState.id = id
    blockState.viewType = recyclerViewType.viewType
    blockState.type = blockType

    return blockState
  }

  /**
   * Leaves isLoading untouched, so it can update one block while others are still loading.
   */
  fun setBlockState(pagesScreenState: PagesScreenState, newBlockState: BlockState): PagesScreenState {
    val blocks = pagesScreenState.blocks
    // A null block list turns into an empty array, so blocks is never null after this call. The
    // placeholder BlockState instances are all overwritten by the copy on the next line.
    val tempBlocks = if (blocks != null) Array(blocks.size) { BlockState() } else emptyArray<BlockState>()
    // The copy is shallow: the new array holds the same BlockState objects, but the array stored
    // in the old state is never written to.
    if (blocks != null) System.arraycopy(blocks, 0, tempBlocks, 0, blocks.size)

    // Only the first block whose blockId matches is replaced. If none matches, the new array holds
    // the same blocks as before and is still assigned.
    for (i in tempBlocks.indices) {
      val currentBlockId = tempBlocks[i].blockId
      if (currentBlockId == newBlockState.blockId) {
        tempBlocks[i] = newBlockState
        break
      }
    }

    pagesScreenState.blocks = tempBlocks
    return pagesScreenState
  }

  /**
   * Stores the given array itself without copying, so later changes to it are seen by the state.
   */
  fun setBlockStates(pagesScreenState: PagesScreenState, newBlockStates: Array<BlockState>): PagesScreenState {
    pagesScreenState.blocks = newBlockStates
    pagesScreenState.isLoading = false
    return pagesScreenState
  }

  /**
   * Nulls the blocks rather than setting an empty array, unlike setBlockState with no blocks.
   */
  fun setEmpty(pagesScreenState: PagesScreenState): PagesScreenState {
    pagesScreenState.blocks = null
    pagesScreenState.isLoading = false
    return pagesScreenState
  }
}
