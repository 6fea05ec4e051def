/*
 * Maps each repository result into one array of item states, in the same order as the content, and
 * emits it downstream. Before mapping, it stores the raw array on the interactor. Image URL,
 * titles, footer, progress and an optional new-episode badge are all derived here from each
 * content.
 */
package ru.valvonex.client.screensimpl.favourite.interactor

import java.util.Calendar

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.shields.DateShieldFactory
import ru.valvonex.client.shields.PosterFactory
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.LightUnfinishedContent
import ru.valvonex.models.screen.state.UnfinishedItemState
import ru.valvonex.utils.DateUtils

internal class FavouriteUnfinishedMappingCollector(
    private val downstream: FlowCollector<Array<UnfinishedItemState>>,
    private val interactor: FavouriteUnfinishedInteractor,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The upstream is untyped, so this cast assumes a RequestResult of content arrays. Any
        // other value type fails here.
        val result = (value as RequestResult<Array<LightUnfinishedContent>>).get()

        interactor.contentHolder = result

        // Stays empty when the result is null, so downstream still gets an array, with zero items.
        var stateModels = arrayOf<UnfinishedItemState?>()
        if (result != null) {
            stateModels = arrayOfNulls<UnfinishedItemState>(result.size)
            for (index in result.indices) {
                val content = result[index]
                val unfinishedItemState = UnfinishedItemState()
                // The key joins id and episode before hashing. For example, id 42 with episode 3
                // hashes the string "423".
                unfinishedItemState.id = ("${content.id}${content.episode}").hashCode()
                unfinishedItemState.viewType = RecyclerViewTypeImpl.MODERN_UNFINISHED_ITEM_V2.viewType
                // Uses only the first thumbnail. With no thumbnails or no URL the image URL is
                // null; otherwise a URL "u" becomes "u/464x260/" followed by the compression
                // level.
                val url = content.thumbs?.getOrNull(0)?.url?.let {
                    "$it/464x260/"
                }?.let { "$it${PosterUtils.getImageCompressionLevel(true)}" }
                unfinishedItemState.imageUrl = url
                // A compilation's title wins over the item's own title.
                unfinishedItemState.title = content.compilation?.title ?: content.title
                unfinishedItemState.subtitle =
                    PosterFactory.createSubtitle(interactor.resourcesWrapper, content)
                // The last argument tells the footer whether any watch time has been recorded.
                unfinishedItemState.footer = DateShieldFactory.createFooter(
                    interactor.resourcesWrapper,
                    content.toVideo(),
                    content.watch_time > 0,
                )
                unfinishedItemState.progress = content.watch_percent
                unfinishedItemState.textBadge = content
                    .takeIf {
                        // A badge is shown only for content that has a non-empty pseudo release
                        // date, is unwatched (watch_time 0) and belongs to a compilation. The
                        // current time must also fall before that date plus the offset below;
                        // otherwise textBadge is null.
                        val availableTillDate = it.ivi_pseudo_release_date
                        (availableTillDate.isNullOrEmpty().not()
                                && it.watch_time == 0
                                && content.compilation != null)
                                && Calendar.getInstance().apply {
                            val postedTime =
                                DateUtils.getTimestamp(
                                    DateUtils.parseShortIviDate(availableTillDate)
                                )
                            timeInMillis = postedTime
                            // the badge stays for 8 days after the pseudo release date
                            add(
                                Calendar.MILLISECOND,
                                691200000,
                            )
                        }.let { Calendar.getInstance().before(it) }
                    }
                    ?.run {
                        TextBadgeUtils.getTextBadgeNewEpisode(interactor.resourcesWrapper)
                    }
                // Including progress in the key makes the key change whenever progress changes,
                // for example "42 37" becoming "42 80".
                unfinishedItemState.recomposeKey = "${content.id} ${unfinishedItemState.progress}"
                stateModels[index] = unfinishedItemState
            }

        }
        // The loop fills every slot, so no nulls reach downstream.
        downstream.emit(stateModels as Array<UnfinishedItemState>)
    }
}
