/*
 * Builds the season navigation interactor for the season payment variants screen through
 * injection. It passes its six collaborators to BaseSeasonNavigationInteractor by name and adds no
 * behaviour of its own.
 */
package ru.valvonex.client.screensimpl.interactor

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.BaseSeasonNavigationInteractor
import ru.valvonex.download.process.DownloadStorageHandler

class SeasonPaymentVariantsNavigationInteractor @Inject constructor(
    handleDownloadInteractor: HandleDownloadInteractor,
    dialogsController: DialogsController,
    storageHandler: DownloadStorageHandler,
    castBlockInteractor: CastBlockInteractor,
    navigator: Navigator,
    resourcesWrapper: ResourcesWrapper,
) : BaseSeasonNavigationInteractor(
    navigator = navigator,
    handleDownloadInteractor = handleDownloadInteractor,
    dialogsController = dialogsController,
    storageHandler = storageHandler,
    castBlockInteractor = castBlockInteractor,
    resourcesWrapper = resourcesWrapper,
)
