/*
 * Builds the data state of a block with a header, on top of the parent's state building.
 * setWithData is final. It lets the parent create the state and fill its items, then sets an
 * over-title or a subtitle by where the block places its subtitle. It also shows one of two header
 * arrows, chosen by a lazily computed tablet width check, and adds a size suffix to the
 * explanation image path.
 */
package ru.valvonex.pages.interactor.state

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.pages.Block
import ru.valvonex.models.pages.BlockType
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.utils.ScreenUtils

/**
 * Базовый класс для создания [BlockState] с заголовком и/или подзаголовком.
 *
 * @param mBlock блок, секция
 * @param viewType тип view обычного состояния блока
 * @param loadingViewType тип view состояния блока, когда он загружается
 * @param mIsHeaderClickable можно ли нажимать на заголовок/подзаголовок?
 */
abstract class BaseBlockHeaderStatePagesInteractor<Content>(
        mBlock: Block,
        viewType: RecyclerViewTypeImpl,
        loadingViewType: RecyclerViewTypeImpl,
        itemLoadingViewType: RecyclerViewTypeImpl,
        emptyViewType: RecyclerViewTypeImpl? = RecyclerViewTypeImpl.EMPTY,
        resources: ResourcesWrapper,
        private val mIsHeaderClickable: Boolean = false
) : BaseStatePagesInteractor<Content>(mBlock, viewType, loadingViewType, itemLoadingViewType, emptyViewType) {

    final override fun setWithData(content: Array<Content>): BlockState {
        val blockState = super.setWithData(content)
        blockState.apply {
            // The emptiness check guards the [0] index, so an over-title is only taken from a
            // non-empty subtitle.
            this.overTitle = if (mBlock.subtitle_place_up && mBlock.withSubtitle() && !mBlock.subtitle.isNullOrEmpty()) {
                mBlock.subtitle!![0]
            } else {
                null
            }

            // This clears the subtitle that createLoadingBlockState copied when the subtitle is
            // placed up, so it never shows in both places.
            this.subtitle = if (!mBlock.subtitle_place_up && mBlock.withSubtitle()) {
                mBlock.subtitle
            } else {
                null
            }

            // The two arrow flags differ only in the tablet check, so at most one is true, and
            // both are false for HYDRA_BLOCK or a non-clickable header.
            this.isArrowVisible = mBlock.type != BlockType.HYDRA_BLOCK && mIsHeaderClickable && !mIsTablet
            this.isTitleArrowVisible = mBlock.type != BlockType.HYDRA_BLOCK && mIsHeaderClickable && mIsTablet

            // For example, path "img/abc" becomes "img/abc/100x100/", and with no image imageUrl
            // stays null.
            this.imageUrl = mBlock.explanation_image?.path?.let { "${it}/100x100/" }
        }

        return blockState
    }

    /**
     * Computed on first access from setWithData and reused for the life of this instance.
     */
    private val mIsTablet by lazy {
        ScreenUtils.isWindowWidth600dp(resources)
    }

    companion object
}
