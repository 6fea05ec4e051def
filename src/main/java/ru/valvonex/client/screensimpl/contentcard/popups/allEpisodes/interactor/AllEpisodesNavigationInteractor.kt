package ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeProductOptionsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.BaseSeasonNavigationInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodeWatchTimeDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor
import ru.valvonex.download.process.DownloadStorageHandler

/**
 * Presenter-scoped season navigation for the all-episodes popup. The download, dialog, storage,
 * cast, resource and navigator dependencies pass through to BaseSeasonNavigationInteractor, which
 * keeps them.
 */
@StabilityInferred(parameters = 1)
@BasePresenterScope
class AllEpisodesNavigationInteractor @Inject constructor(
    handleDownloadInteractor: HandleDownloadInteractor,
    dialogsController: DialogsController,
    storageHandler: DownloadStorageHandler,
    castBlockInteractor: CastBlockInteractor,
    resourcesWrapper: ResourcesWrapper,
    navigator: Navigator,
    internal val episodesDataInteractor: EpisodesDataInteractor,
    internal val watchTimeDataInteractor: EpisodeWatchTimeDataInteractor,
    internal val contentCardInfoInteractor: ContentCardInfoInteractor,
    internal val episodeProductOptionsInteractor: EpisodeProductOptionsInteractor,
    internal val seasonDataInteractor: SeasonDataInteractor,
    internal val homerContentCardButtonsInteractor: HomerContentCardButtonsInteractor,
) : BaseSeasonNavigationInteractor(
    navigator,
    handleDownloadInteractor,
    dialogsController,
    storageHandler,
    castBlockInteractor,
    resourcesWrapper,
)
