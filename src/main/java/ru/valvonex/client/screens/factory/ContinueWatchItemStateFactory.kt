/*
 * Turns a LastWatchedVideo into the ContinueWatchItemState for a continue-watching list item. Its
 * single static create call fills every display field from the content, with text resolved through
 * the StringResourceWrapper.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.models.content.LastWatchedVideo
import ru.valvonex.models.screen.state.ContinueWatchItemState
import ru.valvonex.tools.StringResourceWrapper

class ContinueWatchItemStateFactory {
    companion object {
        @JvmStatic
        fun create(content: LastWatchedVideo, stringResourceWrapper: StringResourceWrapper): ContinueWatchItemState {
            // Progress is copied as the raw watch_percent value, while ContentUtils builds the
            // subtitle and footer text. textBadge gets the new-episode badge only when
            // isNewEpisode is true and stays null otherwise.
            return ContinueWatchItemState().apply {
                this.id = ContentUtils.uniqIdForContent(content)
                this.viewType = RecyclerViewTypeImpl.CONTINUE_WATCH_ITEM.viewType
                this.imageUrl = PosterUtils.getContentThumbUrl(content)
                this.title = content.contentTitle
                this.subtitle = ContentUtils.getEpisodeSeasonOrMetaInfoString(stringResourceWrapper, content).toString()
                this.progress = content.watch_percent
                this.footer = ContentUtils.getWatchProgressString(stringResourceWrapper, content)
                this.textBadge =
                    if (content.isNewEpisode) TextBadgeUtils.getTextBadgeNewEpisode(stringResourceWrapper)
                    else null
            }
        }
    }
}
