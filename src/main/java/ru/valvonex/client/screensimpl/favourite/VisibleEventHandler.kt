/*
 * Turns a report that part of a favourite-screen block became visible into one section impression.
 * It takes the block's items at the visible index range and maps each to a poster element that
 * carries its 1-based place in the whole block. It then sends them with the block element on the
 * favourite page. Downloads, watch later, purchases and history each read their own interactor,
 * and any other block type reports nothing.
 */
package ru.valvonex.client.screensimpl.favourite

import ru.valvonex.client.R

import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

internal class VisibleEventHandler(
    private val presenter: FavouriteScreenPresenter
) {
    suspend operator fun invoke(event: FavouriteScreenEvents.VisibleEvent) = with(presenter) {
        // Position of the block itself, used in the section element; each item's place comes from
        // event.range instead.
        val position = event.type.getBlockPosition()
        when (event.type) {
            FavouriteBlockType.DOWNLOADS -> {
                // Only the visible slice is kept, so no impression is sent when no downloaded item
                // falls in the range. The range must lie within the list, since slice throws
                // otherwise.
                val items = downloadsInteractor.contents.slice(event.range)
                if (items.isNotEmpty()) {
                    // The downloads section element comes from the interactor, while the other
                    // three blocks build theirs through RocketUiFactory.
                    rocketInteractor.rocket.sectionImpression(
                        rocketInteractor.getDownloadsSectionInitiator(position),
                        items
                            .mapIndexed { index, offlineFile ->
                                if (offlineFile.compilation == -1) {
                                    // A compilation value of -1 marks a standalone file. Places
                                    // are absolute and 1-based: with range 4..6, the slice item at
                                    // index 0 is list index 4 and gets place 5.
                                    RocketUiFactory.posterContent(
                                        event.range.toList()[index] + 1,
                                        offlineFile.id,
                                        offlineFile.title
                                    )
                                } else {
                                    // Files inside a compilation pass the compilation value ahead
                                    // of their own id and place.
                                    RocketUiFactory.posterCompilation(
                                        offlineFile.compilation,
                                        offlineFile.id,
                                        event.range.toList()[index] + 1,
                                        offlineFile.title
                                    )
                                }
                            }
                            .toTypedArray(),
                        RocketBaseEvent.Details.EMPTY,
                        RocketUiFactory.favouritePage(),
                    )
                }
            }

            FavouriteBlockType.WATCH_LATER -> {
                // Here emptiness is tested on the whole list, before slicing by the visible range,
                // unlike the downloads branch.
                val items = watchLaterItemsInteractor.contents
                if (items.isNotEmpty()) {
                    rocketInteractor.rocket.sectionImpression(
                        RocketUiFactory.favourites(position, rocketInteractor.strings.getString(R.string.rocket_block_motivation_favorites_name)),
                        items
                            .slice(event.range)
                            .mapIndexed { index: Int, iContent: IContent ->
                                if (iContent.kind != 1) {
                                    // Any kind other than 1 becomes a compilation poster built
                                    // from the item's own id, place and title, while kind 1
                                    // becomes a plain content poster.
                                    RocketUiFactory.posterCompilation(
                                        iContent.id,
                                        event.range.toList()[index] + 1,
                                        iContent.title
                                    )
                                } else {
                                    RocketUiFactory.posterContent(
                                        event.range.toList()[index] + 1,
                                        iContent.id,
                                        iContent.title
                                    )
                                }
                            }
                            .toTypedArray(), RocketBaseEvent.Details.EMPTY,
                        RocketUiFactory.favouritePage(),
                    )
                }
            }

            FavouriteBlockType.PURCHASES -> {
                // Purchases are copied into an array first; Array.slice still returns a List, so
                // the mapping below matches the watch-later branch.
                val items = purchasesInteractor.mPurchases.toTypedArray()
                if (items.isNotEmpty()) {
                    rocketInteractor.rocket.sectionImpression(
                        RocketUiFactory.purchases(position, rocketInteractor.strings.getString(R.string.rocket_block_mymovies_name)),
                        items
                            .slice(event.range)
                            .mapIndexed { index: Int, iContent: IContent ->
                                if (iContent.kind != 1) {
                                    RocketUiFactory.posterCompilation(
                                        iContent.id,
                                        event.range.toList()[index] + 1,
                                        iContent.title
                                    )
                                } else {
                                    RocketUiFactory.posterContent(
                                        event.range.toList()[index] + 1,
                                        iContent.id,
                                        iContent.title
                                    )
                                }
                            }
                            .toTypedArray(), RocketBaseEvent.Details.EMPTY,
                        RocketUiFactory.favouritePage(),
                    )
                }
            }

            FavouriteBlockType.HISTORY -> {
                // As with watch later, emptiness is tested on the whole history list before
                // slicing.
                val items = historyInteractor.contents
                if (items.isNotEmpty()) {
                    rocketInteractor.rocket.sectionImpression(
                        RocketUiFactory.history(position, rocketInteractor.strings.getString(R.string.rocket_block_history_name)),
                        items
                            .slice(event.range)
                            .mapIndexed { index: Int, watchHistoryContent: WatchHistoryContent ->
                                if (watchHistoryContent.isVideoFromCompilation()) {
                                    // Videos from a compilation pass the compilation's id ahead of
                                    // the video's own id. All other history entries become a plain
                                    // content poster with the same 1-based place.
                                    RocketUiFactory.posterCompilation(
                                        watchHistoryContent.compilation.id,
                                        watchHistoryContent.id,
                                        event.range.toList()[index] + 1,
                                        watchHistoryContent.title
                                    )
                                } else {
                                    RocketUiFactory.posterContent(
                                        event.range.toList()[index] + 1,
                                        watchHistoryContent.id,
                                        watchHistoryContent.title
                                    )
                                }
                            }
                            .toTypedArray(),
                        RocketBaseEvent.Details.EMPTY,
                        RocketUiFactory.favouritePage(),
                    )
                }
            }

            else -> Unit
        }
    }

}
