/*
 * Builds a WatchLaterItemState for a watch later list item from any IContent. It fills in the
 * title and poster, a subtitle with one genre, a line with duration and age restriction, and a
 * paid footer. The text pieces come from ContentUtils and BindingBroadPosterBlockUtils, resolved
 * through the given StringResourceWrapper.
 */
package ru.valvonex.pages.factory

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.databinding.BindingBroadPosterBlockUtils
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.tools.StringResourceWrapper

class WatchLaterItemStateFactory {
    companion object {
        @JvmStatic
        fun create(
            content: IContent,
            stringResourceWrapper: StringResourceWrapper,
            hasUserActiveSubscription: Boolean
        ): WatchLaterItemState {
            val itemState = WatchLaterItemState()
            // The id is derived from the whole content by ContentUtils.uniqIdForContent, not
            // copied from a single field.
            itemState.id = ContentUtils.uniqIdForContent(content)
            itemState.viewType = RecyclerViewTypeImpl.WATCH_LATER_ITEM.viewType
            itemState.title = content.contentTitle
            val posterUrl = PosterUtils.getContentPosterUrl(content)
            itemState.imageUrl = posterUrl
            val metaInfo = ContentUtils.getMetaInfoWithOneGenreString(stringResourceWrapper, content)
            itemState.subtitle = metaInfo
            val details = ContentUtils.getDurationAndRestrictText(stringResourceWrapper, content)
            itemState.details = details
            // The footer text depends on whether the user has an active subscription.
            val contentPaidFooter = BindingBroadPosterBlockUtils.getContentPaidFooter(
                content,
                hasUserActiveSubscription,
                stringResourceWrapper
            )
            itemState.posterFooter = contentPaidFooter
            return itemState
        }
    }
}
