/*
 * Routes navigation inputs to Navigator calls by the input's class. All handlers are registered
 * once, in init, at construction. DownloadChooseScreenInitData, GoDownloadEvent and Video are
 * passed straight to navigator methods. An Int and a BuySeasonData both open the buy-season flow.
 * An OfflineFile is played with the injected dialogs controller and storage handler, and with
 * false as the last argument.
 */
package ru.valvonex.client.screensimpl.downloadstart.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.GoDownloadEvent
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.download.process.DownloadStorageHandler
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.DownloadChooseScreenInitData

@BasePresenterScope
class DownloadStartNavigationInteractor @Inject constructor(
        navigator: Navigator,
        dialogsController: DialogsController,
        storageHandler: DownloadStorageHandler,
) : BaseNavigationInteractor(navigator) {

    init {
        registerInputHandler(DownloadChooseScreenInitData::class.java, navigator::showDownloadChooseScreen)
        registerInputHandler(GoDownloadEvent::class.java, navigator::goDownloads)
        // A bare Int is taken as the content id, the same value BuySeasonData unwraps below.
        registerInputHandler(Int::class.java, navigator::showBuySeason)
        registerInputHandler(OfflineFile::class.java) {
            interceptor: OfflineFile? -> navigator.playOfflineFile(dialogsController, interceptor, storageHandler, false)
        }

        // Only contentId is read; the rest of the object is dropped at this point.
        registerInputHandler(BuySeasonData::class.java) {
            interceptor: BuySeasonData -> navigator.showBuySeason(interceptor.contentId)
        }

        registerInputHandler(Video::class.java,navigator::startPincodeOrContent)
    }

    /**
     * isDrmOnly is a plain constructor parameter, not a property, so only contentId is kept on the
     * object.
     */
    class BuySeasonData(val contentId: Int, isDrmOnly: Boolean)
}
