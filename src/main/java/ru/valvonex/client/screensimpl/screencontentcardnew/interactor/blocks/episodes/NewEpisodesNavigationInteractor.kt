package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.cast.CastBlockInteractor
import ru.valvonex.download.process.DownloadStorageHandler

/**
 * Holds only dependencies and has no behaviour. It is scoped to BasePresenterScope, so everything
 * within that scope shares one instance.
 */
@BasePresenterScope
class NewEpisodesNavigationInteractor @Inject constructor(
    val navigator: Navigator,
    val castBlockInteractor: CastBlockInteractor,
    val handleDownloadInteractor: HandleDownloadInteractor,
    val dialogsController: DialogsController,
    val storageHandler: DownloadStorageHandler
)
