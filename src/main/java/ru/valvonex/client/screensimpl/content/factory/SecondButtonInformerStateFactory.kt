/*
 * Builds the informer for the second button. It names the offer under which a future item will
 * become available, with the capitalized content-type label inserted into the message.
 */
package ru.valvonex.client.screensimpl.content.factory

import ru.valvonex.client.screensimpl.content.interactor.ContentCardInteractor
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.models.content.Content
import ru.valvonex.models.screen.state.InformerState
import ru.valvonex.screencontent.R
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.StringUtils

object SecondButtonInformerStateFactory {

    fun create(
        infoWithSeasonsData: ContentCardInteractor.InfoWithSeasonsData,
        resourcesWrapper: StringResourceWrapper,
        hasDefaultSubscription: Boolean
    ): InformerState = InformerState().apply {
        val content: Content = infoWithSeasonsData.content
        val contentLabel = StringUtils.capitalizeFirst(
            resourcesWrapper.getString(ContentUtils.getContentTypeResource(content))
        )
        // The AVOD check comes first, so content with both future AVOD and SVOD gets AVOD wording.
        // AVOD reads as "in subscription" only when hasDefaultSubscription is true, otherwise as
        // "free". With no future offer, the text is empty.
        text =
            if (content.hasFutureAvod()) {
                if (hasDefaultSubscription) {
                    resourcesWrapper.getString(R.string.available_in_subscription, contentLabel)
                } else {
                    resourcesWrapper.getString(R.string.available_free, contentLabel)
                }
            } else if (content.hasFutureSvod()) {
                resourcesWrapper.getString(R.string.available_in_subscription, contentLabel)
            } else if (content.hasFutureEst()) {
                resourcesWrapper.getString(R.string.available_in_tvod_est, contentLabel)
            } else {
                ""
            }
        // Visibility depends only on isFutureFake, not on whether the text above is empty.
        isVisible = content.isFutureFake
    }
}
