/*
 * A function object that fills the watch-later and download items when the actions block is first
 * created. Watch-later visibility comes from the content and its purchases. The download item's
 * flags come from the status that DownloadUtils computes for the content and product options.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.actions

import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsStateInteractor.Companion.createWatchLaterState
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.state.contentcard.ActionsBlockState
import ru.valvonex.models.screen.state.contentcard.DownloadActionItemState
import ru.valvonex.modelutils.DownloadUtils
import ru.valvonex.utils.ArrayUtils

internal class CreateBlockStateLambda(
    private val interactor: ActionsStateInteractor,
    private val isSubscribed: Boolean,
    private val content: ContentCardModel,
    private val productOptions: ProductOptions,
    flag: Boolean,
) : (ActionsBlockState) -> Unit {
    override fun invoke(state: ActionsBlockState) {
        // The item is hidden only for non-preorderable fake content with no purchases. For
        // example, preorderable false, fake true and empty purchases give true, while preorderable
        // content is always visible.
        val watchLaterIsInvisible = !content.preorderable &&
            (content.fake && !ArrayUtils.notEmpty(productOptions.purchases))
        state.watchLaterState = createWatchLaterState(isSubscribed, watchLaterIsInvisible)

        state.downloadState = DownloadActionItemState().also {
            // Statuses not listed leave the new item's defaults untouched. BUY_EST and BUY_TVOD
            // set only the paid shield, not isDisabled.
            when (DownloadUtils.getContentDownloadableStatus(content.toContent(), productOptions)) {
                DownloadUtils.DownloadableStatus.DOWNLOAD_DISABLE -> it.isDisabled = true
                DownloadUtils.DownloadableStatus.BUY_EST,
                DownloadUtils.DownloadableStatus.BUY_TVOD,
                -> it.hasPaidShield = true
                DownloadUtils.DownloadableStatus.BUY_SUBSCRIPTION,
                DownloadUtils.DownloadableStatus.DOWNLOADABLE
                -> it.isDisabled = false
                else -> {}
            }
        }
    }
}
