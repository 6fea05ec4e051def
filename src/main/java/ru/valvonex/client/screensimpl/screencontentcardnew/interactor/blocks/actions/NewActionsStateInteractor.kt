/*
 * Builds the actions block state for the new content card from loaded card info: one watch-later
 * item, one share item and one download item. Building goes through the base class's
 * createVisibleState. stateFactory supplies a fresh empty NewActionsBlockState for the base class
 * to start from.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.actions

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.BaseStateBlockInteractor
import ru.valvonex.models.screen.state.newcontentcard.actions.NewActionsBlockState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.contentcard.ShareActionItemState
import ru.valvonex.models.screen.state.contentcard.WatchLaterActionItemState
import ru.valvonex.models.screen.state.newcontentcard.actions.NewDownloadActionItemState
import ru.valvonex.modelutils.DownloadUtils
import ru.valvonex.utils.ArrayUtils

@BasePresenterScope
@StabilityInferred(parameters = 0)
class NewActionsStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    val strings: StringResourceWrapper,
) : BaseStateBlockInteractor<NewActionsBlockState>(contentParamsHolder) {

    /**
     * A new instance on each call, so no block state is shared between calls.
     */
    override fun stateFactory(): NewActionsBlockState {
        return NewActionsBlockState()
    }

    /**
     * The block as the old card's actions block builds it: watch later is hidden only for fake
     * content that is not preorderable and has no purchases; download is disabled, shielded as
     * paid or enabled by the content's downloadable status.
     */
    fun createVisibleState(info: ContentCardInfo, isFavourite: Boolean): NewActionsBlockState =
        createVisibleState {
            // One model and one set of product options feed both the watch-later visibility and
            // the download status, so both items reflect the same card snapshot.
            val content = info.model
            val productOptions = info.contentProductOptions
            watchLaterState = WatchLaterActionItemState().apply {
                isChecked = isFavourite
                // The icon follows the checked state: content already in favourites shows the
                // remove icon, and other content shows the add icon.
                icon = if (isFavourite) SoleaTypedItem.favoriteRemove_20 else SoleaTypedItem.favorite_20
                text = strings.getString(2131952113)
                // For example, fake content that is not preorderable and has no purchases is
                // hidden. Either a purchase or preorderability keeps the item visible.
                isInvisible = !content.preorderable && content.fake && !ArrayUtils.notEmpty(productOptions.purchases)
            }
            // The share item carries no card-specific data.
            shareState = ShareActionItemState()
            downloadState = NewDownloadActionItemState().apply {
                // DOWNLOAD_DISABLE only disables the item. DOWNLOADABLE and any other status not
                // listed leave the item enabled with no shield.
                when (DownloadUtils.getContentDownloadableStatus(content.toContent(), productOptions)) {
                    DownloadUtils.DownloadableStatus.DOWNLOAD_DISABLE -> isDisabled = true
                    // Both buy statuses, EST and TVOD, show the same paid shield.
                    DownloadUtils.DownloadableStatus.BUY_EST,
                    DownloadUtils.DownloadableStatus.BUY_TVOD,
                    -> hasPaidShield = true
                    else -> {}
                }
            }
        }
}
