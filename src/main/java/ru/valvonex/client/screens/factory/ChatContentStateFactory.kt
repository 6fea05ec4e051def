/*
 * Turns content items, collections and broadcasts into ChatContentState objects for display in
 * chat. Each create overload starts from an empty state, copies a title and poster, fills subtitle
 * fields from its source type and sets the poster type matching that source. The content overload
 * also consults an optional purchase to add a rental end-date footer.
 */
package ru.valvonex.client.screens.factory

import org.joda.time.DateTime

import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.appivicore.R
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.state.ChatContentState
import ru.valvonex.tools.StringResourceWrapper

internal object ChatContentStateFactory {


    fun create(content: IContent,
               purchase: IviPurchase?,
               stringResourceWrapper: StringResourceWrapper,
               timeProvider: TimeProvider
    ): ChatContentState {
        val contentState = ChatContentState()
        contentState.title = content.getTitle()
        contentState.posterUrl = PosterUtils.getContentPosterUrl(content)
        contentState.firstSubtitle = ContentUtils.getMetaInfoWithOneGenreString(
                stringResourceWrapper,
                content)
        contentState.secondSubtitle = ContentUtils.getCertificateContentDetails(stringResourceWrapper, content)
        contentState.posterType = ChatContentState.PosterType.BROAD_POSTER
        // With no purchase the footer text stays unset; with a purchase it becomes the rent_till
        // string only for a temporal purchase that is not SVOD, with finish_time formatted as
        // two-digit day and month joined by a dot, and null otherwise.
        purchase?.let {
            contentState.footerText =
                    if (it.isTemporal && !it.isSvod) {
                        stringResourceWrapper.getString(
                                R.string.rent_till,
                                DateTime(it.finish_time).toString("dd.MM")
                        )
                    } else null
        }
        // The footer style is assigned whether or not any footer text was produced.
        contentState.footerStyle = ru.valvonex.uikit.R.style.broadPosterBlockStatusError
        return contentState
    }

    fun create(collection: CollectionInfo,
               stringResourceWrapper: StringResourceWrapper): ChatContentState {
        val contentState = ChatContentState()
        contentState.title = collection.title
        contentState.posterUrl = collection.image
        contentState.firstSubtitle = stringResourceWrapper.getString(R.string.type_collection)
        // Collections report their catalog count as a size instead of filling a second subtitle.
        contentState.collectionSize = collection.catalog_count
        contentState.posterType = ChatContentState.PosterType.COLLECTION
        return contentState
    }

    fun create(broadcastInfo: BroadcastInfo,
               stringResourceWrapper: StringResourceWrapper): ChatContentState {
        val contentState = ChatContentState()
        contentState.title = broadcastInfo.name
        // Logo and tournament background are requested through PosterUtils with different path
        // suffixes.
        val urlSuffix = "/856x250/"
        contentState.posterUrl = PosterUtils.getBroadcastTeamsLogoUrl(broadcastInfo, urlSuffix)

        val backgroundUrlSuffix = "/960x540/"
        contentState.backgroundUrl =
                PosterUtils.getBroadcastTournamentBackgroundUrl(broadcastInfo, backgroundUrlSuffix)

        // The broadcast name serves as both the title and the first subtitle.
        contentState.firstSubtitle = broadcastInfo.name
        contentState.posterType = ChatContentState.PosterType.BROADCAST
        return contentState
    }
}
