package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.cast.CastBlockInteractor
import ru.valvonex.download.process.DownloadStorageHandler
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.initdata.ContentCardAllEpisodesPopupInitData

/**
 * Holds the episodes block's navigation dependencies and opens the all-episodes popup. It is
 * scoped to BasePresenterScope, so everything within that scope shares one instance.
 */
@BasePresenterScope
class NewEpisodesNavigationInteractor @Inject constructor(
    val navigator: Navigator,
    val castBlockInteractor: CastBlockInteractor,
    val handleDownloadInteractor: HandleDownloadInteractor,
    val dialogsController: DialogsController,
    val storageHandler: DownloadStorageHandler
) {

    /**
     * Opens all the episodes of the content at the given season, as the old card does; a season
     * not in the list opens at the first one.
     */
    fun onAllEpisodesItemClicked(contentParams: ContentParams, seasons: List<ContentCardSeason>, season: ContentCardSeason) {
        val seasonPosition = seasons.indexOfFirst { it.number == season.number }
        navigator.showContentCardAllEpisodesPopup(
            ContentCardAllEpisodesPopupInitData(contentParams, seasonPosition.coerceAtLeast(0))
        )
    }
}
