/*
 * Opens the long-click screen for the content at the pressed position, using the modern vertical
 * poster style.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.screen.popupparents.PopupRocketParents
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.rocket.UIType

/**
 * An out-of-range position makes getOrNull return null, so nothing happens; for example, position
 * 5 with three loaded contents does nothing.
 */
internal suspend fun GenresScreenPresenter.handleCollectionLongClick(event: CollectionItemLongClickEvent) {
    this@handleCollectionLongClick.mGenresItemsInteractor.mContents
            .getOrNull(event.position)
            ?.let { content ->
                this@handleCollectionLongClick.mNavigationInteractor.doBusinessLogic(
                        LongClickContentScreenInitData(
                                content,
                                LongClickContentScreenInitData.PosterType.MODERN_VERTICAL,
                                event.viewProperties,
                                PopupRocketParents()
                                        .apply {
                                            // The popup's rocket parents carry the genre category
                                            // and a catalogue type; mCatalogInfo must already be
                                            // set, or the non-null assertion throws.
                                            add(RocketUiFactory.categoryGenre(this@handleCollectionLongClick.mCatalogInfo!!.title))
                                            add(RocketUiFactory.justType(UIType.catalogue))
                                        }
                                        .buildRocketParents()
                        )
                )
            }
}
