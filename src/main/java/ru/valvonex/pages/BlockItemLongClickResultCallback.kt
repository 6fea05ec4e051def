/*
 * Handles the result returned after a long click on a block item and applies it to the presenter.
 * A RecommendationSettingsResult updates the item's bad-advice state, reloads favourites blocks or
 * else the page, and refreshes the unfinished block. A Boolean only updates the bad-advice state,
 * and the Int 1001 only refreshes the unfinished block.
 */
package ru.valvonex.pages

import ru.valvonex.client.arch.screen.ScreenResultCallback
import ru.valvonex.mapi.LoadType
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.pages.Block
import ru.valvonex.models.pages.BlockType
import ru.valvonex.models.recommendationSettingsResult.RecommendationSettingsResult
import ru.valvonex.pages.interactor.holder.ContentHolder

public class BlockItemLongClickResultCallback(private val presenter: BasePagesScreenPresenter<*>, private val block: Block, private val blockPosition: Int, private val itemPosition: Int) : ScreenResultCallback {

    public override fun onResult(data: Any?) {
        if (data is RecommendationSettingsResult) {
            // The item is looked up by itemPosition in the block's content holder, and a missing
            // holder or an item that is not LightContent skips the bad-advice update.
            val contentHolder: ContentHolder<*>? = this.presenter.getPagesInteractor(this.block, this.blockPosition).mContentHolder;
            val content: LightContent? = contentHolder?.get(this.itemPosition) as? LightContent;
            if (content != null) {
                // The flag passed is the negation of isNotInterested.
                this.presenter.handleBadAdvice(content.id, this.blockPosition, this.itemPosition, !data.isNotInterested);
            }
            if (data.isWatchLaterChanged) {
                // Reload every favourites block, or the whole page if there is none
                val blocks = this.presenter.getBlocks();
                // Records whether any favourites block was found, so the full page reload runs
                // only as a fallback.
                var requested = false;
                if (blocks != null) {
                    for ((index, pageBlock) in blocks.withIndex()) {
                        if (pageBlock.type == BlockType.FAVOURITES) {
                            // Each matching block is reloaded from the server only, with its index
                            // in the block array used as its position.
                            this.presenter.requestBlock(LoadType.ONLY_FROM_SERVER, pageBlock, index, false);
                            requested = true;
                        }
                    }
                }
                if (!requested) {
                    this.presenter.requestPage(true);
                }
            }
            if (data.isUnfinishedChanged) {
                this.presenter.updateUnfinishedBlock();
            }
        }
        if (data is Boolean) {
            val contentHolder: ContentHolder<*>? = this.presenter.getPagesInteractor(this.block, this.blockPosition).mContentHolder;
            val content: LightContent? = contentHolder?.get(this.itemPosition) as? LightContent;
            if (content != null) {
                this.presenter.handleBadAdvice(content.id, this.blockPosition, this.itemPosition, data);
            }
        } else if (data is Int && data == 1001) {
            this.presenter.updateUnfinishedBlock();
        }
    }
}
